// Stand-in for the Umeng social SDK's listener marker, com.umeng.socialize.controller.listener.SocializeListener.
package com.umeng.socialize.controller.listener;

public interface SocializeListener {
}
