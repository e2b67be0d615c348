package com.dalrerix.yoclubs.game;

/**
 * Called when the user asks to join or quit the game, through the players count button.
 */
public interface OnJoinToggleListener {
	/**
	 * No argument says which way to toggle, so the implementer must track whether the user has
	 * already joined.
	 */
	public void onJoinToggle();
}
