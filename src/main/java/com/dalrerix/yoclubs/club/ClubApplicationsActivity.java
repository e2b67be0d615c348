/*
 * Hosts the applications list of one club by passing the club_id extra to
 * ClubApplicationsFragment, and reports pause and resume to the analytics agent.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class ClubApplicationsActivity extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    Intent intent = getIntent();
    String clubId = intent.getStringExtra("club_id");
    // Without a club_id extra, the missing value is logged and no fragment is created.
    if (clubId == null) {
      Log.v("ClubApplActivity", "extra is null");
      return null;
    }
    return ClubApplicationsFragment.newInstance(clubId);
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
