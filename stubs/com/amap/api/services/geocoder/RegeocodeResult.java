/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api:search), which needs AMap's servers that are not here: the result of a coordinate-to-address look-up.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
