// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.ServiceHost (a type only).
package com.umeng.socialize.auth;

public class ServiceHost {
}
