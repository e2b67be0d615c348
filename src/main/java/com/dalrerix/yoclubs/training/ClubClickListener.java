/*
 * Opens the club page for the training the adapter currently shows, passing the club id under the
 * extra key "club".
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubInfoActivity;

class ClubClickListener implements View.OnClickListener {
	final TrainingDetailAdapter adapter;

	ClubClickListener(TrainingDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(adapter.context, ClubInfoActivity.class);
		// The training is read when the click happens, so a training swapped in through
		// setTraining is used.
		intent.putExtra("club", adapter.training.getClub().getClubId());
		adapter.context.startActivity(intent);
	}
}
