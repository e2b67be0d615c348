/*
 * Presents a game's two player lists as one sectioned list: a header row, the leading team's
 * players, a second header, then the other team's players. The constructor uses mode to pick which
 * team leads and wraps each team's player list in its own LikerListAdapter. Every position method
 * maps a flat list position onto either a header or an index inside one of those two adapters.
 * With mode 0 the host team leads, and any other mode puts the guest team first. Header rows
 * report view type 1, which isItemViewTypePinned marks as pinned.
 */
package com.dalrerix.yoclubs.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.LikerListAdapter;
import com.dalrerix.yoclubs.model.Game;

public class GamePlayersAdapter extends BaseAdapter implements com.hb.views.PinnedSectionListView.PinnedSectionListAdapter
{
	Context context;
	ApplicationEx app;

	Game match;
	LikerListAdapter firstAdapter;
	LikerListAdapter secondAdapter;
	/**
	 * Mode 0 puts the host team first. Any other value puts the guest team first, both in the row
	 * order and in which team each header shows.
	 */
	int mode = 0;

	public GamePlayersAdapter(Context context, Game match, int mode)
	{
		this.context = context;
		this.app = (ApplicationEx)this.context.getApplicationContext();
		this.match = match;
		this.mode = mode;

		if(mode == 0)
		{
			firstAdapter = new LikerListAdapter(context, match.getHostPlayers());
			secondAdapter = new LikerListAdapter(context, match.getGuestPlayers());
		}
		else
		{
			firstAdapter = new LikerListAdapter(context, match.getGuestPlayers());
			secondAdapter = new LikerListAdapter(context, match.getHostPlayers());
		}
	}

	/**
	 * Only view type 1 is reported true, which is the type of the two header rows.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public int getCount() {
		// Total rows are both player lists plus two headers, so 11 host and 9 guest players give
		// 22 rows. The sizes come from the game's lists directly, while the position mapping below
		// uses firstAdapter.getCount().
		return match.getHostPlayers().size() + match.getGuestPlayers().size() + 2;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 and position firstAdapter.getCount()+1 are the headers, and for them the
		// position itself is returned. With 11 leading players, positions 1 to 11 map to
		// firstAdapter items 0 to 10, position 12 is the second header, and position 13 maps to
		// secondAdapter item 0.
		if(position == 0)
			return position;
		
		else if(position == firstAdapter.getCount() + 1) 
			return position;
		
		else if(position < firstAdapter.getCount() + 1)
		{
			return firstAdapter.getItem(position - 1);
		}
		else if(position > firstAdapter.getCount() + 1)
		{
			return secondAdapter.getItem(position - 2 - firstAdapter.getCount());
		}
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Uses the same header positions as getItem, so both headers report the pinned type 1 and
		// all player rows report type 0.
		if(position == 0) 
			return 1;
		else if(position == firstAdapter.getCount() + 1) 
			return 1;
		else
			return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, header and player row, match the values returned by getItemViewType.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		if(position == 0)
		{
			MatchHeaderHolder holder = null;

			// A recycled view is reused only when its tag is a MatchHeaderHolder. Otherwise a
			// fresh header_match layout is inflated and given a new holder.
			if(convertView != null) {
				Object tag = convertView.getTag();
				if(tag instanceof MatchHeaderHolder) {
					holder = (MatchHeaderHolder)tag;
				}				
			}

			if(holder == null)
			{
				convertView = inflater.inflate(R.layout.header_match, parent, false);
				holder = new MatchHeaderHolder(this, parent.getContext(), convertView);
			}

			// The first header shows the leading team for this mode (host for mode 0, guest
			// otherwise): its badge thumbnail, its name and its player count.
			if(mode == 0) {
				holder.logo.loadThumbnail(match.getHost().getBadgeUrl(), app.getImageLoader());
				holder.title.setText(String.valueOf(match.getHost().getName()));
				holder.subtitle.setText(String.valueOf(match.getHostPlayerCount()));
			} 
			else {
				holder.logo.loadThumbnail(match.getGuest().getBadgeUrl(), app.getImageLoader());
				holder.title.setText(String.valueOf(match.getGuest().getName()));
				holder.subtitle.setText(String.valueOf(match.getGuestPlayerCount()));
			}

			view = convertView;
		}
		else if(position == firstAdapter.getCount() + 1)
		{
			MatchHeaderHolder holder = null;

			if(convertView != null) {
				Object tag = convertView.getTag();
				if(tag instanceof MatchHeaderHolder) {
					holder = (MatchHeaderHolder)tag;
				}				
			}

			if(holder == null)
			{
				convertView = inflater.inflate(R.layout.header_match, parent, false);
				holder = new MatchHeaderHolder(this, parent.getContext(), convertView);
			}

			// The condition is inverted relative to position 0, so the second header always shows
			// the team the first header does not.
			if(mode != 0) {
				holder.logo.loadThumbnail(match.getHost().getBadgeUrl(), app.getImageLoader());
				holder.title.setText(String.valueOf(match.getHost().getName()));
				holder.subtitle.setText(String.valueOf(match.getHostPlayerCount()));
			} 
			else {
				holder.logo.loadThumbnail(match.getGuest().getBadgeUrl(), app.getImageLoader());
				holder.title.setText(String.valueOf(match.getGuest().getName()));
				holder.subtitle.setText(String.valueOf(match.getGuestPlayerCount()));
			}

			view = convertView;
		}
		else if(position < firstAdapter.getCount() + 1)
		{
			// Player rows are delegated with the header offset removed: one header precedes the
			// first list, and two headers plus the whole first list precede the second.
			view = firstAdapter.getView(position - 1, convertView, parent);
		}
		else if(position > firstAdapter.getCount() + 1)
		{
			view = secondAdapter.getView(position - 2 - firstAdapter.getCount(), convertView, parent);
		}

		return view;
	}


}
