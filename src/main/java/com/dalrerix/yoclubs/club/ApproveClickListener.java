/*
 * Asks the presenter's current application to approve, with the presenter as the response target.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

class ApproveClickListener implements View.OnClickListener {

	final ApplicationInfoPresenter presenter;
	
	ApproveClickListener(ApplicationInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		presenter.application.approve(presenter.context, presenter);	
	}

}
