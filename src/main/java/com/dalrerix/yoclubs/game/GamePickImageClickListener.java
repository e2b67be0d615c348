/*
 * Launches the photo picker for the game fragment on every click, passing request code 102 and
 * null as the last argument.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;

import com.dalrerix.yoclubs.ui.PhotoPicker;

class GamePickImageClickListener implements View.OnClickListener {

	final GameDetailFragment fragment;
	
	GamePickImageClickListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		PhotoPicker.launch(fragment, 102, null);
	}

}
