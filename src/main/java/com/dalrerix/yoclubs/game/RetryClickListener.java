package com.dalrerix.yoclubs.game;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	final GameDetailAdapter adapter;
	RetryClickListener(GameDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The adapter may have no retry listener set, in which case clicks are ignored.
		if(adapter.retryListener != null){
			adapter.retryListener.onRetry();
		}
	}

}
