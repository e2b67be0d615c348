/*
 * Wraps a ServiceHost in a final field and tags it as a PlatformMarker.
 */
package com.umeng.socialize.auth;

class ConfigHolder implements PlatformMarker {

    /** ServiceHost配置信息 **/
    final ServiceHost config;

    ConfigHolder(ServiceHost info) {
        this.config = info;
    }
}
