/*
 * Edits the time and place of an existing game and posts only the fields that changed. The content
 * view loads the game from the model store by the id in the arguments, gives it to the parent
 * PlanFragment with setPlan, and wraps the row in a MatchRowHolder that refreshHolder binds again.
 * On send, each non-null value from the parent's getters goes into the JSON body together with the
 * game name. PlanSaveCallback then parses the returned game and closes the screen.
 */
package com.dalrerix.yoclubs.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Game;
import com.dalrerix.yoclubs.model.GeoPoint;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamePlanFragment extends PlanFragment {

	public static GamePlanFragment newInstance(String gameId) {
		Bundle args = new Bundle();
		args.putString("GAME", gameId);

		GamePlanFragment fragment = new GamePlanFragment();
		fragment.setArguments(args);

		return fragment;
	}

	// 初始化比赛用
	Game game;
	ApplicationEx app;

	private MatchRowHolder planPresenter;

	/**
	 * A change is any non-null time, location or place name from the parent's getters.
	 */
	private boolean hasChanges() {
		if (getTime() != null || getLocation() != null || getLocationName() != null) {
			return true;
		}

		return false;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle outState) {
		super.createContentView(inflater, parent, outState);

		View v = inflater.inflate(R.layout.game_plan_row, parent, false);

		Bundle args = getArguments();

		String gameId = args.getString("GAME");
		app = (ApplicationEx) (getActivity().getApplication());
		game = app.getModelStore().getGame(gameId);
		setPlan(game);
		
		// Must be created before refreshHolder runs, because refreshHolder binds the game through
		// it.
		planPresenter = new MatchRowHolder(this, v);
		
		return v;
	}
	
	@Override
	public void refreshHolder() {
		super.refreshHolder();
		planPresenter.bindMatch(game);
	}

	@Override
	public void onSendClicked() {
		try {
			if (!hasChanges()) {
				Toast.makeText(getActivity(), "您未做任何更改", Toast.LENGTH_LONG).show();
			} else {
				JSONObject json = new JSONObject();

				Date date = getTime();
				if (date != null)
					json.put("date", com.dalrerix.yoclubs.common.DateFormats.formatIso(date));
				GeoPoint location = getLocation();
				if (location != null) {
					JSONArray loc = new JSONArray();
					loc.put(location.getLongitude()); // lon
					loc.put(location.getLatitude()); // lat
					json.put("loc", loc);
				}
				String place = getLocationName();
				if (place != null)
					json.put("address", place);

				if (json.length() == 0) {
					getActivity().finish();
				} else {
					// The name is added after the emptiness check, so it never counts as a change
					// by itself.
					json.put("pn", game.getName());

					// For example, a game id "abc" posts to /game/abc/update, with a waiting
					// message shown by the callback.
					app.getServiceManager().postJson("/game/" + game.getGameId() + "/update", json, new PlanSaveCallback(this, getActivity(), "Sending..."));
				}
			}
		} catch (JSONException e) {
			// A JSONException from put stops the send and only shows a toast.
			Toast.makeText(getActivity(), "程序错误", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("GamePlanFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("GamePlanFragment");
	}
}
