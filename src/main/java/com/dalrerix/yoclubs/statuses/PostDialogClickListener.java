/*
 * The "which" argument is ignored, so whichever dialog button this is set on opens
 * SelectObjectActivity.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 选择对象：俱乐部、比赛或训练
 */
class PostDialogClickListener implements DialogInterface.OnClickListener {
	StatusFragment fragment;
	PostDialogClickListener(StatusFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(fragment.getActivity(), SelectObjectActivity.class);
		// 0x65 is 101, the request code StatusFragment.onActivityResult checks.
		fragment.startActivityForResult(intent, 0x65);
	}

}
