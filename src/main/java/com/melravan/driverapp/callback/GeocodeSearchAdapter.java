/*
 * Implements the AMap geocode search listener: one callback handles a forward result, from address
 * to coordinates, and the other a reverse result. Each returns early on a null result and reads
 * the result's data only when rCode equals the success code.
 */
package com.melravan.driverapp.callback;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class GeocodeSearchAdapter implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * 地址转经纬度
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        String result = "";
        if (geocodeResult == null) {
            return;
        }
        // Only the first geocode address is used, and with a success code but an empty list,
        // result stays "".
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                result = address.getLatLonPoint().getLatitude() + "\n"
                        + address.getLatLonPoint().getLongitude() + "\n"
                        + "格式化地址：" + address.getFormatAddress();
            }
        }
    }
    /**
     * 经纬度转地址
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        String result = rCode + "";
        if (regeocodeResult == null) {
            return;
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // getRegeocodeAddress is read only after the success check.
            String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }
    }
}
