package com.dalrerix.yoclubs.game;

/**
 * Called when the user asks to reload the game, through the players count button.
 */
public interface OnRetryListener {
	public void onRetry();
}
