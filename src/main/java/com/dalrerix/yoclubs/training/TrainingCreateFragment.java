/*
 * Screen for proposing a new training for one club, built on the plan picker's choice of time and
 * location. newInstance stores the club id in the arguments. createContentView resolves that id
 * through the model store and sets up the header, and refreshHolder redraws the header.
 * onSendClicked posts the plan to "/training/create", and CreateTrainingCallback handles the
 * reply. Page start and end are reported to analytics on resume and pause.
 */
package com.dalrerix.yoclubs.training;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.game.PlanFragment;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.GeoPoint;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingCreateFragment extends PlanFragment {

	Club club;
	private ClubHeaderHolder header;
	ApplicationEx app;

	public static TrainingCreateFragment newInstance(String clubId) {
		Bundle args = new Bundle();
		args.putString("club", clubId);

		TrainingCreateFragment f = new TrainingCreateFragment();
		f.setArguments(args);

		return f;
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.createContentView(inflater, container, savedInstanceState);

		// ClubHeaderHolder and CreateTrainingCallback read app and club, so both are set before
		// any view is built.
		app = (ApplicationEx) getActivity().getApplication();
		Bundle args = getArguments();
		String clubId = args.getString("club");
		// A missing club id, or one the model store cannot resolve, yields no content view.
		if (clubId == null) {
			return null;
		} else {
			club = app.getModelStore().getClub(clubId);
			if (club == null) {
				return null;
			}
		}

		View contentView = inflater.inflate(R.layout.create_training, container, false);

		header = new ClubHeaderHolder(this, contentView);

		return contentView;
	}

	@Override
	public final void refreshHolder() {
		Log.v("TrainingCreateFragment", "club badge: " + club.getBadgeUrl());
		super.refreshHolder();

		header.updateHeader();
	}

	@Override
	public void onSendClicked() {
		super.onSendClicked();
		Date time = getTime();
		GeoPoint location = getLocation();
		String addressName = getLocationName();
		// A time and an address name are both required; otherwise a toast asks the user to choose
		// them and nothing is sent.
		if (time == null || addressName == null) {
			Toast.makeText(getActivity(), "请选择好时间地点，再发起训练", Toast.LENGTH_LONG).show();
		} else {
			JSONObject jo = null;
			try {
				jo = new JSONObject();
				// coordinates are sent as [longitude, latitude]
				JSONArray coor = new JSONArray();
				coor.put(location.getLongitude());
				coor.put(location.getLatitude());
				// The body carries the club id, the club's sport text, the ISO-formatted date, the
				// coordinate pair under "loc" and the address name.
				jo.put("club", club.getClubId());
				jo.put("sport", club.getSportText());
				jo.put("date", DateFormats.formatIso(time));
				jo.put("loc", coor);
				jo.put("address", addressName);
				CreateTrainingCallback cb = new CreateTrainingCallback(this,
						getActivity(), "Sending...");
				app.getServiceManager().postJson("/training/create", jo, cb);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "程序错误：" + e.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("TrainingCreateFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("TrainingCreateFragment");
	}
}
