// Stand-in for the Umeng social SDK's platform-info listener, com.umeng.socialize.auth.listener.InfoListener (a type only).
package com.umeng.socialize.auth.listener;

public interface InfoListener {
}
