/*
 * Lists a club's members and opens a member's profile on tap. newInstance stores the club id in
 * the arguments, and onCreate asks the account manager for that club. ClubMembersCallback then
 * builds the adapter and registers this fragment as the click listener, so the adapter field stays
 * null until the club arrives.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.ClubMember;
import com.dalrerix.yoclubs.ui.BaseListFragment;
import com.dalrerix.yoclubs.user.UserInfoActivity;

public class ClubMemberFragment extends BaseListFragment implements OnItemClickListener{
	ClubMemberAdapter adapter;
	ApplicationEx app;
	static public ClubMemberFragment newInstance(String club) {
        Bundle args = new Bundle();
        args.putString("club",club);
        ClubMemberFragment fragment = new ClubMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String clubId = this.getArguments().getString("club");
		if(clubId!=null){
			app=(ApplicationEx) getActivity().getApplication();
			app.getServiceManager().loadClub(clubId, false, new ClubMembersCallback(this));
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		// The instanceof test also rules out null, and rows that are not members are ignored.
		if(item!=null && item instanceof ClubMember){
	    	String userId = ((ClubMember)item).getUser().getId();
	    	Intent i = new Intent(getActivity(),UserInfoActivity.class);
			i.putExtra("user", userId);
			startActivity(i);
		}
		
	}
	
	
	
}
