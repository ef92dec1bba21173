/*
 * Wraps a list of change records, each holding a change type plus driver, vehicle and waybill ids
 * and names as strings. Accessors read and replace fields directly, and nothing checks that an id
 * matches its name.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class ChangeDriverAndCarReqBean {

    /**
     * Null until assigned; the setter keeps the caller's list reference, so later edits to that
     * list show through this object.
     */
    public List<ChangeRecordDtosBean> changeRecordDtos;

    public List<ChangeRecordDtosBean> getChangeRecordDtos() {
        return changeRecordDtos;
    }

    public void setChangeRecordDtos(List<ChangeRecordDtosBean> changeRecordDtos) {
        this.changeRecordDtos = changeRecordDtos;
    }

    /**
     * All six fields default to null, and changeType is free text with no set of allowed values
     * checked here.
     */
    public static class ChangeRecordDtosBean {

        public String changeType;
        public String driverId;
        public String driverName;
        public String vehicleId;
        public String vehicleNumber;
        public String waybillId;

        public String getChangeType() {
            return changeType;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getWaybillId() {
            return waybillId;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public void setWaybillId(String waybillId) {
            this.waybillId = waybillId;
        }
    }
}
