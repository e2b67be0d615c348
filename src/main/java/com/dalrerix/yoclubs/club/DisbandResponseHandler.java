/*
 * After a successful disband request, returns to MainActivity.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.content.Intent;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.ToastJsonCallback;

import org.json.JSONObject;

class DisbandResponseHandler extends ToastJsonCallback {

	final DisbandConfirmListener outer;

	DisbandResponseHandler(DisbandConfirmListener outer, Context context,
			String progressMessage) {
		super(context, progressMessage);
		this.outer = outer;
	}

	@Override
	public void handleResponse(JSONObject result) {
		Intent intent = new Intent(outer.holder.fragment.getActivity(),
				MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
		// task, so screens stacked on top of it are closed rather than left reachable with Back.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		outer.holder.fragment.startActivity(intent);

	}

}
