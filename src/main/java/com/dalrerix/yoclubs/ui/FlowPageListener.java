/*
 * Keeps a CircleFlowIndicator in step with a PFViewFlow: each page the pager selects is passed on,
 * with the flow, as the indicator's new position.
 */
package com.dalrerix.yoclubs.ui;

import android.support.v4.view.ViewPager;

import org.taptwo.android.widget.CircleFlowIndicator;

/**
 * Moves the flow indicator to the page shown.
 */
class FlowPageListener extends ViewPager.SimpleOnPageChangeListener {
	final PFViewFlow flow;
	final CircleFlowIndicator indicator;

	FlowPageListener(PFViewFlow flow, CircleFlowIndicator indicator) {
		this.flow = flow;
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		indicator.onSwitched(flow, position);
	}
}
