/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api:location), which needs AMap's servers and a device that are not here.
 * This client takes its locations from the platform's LocationManager (GPS and network providers,
 * as the mode asks), so a test sets the location with Robolectric's ShadowLocationManager; each
 * one reaches the listener on the main thread as an AMapLocation with error code 0. Without the
 * location permission or a provider it reports error code 12 or 4 instead.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        boolean requested = false;
        Location last = null;
        try {
            for (String provider : providers()) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, platformListener, Looper.getMainLooper());
                requested = true;
            }
        } catch (SecurityException e) {
            started = false;
            reportError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        if (last != null) {
            report(last);
        } else if (!requested) {
            started = false;
            reportError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，没有可用的定位方式");
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        locationManager.removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location location) {
        if (listener == null) return;
        // Passes the platform's coordinates on unchanged and sets no address, unlike AMap, which
        // reports GCJ-02 coordinates in China and fills the address when the option asks for one.
        listener.onLocationChanged(new AMapLocation(location));
        if (option.isOnceLocation()) stopLocation();
    }

    private void reportError(int code, String info) {
        if (listener == null) return;
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        listener.onLocationChanged(location);
    }
}
