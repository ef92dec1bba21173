/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api:search), which needs AMap's servers that are not here: the listener of address and coordinate look-ups.
 */
package com.amap.api.services.geocoder;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
