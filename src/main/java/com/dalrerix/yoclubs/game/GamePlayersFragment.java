/*
 * Shows the players of one game and opens a player's profile when a player row is tapped.
 * newInstance stores the game id and club in the fragment arguments. onCreate reads them back and,
 * when a game id is present, asks the application's AccountManager to load the game. The load goes
 * through a GamePlayersCallback built with this fragment and the club.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.HasUser;
import com.dalrerix.yoclubs.common.TimedUser;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.BaseListFragment;
import com.dalrerix.yoclubs.user.UserInfoActivity;

public class GamePlayersFragment extends BaseListFragment implements AdapterView.OnItemClickListener 
{
	ApplicationEx app;
	GamePlayersAdapter adapter;
	
	/**
	 * Passing the ids as arguments, rather than constructor parameters, keeps them available when
	 * Android recreates the fragment.
	 */
	public static GamePlayersFragment newInstance(String gameId, String club) {
		Bundle bundle = new Bundle();
    	bundle.putString("game", gameId);
    	bundle.putString("club", club);
    	GamePlayersFragment fragment = new GamePlayersFragment();
    	fragment.setArguments(bundle);
    	return fragment;
	}
	
	@Override
	protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle bundle) {
		return layoutInflater.inflate(R.layout.fragment_games, viewGroup, false);
	}
	
	@Override
	public void onCreate(Bundle params)
	{
		super.onCreate(params);
		Bundle args = getArguments();
		String gameId = args.getString("game");
		String club = args.getString("club");

		// Without a game id nothing is loaded and app stays null.
		if(gameId != null)
		{
			app = (ApplicationEx)getActivity().getApplication();
			AccountManager repository = app.getServiceManager();
			repository.loadGame(gameId, false, new GamePlayersCallback(this, club));
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Header rows return an Integer position, so they fail the TimedUser check and a tap on
		// them does nothing.
		Object item = adapter.getItem(position);
		
		if(item != null && item instanceof TimedUser) {
			
			// The tapped player's user id is sent to UserInfoActivity as the "user" extra.
			String userId = ((HasUser)item).getUser().getId();
			
			Intent intent = new Intent(getActivity(), UserInfoActivity.class);
			intent.putExtra("user", userId);
			startActivity(intent);
		}
	}
}
