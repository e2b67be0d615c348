package com.dalrerix.yoclubs.club;

import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

/**
 * Picks the fragment from the "type" extra: 0, or a missing extra, shows the unread notifications;
 * any other value shows all notifications.
 */
public class ClubNotificationsActivity extends SingleFragmentActivity {
	/**
	 * Static, so the last type read is shared by all instances of this activity.
	 */
	private static int notificationType = 0;
	
	@Override
	protected Fragment createFragment() {
		notificationType = getIntent().getIntExtra("type", 0);
		BaseFragment fragment;
		switch(notificationType) {
		default:
			fragment = new ClubNotificationFragment();
			break;
		case 0:
			fragment = new ClubUnreadNotificationFragment();
			break;
		}
		return fragment;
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
