package com.dalrerix.yoclubs.model;

/**
 * A map position. Longitude comes first, as in the "loc" arrays of the server's JSON.
 */
public class GeoPoint {
    private final double longitude;
    private final double latitude;

    /**
     * The order is longitude, then latitude. Swapping them still gives a valid but wrong point.
     */
    public GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
