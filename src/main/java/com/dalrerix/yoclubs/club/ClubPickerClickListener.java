/*
 * Handles a tap in the club picker. It records the tapped club's id as the fragment's selection
 * and redraws, then returns that id as the "club" extra with RESULT_OK and finishes the hosting
 * activity.
 */
package com.dalrerix.yoclubs.club;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dalrerix.yoclubs.model.Club;

class ClubPickerClickListener implements OnItemClickListener {
	final ClubPickerFragment fragment;
	ClubPickerClickListener(ClubPickerFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Club club = (Club)fragment.adapter.getItem(position);
		fragment.club = club.getClubId();
		fragment.refreshList();
		Intent data = new Intent();
		data.putExtra("club", fragment.club);
        fragment.getActivity().setResult(Activity.RESULT_OK, data); 
		fragment.getActivity().finish();
	}
	
}
