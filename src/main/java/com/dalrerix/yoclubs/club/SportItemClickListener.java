/*
 * When a sport is tapped, stores its key as the fragment's selection and redraws the list. It then
 * returns the key to the calling activity as the "sport" extra with RESULT_OK and closes the
 * activity.
 */
package com.dalrerix.yoclubs.club;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.model.SportType;

class SportItemClickListener implements AdapterView.OnItemClickListener {

	final SportPickerFragment fragment;
	
	SportItemClickListener(SportPickerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
		SportType sport =(SportType)fragment.adapter.getItem(position);
		fragment.selectedSport =sport.getKey();
		fragment.refresh();
		
		Intent intent = new Intent();
		intent.putExtra("sport", fragment.selectedSport);
		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		
		fragment.getActivity().finish();

		
	}

}
