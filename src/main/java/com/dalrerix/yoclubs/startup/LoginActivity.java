/*
 * Hosts the login screen as its one fragment and reports pause and resume to analytics.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class LoginActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new LoginFragment();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
        super.onActivityResult(requestCode, resultCode, data);
        
        // Relies on the first fragment held by the support manager being the LoginFragment, or the
        // cast fails; forwarding lets the social login handlers there see the result.
        LoginFragment f = (LoginFragment)this.getSupportFragmentManager().getFragments().get(0);
        f.onActivityResult(requestCode, resultCode, data);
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
