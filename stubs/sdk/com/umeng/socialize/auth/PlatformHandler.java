// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.PlatformHandler (a type only).
package com.umeng.socialize.auth;

public interface PlatformHandler {
}
