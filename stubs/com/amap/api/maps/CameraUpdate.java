/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: a move of the map's camera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition from, int viewWidth, int viewHeight);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
