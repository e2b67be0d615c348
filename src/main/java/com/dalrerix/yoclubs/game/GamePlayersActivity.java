/*
 * Hosts GamePlayersFragment with the "game" and "club" extras; "club" is null when
 * PlayersClickListener leaves it out.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class GamePlayersActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		return GamePlayersFragment.newInstance(intent.getStringExtra("game"), intent.getStringExtra("club"));
	}

}
