/*
 * Asks the user to confirm cancelling a training before anything is done. Only the positive button
 * acts, through a CancelTrainingConfirmListener that is given this listener.
 */
package com.dalrerix.yoclubs.training;

import android.app.AlertDialog;
import android.view.MenuItem;

class CancelTrainingMenuListener implements MenuItem.OnMenuItemClickListener {
	final TrainingDetailFragment fragment;

	CancelTrainingMenuListener(TrainingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The negative button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(fragment.getActivity()).setTitle("取消训练")
				.setMessage("训练取消后将不能恢复").setNegativeButton("放弃取消", null)
				.setPositiveButton("确定取消", new CancelTrainingConfirmListener(this)).show();
		return false;
	}
}
