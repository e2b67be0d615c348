/*
 * Applies a successful join or quit to the fragment's state.
 */
package com.dalrerix.yoclubs.club;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.ClubMember;

import org.json.JSONObject;

class JoinQuitResponseHandler extends ToastJsonCallback {
	final JoinQuitCallback callback;

	JoinQuitResponseHandler(JoinQuitCallback outer, Context context,
			ProgressDialog progressDialog) {
		super(context, progressDialog);
		this.callback = outer;
	}

	@Override
	public void handleResponse(JSONObject result) {
		// joinRequested ends up true after a join request and false after a quit.
		this.callback.fragment.joinRequested = callback.joining;
		if (callback.joining)
			Toast.makeText(this.callback.fragment.getActivity(), "加入申请已发送",
					Toast.LENGTH_LONG).show();
		else {
			// Removes the session user from the cached member list through the iterator, which
			// avoids a ConcurrentModificationException, before the club screen closes.
			for (java.util.Iterator it = this.callback.fragment.club.getMembers().iterator(); it.hasNext();)
				if (((ClubMember) it.next()).getUserId().equals(this.callback.fragment.session.getUserId()))
					it.remove();
			this.callback.fragment.getActivity().finish();
		}
	}

}
