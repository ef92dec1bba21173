/*
 * Holds three String fields, all null until set.
 */
package com.melravan.driverapp.bean.own;

/**
 * What OCR read from a driving licence: vehicle class, licence number and validity "a至b".
 */
public class DriverLincenseDataBean {
    public String driveType;
    public String number;
    /**
     * Splitting on "至" gives the start and end; text without that character splits into a single
     * element, so check the length before reading index 1.
     */
    public String validTime;

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
