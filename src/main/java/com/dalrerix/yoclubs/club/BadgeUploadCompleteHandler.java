package com.dalrerix.yoclubs.club;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload completion callback for the badge image; once the upload finishes it adds the badge to
 * the pending club fields when the upload succeeded, and saves them.
 */
class BadgeUploadCompleteHandler implements com.qiniu.android.storage.UpCompletionHandler {
	/**
	 * owner.extraParams holds the pending club fields, and owner.owner is the fragment that saves
	 * them and shows the toast.
	 */
	final ClubInfoEditUploadCallback owner;
	final ProgressDialog progressDialog;
	final String badge;

	/**
	 * badge is written under "badge" only when the upload reports OK.
	 */
	BadgeUploadCompleteHandler(ClubInfoEditUploadCallback owner,
			ProgressDialog progressDialog, final String badge) {
		super();
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.badge = badge;
	}

	@Override
	public void complete(String key, com.qiniu.android.http.ResponseInfo response,
			JSONObject extraData) {
		// response must be non-null; it is read here, before the dialog is dismissed.
		Log.d("ClubInfoEditFragment",
				"upload done" + key + ":" + response.toString());
		// The progress dialog is dismissed before saving, so it closes even if writing the badge
		// key throws.
		this.progressDialog.dismiss();
		try {
			// The badge value of a successful upload is written into the owner's shared extraParams,
			// so the save below sends it along with the other edited fields.
			if (response.isOK())
				this.owner.extraParams.put("badge", badge);
			else
				Toast.makeText(this.owner.owner.getActivity(), "上传失败", Toast.LENGTH_LONG).show();
			// The save runs after a failed upload too, so the other edited fields are still saved,
			// just without a badge.
			this.owner.owner.saveClub(this.owner.extraParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
