/*
 * Serves the pages of a PFViewFlow by asking a plain Adapter for the view at each position, adding
 * it to the pager and removing it when the pager drops that page.
 */
package com.dalrerix.yoclubs.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * The pages of a PFViewFlow: the first count views of the adapter.
 */
class FlowPagerAdapter extends PagerAdapter {
	final Adapter adapter;
	final int count;

	FlowPagerAdapter(Adapter adapter, int count) {
		this.adapter = adapter;
		this.count = count;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// convertView is null, so the adapter builds a new view every time; it must serve
		// positions 0 to count - 1.
		View page = adapter.getView(position, null, container);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the view itself.
		return view == object;
	}
}
