/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: how the map shows the user's own location.
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private long interval = 1000;
    private boolean showMyLocation = true;

    /** How often, in ms, the location is asked for in continuous mode. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean visible) {
        this.showMyLocation = visible;
        return this;
    }
}
