/*
 * Groups vehicle, driver and waybill ids; the constructor stores its three arguments, in order,
 * into the public fields.
 */
package com.melravan.driverapp.bean.param;

public class ChangeDriverAndCarForm {
    public String vehicleId; // 车辆ID
    public String driverId;  // 司机ID
    public String waybillId; // 运单ID

    public ChangeDriverAndCarForm(String vehicleId, String driverId, String waybillId) {
        this.vehicleId = vehicleId;
        this.driverId = driverId;
        this.waybillId = waybillId;
    }
}
