/*
 * Disables the accept button before asking the row's application to approve, so further taps are
 * ignored while it stays disabled. The row holder receives the response.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

class AcceptClickListener implements View.OnClickListener {
	
	final AcceptCallback callback;

	AcceptClickListener(AcceptCallback callback) {
		this.callback = callback;
	}
	
	@Override 
	public void onClick(View v) {
		callback.presenter.joinButton.setEnabled(false);
		callback.presenter.application.approve(callback.presenter.context, callback.presenter);
		
		
	}

}
