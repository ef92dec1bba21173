/*
 * Holds a latitude and longitude as doubles plus an adcode string, and prints all three through
 * toString.
 */
package com.melravan.driverapp.bean.own;

import org.jetbrains.annotations.NotNull;

public class AmapLongitudeAndLatitudeBean {
    public double latitude;
    public double longititude;
    public String adcode;

    public String getAdcode() {
        return adcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongititude() {
        return longititude;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongititude(double longititude) {
        this.longititude = longititude;
    }

    @NotNull
    @Override
    public String toString() {
        return "AmapLongitudeAndLatitudeBean{" +
                "latitude=" + latitude +
                ", longititude=" + longititude +
                ", adcode='" + adcode + '\'' +
                '}';
    }
}
