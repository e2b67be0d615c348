/*
 * Supplies the URL and headers that image-key lookups are sent with.
 */
package com.dalrerix.http;

import java.util.Map;

public interface RequestConfig {
    public Map getHeaders();

    public String getUrl();
}
