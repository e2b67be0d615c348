/*
 * Lets the user choose one of their own clubs for a given sport. The arguments carry the sport,
 * the currently chosen club and a club id to leave out. onCreate copies the user's clubs for that
 * sport into the clubs list, skipping the excluded id regardless of case. onResume pushes the list
 * into the adapter, and each row compares against club to mark the current choice.
 */
package com.dalrerix.yoclubs.club;

import android.os.Bundle;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.ui.BaseListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClubPickerFragment extends BaseListFragment {
	List clubs = new ArrayList();
	ClubCardAdapter adapter;
	String sport;
	String club;
	String exclude;

	public static ClubPickerFragment newInstance(String sport, String club,String exclude) {
		Bundle args = new Bundle();
		args.putString("sport", sport);
		args.putString("club", club);
		args.putString("exclude", exclude);
		ClubPickerFragment fragment = new ClubPickerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// 刷新列表
	final void refreshList() {
		adapter.setItems(clubs);
		adapter.notifyDataSetChanged();
	}

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationEx app = (ApplicationEx)getActivity().getApplication();
		adapter = new ClubPickerAdapter(this,app,R.layout.club_picker_item,app);
		Bundle args = this.getArguments();
		this.sport=args.getString("sport");
		this.club=args.getString("club");
		this.exclude=args.getString("exclude");
		this.setAdapter(this.adapter);
		this.setOnItemClickListener(new ClubPickerClickListener(this));
		List clubs=null;
		// A NullPointerException anywhere in this lookup chain leaves the local list null, so the
		// picker shows no clubs.
		try {
			clubs = app.getServiceManager().getUser().getClubsBySport(this.sport);
		} catch (NullPointerException e) {
		}
		
		if(clubs!=null){
			if(exclude==null){
				this.clubs.addAll(clubs);
			}else{
				for (Object obj : clubs) {
					Club item = (Club)obj;
					// For example, exclude "abc" also drops a club whose id is "ABC".
					if(!item.getClubId().equalsIgnoreCase(exclude)){
						this.clubs.add(item);
					}
				}
			}
			
		}
	}
	
	@Override
	 public void onPause() {
	  super.onPause();
	  MobclickAgent.onPageEnd("ClubPickerFragment");
	 }

	 @Override
	 public void onResume() {
	  super.onResume();
	  MobclickAgent.onPageStart("ClubPickerFragment");
	  refreshList();
	 }
	
}
