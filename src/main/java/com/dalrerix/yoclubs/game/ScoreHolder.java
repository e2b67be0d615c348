/*
 * Holds the score form of GameScoreFragment: both teams' badges and names, two score inputs and a
 * submit button wired to SubmitClickListener. The two score fields start at -1 to mean no value
 * yet. bind fills each one from the game only while it is still negative. The submit listener
 * overwrites both fields with the parsed inputs.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Game;

class ScoreHolder
{
	final GameScoreFragment fragment;

	HttpImageView homeLogo;
	HttpImageView awayLogo;
	TextView homeName;
	TextView awayName;
	EditText homeScoreInput;
	EditText awayScoreInput;
	Button submitButton;
	/**
	 * Starts at -1; any negative value lets the next bind replace it with the game's stored score.
	 */
	int homeScore;
	int awayScore;

	public ScoreHolder(GameScoreFragment fragment, final View view) {
		this.fragment = fragment;
		
		homeScore = -1;
		awayScore = -1;

		homeLogo = (HttpImageView) view.findViewById(R.id.img_homeLogo);
		awayLogo = (HttpImageView) view.findViewById(R.id.img_awayLogo);
		homeName = (TextView) view.findViewById(R.id.txt_homeName);
		awayName = (TextView) view.findViewById(R.id.txt_awayName);
		homeScoreInput = (EditText)view.findViewById(R.id.ed_homeScore);
		awayScoreInput = (EditText)view.findViewById(R.id.ed_awayScore);
		submitButton = (Button)view.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new SubmitClickListener(this, fragment));
	}
	
	public void bind(Game match)
	{
		homeLogo.loadThumbnail(match.getHost().getBadgeUrl(), fragment.app.getImageLoader());
		homeName.setText(match.getHost().getName());
		awayLogo.loadThumbnail(match.getGuest().getBadgeUrl(), fragment.app.getImageLoader());
		awayName.setText(match.getGuest().getName());

		// bind score
		
		if(homeScore < 0)
			homeScore = match.getHostScore();
		
		if(awayScore < 0)
			awayScore = match.getGuestScore();
		
		String text = String.valueOf(homeScore);
		homeScoreInput.setText(text);
		// Selecting the whole text lets the first keystroke replace the shown score, so typing 2
		// over a shown 0 gives 2, not 02.
		homeScoreInput.setSelection(0, text.length());
		
		text = String.valueOf(awayScore);
		awayScoreInput.setText(text);
		awayScoreInput.setSelection(0, text.length());
	}
}
