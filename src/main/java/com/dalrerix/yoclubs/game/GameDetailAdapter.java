/*
 * Builds the game detail list from one game and two entry lists, and the mode picks which list
 * fills the rows below three fixed ones. The info row binds the time, sport icon, both badges and
 * names, the score and the address, and sends taps to the map and to both clubs. The players row
 * shows the attendee count and avatar strip and sets up join toggling. The bar row gives the tab
 * listener to a TabBarHolder. Entry rows go to StatusListAdapter or FeedAdapter with the offset
 * removed. Every click listener keeps this adapter and reads its game and players only when
 * tapped.
 */
package com.dalrerix.yoclubs.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.adapter.FeedAdapter;
import com.dalrerix.yoclubs.model.SportType;
import com.dalrerix.yoclubs.statuses.StatusListAdapter;
import com.dalrerix.yoclubs.ui.TabListener;
import com.dalrerix.yoclubs.ui.HorizontalListView;
import com.dalrerix.yoclubs.ui.TabBarHolder;

import java.util.List;

/**
 * The list layout is: row 0 is the game info, row 1 is the players strip, row 2 is the pinned
 * action bar, and rows from 3 on show status entries when mode is 0 and comment entries otherwise.
 */
public class GameDetailAdapter extends BaseAdapter implements com.hb.views.PinnedSectionListView.PinnedSectionListAdapter {
	/**
	 * Besides choosing the entry list, the mode is pushed into the tab bar on each bind, so the
	 * bar and the rows below always come from the same value.
	 */
	private int mode = 0;
	LayoutInflater inflater;

	/**
	 * The fields below have package access so the listener classes in this package can read
	 * context, game and players directly.
	 */
	Context context;
	com.dalrerix.yoclubs.model.Game game;
	List players;
	com.dalrerix.yoclubs.common.UserAvatarAdapter playersAdapter;
	List commentEntries;
	FeedAdapter commentAdapter;
	List statusEntries;
	StatusListAdapter statusAdapter;
	OnJoinToggleListener joinToggleListener;
	TabListener actionListener;

	public GameDetailAdapter(Context context, com.dalrerix.yoclubs.model.Game game, List commentEntries, List statusEntries, int mode) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		this.game = game;
		// players is always derived from game; setGame repeats this step so the two stay in step.
		this.players = playersOf(game);
		this.playersAdapter = new com.dalrerix.yoclubs.common.UserAvatarAdapter(context, players);

		this.commentEntries = commentEntries;
		this.statusEntries = statusEntries;

		// The delegate adapters get the same list references that getCount and getItem read here,
		// and getView hands them the position minus 3.
		this.commentAdapter = new FeedAdapter(context, this.commentEntries);
		this.statusAdapter = new StatusListAdapter(context, this.statusEntries);

