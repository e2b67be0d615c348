/*
 * Implements SocializeListener and keeps a reference to the ShareController it was built with.
 */
package com.umeng.socialize.action;

import com.umeng.socialize.controller.listener.SocializeListener;

class ListenerWrapper
        implements SocializeListener {
    final ShareController owner;

    ListenerWrapper(ShareController shareController) {
        owner = shareController;
    }
}
