/*
 * View holder for the players row of the detail list: the avatar strip and the join button.
 */
package com.dalrerix.yoclubs.training;

import android.widget.Button;

import com.dalrerix.yoclubs.ui.HorizontalListView;

class TrainingActionHolder {
	HorizontalListView playerList;
	Button actionButton;
}
