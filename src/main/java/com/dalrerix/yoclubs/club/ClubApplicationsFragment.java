/*
 * Pages the join applications of one club into a list. onActivityCreated looks up the club by the
 * club_id argument, builds a ClubApplicationTimeLine over a fresh appls child store, binds the
 * shared applications list to a ClubApplicationAdapter and starts the first refresh. refresh and
 * loadMore each ask the loader for 20 entries and pass the result to a callback that receives this
 * fragment. onDestroy detaches the child store and then releases the adapter.
 */
package com.dalrerix.yoclubs.club;

import android.os.Bundle;
import android.util.Log;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.ClubApplicationTimeLine;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClubApplicationsFragment
  extends BaseFragment
{
  private ClubApplicationAdapter adapter;
  private ModelStore applStore;
  private ApplicationEx app;
  private Club club;
  private ModelStore dataStore;
  private ClubApplicationTimeLine loader;
  
  public static ClubApplicationsFragment newInstance(String clubId)
  {
    Bundle args = new Bundle();
    args.putString("club_id", clubId);
    ClubApplicationsFragment fragment = new ClubApplicationsFragment();
    fragment.setArguments(args);
    return fragment;
  }
  
  /**
   * The adapter reads this same list, so a change made here shows only after refreshList.
   */
  List applications = new ArrayList();
  
  final void refreshList()
  {
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public void refresh()
  {
    Log.d("ClubApplFragment", "onRefreshHead");
    super.refresh();
    if (this.loader == null) {
      // With no loader there is nothing to fetch, so the loading indicator is dismissed straight
      // away.
      dismissLoading();
    } else {
      // Page size is 20, and ApplicationsRefreshCallback gets this fragment so it can deliver the
      // result.
      this.loader.refresh(20, new ApplicationsRefreshCallback(this));
    }
  }
  
  @Override
  public void loadMore()
  {
    super.loadMore();
    if (this.loader == null) {
      dismissLoading();
    } else {
      this.loader.loadMore(20, new ApplicationsMoreCallback(this));
    }
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.app = ((ApplicationEx)getActivity().getApplication());
    this.dataStore = this.app.getModelStore();
    // A new appls child store is made on each activity creation, whether or not the club is found,
    // and onDestroy detaches it.
    this.applStore = new ModelStore(this.dataStore, "appls");
    Bundle args = getArguments();
    String cid = args.getString("club_id");
    this.club = this.dataStore.getClub(cid);
    // When the club is not found, loader and adapter stay null, and refreshList, refresh, loadMore
    // and onDestroy skip them.
    if (this.club == null) {
      Log.v("ClubApplFragment", "club is null");
    } else {
      this.loader = (new ClubApplicationTimeLine(Objects.requireNonNull(this.club), this.app, this.applStore));
      this.adapter = new ClubApplicationAdapter(getActivity(), this.applications);
      setAdapter(this.adapter);
      refresh();
      setOnItemClickListener(new ApplicationItemClickListener(this));
    }
  }
  
  @Override
  public void onDestroy()
  {
    Log.d("ClubApplFragment", "onDestroy");
    super.onDestroy();
    this.applStore.detach();
    if (this.adapter != null) {
      this.adapter.release();
    }
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    com.umeng.analytics.MobclickAgent.onPageEnd("ClubApplFragment");
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onPageStart("ClubApplFragment");
    // Redraws the rows from the current list each time the fragment comes back to the front.
    refreshList();
  }
}
