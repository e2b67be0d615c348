/*
 * Receives the text the user typed when joining or quitting and posts it to the club's /join or
 * /quit path; JoinQuitResponseHandler then takes over the progress dialog and the result.
 */
package com.dalrerix.yoclubs.club;

import android.app.ProgressDialog;

import com.dalrerix.yoclubs.ui.TextInputCallback;

import org.json.JSONException;
import org.json.JSONObject;

class JoinQuitCallback implements TextInputCallback {
	final ClubInfoFragment fragment;
	final boolean joining;
	final ProgressDialog dialog;

	JoinQuitCallback(ClubInfoFragment fragment, boolean joining,
			ProgressDialog dialog) {
		super();
		this.fragment = fragment;
		this.joining = joining;
		this.dialog = dialog;
	}

	@Override
	public void onTextEntered(String text) {
		try {
			JSONObject jsonParams;
			jsonParams = new JSONObject();
			// Both join and quit send the text under the same "text" key.
			if (joining) {
				jsonParams.put("text", text);
			} else {
				jsonParams.put("text", text);
			}

			String path;
			if (joining)
				path = "/club/" + this.fragment.club.getClubId() + "/join";
			else
				path = "/club/" + this.fragment.club.getClubId() + "/quit";
			this.fragment.app
					.getServiceManager()
					.postJson(
							path,
							jsonParams,
							new JoinQuitResponseHandler(this, this.fragment
									.getActivity(), dialog));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
