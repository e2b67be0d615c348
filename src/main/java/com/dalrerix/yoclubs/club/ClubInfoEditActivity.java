/*
 * Hosts ClubInfoEditFragment for the club id in the club extra, and reports pause and resume to
 * the analytics agent.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class ClubInfoEditActivity extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    Intent intent = getIntent();
    // The extra is passed on unchecked, so a missing id reaches newInstance as null.
    String clubId = intent.getStringExtra("club");
    return ClubInfoEditFragment.newInstance(clubId);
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
