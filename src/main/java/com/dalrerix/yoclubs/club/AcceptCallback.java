/*
 * Fills a club-application row with the club's name once the club loads; deliver and onResponse
 * both end in showDetail. When the application is at status 0 and the current user created the
 * club, the join button becomes an enabled accept button handled by AcceptClickListener. cancel
 * also hides the club name.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;

public class AcceptCallback extends CancellableTask {

	final  ClubApplicationViewHolder presenter;
	
	public AcceptCallback(ClubApplicationViewHolder presenter) {
		this.presenter = presenter;
	}
	
	public void handleDetail(Club club) {
		showDetail(club);
	}
	
	@Override
	public void deliver(Object responseData) {
		handleDetail((Club)responseData);
	}

	public void showDetail(Club club) {
		if (club != null) {
			
			
			presenter.clubNameText.setText(club.getName());
			
			// The creator id is compared to the current user id ignoring case. A null creator
			// skips the branch and leaves the button as it was.
			if (presenter.application.getStatus() == 0 &&
					club.getCreator() != null && 
					club.getCreator().getId().equalsIgnoreCase(presenter.dataManager.getUserId())) {
				presenter.joinButton.setEnabled(true);
				presenter.joinButton.setTextColor(presenter.context.getResources().getColor(R.color.app_green));
				presenter.joinButton.setText("接受");
				presenter.joinButton.setOnClickListener(new AcceptClickListener(this));
			} 
			
			presenter.clubNameText.setVisibility(View.VISIBLE);
			
		} else {
			presenter.joinButton.setText("请求已失效");
		}
	}

	@Override
	public void onResponse(Object responseData) {
		showDetail((Club)responseData);
	}

	@Override
	public void cancel() {
		super.cancel();
		presenter.clubNameText.setVisibility(View.GONE);
	}

}
