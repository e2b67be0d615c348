/*
 * On confirmation, posts an empty body to the club's /dismiss path and shows "发送中" (sending) as
 * progress; which button was pressed is not checked.
 */
package com.dalrerix.yoclubs.club;

import android.content.DialogInterface;

import org.json.JSONObject;

class DisbandConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final ClubInfoEditHolder holder;

	DisbandConfirmListener(ClubInfoEditHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.holder.fragment.app.getServiceManager().postJson(
				"/club/" + holder.fragment.club.getClubId() + "/dismiss",
				(JSONObject) null, new DisbandResponseHandler(this,
						this.holder.fragment.getActivity(), "发送中"));
	}

}
