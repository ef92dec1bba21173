/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: an image for a marker or a line, here the drawable resource it comes from.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    int getResourceId() {
        return resourceId;
    }
}
