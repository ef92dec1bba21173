/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api:location), which needs AMap's servers and a device that are not here: told each location (or failure) the client gets.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
