/*
 * Hosts a new MyGamesFragment, reading no extras and making no analytics calls.
 */
package com.dalrerix.yoclubs.game;

import android.support.v4.app.Fragment;

public class MyGamesActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new MyGamesFragment();
	}

}
