/*
 * Edits an existing training's date and place on top of PlanFragment. createContentView finds the
 * training in the model store by the id argument, seeds the plan with it and returns a header
 * bound by TrainingPlanHeader. onSendClicked gathers the changed fields into JSON and posts them
 * to the training's update path; TrainingUpdateCallback handles the reply.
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
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.GeoPoint;
import com.dalrerix.yoclubs.model.Training;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingPlanEditFragment extends PlanFragment {
	Training training;
	ApplicationEx app;
	private TrainingPlanHeader header;

	public static TrainingPlanEditFragment newInstance(String trainingId) {
		Bundle args = new Bundle();
		// The id is kept in the arguments bundle under "training", so it survives the fragment
		// being re-created.
		args.putString("training", trainingId);
		TrainingPlanEditFragment fragment = new TrainingPlanEditFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = super.createContentView(inflater, container,
				savedInstanceState);

		app = (ApplicationEx) getActivity().getApplication();

		String trainingId = getArguments().getString("training");

		// With no id, or no stored training for it, null is returned before setPlan runs and
		// before the header is built.
		if (trainingId == null) {
			return null;
		}

		training = app.getModelStore().getTraining(trainingId);
		if (training == null) {
			return null;
		}
		
		setPlan(training);

		Log.v("TrainingPlanFrag", "get training " + training.getTrainingId());

		// The view built by the superclass is replaced by the header layout, and that header is
		// what this method returns.
		view = inflater.inflate(R.layout.training_plan_header, container, false);
		header = new TrainingPlanHeader(this, view);

		return view;
	}

	@Override
	public final void refreshHolder() {
		super.refreshHolder();
		header.bindData();
	}

	@Override
	public void onSendClicked() {
		super.onSendClicked();

		Date time = this.getTime();
		GeoPoint loc = this.getLocation();
		String loc_name = this.getLocationName();

		// Only the time and the place name count as changes; coordinates with both of those null
		// are not sent.
		if (time == null && loc_name == null) {
			Toast.makeText(this.getActivity(), "您未做任何更改", Toast.LENGTH_LONG)
					.show();
			return;
		}

		try {
			JSONObject json = new JSONObject();

			if (time != null) {
				json.put("date", DateFormats.formatIso(time));
			}

			if (loc_name != null) {
				json.put("address", loc_name);
			}

			if (loc != null) {
				// Coordinates go as a two-element array, longitude first and latitude second.
				JSONArray array = new JSONArray();
				array.put(loc.getLongitude());
				array.put(loc.getLatitude());
				json.put("loc", array);
			}

			AccountManager service = app.getServiceManager();
			service.postJson(
					"/training/" + training.getTrainingId() + "/update", json,
					new TrainingUpdateCallback(this, getActivity(), "Sending..."));
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this.getActivity(), "程序错误：" + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TrainingPlanFrag");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TrainingPlanFrag");	
	}
}
