package com.dalrerix.yoclubs.game;

import com.dalrerix.yoclubs.ui.ActionSheetDialog;
import com.dalrerix.yoclubs.ui.TabSelectionListener;

/**
 * Tab sheet listener; only indexes 0 and 1 switch tabs, so any other index is ignored.
 */
class GameTabListener implements TabSelectionListener {

	final GameDetailFragment fragment;
	
	GameTabListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabSelected(ActionSheetDialog sender, int which) {
		if (which == 0 || which == 1) {
			fragment.selectTab(which);
		}
	}

	/**
	 * Toggling has no effect on this screen.
	 */
	@Override
	public void onTabToggled(ActionSheetDialog sender, boolean main) {
		
	}
}
