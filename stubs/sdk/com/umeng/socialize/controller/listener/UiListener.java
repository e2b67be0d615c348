// Stand-in for the Umeng social SDK's com.umeng.socialize.controller.listener.UiListener (a type only).
package com.umeng.socialize.controller.listener;

public interface UiListener {
}
