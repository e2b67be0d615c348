// Stand-in for the Sina Weibo client's SSO service stub (AIDL), com.sso.remote.RemoteSsoStub.
package com.sso.remote;

import android.os.IBinder;

public class RemoteSsoStub {

	/**
	 * A binder from another process gives null here, not a proxy as generated AIDL code returns.
	 */
	public static RemoteSsoService asInterface(IBinder binder) {
		return (RemoteSsoService) binder.queryLocalInterface("com.sina.sso.RemoteSSO");
	}
}
