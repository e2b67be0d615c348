/*
 * Supplies a URL.
 */
package com.dalrerix.http;

public interface UrlSource {
    String getUrl();
}
