/*
 * Lets the user enter the final score of one game. onCreateView inflates the layout and builds a
 * ScoreHolder over it. onActivityCreated then looks the game up in the application's model store
 * by the id from the arguments and binds it, so the holder exists before bind runs. Page start and
 * end are reported to the Umeng analytics agent on resume and pause.
 */
package com.dalrerix.yoclubs.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Game;

public class GameScoreFragment extends Fragment
{
	/**
	 * Set only in onActivityCreated. ScoreHolder and SubmitClickListener read it for the team
	 * badges, names, game id, name and stored score.
	 */
	Game match;
	
	ApplicationEx app;

	private ScoreHolder holder;
	
	public static GameScoreFragment newInstance(String gameId) {
		GameScoreFragment f = new GameScoreFragment();
		
		Bundle bundle = new Bundle();
    	bundle.putString("game", gameId);
    	f.setArguments(bundle);
    	
    	return f;
	}

	private void bindHolder()
	{
		holder.bind(match);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String gameId = getArguments().getString("game");
		
		app = (ApplicationEx)getActivity().getApplication();
		// The game is read from the local model store, not fetched, and must already be there
		// under this id because bind reads its host and guest directly.
		match = app.getModelStore().getGame(gameId);
		bindHolder();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, viewGroup, savedInstanceState);
		
		View rootView = inflater.inflate(R.layout.fragment_game_score, viewGroup, false);
		holder = new ScoreHolder(this, rootView);
		
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("GameScoreFragment"); 
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("GameScoreFragment");
	}
	
}
