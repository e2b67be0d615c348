/*
 * Builds TrainingDetailFragment from the "training" string extra, which MyTrainingsFragment sets
 * to the training id. A missing extra passes null.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class TrainingDetailActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		String id = intent.getStringExtra("training");
		return TrainingDetailFragment.newInstance(id);
	}
	
}
