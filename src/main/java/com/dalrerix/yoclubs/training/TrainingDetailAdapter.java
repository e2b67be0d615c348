/*
 * Feeds the training detail list. The first three rows are fixed: the training summary, the
 * players and join row, and a pinned tab bar. Every later row comes from the statuses list on tab
 * 0, or from the comments list on any other tab. The lists are held by reference, so the owner
 * fills them and calls notifyDataSetChanged. Status rows are drawn by StatusListAdapter and
 * comment rows by FeedAdapter. The click listeners in this package read context, training and
 * toggleListener directly from this adapter.
 */
package com.dalrerix.yoclubs.training;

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

import com.hb.views.PinnedSectionListView;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.adapter.FeedAdapter;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.common.UserAvatarAdapter;
import com.dalrerix.yoclubs.model.SportType;
import com.dalrerix.yoclubs.model.Training;
import com.dalrerix.yoclubs.statuses.StatusListAdapter;
import com.dalrerix.yoclubs.ui.TabListener;
import com.dalrerix.yoclubs.ui.HorizontalListView;
import com.dalrerix.yoclubs.ui.TabBarHolder;

import java.util.Date;
import java.util.List;

public class TrainingDetailAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	/**
	 * Package-visible, like training and toggleListener, because the click listeners read these
	 * fields when a click happens.
	 */
	Context context;
	private LayoutInflater inflater;
	Training training;

	/**
	 * The training's player list, shared with memberAdapter and replaced by setTraining.
	 */
	private List members;
	private UserAvatarAdapter memberAdapter;
	private FeedAdapter commentAdapter;
	private List comments;
	private TabListener tabListener;
	/**
	 * 0 selects statuses; any other value selects comments.
	 */
	private int tab = 0;

	private List statuses;
	JoinToggleListener toggleListener;
	private StatusListAdapter statusAdapter;

	public TrainingDetailAdapter(Context context, Training training,
			List comments, List statuses, int tab) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.training = training;
		this.comments = comments;
		this.statuses = statuses;
		this.members = training.getPlayers();
		this.memberAdapter = new UserAvatarAdapter(context, members);
		this.commentAdapter = new FeedAdapter(context, comments);
		this.statusAdapter = new StatusListAdapter(context, statuses);
		this.tab = tab;
	}

	/**
	 * Swaps the training and refreshes the avatar strip and comments. The caller still has to call
	 * notifyDataSetChanged on this adapter for the fixed rows to redraw, as
	 * TrainingDetailFragment.refreshView does.
	 */
	public void setTraining(Training training) {
		this.training = training;
		this.members = training.getPlayers();
		this.memberAdapter.setItems(members);
		this.memberAdapter.notifyDataSetChanged();
		this.commentAdapter.notifyDataSetChanged();
	}

	public void setToggleListener(JoinToggleListener l) {
		this.toggleListener = l;
	}

	public void setTabListener(TabListener l) {
		this.tabListener = l;
	}

	// view type 1 is the tab bar row, which stays pinned
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	/**
	 * Only records the tab; nothing is redrawn here.
	 */
	public void setTab(int tab) {
		this.tab = tab;
	}

	@Override
	public int getCount() {
		// For example, 4 statuses on tab 0 give 7 rows, and positions 3 to 6 map to statuses 0 to
		// 3.
		if (tab == 0) {
			// Tab 0 lists statuses, any other tab comments; a null list leaves only the three
			// fixed rows.
			return statuses == null ? 3 : 3 + statuses.size();
		} else {
			return comments == null ? 3 : 3 + comments.size();
		}
	}

	// rows: 0 training header, 1 players, 2 tab bar, then list entries of the current tab
	@Override
	public Object getItem(int position) {
		// Position 2 returns the boxed number 2, because the tab bar row has no data.
		return position == 0 ? training
				: (1 == position ? members : 2 == position ? position : //
						tab == 0 ? statuses.get(position - 3) : //
								comments.get(position - 3));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the tab bar row gets type 1, which isItemViewTypePinned reports as pinned. Every
		// other row shares type 0, including status and comment rows.
		return position == 2 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			TrainingItemHolder holder = null;
			// A recycled view is reused only if its tag is the matching holder type. Rows of view
			// type 0 can hand over a view of another kind, and then a fresh view is inflated.
			if (convertView != null) {
				Object tag = convertView.getTag();
				if (tag instanceof TrainingItemHolder) {
					holder = (TrainingItemHolder) tag;
				}
			}
			if (holder == null) {
				convertView = inflater.inflate(R.layout.training_item_detail,
						parent, false);
				holder = new TrainingItemHolder();
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.image2);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.time);
				holder.coverImage = (HttpImageView) convertView
						.findViewById(R.id.image);
				holder.clubNameView = (TextView) convertView
						.findViewById(R.id.clubname);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.title);
				holder.locationView = (TextView) convertView
						.findViewById(R.id.location);
				holder.container = (LinearLayout) convertView
						.findViewById(R.id.container);
				
				// These listeners are set once per inflated view. They read the adapter's current
				// training when clicked, so a reused view still acts on the right training.
				holder.container.setOnClickListener(new LocationClickListener(this));
				holder.coverImage.setOnClickListener(new ClubClickListener(this));
				convertView.setTag(holder);
			}

			ApplicationEx app = (ApplicationEx) context.getApplicationContext();
			if (training.getTimestamp() != null) {
				holder.timeView.setText(DateFormats.formatDateTime(training
						.getTimestamp()));
			} else {
				holder.timeView.setText("时间:待定");
			}
			holder.coverImage.loadThumbnail(training.getClub().getBadgeUrl(),
					app.getImageLoader());
			holder.clubNameView.setText(training.getClub().getName());
			holder.titleView.setText(training.getStatusLabel());
			if (training.getJoinableFlag() == 0) {
				holder.titleView.setTextColor(context.getResources().getColor(
						R.color.text_blue_light));
			} else {
				holder.titleView.setTextColor(context.getResources().getColor(
						R.color.text_red));
			}

			if (training.getAddress() != null) {
				holder.locationView.setText(training.getAddress());
			} else {
				holder.locationView.setText("地点:待定");
			}
			// The address is blue when a map target exists, which is the case where
			// LocationClickListener opens the map, and gray otherwise.
			if (training.getTarget() != null) {
				holder.locationView.setTextColor(app.getResources().getColor(
						R.color.brand_blue));
			} else {
				holder.locationView.setTextColor(app.getResources().getColor(
						R.color.text_gray));
			}
			holder.statusIcon.setImageResource(SportType.iconOf(training.getSport()));
		} else if (position == 1) {
			TrainingActionHolder holder = null;
			if (convertView != null) {
				Object tag = convertView.getTag();
				if (tag instanceof TrainingActionHolder) {
					holder = (TrainingActionHolder) tag;
				}
			}
			if (holder == null) {
				convertView = inflater.inflate(R.layout.training_actions,
						parent, false);
				holder = new TrainingActionHolder();
				holder.actionButton = ((Button) convertView
						.findViewById(R.id.primary_action_button));
				holder.playerList = ((HorizontalListView) convertView
						.findViewById(R.id.player_list));
				convertView.setTag(holder);
			}
			int playerNum = training.getPlayerCount();
			Drawable drawablePlayers = null;
			ApplicationEx app = ((ApplicationEx) this.context
					.getApplicationContext());
			// selected is true when the signed-in user is already one of the players.
			boolean selected = training.containsPlayer(app.getServiceManager().getUser());
			Date now = new Date();
			// Non-joinable or non-member: the off icon is shown and the click listener that a
			// recycled row may keep is cleared.
			if (training.getJoinableFlag() == 1 || training.getClub().hasMember(app.getServiceManager().getUser()) == false) {
				drawablePlayers = this.context.getResources().getDrawable(
						R.drawable.ic_vector_location_off_blue);
				holder.actionButton.setOnClickListener(null);
			} else {
				// A player sees the time icon and anyone else sees the add icon. Both get a
				// JoinClickListener, which reaches the fragment's onToggle.
				if (selected) {
					drawablePlayers = this.context.getResources().getDrawable(
							R.drawable.ic_vector_access_time_blue);
				} else {
					drawablePlayers = this.context.getResources().getDrawable(
							R.drawable.ic_vector_add_blue);
				}
				holder.actionButton.setOnClickListener(new JoinClickListener(this));
			}
			// Bounds are set by hand because setCompoundDrawables draws a drawable only within
			// bounds it already has.
			drawablePlayers.setBounds(0, 0,
					drawablePlayers.getMinimumWidth(),
					drawablePlayers.getMinimumHeight());
			// With no players, status 0 still shows the strip and a count of 0. Status 1 and any
			// other status hide the strip and show a text in place of the count.
			if (playerNum == 0) {
				switch (training.getStatus()) {
				case 0:
					holder.playerList.setVisibility(View.VISIBLE);
					holder.playerList.setAdapter(this.memberAdapter);
					holder.actionButton.setText(String.valueOf(playerNum));
					holder.actionButton.setCompoundDrawables(
							drawablePlayers, null, null, null);
					break;
				case 1:// cancelled
					holder.playerList.setVisibility(View.GONE);
					holder.actionButton.setText("发生了什么？训练被取消了");
					holder.actionButton.setCompoundDrawables(null, null,
							null, null);
					break;
				default:
					holder.playerList.setVisibility(View.GONE);
					holder.actionButton.setText("这是一场专业的训练");
					holder.actionButton.setCompoundDrawables(null, null,
							null, null);
					break;
				}
				// An empty strip gets no click listener, so the player screen opens only when
				// there is at least one player.
				holder.playerList.setOnClickListener(null);
			} else {
				holder.actionButton.setText(String.valueOf(playerNum));
				holder.actionButton.setCompoundDrawables(drawablePlayers, null,
						null, null);
				holder.playerList.setVisibility(View.VISIBLE);
				holder.playerList.setAdapter(this.memberAdapter);
				holder.playerList.setOnClickListener(new PlayerClickListener(this));
			}
		} else if (position == 2) {
			// The tab bar's holder receives the tab listener only when it is first created, so a
			// listener set later reaches only bars inflated after that.
			TabBarHolder tailHolder = null;
			if (convertView != null) {
				Object tag = convertView.getTag();
				if (tag instanceof TabBarHolder) {
					tailHolder = (TabBarHolder) tag;
				}
			}
			if (tailHolder == null) {
				convertView = inflater.inflate(
						R.layout.common_list_tail_no_more, parent, false);
				tailHolder = new TabBarHolder(context, convertView);
				tailHolder.setTabListener(tabListener);
				convertView.setTag(tailHolder);
			}
			// setMode runs on every bind so the bar always marks the current tab.
			tailHolder.setMode(tab);
		} else {
			// Position 3 maps to item 0 of the delegate adapter.
			if (tab == 0) {
				convertView = statusAdapter.getView(position - 3, convertView,
						parent);
			} else {
				convertView = commentAdapter.getView(position - 3, convertView,
						parent);
			}
		}
		return convertView;
	}

}
