/*
 * Event object carrying one value, an APK URL, set at construction.
 */
package com.melravan.driverapp.event;

public class DownloadApkEvent {
    public String apkUrl;

    public DownloadApkEvent(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
