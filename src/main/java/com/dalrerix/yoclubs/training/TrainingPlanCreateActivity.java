/*
 * Picks its fragment from the intent. A "club" extra opens TrainingCreateFragment for that club,
 * otherwise a "training" extra opens TrainingPlanEditFragment. With neither, it falls back to the
 * base class, and the club extra wins when both are present. Pause and resume are reported to
 * MobclickAgent.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;
import com.umeng.analytics.MobclickAgent;

public class TrainingPlanCreateActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		String club = intent.getStringExtra("club");
		String training = intent.getStringExtra("training");

		if (club != null) {
			return TrainingCreateFragment.newInstance(club);
		} else if (training != null) {
			return TrainingPlanEditFragment.newInstance(training);
		} else {
			return super.createFragment();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
