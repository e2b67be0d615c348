// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.ServiceProvider (a type only).
package com.umeng.socialize.auth;

public class ServiceProvider {
}
