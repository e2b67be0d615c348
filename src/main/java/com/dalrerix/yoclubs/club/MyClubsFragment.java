/*
 * Screen listing the user's clubs. onCreate sets up the adapter and the account manager. onResume
 * first fills the list from locally stored clubs and the notification count, then requests the
 * feed, and MyClubsLoadCallback calls refresh again when the feed returns results. Tapping the
 * header row opens notifications, tapping a club marks it read and opens its info screen, and the
 * menu offers club creation and a notification screen.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.data.AccountClub;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.MenuHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyClubsFragment extends Fragment implements OnItemClickListener {
	private ApplicationEx app;
	private ListView listView;
	 MyClubsAdapter adapter;
	private boolean hasNotifications = false;
	private AccountManager dataManager;
	
	
	final void refresh() {
		List items= dataManager.getClubs();
		long notifications = dataManager.countNotifications();
		// hasNotifications must match the count given to the adapter, because onItemClick uses it
		// to decide whether position 0 is the header row.
		hasNotifications = notifications > 0;
		adapter.setData(items,notifications);
	}
	
	private void loadClubs() {
		dataManager.loadFeed(new MyClubsLoadCallback(this));
	}
	 

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  super.onActivityCreated(savedInstanceState);
	  Log.v("MyClubsFragment", "clubAdapter is null");
	  app = (ApplicationEx) getActivity().getApplication();
	  adapter = new MyClubsAdapter(app);
	  dataManager = app.getServiceManager();
	 }

	 @Override
	 public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	  super.onCreateOptionsMenu(menu, inflater);
	  Log.v("MyClubsFragment", "onCreateOptionsMenu");
	  inflater.inflate(R.menu.mainmenu_item_my_clubs, menu);
	  MenuItem menuItem = menu.findItem(R.id.addClub);
	  MenuHelper.setupMenuItem(getActivity(), menuItem, new OpenCreateClubClickListener(this));
	 }

	 
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.fragment_my_clubs_list, container,false);
		 this.listView = (ListView) view.findViewById(R.id.clublist);
		 // The adapter is created in onCreate, which runs before onCreateView, so it already
		 // exists when attached here.
		 this.listView.setAdapter(adapter);
		 this.listView.setOnItemClickListener(this);
	  setHasOptionsMenu(true);
	   getActivity().setTitle("我的俱乐部");
	  return view;
	 }
	 
	 @Override
	 public void onDestroyView() {
		 Log.v("MyClubsFragment", "onDestroyView");
		  super.onDestroyView();
	 }

	 @Override
	 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 // Position 0 is the notification header only when the count was positive at the last
		 // refresh; otherwise it is the first club.
		 if (position == 0 && hasNotifications) {
			 	 
				Intent intent = new Intent(getActivity(),
						ClubNotificationsActivity.class);
				startActivity(intent);

			} else {
				AccountClub accountClub = (AccountClub) this.adapter.getItem(position);
				
				if (accountClub != null) {
					// The read flag is written back only when it was set, so a tap on an
					// already-read club causes no store write.
					if(accountClub.getNotRead()){
						accountClub.setNotRead(false);
						this.app.getDataStore().getAccountClubDao().update(accountClub);
					}
					String clubId = accountClub.getClubId();

					Intent intent = new Intent(getActivity(),
							ClubInfoActivity.class);
					intent.putExtra("club", clubId);
					startActivity(intent);
				}

			}
		 
	 }

	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 boolean ret = true;
	  switch (item.getItemId()) {
	  case R.id.clubNotify:
		  Intent intent = new Intent(getActivity(), ClubNotificationsActivity.class);
		  // This path adds "type" 1, unlike the header row tap, which sends no extra.
		  intent.putExtra("type", 1);
		  startActivity(intent);
	   break;
	  default:
		  ret = super.onOptionsItemSelected(item);
	  }
	  return ret;
	 }

	 @Override
	 public void onPause() {
	  super.onPause();
	  MobclickAgent.onPageEnd("MyClubsFragment");
	 }

	 @Override
	 public void onResume() {
		 Log.v("MyClubsFragment", "onResume");
	  super.onResume();
	  MobclickAgent.onPageStart("MyClubsFragment");
	  // Local data is shown first, and the feed request may then trigger a second refresh.
	  refresh();
	  loadClubs();
	 }



	
}
