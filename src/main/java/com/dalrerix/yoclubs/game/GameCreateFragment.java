/*
 * Screen for creating a game between two clubs: the guest club comes from the "club" argument, and
 * the host club is picked through ClubPickerClickListener and returned via onActivityResult. Time,
 * location and address come from the PlanFragment base. onSendClicked checks that a sport and a
 * host club exist, then posts them with the optional fields to /game/create, and
 * GameCreateCallback closes the screen on success.
 */
package com.dalrerix.yoclubs.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.GeoPoint;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameCreateFragment extends PlanFragment {

	/**
	 * Stores the guest club's id under "club", which createContentView reads back to load the
	 * club.
	 */
	public static GameCreateFragment newInstance(String clubId) {
		Bundle args = new Bundle();
		args.putString("club", clubId);
		GameCreateFragment instance = new GameCreateFragment();
		instance.setArguments(args);
		return instance;
	}
	private GameCreateViews views;
	Club guestClub;
	Club hostClub;
	ApplicationEx app;
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_game_create, container, false);
		Bundle args = getArguments();
		String clubId = args.getString("club");
		// app is kept for onSendClicked and onActivityResult, which use it to reach the model
		// store and the service manager.
		app = (ApplicationEx) getActivity().getApplication();
		guestClub = app.getModelStore().getClub(clubId);
		views = new GameCreateViews(this, view, getActivity());
		
		return view;
	}
	
	@Override
	public void refreshHolder() {
		super.refreshHolder();
		views.refresh();
	}
	
	@Override
	public void onSendClicked() {
		
		try {
			// A missing sport is reported as a program error and a missing host club asks the user
			// to pick one; a request is sent only when both are present.
			if ( guestClub.getSportText() == null ) {
				Toast.makeText(getActivity(), "程序错误：参数错误", Toast.LENGTH_LONG).show();
			} else if ( hostClub == null ) {
				Toast.makeText(getActivity(), "请选择出战的俱乐部", Toast.LENGTH_LONG).show();
			} else {
				JSONObject json = new JSONObject();
				json.put("sport", guestClub.getSportText());
				json.put("host", hostClub.getClubId());
				json.put("guest", guestClub.getClubId());
				Date time = getTime();
				if (time != null) {
					json.put("date", DateFormats.formatIso(time));
				}
				GeoPoint location = getLocation();
				if (location != null) {
					// The location goes out as a two-element array with longitude first, then
					// latitude.
					JSONArray geo = new JSONArray();
					geo.put(location.getLongitude());
					geo.put(location.getLatitude());
					json.put("loc", geo );
				}
				String address = getLocationName();
				if (address != null) {
					json.put("address", address );
				}

				app.getServiceManager().postJson("/game/create", json, new GameCreateCallback(this, getActivity(), "Sending..."));
			}
		} catch ( JSONException e ) {
			Toast.makeText(getActivity(), "程序错误", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the one ClubPickerClickListener uses; a result without a club id
		// leaves the host club unchanged.
		if ( requestCode == 2 && resultCode == Activity.RESULT_OK ) {
			String clubId = data.getStringExtra("club");
			if ( clubId != null ) {
				Log.v("GameCreateFragment", "get club : " + clubId);
				hostClub = app.getModelStore().getClub(clubId);
				views.refresh();
			}
		}

	}
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("GameCreateFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("GameCreateFragment");
	}
}
