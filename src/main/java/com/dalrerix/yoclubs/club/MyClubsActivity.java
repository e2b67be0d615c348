/*
 * Hosts a new MyClubsFragment with no arguments or extras.
 */
package com.dalrerix.yoclubs.club;

import android.support.v4.app.Fragment;

public class MyClubsActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    return new MyClubsFragment();
  }
}
