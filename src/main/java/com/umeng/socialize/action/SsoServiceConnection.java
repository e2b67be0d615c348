/*
 * Binds to a Sina single sign-on service for a SinaSsoHandler. On connect it marks the handler
 * bound, stores the remote package and activity names, and starts single sign-on with the
 * handler's activity and app key, no permissions and request code 5668. A failed start, a
 * RemoteException or a disconnect is reported to the optional listener as an AuthException, and a
 * disconnect also clears the bound flag.
 */
package com.umeng.socialize.action;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sso.remote.RemoteSsoService;
import com.sso.remote.RemoteSsoStub;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.AuthException;

class SsoServiceConnection implements ServiceConnection {
    private final UMAuthListener listener;
    final SinaSsoHandler action;

    SsoServiceConnection(SinaSsoHandler sina, UMAuthListener cb) {
        this.action = sina;
        this.listener = cb;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Set before the remote calls, so the binding is recorded even if they throw.
        this.action.bound = true;
        final RemoteSsoService ssoService = RemoteSsoStub.asInterface(service);
        try {
            // These are static fields of SinaSsoHandler, so every handler instance shares them.
            SinaSsoHandler.remotePackageName = ssoService.getPackageName();
            SinaSsoHandler.remoteActivityName = ssoService.getActivityName();
            // Start single sign-on once the client's entry point is known
            boolean started = this.action.startSingleSignOn(this.action.activity, this.action.appKey, new String[0], 5668);
            // A failed start or a RemoteException is reported only when a listener exists.
            if (!started && this.listener != null) {
                this.listener.onError(new AuthException("can`t start singel sign on. "), this.action.platform);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onError(new AuthException("can`t start singel sign on. "), this.action.platform);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (this.listener != null) {
            this.listener.onError(new AuthException("无法连接新浪客户端"), this.action.platform);
        }
        // Cleared after the error is reported, so the listener still sees bound as true.
        this.action.bound = false;
    }
}
