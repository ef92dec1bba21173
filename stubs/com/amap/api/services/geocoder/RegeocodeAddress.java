/*
 * Stand-in for the AMap (Gaode) search SDK (com.amap.api:search), which needs AMap's servers that are not here: the address found for a coordinate.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
