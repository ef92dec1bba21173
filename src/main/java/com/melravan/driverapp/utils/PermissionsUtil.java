/*
 * requestPermissions asks for all the given permissions at once. It turns RxPermissions' single
 * combined answer into one call on the listener held in the field.
 */
package com.melravan.driverapp.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for permissions through RxPermissions and reports the combined answer to the listener:
 * all granted, refused (may be asked again), or refused for good (only the settings can grant it).
 */
public class PermissionsUtil {

    public onPermissionsUtilResultListener listener;

    public void setOnPermissionsUtilResultListener(onPermissionsUtilResultListener listener) {
        this.listener = listener;
    }

    public void requestPermissions(FragmentActivity activity, String... permissions) {
        new RxPermissions(activity).requestEachCombined(permissions).subscribe(permission -> {
            // The listener is read when the answer arrives, so one set after the request still
            // hears it. Without a listener, the answer is dropped.
            if (listener == null) {
                return;
            }
            // granted only when every permission was granted. If any refused permission may still
            // be asked for again, the answer is onFailure; otherwise it is onDenied.
            if (permission.granted) {
                listener.onSuccess(permission.name);
            } else if (permission.shouldShowRequestPermissionRationale) {
                listener.onFailure("未授予所需权限，无法使用该功能");
            } else {
                listener.onDenied("所需权限已被拒绝，请到系统设置中开启");
            }
        });
    }

    public interface onPermissionsUtilResultListener {
        void onSuccess(String permission);

        void onFailure(String toastMessage);

        void onDenied(String toastMessage);
    }
}
