/*
 * Builds a new SocialPlatform for a platform name by looking up a ShareConfig in
 * SocialPlatform.registry, keyed by the name followed by an AppInfoType. When no entry matches, an
 * ANALYTICS request borrows the SOCIAL entry, retyped by ShareConfig.withType. Any other miss gets
 * a fresh ShareConfig built from the name and type.
 */
package com.umeng.socialize.auth;

import com.umeng.socialize.auth.sso.SocialPlatform;
import com.umeng.socialize.bean.AppInfoType;
import com.umeng.socialize.bean.ShareConfig;

/**
 * sso功能工厂类
 */
public abstract class ApiFactory {

    public static Platform create(String platform) {
        return create(platform, null);
    }

    @Deprecated
    public static Platform create(String platName, AppInfoType appinfoType) {
        // A null type is treated as SOCIAL, which is how the one-argument overload is served.
        if (appinfoType == null) {
            appinfoType = AppInfoType.SOCIAL;
        }
        // String.valueOf keeps a null name from throwing; it becomes the text null in the key.
        String key = new StringBuilder(String.valueOf(platName)).append(appinfoType).toString();

        if (SocialPlatform.registry.containsKey(key)) {
            return new SocialPlatform(SocialPlatform.registry.get(key));
        } else {
            String normalKey = new StringBuilder(String.valueOf(platName)).append(AppInfoType.SOCIAL).toString();
            ShareConfig config;
            if (appinfoType == AppInfoType.ANALYTICS && SocialPlatform.registry.containsKey(normalKey)) {
                ShareConfig platform = SocialPlatform.registry.get(normalKey);
                config = ShareConfig.withType(platform, appinfoType);
            } else {
                config = new ShareConfig(platName, appinfoType);
            }
            return new SocialPlatform(config);
        }
    }

}
