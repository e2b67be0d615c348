/*
 * Lists clubs as cards. Each item is a UrlSource whose URL is passed to the service manager's
 * loadClub, and the row's ClubCardHolder fills the card when the club arrives. Rows are inflated
 * from layoutRes, which the second constructor overrides.
 */
package com.dalrerix.yoclubs.club;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;

import java.util.List;

public class ClubCardAdapter extends BaseAdapter {
	
	private  int layoutRes = R.layout.club_brief_item;

	private final ApplicationEx app;
	
	private List items;

	private LayoutInflater inflater;

	public ClubCardAdapter(ApplicationEx app) {
		this.app = app;
		this.inflater = LayoutInflater.from(app);
	}
	
	public ClubCardAdapter(ApplicationEx app, int layoutRes) {
		this.app = app;
		this.inflater = LayoutInflater.from(app);
		this.layoutRes = layoutRes;
	}
	
	
	/**
	 * Public and non-final, so a subclass can supply a different holder type for each newly
	 * inflated row.
	 */
	public ClubCardHolder createHolder(HttpImageRequest loader) {
		return new ClubCardHolder(loader);
	}
	

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ClubCardHolder holder = null;

		if (convertView != null) {
			Object viewHolder = convertView.getTag();
			if (viewHolder instanceof ClubCardHolder) {
				holder = (ClubCardHolder) viewHolder;
			}
		}

		if (holder == null) {
			convertView = inflater.inflate(layoutRes, parent, false);
			holder = createHolder(app.getImageLoader());
			holder.findViews(convertView);
			convertView.setTag(holder);
		}

		// The recycled holder is cancelled before the following loadClub call reuses it as the
		// callback for this position.
		holder.cancel();
		
		// Each item must be a UrlSource; any other type throws ClassCastException here.
		UrlSource item = (UrlSource)items.get(position);
		
		app.getServiceManager().loadClub(item.getUrl(), holder);

		return convertView;
		
	}
}
