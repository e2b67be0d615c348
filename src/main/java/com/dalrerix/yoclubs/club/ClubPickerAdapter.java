/*
 * Club card adapter for the club picker. Its rows are ClubPickerItemHolder instances, which
 * compare against the picker fragment's selected club to decide whether to show a checkbox.
 */
package com.dalrerix.yoclubs.club;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.yoclubs.ApplicationEx;

class ClubPickerAdapter extends ClubCardAdapter {
	final ClubPickerFragment fragment;
	final ApplicationEx app;
	ClubPickerAdapter(ClubPickerFragment fragment,
			ApplicationEx context, int layoutResId, ApplicationEx app) {
		super(context, layoutResId);
		this.fragment=fragment;
		this.app = app;
		
	}
	@Override
	public ClubCardHolder createHolder(HttpImageRequest requester) {
		// The requester argument is ignored; rows use the application's image loader.
		return new ClubPickerItemHolder(this,app.getImageLoader());
	}

}
