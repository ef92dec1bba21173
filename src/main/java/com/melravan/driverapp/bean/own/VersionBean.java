/*
 * Read-only through its API: the fields are public but only getters exist, so values are set by
 * writing the fields directly.
 */
package com.melravan.driverapp.bean.own;

/**
 * Latest app version of a client type (queryResult.entity of app/version): the main page offers
 * the update when versionCode is above the installed one, and downloads the package at apkUrl.
 */
public class VersionBean {
    /**
     * An int, so ordering is numeric: 12 ranks above 9, unlike a text comparison of version names.
     */
    public int versionCode;
    public String versionName;
    public String description;
    public String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
