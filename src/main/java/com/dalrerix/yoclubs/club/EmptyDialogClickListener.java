/*
 * Negative-button handler for the edit dialog that does nothing, so the button only dismisses the
 * dialog, as AlertDialog buttons do by default.
 */
package com.dalrerix.yoclubs.club;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	final ClubInfoEditFragment fragment;
	
	EmptyDialogClickListener(ClubInfoEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		

		
	}

}
