/*
 * Hosts ClubMemberFragment for the club id in the club extra, passed on unchecked, with no
 * analytics reporting.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class ClubMembersActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    Intent intent = getIntent();
    String clubId = intent.getStringExtra("club");
    return ClubMemberFragment.newInstance(clubId);
  }
}
