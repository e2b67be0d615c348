/*
 * Shows one club in a single list whose first two rows are the club header and the tab bar, with
 * tab 0 for status posts and tab 1 for records. onCreate finds the club by the club argument and
 * builds two ClubStatusTimeline loaders: statuses over the shared model store and records over a
 * private child store, each feeding a list that ClubDetailAdapter reads. refresh and loadMore go
 * to the loader of the selected tab, and onResume refreshes every time. refreshViews pushes a
 * changed club into the adapter, the header buttons and the options menu.
 */
package com.dalrerix.yoclubs.club;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.ClubRecordTimeLine;
import com.dalrerix.yoclubs.model.ClubStatusTimeLine;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.model.NewsItem;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.statuses.PostStatusActivity;
import com.dalrerix.yoclubs.statuses.StatusDetailActivity;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.ConfirmDialog;
import com.dalrerix.yoclubs.ui.TabListener;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClubInfoFragment
  extends BaseFragment
  implements AdapterView.OnItemClickListener, TabListener
{
  ApplicationEx app;
  private ClubStatusTimeline recordsLoader;
  boolean canManage = false;
  protected Club club;
  ModelStore clubStore;
  ClubDetailAdapter adapter;
  ClubInfoButtonsHolder headerHolder;
  /**
   * When true, a new join attempt is answered with a toast rather than another confirmation
   * dialog.
   */
  boolean joinRequested = false;
  boolean isAdmin = false;
  /**
   * Child store named club_private that backs the records loader; it is created in onCreate and
   * detached in onDestroy.
   */
  private ModelStore privateClubStore;
  AccountManager session;
  boolean isMember = false;
  private ClubStatusTimeline statusesLoader;
  /**
   * statuses and records are the lists the adapter reads for tab 0 and tab 1, and each loader is
   * built with one of them.
   */
  private List statuses = new ArrayList();
  private List records = new ArrayList();
  /**
   * 0 selects statuses and 1 selects records; the value is handed to the adapter as its mode.
   */
  private int tabIndex = 0;
  
  public static ClubInfoFragment newInstance(String clubId)
  {
    Bundle args = new Bundle();
    args.putString("club", clubId);
    ClubInfoFragment fragment = new ClubInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }
  
  /**
   * Asks the user to confirm joining when requestJoin is true, or quitting when it is false. A
   * repeat join while joinRequested is set only shows a toast. Otherwise a ConfirmDialog is shown
   * under the tag join or quit, with a JoinQuitCallback that gets this fragment, the direction and
   * the progress dialog, which this method builds but does not show.
   */
  final void toggleMembership(boolean requestJoin)
  {
    ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setMessage("发送...");
    dialog.setIndeterminate(true);
    if ((requestJoin) && (this.joinRequested))
    {
      Toast.makeText(getActivity(), "请求已发送，请耐心等待", Toast.LENGTH_LONG).show();
    }
    else
    {
      String title;
      String description;
      String tag;
      if (requestJoin)
      {
        title = "申请加入";
        // The join text carries the current user's nickname from the account manager's profile.
        description = "我是" + this.app.getServiceManager().getUser().getProfile().getNickname();
        tag = "join";
      }
      else
      {
        title = "退出俱乐部";
        description = "再见了,小伙伴们";
        tag = "quit";
      }
      ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, description);
      JoinQuitCallback callback = new JoinQuitCallback(this, requestJoin, dialog);
      confirmDialog.setCallback(callback);
      confirmDialog.show(getFragmentManager(), tag);
    }
  }
  
  /**
   * Call this after club or canManage changes. The adapter gets the new club and redraws, the
   * header buttons recheck their visibility, and invalidating the options menu reruns
   * onCreateOptionsMenu with the current canManage.
   */
  final void refreshViews()
  {
    this.adapter.setClub(this.club);
    this.adapter.notifyDataSetChanged();
    this.headerHolder.updateVisibility();
    getActivity().supportInvalidateOptionsMenu();
  }
  
  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.content_club_info, container, false);
  }
  
  /**
   * Only the loader of the selected tab reloads its head; the other tab is reloaded when it is
   * selected, because onTabSelected calls refresh.
   */
  @Override
  public void refresh()
  {
    super.refresh();
    if (this.tabIndex == 0) {
      this.statusesLoader.loadHeadStatuses();
    } else {
      this.recordsLoader.loadHeadStatuses();
    }
  }
  
  @Override
  public void onTabSelected(int selectedTabIndex)
  {
    // Reselecting the current tab does nothing. A change switches the adapter mode before refresh,
    // so the head load goes to the tab now shown.
    if (this.tabIndex != selectedTabIndex)
    {
      this.tabIndex = selectedTabIndex;
      this.adapter.setMode(this.tabIndex);
      refresh();
    }
  }
  
  @Override
  public void loadMore()
  {
    super.loadMore();
    // Fetches the tail of the selected tab; for example, tab 1 pages in more records.
    if (this.tabIndex == 0) {
      this.statusesLoader.loadTailStatuses();
    } else {
      this.recordsLoader.loadTailStatuses();
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // 102 returns picked images which are forwarded to the post screen as 103.
    if (requestCode == 102)
    {
      if (resultCode == Activity.RESULT_OK)
      {
        String[] paths = data.getStringArrayExtra("all_path");
        if ((paths != null) && (paths.length > 0))
        {
          Intent postIntent = new Intent(getActivity(), PostStatusActivity.class);
          postIntent.putExtra("pics", paths);
          // The post screen gets the picked image paths and the club's statuses path, for example
          // /club/abc/statuses for club id abc.
          postIntent.putExtra("post_path", "/club/" + this.club.getClubId() + "/statuses");
          startActivityForResult(postIntent, 103);
        }
        else
        {
          Toast.makeText(getActivity(), "未选择图片", Toast.LENGTH_SHORT).show();
        }
      }
    }
    else if (requestCode == 103)
    {
      // Only RESULT_OK shows the success toast; a cancelled post or any other result code shows
      // nothing.
      if (resultCode != Activity.RESULT_CANCELED) {
        if (resultCode == Activity.RESULT_OK) {
          Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
        }
      }
    }
    else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.app = ((ApplicationEx)getActivity().getApplication());
    this.session = this.app.getServiceManager();
    this.clubStore = this.app.getModelStore();
    this.privateClubStore = new ModelStore(this.clubStore, "club_private");
    Bundle args = getArguments();
    if (args == null)
    {
      Log.v("ClubInfoFragment", "club id is null in args");
    }
    else
    {
      String cid = args.getString("club");
      // The club must already be in the model store; if it is missing, the loaders and the adapter
      // stay null.
      this.club = this.clubStore.getClub(cid);
      if (this.club == null)
      {
        Log.v("ClubInfoFragment", "club is null in created");
      }
      else
      {
        this.recordsLoader = (new ClubStatusTimeline(this, this.records, new ClubRecordTimeLine(Objects.requireNonNull(this.club), this.app, this.privateClubStore)));
        this.statusesLoader = (new ClubStatusTimeline(this, this.statuses, new ClubStatusTimeLine(Objects.requireNonNull(this.club), this.app, this.clubStore)));
        
        this.adapter = new ClubDetailAdapter(getActivity(), this.club, this.statuses, this.records, this.tabIndex);
        // This fragment is registered as the adapter's TabListener, and its onTabSelected switches
        // the tab.
        this.adapter.setListener(this);
        setAdapter(this.adapter);
        setOnItemClickListener(this);
        setHasOptionsMenu(true);
      }
    }
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // The edit menu is only built when canManage is set; refreshViews rebuilds the menu.
    if (this.canManage)
    {
      super.onCreateOptionsMenu(menu, inflater);
      Log.d("ClubInfoFragment", "onCreateOptionsMenu");
      
      inflater.inflate(R.menu.club_model, menu);
      MenuItem editItem = menu.findItem(R.id.mliEdit);
      MenuHelper.setupMenuItem(getActivity(), editItem, new ClubInfoEditClickListener(this));
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = super.onCreateView(inflater, container, savedInstanceState);
    
    // The header holder is built from the inflated root, so it exists only after onCreateView;
    // refreshViews depends on it.
    this.headerHolder = new ClubInfoButtonsHolder(this, root);
    this.headerHolder.updateVisibility();
    return root;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    this.privateClubStore.detach();
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // the first two rows are the club header and the tab bar
    if (position >= 2) {
      if (this.tabIndex == 0)
      {
        if (this.statuses.size() > 0)
        {
          // Row position maps to list index by subtracting the two header rows, so position 5
          // opens statuses index 3.
          Status status = (Status)this.statuses.get(position - 2);
          Intent intent = new Intent(getActivity(), StatusDetailActivity.class);
          intent.putExtra("status", status.getKey());
          startActivity(intent);
        }
      }
      else if (this.tabIndex == 1)
      {
        // Tab 1 loads the record's game while an indeterminate dialog shows;
        // GameDetailResponseHandler gets the dialog, the context and the game id.
        NewsItem item = (NewsItem)this.records.get(position - 2);
        FragmentActivity context = getActivity();
        String gameId = item.getGame().getId();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage("加载...");
        dialog.show();
        this.app.getServiceManager().loadGame(gameId, false, new GameDetailResponseHandler(this, dialog, context, gameId));
      }
    }
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    
    com.umeng.analytics.MobclickAgent.onPageEnd("ClubInfoFragment");
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onPageStart("ClubInfoFragment");
    // Every resume reloads the head of the selected tab, including the first resume after
    // onCreate.
    refresh();
  }
}
