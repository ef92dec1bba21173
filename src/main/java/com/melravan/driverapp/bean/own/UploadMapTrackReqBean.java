/*
 * Holds one truck position report as plain strings: the waybill it belongs to, a position, the
 * vehicle number, longitude, latitude and speed. Every field is public and also has a getter and
 * setter, so callers can use either. Nothing here parses or checks the values.
 */
package com.melravan.driverapp.bean.own;

/**
 * One position of a truck on a waybill.
 */
public class UploadMapTrackReqBean {
    public String shippingNoteId;
    public String position;
    public String vehicleNumber;
    /**
     * Coordinates and speed are kept as text, so any number format or unit comes from whoever
     * fills them in.
     */
    public String longitude;
    public String latitude;
    public String speed;

    public String getShippingNoteId() {
        return shippingNoteId;
    }

    public void setShippingNoteId(String shippingNoteId) {
        this.shippingNoteId = shippingNoteId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
