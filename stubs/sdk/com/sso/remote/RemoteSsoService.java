// Stand-in for the Sina Weibo client's SSO service interface (AIDL), com.sso.remote.RemoteSsoService.
package com.sso.remote;

import android.os.RemoteException;

public interface RemoteSsoService {
	String getPackageName() throws RemoteException;

	String getActivityName() throws RemoteException;
}
