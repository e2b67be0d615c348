/*
 * Forwards a tap on the plan's send button to PlanFragment.onSendClicked, reached through the
 * holder's fragment.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;

class SendClickListener implements View.OnClickListener {

	final PlanViewHolder holder;
	final PlanFragment fragment;

	SendClickListener(PlanViewHolder holder, PlanFragment fragment) {
		this.holder = holder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		this.holder.fragment.onSendClicked();
	}
}
