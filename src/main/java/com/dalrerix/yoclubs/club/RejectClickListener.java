/*
 * Asks the presenter's current application to reject, passing the presenter's context and the
 * presenter itself as the response target.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
	
	final ApplicationInfoPresenter presenter;
	
	RejectClickListener(ApplicationInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		presenter.application.reject(presenter.context, presenter);
		
	}

		

}
