/*
 * Hosts MyTrainingsFragment as the single fragment of its screen through SingleFragmentActivity's
 * createFragment hook.
 */
package com.dalrerix.yoclubs.training;

import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class MyTrainingsActivity extends SingleFragmentActivity {
  @Override
  protected Fragment createFragment() {
    return new MyTrainingsFragment();
  }
}
