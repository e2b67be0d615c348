/*
 * Validates and submits the create-club form. A missing sport or an empty name shakes the
 * offending field and sends nothing. Otherwise the sport, the name, and the address and location
 * when present are posted to "/club/create", and CreateClubCallback handles the reply.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalrerix.yoclubs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CreateClubClickListener implements View.OnClickListener {
	final CreateClubActivity activity;

	CreateClubClickListener(CreateClubActivity createClubActivity) {
		activity = createClubActivity;
	}

	@Override
	public void onClick(View v) {
		activity.clubName = activity.nameInput.getText().toString();
		if ((activity.sport == null) || (activity.clubName == null)
				|| (activity.clubName.length() == 0)) {
			Animation shake = AnimationUtils.loadAnimation(activity,
					R.anim.shake);
			// Both checks run, so when both values are missing both fields shake.
			if (activity.sport == null) {
				activity.sportRow.startAnimation(shake); // 给出提示
			}
			if ((activity.clubName == null)
					|| (activity.clubName.length() == 0)) {
				activity.nameInput.startAnimation(shake); // 给出提示
			}
		} else {

			JSONObject json = new JSONObject();
			try {
				json.put("sport", activity.sport);
				json.put("name", activity.clubName);
				activity.locationInput.getText();
				if (activity.address != null) {
					json.put("address", activity.address);
				}
				if (activity.location != null) {
					// The location is sent as a two-element array with longitude first, then
					// latitude.
					JSONArray array = new JSONArray();
					array.put(activity.location.getLongitude());
					array.put(activity.location.getLatitude());
					json.put("loc", array);
				}

				activity.session.postJson("/club/create", json,
						new CreateClubCallback(this,activity, "Sending..."));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
