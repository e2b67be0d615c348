/*
 * Opens UserInfoActivity for the applicant of the presenter's current application, passing the
 * user id as the "user" extra. It is attached in bind only after the application is stored, so the
 * application is set whenever it fires.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.user.UserInfoActivity;

class UserRowClickListener implements View.OnClickListener {
	
	

	final ApplicationInfoPresenter presenter;
	
	UserRowClickListener(ApplicationInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(presenter.activity, UserInfoActivity.class);
		intent.putExtra("user", presenter.application.getUser().getId());
		presenter.activity.startActivity(intent);
		
	}

}
