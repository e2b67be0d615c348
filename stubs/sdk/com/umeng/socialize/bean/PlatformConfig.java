// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.PlatformConfig (a type only).
package com.umeng.socialize.bean;

public class PlatformConfig {
}
