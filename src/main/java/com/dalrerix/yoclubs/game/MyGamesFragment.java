/*
 * Lists the account's games from the AccountManager's cached game list. On resume it gets the
 * repository from the application and redraws from the cache. If the cache has any games, it also
 * asks for up to 100 newer ones. A user refresh forces that same request, and loadMore asks for 50
 * older games. Both callbacks call refreshList once rows arrive, and refreshList copies the
 * repository list into the GameAdapter. Tapping a row clears its unread flag in the local store
 * and opens GameDetailActivity.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.BaseFragment;

import java.util.List;

public class MyGamesFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
	private GameAdapter adapter;

	private ApplicationEx app;
	
	/**
	 * The last list handed to the adapter. onResume checks it to decide whether to request newer
	 * games.
	 */
	List games;

	/**
	 * Assigned in onResume, so refresh and loadMore depend on onResume having run first.
	 */
	private AccountManager repository;

	private void loadGames(boolean force) {
		// force reaches the callback so that only a user-triggered refresh dismisses the loading
		// indicator when the result arrives.
		repository.loadNewerGames(100, new MyGamesRefreshCallback(this, force));
	}

	final void refreshList() {
		// Before onResume has set the repository, the adapter is given null instead of a list.
		if(repository == null) {
			adapter.setGames(null);
		}
		else {
			this.games = repository.getGames();
			if(games == null) Log.e("GameAdapter", "list become null");
			adapter.setGames(games);
		}
	}

	@Override
	public void refresh() {

		loadGames(true);
		// The count is logged when the request is sent, before any results arrive.
		Log.e("GameFragment", String.format("count is %d", adapter.getCount()));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		repository.loadOlderGames(50, new MyGamesLoadCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx)getActivity().getApplication();
		adapter = new GameAdapter(app);
		setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState)
	{
		View rootView = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
		setOnItemClickListener(this);
		setHasMore(true);
		getActivity().setTitle("我的比赛");
		return rootView;
	}

	@Override
	public void onDestroyView() {
		Log.e("GameFragment", "destroy");
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		AccountGame game = (AccountGame)adapter.getItem(position);

		if(game == null)
		{
			Log.d("MyGamesFragment", "game is null");
		}
		else
		{
			// The unread flag is cleared and written back through the data store's AccountGameDao
			// before the detail screen opens, so the change persists.
			if(game.getNotRead())
			{
				game.setNotRead(false);
				app.getDataStore().getAccountGameDao().update(game);
			}

			Intent intent = new Intent(getActivity(), GameDetailActivity.class);
			// The detail screen receives the game id as the "game_id" extra.
			intent.putExtra("game_id", game.getGameId());
			startActivity(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("MyGamesFragment"); 
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("GameFragment", "onResume");
		com.umeng.analytics.MobclickAgent.onPageStart("MyGamesFragment");

		this.repository = app.getServiceManager();
		refreshList();

		// With an empty cache, no request for newer games is made here.
		if(games != null && games.size() > 0) {
			loadGames(false);
		}
	}

}
