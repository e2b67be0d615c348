package com.dalrerix.yoclubs.game;

import android.view.View;

/**
 * Forwards clicks to the adapter's joinToggleListener, which is read at click time, so a listener
 * set later still applies.
 */
class JoinToggleClickListener implements View.OnClickListener {
	
	final GameDetailAdapter adapter;
	JoinToggleClickListener(GameDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The adapter may have no join toggle listener set, in which case clicks are ignored.
		if(adapter.joinToggleListener != null){
			adapter.joinToggleListener.onJoinToggle();
		}
	}

}
