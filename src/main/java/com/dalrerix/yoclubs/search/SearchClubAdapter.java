/*
 * Feeds a list view with club search results, one row per SearchResult. setResults swaps in the
 * list, which getCount and getItem treat as empty while it is null. getView builds or reuses a row
 * whose child views are cached in a ClubViewHolder stored as the row's tag, then fills badge,
 * name, intro, member count, sport icon and distance from the item.
 */
package com.dalrerix.yoclubs.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.SportType;

import java.util.List;

public class SearchClubAdapter extends BaseAdapter {

	LayoutInflater inflater;
	/**
	 * Raw list; getView casts each element to SearchResult, so it must hold only those.
	 */
	List results;
	HttpImageRequest imageLoader;

	public SearchClubAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		imageLoader = ((ApplicationEx) context.getApplicationContext())
				.getImageLoader();
	}

	/**
	 * Only stores the reference; no change notification is sent from here.
	 */
	public void setResults(List results) {
		this.results = results;
	}

	@Override
	public int getCount() {
		return (null != this.results) ? this.results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (null != this.results) ? this.results.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ClubViewHolder holder;
		final SearchResult item = (SearchResult) results.get(position);

		// A null convertView means there is no row to recycle, so one is inflated and its children
		// cached in a new holder; otherwise the holder comes back from the tag and is reset before
		// refilling.
		if (null == convertView) {
			holder = new ClubViewHolder(this);
			convertView = inflater.inflate(R.layout.item_club, parent, false);
			holder.avatar = (HttpImageView) convertView
					.findViewById(R.id.club_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.club_name);
			holder.members = (TextView) convertView
					.findViewById(R.id.club_members_count);
			holder.distance = (TextView) convertView.findViewById(R.id.club_distance);
			holder.intro = (TextView) convertView.findViewById(R.id.club_intro);
			holder.icon = (ImageView) convertView.findViewById(R.id.sport_icon);
			convertView.setTag(holder);
		} else {
			holder = (ClubViewHolder) convertView.getTag();
			holder.reset();
		}

		Log.v("SearchClubAdapter", "item is " + item.toString());

		holder.avatar.loadThumbnail(item.club.getBadgeUrl(), imageLoader);
		holder.name.setText(item.club.getName());
		holder.intro.setText(item.club.getIntro());
		holder.members.setText(item.club.getMemberCount());

		// The sport icon view may not be found in the layout, so it is only set when present.
		if (null != holder.icon) {
			holder.icon.setImageResource(SportType.iconOf(item.club.getSportText()));
		}

		// Zero or less, the SearchResult default, hides the distance label; a distance of 1500
		// shows "1.50km".
		if (item.distance > 0) {
			
			holder.distance.setText(item.formatDistance());
			holder.distance.setVisibility(View.VISIBLE);
		} else {
			
			holder.distance.setVisibility(View.GONE);
		}

		return convertView;
	}

}
