package com.dalrerix.yoclubs.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Adapter;

import org.taptwo.android.widget.CircleFlowIndicator;

/**
 * A banner pager: pages are the views of an Adapter, count of them (setCount); refresh() shows
 * the pages after the data changed, from the first one. The flow indicator shows the page count
 * and the current page.
 */
public class PFViewFlow extends ViewPager {
	private Adapter adapter;
	private int count;
	private CircleFlowIndicator indicator;

	public PFViewFlow(Context context) {
		super(context);
	}

	public PFViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		// Replaces any page change listener set earlier, and a later one would stop indicator
		// updates.
		setOnPageChangeListener(new FlowPageListener(this, indicator));
	}

	public void setAdapter(Adapter adapter) {
		// This and setCount only store; nothing shows until refresh().
		this.adapter = adapter;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void refresh() {
		// A new pager adapter each time, so the old pages are dropped and paging starts again at
		// the first.
		super.setAdapter(new FlowPagerAdapter(adapter, count));
		if (indicator != null) {
			indicator.setCount(count);
			// Keeps the indicator on the first page, matching the pager.
			indicator.onSwitched(this, 0);
		}
	}
}
