/*
 * Hosts ClubPickerFragment with the sport, club and exclude extras as given, and reports pause and
 * resume to the analytics agent.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class ClubPickerActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    Intent intent = getIntent();
    String sport = intent.getStringExtra("sport");
    String clubId = intent.getStringExtra("club");
    // Any of the three extras may be null when the caller leaves it out, and newInstance receives
    // it as is.
    String excludes = intent.getStringExtra("exclude");
    return ClubPickerFragment.newInstance(sport, clubId, excludes);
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
