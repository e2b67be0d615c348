/*
 * Lists SportType values for the sport picker and marks the one whose key matches selectedSport.
 * Each row's views are looked up once into a SportViewHolder kept in the view tag, and the holder
 * reads selectedSport from this adapter when it binds. update swaps the list and the selection but
 * leaves notifying to the caller.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.SportType;

import java.util.List;

public class SportAdapter extends BaseAdapter {

	private Context context;
	private HttpImageRequest imageLoader;
	private LayoutInflater inflater;
	
	private List sports;
	/**
	 * Package-visible so SportViewHolder can read it; null means no row is checked.
	 */
	String selectedSport;

	public SportAdapter(Context context, List sports, String selectedKey) {
		this.context = context;
		this.sports = sports;
		inflater = LayoutInflater.from(context);
		imageLoader = (((ApplicationEx)context.getApplicationContext())).getImageLoader();
		this.selectedSport = selectedKey;
	}
	
	
	
	public void update(List items, String selectedKey) {
		this.selectedSport = selectedKey;
		this.sports = items;
		
	}
	
	@Override
	public int getCount() {
		return sports == null ? 0 : sports.size();
	}

	@Override
	public Object getItem(int position) {
		return sports == null ? null : sports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SportViewHolder holder = null;
		if (convertView == null){
			 convertView = inflater.inflate(R.layout.sport_item, parent, false);
			 holder = new SportViewHolder(this);
			 holder.checkBox = (CheckBox) convertView.findViewById(R.id.radio);
			 holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			 holder.label = (TextView) convertView.findViewById(R.id.label);
			 convertView.setTag(holder);
		} else {
			 // The tag is cast without a check, relying on each row this adapter inflates carrying
			 // a SportViewHolder.
			 holder = (SportViewHolder) convertView.getTag();
		}
		
		// Each list element must be a SportType.
		SportType sport = (SportType) sports.get(position);
		holder.bind(sport);
		return convertView;
	}

}
