/*
 * Builds TrainingPlayersFragment from the "training" string extra; with no extra, that fragment
 * loads nothing.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class TrainingPlayerActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		String id = intent.getStringExtra("training");
		return TrainingPlayersFragment.newInstance(id);
	}
}
