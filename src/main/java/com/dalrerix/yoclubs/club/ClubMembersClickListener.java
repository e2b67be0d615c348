/*
 * Opens ClubMembersActivity for the club captured when bindClub ran, passing its id under the
 * extra key club; the holder only supplies the context used to start it.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.Club;

class ClubMembersClickListener implements View.OnClickListener {

	final ClubInfoHolder holder;
	final Club club;
		
	ClubMembersClickListener(ClubInfoHolder holder, Club club) {
		this.holder = holder;
		this.club = club;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(holder.context, ClubMembersActivity.class);
		intent.putExtra("club", club.getClubId());
		holder.context.startActivity(intent);
	}


}
