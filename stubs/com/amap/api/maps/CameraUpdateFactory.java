/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: makes camera moves, to a point at a zoom or to fit a box.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }

    /** Centres the box and takes the largest zoom (web-mercator tiles of 256px) that fits it, less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double lngSpan = Math.max(1e-9, bounds.northeast.longitude - bounds.southwest.longitude);
            double latSpan = Math.max(1e-9, bounds.northeast.latitude - bounds.southwest.latitude);
            int width = Math.max(1, w - 2 * padding);
            int height = Math.max(1, h - 2 * padding);
            double zoomX = Math.log(width * 360.0 / (256.0 * lngSpan)) / Math.log(2);
            double zoomY = Math.log(height * 180.0 / (256.0 * latSpan)) / Math.log(2);
            float zoom = (float) Math.max(3, Math.min(20, Math.min(zoomX, zoomY)));
            return new CameraPosition(center, zoom, from.tilt, from.bearing);
        });
    }
}
