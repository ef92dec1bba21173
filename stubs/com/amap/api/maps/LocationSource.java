/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here: where the map's own-location layer gets locations from.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
