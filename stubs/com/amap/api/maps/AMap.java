/*
 * Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api:3dmap), whose map needs native libraries that cannot run here.
 * The map of a MapView: it draws nothing, but keeps its markers and lines (getMapScreenMarkers),
 * its camera (moves reported to the camera listener when the camera really moves) and its
 * own-location layer, which, once enabled with a LocationSource, takes the source's locations
 * and hands them to the OnMyLocationChangeListener.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {

    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    // Beijing, the SDK's starting view
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private LocationSource locationSource;
    private Location myLocation;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker whether or not it lies in view, unlike AMap, which gives only
        // the markers on the current screen.
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera; a real move is reported to the camera listener afterwards. */
    public void animateCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(cameraPosition, mapView.getWidth(), mapView.getHeight());
        if (next.equals(cameraPosition)) return;
        cameraPosition = next;
        final OnCameraChangeListener listener = onCameraChangeListener;
        if (listener != null) {
            // The camera jumps at once and the listener gets one change and one finish, posted to
            // the main thread, unlike AMap, which animates and reports changes while the camera
            // moves.
            handler.post(() -> {
                listener.onCameraChange(next);
                listener.onCameraChangeFinish(next);
            });
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // The style is kept but never read here, so its interval and visibility change nothing,
        // unlike AMap.
        this.myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        this.myLocationType = type;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            locationSource.deactivate();
            sourceActive = false;
        }
        this.locationSource = source;
        if (myLocationEnabled) activateSource();
    }

    /** Turns the own-location layer on (asking the location source for locations) or off. */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else {
            deactivateSource();
        }
    }

    private void activateSource() {
        if (locationSource == null || sourceActive) return;
        sourceActive = true;
        locationSource.activate(location -> {
            if (location == null) return;
            myLocation = location;
            if (myLocationType != LOCATION_TYPE_SHOW) {
                LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
                animateCamera(CameraUpdateFactory.newLatLngZoom(here, Math.max(cameraPosition.zoom, 17f)));
            }
            if (onMyLocationChangeListener != null) onMyLocationChangeListener.onMyLocationChange(location);
        });
    }

    void deactivateSource() {
        if (locationSource != null && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }
}
