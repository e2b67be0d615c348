/*
 * Forwards a ShareConfig and arguments to an Invocable and returns whatever its invoke call
 * returns.
 */
package com.umeng.socialize.auth;

import com.umeng.socialize.bean.ShareConfig;

public final class Invoker {
    private static final String LOG_TAG = ApiFactory.class.getName();

    public static final Object invoke(ShareConfig info, Invocable m, Object... args) {
        return m.invoke(info, args);
    }

}
