/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: the points and look of a line.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private BitmapDescriptor customTexture;
    private boolean useTexture;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor customTexture) {
        this.customTexture = customTexture;
        return this;
    }

    public PolylineOptions setUseTexture(boolean useTexture) {
        this.useTexture = useTexture;
        return this;
    }

    List<LatLng> getPoints() {
        return points;
    }
}
