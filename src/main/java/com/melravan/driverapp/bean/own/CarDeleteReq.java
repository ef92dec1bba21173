/*
 * Carries only the id of the car to delete, null until set; it does not extend BaseBean, so it is
 * not Serializable.
 */
package com.melravan.driverapp.bean.own;

/**
 * Car to delete.
 */
public class CarDeleteReq {
    public String vehicleId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
