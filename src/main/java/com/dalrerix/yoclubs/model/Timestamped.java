package com.dalrerix.yoclubs.model;

import java.util.Date;

/**
 * An id, a time and a geographic target, so such items can be sorted and placed on a map.
 */
public interface Timestamped {
    String getId();
    Date getTimestamp();
    GeoPoint getTarget();
}
