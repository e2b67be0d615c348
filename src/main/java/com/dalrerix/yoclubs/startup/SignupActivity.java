/*
 * Hosts signup in one fragment: with no "phone" extra it shows step 1, whose callback restarts
 * this activity with the number to show step 2. Pause and resume go to analytics.
 */
package com.dalrerix.yoclubs.startup;

import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class SignupActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		String phone = getIntent().getStringExtra("phone");

		if (null != phone) {
			return SignupStep2Fragment.newInstance(phone);
		} else {

			return SignupStep1Fragment.newInstance();
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
