/*
 * Backs the My Clubs list. When the notification count is positive, an extra header row at
 * position 0 shows that count and every club shifts down by one. Club rows are drawn by an
 * internal ClubCardAdapter given the same item list. Drawing a club flagged as new starts a club
 * reload whose callback redraws the list, and clears the flag in storage so this happens once per
 * flag.
 */
package com.dalrerix.yoclubs.club;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.data.AccountClub;

import java.util.List;

public class MyClubsAdapter extends BaseAdapter {
	
	private List items;
	private long notifications = 0;
	LayoutInflater inflater;
	ApplicationEx app;
	ClubCardAdapter clubAdapter;
	public MyClubsAdapter(ApplicationEx app) {
		super();
		this.app = app;
		inflater = LayoutInflater.from(app);
		clubAdapter = new ClubCardAdapter(app,R.layout.fragment_my_clubs_listitem);
	}
	
	public void setData(List items,long notifications) {
		this.notifications=notifications;
		this.items = items;
		clubAdapter.setItems(items);
		this.notifyDataSetChanged();
		Log.v("MyClubsAdapter", String.format("club count: %d, noficiations: %d",items.size(),this.notifications));
	}
	 
	@Override
	public int getCount() {
		// For example, 5 clubs and 3 notifications give 6 rows, while 5 clubs and 0 notifications
		// give 5.
		return (this.items==null) ? 0 : ((this.notifications > 0) ? (this.items.size() + 1) : (this.items.size()));
	}

	@Override
	public Object getItem(int position) {
		// The header position returns the count as a Long, so callers must rule out the header
		// before casting to a club.
		return (position==0 && this.notifications>0)?Long.valueOf(this.notifications) :  ((this.notifications > 0) ? (this.items.get(position -1)) : (this.items.get(position)));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;
		if(position == 0 && this.notifications>0) {
			row = inflater.inflate(R.layout.fragment_club_notification_row, parent,false);
			
			TextView notificationsText = (TextView)row.findViewById(R.id.dv_notification_count);

			if(this.notifications==0){
				notificationsText.setVisibility(View.GONE);
			}else{
				notificationsText.setText(String.valueOf(this.notifications));
				notificationsText.setVisibility(View.VISIBLE);
			}
		} else {
			int index = (this.notifications > 0) ? (position - 1) : position;
			
			AccountClub item = (AccountClub) items.get(index);
			if(item.getNewup()){
				app.getServiceManager().loadClub(item.getClubId(), true, new MyClubsCallback(MyClubsAdapter.this));
				item.setNewup(false);
				app.getDataStore().getAccountClubDao().update(item);
			}
			// The shifted index is passed because the card adapter holds the list without the
			// header, so it draws the matching club.
			row = clubAdapter.getView(index, convertView, parent);

		}

		return row;
	}

	
}
