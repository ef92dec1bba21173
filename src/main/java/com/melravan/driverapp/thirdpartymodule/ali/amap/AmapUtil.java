/*
 * Wraps the AMap location client for one-shot position fixes. It adds helpers for the system
 * location switch, the location permission, straight-line distance, and route planning in the AMap
 * app. Both public location methods go through locateOnce, which creates a short-lived client and
 * tears it down on the first result. They differ only in whether failed fixes are reported.
 */
package com.melravan.driverapp.thirdpartymodule.ali.amap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * Location helper over the AMap location client: one-shot position requests, straight-line
 * distances, the location switch and permission, and a hand-off to the AMap app for navigation.
 */
public class AmapUtil {

    /**
     * 单次定位的结果：地址、纬度、经度与定位对象
     */
    public interface OnLocationListener {
        void onLocation(String address, double latitude, double longitude, AMapLocation location);
    }

    /**
     * 单次定位的结果：错误码（0 为成功）、经度、纬度与定位对象
     */
    public interface OnLocationResultListener {
        /**
         * Note the order: longitude comes before latitude, the reverse of OnLocationListener.
         */
        void onLocationResult(int code, double longitude, double latitude, AMapLocation location);
    }

    /**
     * 是否已打开定位（系统定位开关开启且已获定位权限）
     */
    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // Without either location permission the answer is false, even when a provider is switched
        // on.
        if (manager == null || !hasLocationPermission()) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 是否已获定位权限
     */
    public static boolean hasLocationPermission() {
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 打开系统定位设置
     */
    public static void openLocationSettings() {
        ActivityUtils.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 单次定位；只在定位成功时回调
     */
    public static void requestLocation(Context context, OnLocationListener listener) {
        locateOnce(context, location -> {
            // Error code 0 is success; any other code is dropped, so on failure the listener is
            // never called.
            if (location.getErrorCode() == 0) {
                listener.onLocation(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
            }
        });
    }

    /**
     * 单次定位；成功与失败都回调，失败时带错误码
     */
    public static void getLocation(Context context, OnLocationResultListener listener) {
        locateOnce(context, location ->
                listener.onLocationResult(location.getErrorCode(), location.getLongitude(), location.getLatitude(), location));
    }

    private static void locateOnce(Context context, com.amap.api.location.AMapLocationListener listener) {
        // The application context keeps the client from holding on to an activity; a new client is
        // made for each call.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // Stopping and destroying on the first callback makes each client deliver at most one
            // fix. A null location is then dropped without any callback.
            client.stopLocation();
            client.onDestroy();
            if (location != null) {
                listener.onLocationChanged(location);
            }
        });
        client.startLocation();
    }

    /**
     * 两点间直线距离，单位公里，保留两位小数
     */
    public static String calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        // distanceBetween writes metres into results[0]: 12345.6 m / 1000 = 12.3456, which is
        // formatted as "12.35". Locale.US keeps the dot as the decimal separator whatever the
        // device locale.
        return String.format(Locale.US, "%.2f", results[0] / 1000f);
    }

    /**
     * 从当前位置导航到目的地：交给高德地图 App 规划路线
     */
    public static void startNavi(Context context, double curLat, double curLon, double siteLat, double siteLon) {
        // slat and slon are the start, dlat and dlon the destination. The coordinates are appended
        // in Java's default double-to-string form.
        Uri uri = Uri.parse("amapuri://route/plan/?slat=" + curLat + "&slon=" + curLon
                + "&dlat=" + siteLat + "&dlon=" + siteLon + "&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");
        // resolveActivity returns null when no installed app in that package handles the URI, so a
        // toast replaces the launch.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShort("请先安装高德地图");
            return;
        }
        context.startActivity(intent);
    }
}
