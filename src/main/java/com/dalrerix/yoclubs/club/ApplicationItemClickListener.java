/*
 * Opens ClubApplicationInfoActivity for the tapped application, passing its key as the "applid"
 * extra. A position past the end of the fragment's applications list, or a null entry, does
 * nothing. For example, a tap at position 5 with 5 items is ignored.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.model.ClubApplication;

class ApplicationItemClickListener implements AdapterView.OnItemClickListener {
	final ClubApplicationsFragment fragment;
	ApplicationItemClickListener(ClubApplicationsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.applications.size() > position) {
			ClubApplication item = (ClubApplication) fragment.applications.get(position);
			if (item != null) {
				Intent intent = new Intent(fragment.getActivity(), ClubApplicationInfoActivity.class);
				intent.putExtra("applid", item.getKey());
				fragment.startActivity(intent);

			}
		}
		
	}

	

}
