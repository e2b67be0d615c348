/*
 * Hosts the password reset flow in one fragment: without a "phone" extra it shows step 1, and step
 * 1's callback relaunches this activity with that extra to show step 2. Pause and resume are
 * reported to analytics.
 */
package com.dalrerix.yoclubs.startup;

import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class ForgotPasswdActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		String phone = getIntent().getStringExtra("phone");

		if (null != phone) {
			return ForgotPasswdStep2Fragment.newInstance(phone);
		} else {

			return ForgotPasswdStep1Fragment.newInstance();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
