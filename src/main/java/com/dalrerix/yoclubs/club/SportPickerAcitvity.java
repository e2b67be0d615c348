/*
 * Hosts SportPickerFragment with the current choice from the sport extra, and reports pause and
 * resume to the analytics agent.
 */
package com.dalrerix.yoclubs.club;

import android.support.v4.app.Fragment;

public class SportPickerAcitvity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    String selected = getIntent().getStringExtra("sport");
    return SportPickerFragment.newInstance(selected);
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
