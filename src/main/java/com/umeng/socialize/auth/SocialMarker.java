/*
 * Marker interface with no methods; ProviderHolder and Platform carry it only as a type tag.
 */
package com.umeng.socialize.auth;

public interface SocialMarker {

}
