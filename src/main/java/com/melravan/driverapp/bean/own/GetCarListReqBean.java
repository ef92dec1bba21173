/*
 * Carries three string values, a driver id, an audit status and a vehicle number, each starting as
 * an empty string so its getter returns non-null until a setter stores null.
 */
package com.melravan.driverapp.bean.own;

public class GetCarListReqBean {
    /**
     * driverId : string
     * auditStatus : string
     */

    public String driverId="";
    public String auditStatus="";
    public String vehicleNumber="";

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
