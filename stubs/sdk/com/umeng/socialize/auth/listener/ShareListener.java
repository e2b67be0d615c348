// Stand-in for the Umeng social SDK's share listener, com.umeng.socialize.auth.listener.ShareListener (a type only).
package com.umeng.socialize.auth.listener;

public interface ShareListener {
}
