package com.dalrerix.yoclubs.game;

import com.dalrerix.yoclubs.ui.ActionSheetDialog;
import com.dalrerix.yoclubs.ui.ActionSheetListener;

/**
 * Club choice sheet listener; index 0 joins for the host club and 1 for the guest club, so any
 * other index is ignored.
 */
class ClubChoiceListener implements ActionSheetListener {

	final GameDetailFragment fragment;
	
	ClubChoiceListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(ActionSheetDialog sender, int which) {
		if (which == 0 || which == 1) {
			// joinGame gets the index itself, so the sheet must list the host club first and the
			// guest club second.
			fragment.joinGame(which);
		}
	}

	/**
	 * Closing the sheet has no effect on this screen.
	 */
	@Override
	public void onClosed(ActionSheetDialog sender, boolean cancelled) {
		
	}
}
