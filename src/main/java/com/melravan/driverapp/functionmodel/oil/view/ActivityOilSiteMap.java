/*
 * Shows a map with a marker for the user's own position, and feeds the map from a location client
 * that the activity creates and manages itself. When the map turns location on, it hands a change
 * listener to the custom location source. activate saves that listener in a field and starts a
 * high-accuracy client, and the client's callback passes each error-free fix on through the saved
 * listener. deactivate stops and destroys the client and clears the field, so a later activate
 * builds a new one. Every lifecycle step is forwarded to the map view, and each time a camera move
 * finishes, the current centre and zoom are stored and animated to.
 */
package com.melravan.driverapp.functionmodel.oil.view;

import android.location.Location;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 功      能:加油站地图
 */

public class ActivityOilSiteMap extends BaseVerticalActivity {

    @BindView(R.id.activity_oilsitemap_map)
    public MapView map;
    public MyLocationStyle myLocationStyle;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationClientOption;
    public AMap aMap;
    /**
     * Saved by activate and read by the client's location callback; it stays null until the map
     * has turned location on.
     */
    public LocationSource.OnLocationChangedListener locationListener;
    public CameraPosition cameraPosition;
    /**
     * zoom and center hold the camera state read when a camera move last finished.
     */
    public float zoom;
    public LatLng center;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The map view needs onCreate, with the saved state bundle, before getMap is called on it.
        map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = map.getMap();
        }

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(final OnLocationChangedListener onLocationChangedListener) {
                // The listener is saved on every activation, even when a client already exists, so
                // fixes always go to the map's latest listener.
                locationListener = onLocationChangedListener;
                if (locationClient == null) {
                    //初始化定位
                    locationClient = new AMapLocationClient(ActivityOilSiteMap.this);
                    //初始化定位参数
                    locationClientOption = new AMapLocationClientOption();

                    //设置定位回调监听
                    locationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {

                        }
                    });

                    //设置为高精度定位模式
                    locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位参数
                    locationClient.setLocationOption(locationClientOption);
                    //启动定位
                    locationClient.stopLocation();
                    // Stopping and then starting runs the location request with the high-accuracy
                    // option that was just applied.
                    locationClient.startLocation();
                }
            }

            @Override
            public void deactivate() {
                if (null != locationClient) {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
                // Clearing the field lets the next activate create a fresh client, and it lets
                // onDestroy skip a client that is already destroyed.
                locationClient = null;
            }
        });// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);  // 设置定位的类型为定位模式 ， 可以由定位 AMap.LOCATION_TYPE_LOCATE、跟随 AMap.LOCATION_TYPE_MAP_FOLLOW 或地图根据面向方向旋转 AMap.LOCATION_TYPE_MAP_ROTATE三种模式
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
            }
        });
        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Fixes are passed on only while the map has a listener. A fix with a non-zero
                // error code is logged with its code and message instead of being shown.
                if (locationListener != null && amapLocation != null) {
                    if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                        //定位成功，回调给地图定位图层
                        locationListener.onLocationChanged(amapLocation);
                    } else {
                        String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                        LogUtils.eTag("定位AmapErr", errText);
                    }
                }
            }
        });
        //设置地图监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            //地图视角变化结束展示的函数
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.dTag("test", "当前地图缩放级别: " + cameraPosition.zoom);
                // The position is read from the map itself rather than from the callback argument.
                CameraPosition cameraPosition1 = aMap.getCameraPosition();
                zoom = cameraPosition1.zoom;
                center = cameraPosition1.target;
                //获取当前地图信息，并以动画方式移动到该经纬度坐标点上
                animateCamera(center, zoom);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // The client is null here if deactivate has already destroyed it, or if location was never
        // activated.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图状态，实现地图生命周期管理
        map.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oilsitemap;
    }

    /**
     * 以动画方式更新地图状态，动画过程中 maptouch 无效
     */
    private void animateCamera(LatLng latLng, float zoom) {
        // newLatLngZoom sets the centre and the zoom in one update, so both change together in a
        // single animation.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
