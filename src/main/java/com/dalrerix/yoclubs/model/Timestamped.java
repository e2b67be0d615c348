package com.dalrerix.yoclubs.model;

import java.util.Date;

/**
 * An address, a time and a geographic target, so such items can be sorted and placed on a map.
 */
public interface Timestamped {
    String getAddress();
    Date getTimestamp();
    GeoPoint getTarget();
}
