/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: a line the map keeps (the stand-in draws nothing).
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
