/*
 * Runs the home feed screen. onCreate builds a HomeTimelineLoader and a HomeTimelineAdapter over
 * feedItems and banners; refresh and loadMore ask the loader for 10 entries and pass
 * FeedRefreshCallback or FeedLoadMoreCallback, which change those two lists in place and notify
 * the adapter. Tapping an entry opens its detail screen, and the send menu item leads through a
 * dialog and SelectObjectActivity to PostStatusActivity.
 */
package com.dalrerix.yoclubs.statuses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ActivityItem;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.LoadMode;
import com.dalrerix.yoclubs.ui.RefreshMode;

import java.util.ArrayList;
import java.util.List;

public class StatusFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	HomeTimelineLoader loader;
	ModelStore account;
	ApplicationEx app;
	HomeTimelineAdapter adapter;

	/**
	 * The feed callbacks clear, insert into and append to these same list objects, and nothing
	 * here reassigns them.
	 */
	List feedItems = new ArrayList(100);
	List banners = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getActivity().getApplication();
		account = app.getModelStore();
		
		loader = new HomeTimelineLoader(this, app, account);
		adapter = new HomeTimelineAdapter(feedItems, banners);
		// The loader and adapter must exist before setAdapter and before onResume can trigger
		// refresh.
		setAdapter(adapter);
		
		setHasOptionsMenu(true);
	}
	
	/**
	 * OptionsMenu
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.status, menu);
	}
	/**
	 * OptionsMenu
	 * 发送动态需要有联结对象 - 俱乐部、比赛或训练
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case R.id.menu_status_send:
			new AlertDialog.Builder(getActivity())
				.setTitle("注意")
				.setMessage("为提高团队凝聚力，不建议个人直接发送动态，您可进入到俱乐部、比赛、训练中进行发送。\n\n或者\n\n点击\"继续\"，先选择动态来源后即可继续发送。\n")
				.setNegativeButton("取消", null)
				.setPositiveButton("继续", new PostDialogClickListener(StatusFragment.this))
				.show();
			return false;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		setOnItemClickListener(this);
		getActivity().setTitle("动态");
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list means nothing has loaded yet, so the first page is fetched; otherwise the
		// adapter only redraws the kept entries.
		if (feedItems.size() == 0)
			refresh();
		else
			adapter.notifyDataSetChanged();
	}

	@Override
	public void refresh() {
		super.refresh();
		// 10 is the page size the callbacks compare against: a load-more page shorter than 10 ends
		// paging, and a refresh of 10 or more replaces the cached list.
		loader.loadFirstPage(10, new FeedRefreshCallback(this));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		loader.loadNextPage(10, new FeedLoadMoreCallback(this));
	}

	void appendItems(List values) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list view maps the position past its header rows and the banner row.
		{
			Object item = parent.getItemAtPosition(position);
			if (item instanceof ActivityItem) {
				ActivityItem aitem = (ActivityItem) item;

				Intent intent = new Intent(getActivity(),
						StatusDetailActivity.class);
				intent.putExtra("status", aitem.getStatus().getKey());
				// Only the first linked object found sets "type", checked in the order game,
				// training, club.
				if (aitem.getGame() != null)
					intent.putExtra("type", "game");
				else if (aitem.getTraining() != null)
					intent.putExtra("type", "training");
				else if (aitem.getClub() != null)
					intent.putExtra("type", "club");

				startActivity(intent);
			}
		}
	}

	@Override
	protected LoadMode getLoadMode() {
		return LoadMode.Auto_load;
	}

	@Override
	protected RefreshMode getRefreshMode() {
		return RefreshMode.Pull_refresh;
	}

	
	/**
	 * 处理选择比赛、训练、俱乐部后返回的数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 101 is the code PostDialogClickListener passes as 0x65.
		if (requestCode == 101) {
			if (resultCode == Activity.RESULT_OK) {
				String type = data.getStringExtra("type");
				String id = data.getStringExtra("id");
				Intent intent = new Intent(getActivity(), PostStatusActivity.class);
				intent.putExtra("type", type);
				intent.putExtra("id", id);
				// For type "club" and id "42" the post path is "/club/42/statuses".
				intent.putExtra("post_path", "/" + type + "/" + id + "/statuses");
				startActivity(intent);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
