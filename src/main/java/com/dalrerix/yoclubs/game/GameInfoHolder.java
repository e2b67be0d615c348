/*
 * Holds the views of the game info row so a recycled row can be bound again without looking them
 * up; of these views, the adapter null-checks only statusIcon.
 */
package com.dalrerix.yoclubs.game;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;

class GameInfoHolder {
	ImageView statusIcon;
	TextView timeText;
	
	HttpImageView homeLogo;
	TextView homeName;
	TextView scoreText;
	HttpImageView awayLogo;
	TextView awayName;
	
	TextView locationText;
	LinearLayout mapLayout;
}
