/*
 * Callback receiving either an HttpError or a list of results, with an extra value passed
 * alongside.
 */
package com.dalrerix.http;

import java.util.List;

public interface ListResponseCallback {
    void onListResult(HttpError e, List list, Object extra);
}
