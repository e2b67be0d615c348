/*
 * Receives the loaded club for ClubMemberFragment and installs an adapter built from the club's
 * members. It then registers the fragment as the list's item click listener.
 */
package com.dalrerix.yoclubs.club;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Club;

class ClubMembersCallback extends CancellableTask  {
	final ClubMemberFragment fragment;
	ClubMembersCallback(ClubMemberFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public void onClubLoaded(Club club){
		fragment.adapter = new  ClubMemberAdapter(fragment.getActivity(),club.getMembers());
		fragment.setAdapter(fragment.adapter);
		fragment.setOnItemClickListener(fragment);
	}

	
	@Override
	public void onResponse(Object obj) {
		onClubLoaded((Club)obj);
	}
}
