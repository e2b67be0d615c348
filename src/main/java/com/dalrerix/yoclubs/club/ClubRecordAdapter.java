package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.NewsItem;

import java.util.List;

/**
 * Adapter that shows each element of items as a NewsItem game row built by ClubRecordHolder; a null
 * list is shown as empty.
 */
public class ClubRecordAdapter extends BaseAdapter {

	/**
	 * May be null, but getView does not check for null, so getCount must return 0 first.
	 */
	List items;
	
	Context context;
	ApplicationEx app;
	
	
	public ClubRecordAdapter(Context context, List items) {
		this.context = context;
		// The context's application must be an ApplicationEx, or this cast throws
		// ClassCastException.
		this.app = (ApplicationEx)context.getApplicationContext();		
		this.items = items;
	}
	

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// position is not checked; a value outside 0 to size - 1 throws from the list.
		return items == null ? null : items.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ClubRecordHolder gameHolder = null;
		
		// A recycled view is reused only when its tag is a ClubRecordHolder; views from other row
		// types get a fresh inflate instead.
		if (convertView != null) {
			Object holder = convertView.getTag();
			if  (holder instanceof ClubRecordHolder) {
				gameHolder = (ClubRecordHolder) holder;
			}
		}

		if (gameHolder == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_item, parent, false);
			gameHolder = new ClubRecordHolder(app, convertView);
			convertView.setTag(gameHolder);
		}

		
		// Every element must be a NewsItem, or the cast throws ClassCastException.
		NewsItem item = (NewsItem)items.get(position);
		// bind sets every view, so a recycled row keeps nothing from its previous item.
		gameHolder.bind(item);

		return convertView;
		
	}

}
