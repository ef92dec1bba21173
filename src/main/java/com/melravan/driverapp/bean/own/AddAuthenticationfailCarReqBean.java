/*
 * Holds three file identifiers, one per document image, as public string fields with plain getters
 * and setters. Nothing is set at construction, so each field stays null until its setter is called
 * or it is assigned directly.
 */
package com.melravan.driverapp.bean.own;

public class AddAuthenticationfailCarReqBean {
    public String drivingLicenseMasterFileId; //主驾驶证
    public  String drivingLinceseSlaveFileId; // 副驾驶证
    public String roadTransportFileId; // 道路运输证

    public String getDrivingLicenseMasterFileId() {
        return drivingLicenseMasterFileId;
    }

    public String getDrivingLinceseSlaveFileId() {
        return drivingLinceseSlaveFileId;
    }

    public String getRoadTransportFileId() {
        return roadTransportFileId;
    }

    /**
     * Setters store the argument as given, without trimming or checking for null or empty.
     */
    public void setDrivingLicenseMasterFileId(String drivingLicenseMasterFileId) {
        this.drivingLicenseMasterFileId = drivingLicenseMasterFileId;
    }

    public void setDrivingLinceseSlaveFileId(String drivingLinceseSlaveFileId) {
        this.drivingLinceseSlaveFileId = drivingLinceseSlaveFileId;
    }

    public void setRoadTransportFileId(String roadTransportFileId) {
        this.roadTransportFileId = roadTransportFileId;
    }
}
