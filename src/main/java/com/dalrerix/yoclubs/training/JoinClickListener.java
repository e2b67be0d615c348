/*
 * Forwards a click on the join button to the adapter's toggle listener, and does nothing while
 * none is set.
 */
package com.dalrerix.yoclubs.training;

import android.view.View;

class JoinClickListener implements View.OnClickListener {
	final TrainingDetailAdapter adapter;

	JoinClickListener(TrainingDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.toggleListener != null) {
			adapter.toggleListener.onToggle();
		}
	}
}
