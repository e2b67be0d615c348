/*
 * Handles the server's reply to a club creation. It builds the Club from the reply's "club" object
 * into the activity's club store and adds the new id to the session user's clubs. It then opens
 * the club editor for that club and closes the creation screen.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Club;

import org.json.JSONException;
import org.json.JSONObject;

class CreateClubCallback
		extends
			ToastJsonCallback {
	final CreateClubClickListener clickListener;
	CreateClubCallback(CreateClubClickListener listener, Context context, String message) {
		super(context, message);
		this.clickListener=listener;
	}

	@Override
	public void handleResponse(JSONObject json) throws JSONException {
		Log.v("CreateClubActivity",json.toString());
		Club club = Club.fromJson(clickListener.activity.clubStore, json.getJSONObject("club"));
		Intent intent = new Intent();
		intent.setClass(clickListener.activity, ClubInfoEditActivity.class);
		intent.putExtra("club", club.getClubId());
		
		clickListener.activity.session.getUser().addClubById(club.getClubId());
		clickListener.activity.startActivity(intent);
		clickListener.activity.finish();
	}

}
