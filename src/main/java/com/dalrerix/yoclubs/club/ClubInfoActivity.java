package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

/**
 * Hosts the info page for the club id passed as the "club" extra.
 */
public class ClubInfoActivity extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    Intent intent = getIntent();
    String clubId = intent.getStringExtra("club");
    // A missing club id yields no fragment, so the activity finishes instead of showing no club.
    if (clubId == null) {
      return null;
    }
    return ClubInfoFragment.newInstance(clubId);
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
