// Stand-in for the Umeng social SDK's com.umeng.socialize.utils.DialogUtils.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class DialogUtils {

	public static void safeShowDialog(Dialog dialog) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
}
