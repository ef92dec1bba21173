/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api:search), which needs AMap's servers that are not here: the addresses found for a look-up.
 */
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> geocodeAddressList;

    public GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = geocodeAddressList == null ? new ArrayList<>() : geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
