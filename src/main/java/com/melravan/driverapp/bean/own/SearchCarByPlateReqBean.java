/*
 * Carries the plate number for a vehicle lookup; the constructor sets it to "", so it reads null
 * only if a null is set.
 */
package com.melravan.driverapp.bean.own;

/**
 * 获取车辆信息request bean
 */
public class SearchCarByPlateReqBean {

    public String vehicleNumber;

    public SearchCarByPlateReqBean() {
        vehicleNumber = "";
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
