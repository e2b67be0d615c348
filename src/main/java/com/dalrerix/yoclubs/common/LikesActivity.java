/*
 * Hosts a single likes fragment for the status id passed under the "status" extra. The fragment
 * factory returns null when that extra is missing.
 */
package com.dalrerix.yoclubs.common;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class LikesActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
        Intent intent = getIntent();
        String statusId = intent.getStringExtra("status");
        
		return LikesFragment.newInstance(statusId);
	}
}
