/*
 * Click handler on the home fragment that opens MyTrainingsActivity. The fragment's activity is
 * the launch context, so the fragment must be attached when clicked.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.training.MyTrainingsActivity;

class OpenMyTrainingsListener implements View.OnClickListener {

	final MyHomeFragment owner;

	OpenMyTrainingsListener(MyHomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), MyTrainingsActivity.class);
		owner.startActivity(intent);	}

}
