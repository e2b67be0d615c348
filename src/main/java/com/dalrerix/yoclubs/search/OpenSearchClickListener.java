/*
 * Opens the search activity, which hosts the search by club name, from the nearby-clubs menu item.
 */
package com.dalrerix.yoclubs.search;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {

	final NearClubFragment fragment;
	
	OpenSearchClickListener(NearClubFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), SearchActivity.class);
		fragment.startActivity(intent);
	}

}
