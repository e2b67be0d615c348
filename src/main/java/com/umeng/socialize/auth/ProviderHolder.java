/*
 * Wraps a ServiceProvider in a final field and tags it as a SocialMarker.
 */
package com.umeng.socialize.auth;

class ProviderHolder implements SocialMarker {
    final ServiceProvider provider;

    ProviderHolder(ServiceProvider provider) {
        this.provider = provider;
    }
}
