/*
 * Receives the point found by a one-time location request.
 */
package com.dalrerix.yoclubs.common;

import com.dalrerix.yoclubs.model.GeoPoint;

public interface LocationCallback {
	public void onLocated(GeoPoint location);
}
