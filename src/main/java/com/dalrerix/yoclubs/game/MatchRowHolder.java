/*
 * Caches the views of one game row shown by a GamePlanFragment and fills them from a Game. Each
 * side is filled on its own. A present team gets its badge thumbnail and name. A missing team gets
 * a cleared image and an empty name.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Game;

class MatchRowHolder
{
	final GamePlanFragment fragment;
	
	HttpImageView homeLogo;
	HttpImageView awayLogo;
	TextView homeName;
	TextView awayName;
	LinearLayout homeLayout;
	LinearLayout awayLayout;

	public MatchRowHolder(GamePlanFragment fragment, final View view) {
		this.fragment = fragment;

		homeLogo = (HttpImageView) view.findViewById(R.id.img_homeLogo);
		awayLogo = (HttpImageView) view.findViewById(R.id.img_awayLogo);
		homeName = (TextView) view.findViewById(R.id.txt_homeName);
		awayName = (TextView) view.findViewById(R.id.txt_awayName);
		
		homeLayout = (LinearLayout)view.findViewById(R.id.layout_home);
		awayLayout = (LinearLayout)view.findViewById(R.id.layout_away);
	}
	
	public void bindMatch(Game match)
	{
		// The image loader comes from the application, reached through the fragment's activity, so
		// bindMatch needs the fragment to be attached to an activity.
		ApplicationEx application = (ApplicationEx)fragment.getActivity().getApplication();

		if(match.getHost() != null)
		{
			homeLogo.loadThumbnail(match.getHost().getBadgeUrl(), application.getImageLoader());
			homeName.setText(match.getHost().getName());
		}
		else
		{
			// Clearing matters when the row view is reused; otherwise a game with no host would
			// keep the badge and name of the game shown there before.
			homeLogo.loadImage(null, null, null);
			homeName.setText("");
		}

		if(match.getGuest() != null)
		{
			awayLogo.loadThumbnail(match.getGuest().getBadgeUrl(), application.getImageLoader());
			awayName.setText(match.getGuest().getName());
		}
		else
		{
			awayLogo.loadImage(null, null, null);
			awayName.setText("");
		}
	}
}
