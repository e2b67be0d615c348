// Stand-in for the Umeng social SDK's kind of app info, com.umeng.socialize.bean.AppInfoType.
package com.umeng.socialize.bean;

public enum AppInfoType {
	SOCIAL, ANALYTICS
}
