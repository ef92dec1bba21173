/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api:search), which needs AMap's servers that are not here: a latitude and longitude in a search result.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
