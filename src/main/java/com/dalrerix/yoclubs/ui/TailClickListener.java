package com.dalrerix.yoclubs.ui;

import android.view.View;

/**
 * A tap on the list footer loads the next page in LoadMode.Click_load.
 */
class TailClickListener implements View.OnClickListener {
	final BaseFragment fragment;

	TailClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Every tap calls requestMore again, even while a page is loading.
		fragment.requestMore(LoadMode.Click_load);
	}
}
