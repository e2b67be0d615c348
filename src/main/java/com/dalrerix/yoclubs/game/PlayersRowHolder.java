/*
 * Holds the count button and avatar strip of the players row so a recycled row can be bound again.
 */
package com.dalrerix.yoclubs.game;

import android.widget.Button;

import com.dalrerix.yoclubs.ui.HorizontalListView;

class PlayersRowHolder {
	Button countButton;
	HorizontalListView playersList;
}