		this.mode = mode;
	}

	/**
	 * Gives null for a null game instead of failing.
	 */
	private List playersOf(com.dalrerix.yoclubs.model.Game game) {
		return game == null ? null : game.getAllPlayers();
	}

	/**
	 * Replaces the game and pushes its players into the existing avatar adapter, which is
	 * notified. This adapter is not notified, so the info row keeps its old values until the list
	 * redraws.
	 */
	public void setGame(com.dalrerix.yoclubs.model.Game game) {
		this.game = game;
		this.players = playersOf(game);
		this.playersAdapter.setItems(players);
		this.playersAdapter.notifyDataSetChanged();
	}
	
	// 属性注入
	public void setJoinToggleListener(OnJoinToggleListener listener){
		this.joinToggleListener = listener;
	}

	public void setActionListener(TabListener listener) {
		this.actionListener = listener;
	}
	
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only the bar row, view type 1, stays pinned at the top while the list scrolls.
		return viewType == 1;
	}


	/**
	 * Does not call notifyDataSetChanged, so the list shows the old rows until it is notified.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	@Override
	public int getCount() {
		// Three fixed rows plus the size of the active list. For example, mode 0 with 7 statuses
		// gives 10 rows, and a null list counts as zero entries.
		int i = 3;

		if (mode == 0) {
			if (statusEntries != null)
				i += statusEntries.size();
		} else {
			if (commentEntries != null)
				i += commentEntries.size();
		}

		return i;
	}

	@Override
	public Object getItem(int position) {
		// Row 0 gives the game, row 1 the player list, row 2 the boxed Integer 2, and later rows
		// the entry at position minus 3. For example, position 5 in comment mode returns
		// commentEntries.get(2).
		return position == 0 ? game : 1 == position ? players : 2 == position ? position : mode == 0 ? statusEntries.get(position - 3) : commentEntries.get(position - 3);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The info, players and entry rows all share type 0, so a recycled view may come from a
		// different kind of row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// the action bar row has its own view type
		return position == 2 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		if (position == 0) {
			GameInfoHolder holder = null;
			Object holderObj = null;
			// Because of the shared type, the tag's class decides whether a recycled view can be
			// reused. Any other view gets a fresh inflation.
			if (convertView != null && (holderObj = convertView.getTag()) instanceof GameInfoHolder) {
				holder = (GameInfoHolder) holderObj;
			}

			if (holder == null) {
				view = inflater.inflate(R.layout.game_info_row, parent, false);
				holder = new GameInfoHolder();
				holder.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
				holder.timeText = (TextView) view.findViewById(R.id.time);
				
				holder.homeLogo = (HttpImageView) view.findViewById(R.id.home_logo);
				holder.homeName = (TextView) view.findViewById(R.id.home_name);
				holder.scoreText = (TextView) view.findViewById(R.id.score);
				holder.awayLogo = (HttpImageView) view.findViewById(R.id.away_logo);
				holder.awayName = (TextView) view.findViewById(R.id.away_name);
				holder.locationText = (TextView) view.findViewById(R.id.map_label);
				holder.mapLayout = (LinearLayout) view.findViewById(R.id.map_row);
				// Listeners are attached only when the row is first inflated. They read the
				// adapter's current game on each click, so a reused row needs no new ones.
				holder.mapLayout.setOnClickListener(new ViewMapListener(this));
				
				holder.homeLogo.setOnClickListener(new ClubInfoListener(this));
				holder.awayLogo.setOnClickListener(new OpponentClubListener(this));
				view.setTag(holder);
			} else {
				view = convertView;
			}

			ApplicationEx app = (ApplicationEx) context.getApplicationContext();

			// A null timestamp shows the pending label instead of a formatted date.
			if (game.getTimestamp() != null) {
				holder.timeText.setText("时间:" + DateFormats.formatDateTime(game.getTimestamp()));
			} else {
				holder.timeText.setText("时间:待定");
			}

			// The null check lets the row bind even when the layout has no R.id.status_icon view.
			if(holder.statusIcon != null) {
				holder.statusIcon.setImageResource(SportType.iconOf(game.getSport()));
			}

			holder.homeLogo.loadThumbnail(game.getHost().getBadgeUrl(), app.getImageLoader());
			holder.awayLogo.loadThumbnail(game.getGuest().getBadgeUrl(), app.getImageLoader());
			
			holder.homeName.setText(game.getHost().getName());
			holder.awayName.setText(game.getGuest().getName());
			holder.scoreText.setText(game.getScoreText());
			
			if (game.getAddress() != null) {
				// The location label shows game.getAddress(), the same value ViewMapListener passes as
				// "addr".
				holder.locationText.setText("地点:" + game.getAddress());
			} else {
				holder.locationText.setText("地点:待定");
			}
			
			// Red marks a game that has map coordinates. That is also the only case where a tap on
			// the map row opens the map.
			if(game.getTarget() != null) {
				holder.locationText.setTextColor(app.getResources().getColor(R.color.red));
			} else {
				holder.locationText.setTextColor(app.getResources().getColor(R.color.hint_color));
			}

		} else if (position == 1) {
			PlayersRowHolder holder = null;
			Object holderObj = null;
			if (convertView != null && (holderObj = convertView.getTag()) instanceof PlayersRowHolder) {
				holder = (PlayersRowHolder) holderObj;
			}

			if (holder == null) {
				view = inflater.inflate(R.layout.player_count_row, parent, false);
				holder = new PlayersRowHolder();
				holder.countButton = (Button) view.findViewById(R.id.detail_count);
				holder.playersList = (HorizontalListView) view.findViewById(R.id.attend_list);
				view.setTag(holder);
			} else {
				view = convertView;

			}
			// The count shown is the sum of both sides' players.
			int playerCount = game.getGuestPlayerCount() + game.getHostPlayerCount();

			ApplicationEx application = (ApplicationEx) (context.getApplicationContext());
			com.dalrerix.yoclubs.model.User user = application.getServiceManager().getUser();
			// After these checks, host is true when the user plays for either side, and guest is
			// true only on the guest side. For example, a user on the host side gets host true and
			// guest false.
			boolean guest = false, host = false;
			if (game.hasGuestPlayer(user)) {
				guest = true;
				host = true;
			}
			if (!host && game.hasHostPlayer(user)) {
				host = true;
			}
			Drawable d = null;
			// Statuses 3 and above always use the ended icon. Below that, the attend icon is used
			// if the user already plays for either side, and the can-attend icon otherwise.
			if (game.getStatus() >= 3) {
				d = context.getResources().getDrawable(R.drawable.selector_status_match_ended);
			} else {
				if (host) {
					d = context.getResources().getDrawable(R.drawable.selector_status_attend);
				} else {
					d = context.getResources().getDrawable(R.drawable.selector_status_can_attend);
				}
			}

			// setCompoundDrawables draws nothing useful without bounds, so they are set here from
			// the drawable's minimum size.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

			// With no players the strip is hidden, except for statuses 0 to 3, which keep it
			// visible and show a count of 0 with the icon. Status 4, status 5 and any other status
			// show a text message with no icon.
			if (playerCount == 0) {
				holder.playersList.setVisibility(View.GONE);
				switch (game.getStatus()) {
				case 0:
				case 1:
				case 2:
				case 3:
					holder.playersList.setVisibility(View.VISIBLE);
					holder.countButton.setText(String.valueOf(playerCount));
					holder.countButton.setCompoundDrawables(d, null, null, null);
					break;
				case 4:
					holder.countButton.setText("这是一场精彩的无人参加式比赛");
					holder.countButton.setCompoundDrawables(null, null, null, null);
					break;
				case 5:
					holder.countButton.setText("可惜，这场比赛双方没有达成一致");
					holder.countButton.setCompoundDrawables(null, null, null, null);
					break;
				default:
					holder.countButton.setText("这是一场精彩的比赛");
					holder.countButton.setCompoundDrawables(null, null, null, null);
					break;
				}
			} else {
				holder.countButton.setText(String.valueOf(playerCount));
				holder.playersList.setVisibility(View.VISIBLE);
				// The avatar adapter is attached to the strip only when there is at least one
				// player.
				holder.playersList.setAdapter(playersAdapter);
				holder.countButton.setText(String.valueOf(playerCount));
				holder.countButton.setCompoundDrawables(d, null, null, null);
			}

			// From status 3 on, the count button no longer joins or quits.
			if (game.getStatus() >= 3) {
				holder.countButton.setOnClickListener(null);
			} else {
				holder.countButton.setOnClickListener(new JoinToggleClickListener(this));
			}

			// Only a user on the guest side passes the guest club id, so the players screen gets a
			// "club" extra only in that case.
			String guestId = guest ? game.getGuest().getClubId() : null;
			holder.playersList.setOnClickListener(new PlayersClickListener(this, guestId));

		} else if (position == 2) {
			TabBarHolder holder = null;
			Object holderObj = null;
			if (convertView != null && (holderObj = convertView.getTag()) instanceof TabBarHolder) {
				holder = (TabBarHolder) holderObj;
			}

			if (holder == null) {
				view = inflater.inflate(R.layout.feed_load_more, parent, false);
				holder = new TabBarHolder(context, view);
				// The tab listener is set only when a bar is inflated, so a later
				// setActionListener reaches only bars inflated after it.
				holder.setTabListener(actionListener);
				view.setTag(holder);
			} else {
				view = convertView;
			}

			// The mode is applied again on every bind so the tab bar always matches the rows below
			// it.
			holder.setMode(mode);

		} else if (mode == 0) {
			// The position is shifted past the three fixed rows, so position 3 becomes entry 0 of
			// the active list.
			view = statusAdapter.getView(position - 3, convertView, parent);
		} else {
			view = commentAdapter.getView(position - 3, convertView, parent);
		}

		return view;
	}

}
