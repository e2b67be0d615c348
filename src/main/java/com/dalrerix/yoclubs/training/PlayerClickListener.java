/*
 * Opens the player screen for the adapter's current training, passing its id under "training". The
 * adapter attaches this listener only when the training has players.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.view.View;

class PlayerClickListener implements View.OnClickListener {
	final TrainingDetailAdapter adapter;

	PlayerClickListener(TrainingDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, TrainingPlayerActivity.class);
		intent.putExtra("training", adapter.training.getTrainingId());
		adapter.context.startActivity(intent);
	}
}
