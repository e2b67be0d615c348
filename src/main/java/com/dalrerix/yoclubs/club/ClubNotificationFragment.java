/*
 * Shows the account's club notifications in pages of 20 taken from the account manager.
 * onActivityCreated builds the adapter over the notifications list, loads the first page and sets
 * the click listener. Each further call to loadMore appends the next page to the same list.
 * Refreshing is turned off, so onResume only redraws.
 */
package com.dalrerix.yoclubs.club;

import android.os.Bundle;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.LoadMode;
import com.dalrerix.yoclubs.ui.RefreshMode;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClubNotificationFragment extends BaseFragment {
	ClubApplicationAdapter adapter;
	List notifications = new ArrayList();
	private ApplicationEx app;
	private AccountManager dataManager;
	 
	@Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  app = (ApplicationEx) getActivity().getApplication();
	  dataManager = app.getServiceManager();
	  adapter = new ClubApplicationAdapter(getActivity(), notifications);
	  setAdapter(adapter);
	  loadMore();
	  setOnItemClickListener(new ClubNotificationClickListener(this));
	 }
	
	@Override
	 public void onDestroy() {
	  super.onDestroy();
	  adapter.release();
	   }

	 @Override
	 public void onPause() {
	  super.onPause();
	  MobclickAgent.onPageEnd("ClubNotificationFrag");
	 }

	 @Override
	 public void onResume() {
		 super.onResume();
		 MobclickAgent.onPageStart("ClubNotificationFrag");
		 refreshList(); 
	 }

	 // 刷新
	 void refreshList() {
	  adapter.notifyDataSetChanged();
	 }

	 // 加载更多
	 private int page = 0;
	 @Override
	 public void loadMore() {
	  super.loadMore();
	  // A page shorter than 20 ends paging: for example, 20 items keep loading enabled, while 7
	  // items show the no-more label. The page number advances even when the page was empty.
	  List items = dataManager.getNotifications(page, 20);
		  // 判断是否有更多
		  if (items.size() < 20) {
			  setHasMore(false, "没有更多记录");
		  } else {
		  setHasMore(true);
		  }
		  // 合并项
		  if(items.size()>0){
			  notifications.addAll(items);
			  refreshList();
		  }
		  page++;
	 }
	 
	 @Override
	protected LoadMode getLoadMode() {
		return LoadMode.Auto_load;
	}
	@Override
	protected RefreshMode getRefreshMode() {
		return RefreshMode.Never_refresh;
	}
}
