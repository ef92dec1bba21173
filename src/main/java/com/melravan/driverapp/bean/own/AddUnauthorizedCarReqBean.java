/*
 * Holds four string values for a vehicle submission: three file identifiers and a vehicle number.
 * Each field starts as an empty string, so a getter returns "" rather than null until something
 * else is stored.
 */
package com.melravan.driverapp.bean.own;

public class AddUnauthorizedCarReqBean {
 public String drivingLicenseMasterFileId = ""; //主驾驶证
 public  String drivingLinceseSlaveFileId = ""; // 副驾驶证
 public String roadTransportFileId  = ""; // 道路运输证
 public String vehicleNumber = ""; // 车牌号

    public String getDrivingLicenseMasterFileId() {
        return drivingLicenseMasterFileId;
    }

    public String getDrivingLinceseSlaveFileId() {
        return drivingLinceseSlaveFileId;
    }

    public String getRoadTransportFileId() {
        return roadTransportFileId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDrivingLicenseMasterFileId(String drivingLicenseMasterFileId) {
        this.drivingLicenseMasterFileId = drivingLicenseMasterFileId;
    }

    public void setDrivingLinceseSlaveFileId(String drivingLinceseSlaveFileId) {
        this.drivingLinceseSlaveFileId = drivingLinceseSlaveFileId;
    }

    public void setRoadTransportFileId(String roadTransportFileId) {
        this.roadTransportFileId = roadTransportFileId;
    }

    /**
     * Setters store the argument unchanged, so passing null replaces the empty-string default with
     * null.
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
