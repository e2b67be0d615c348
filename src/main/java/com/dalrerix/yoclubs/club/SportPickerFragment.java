/*
 * Fragment that lists the sports from SportType.sortedValues for the user to pick one. The key
 * passed to newInstance travels in the arguments bundle and marks the current choice. The adapter
 * and click listener are created in onActivityCreated, so refresh must not be called before that.
 * onResume and onPause report page start and page end to the analytics agent.
 */
package com.dalrerix.yoclubs.club;

import android.os.Bundle;

import com.dalrerix.yoclubs.model.SportType;
import com.dalrerix.yoclubs.ui.BaseListFragment;

import java.util.List;

public class SportPickerFragment extends BaseListFragment {

	List sports;
	SportAdapter adapter;
	
	String selectedSport;
	

	public static SportPickerFragment newInstance(String key ) {

		Bundle bundle = new Bundle();
		bundle.putString("sport", key);

		SportPickerFragment fragment = new SportPickerFragment();
		fragment.setArguments(bundle);

		return fragment;

	}
	
	final void refresh() {
		adapter.update(sports, selectedSport);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle bundle = getArguments();

		if (bundle != null) {
			selectedSport = bundle.getString("sport");
		}
		
		sports = SportType.sortedValues();

		adapter = new SportAdapter(getActivity(), sports, selectedSport);

		this.setAdapter(adapter);
		
		this.setOnItemClickListener(new SportItemClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("SportPicker");
	}

	@Override
	public void onResume() {

		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onPageStart("SportPicker");

		
	}

}
