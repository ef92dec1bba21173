/*
 * Carries the identifiers for saving a waybill, all as plain strings with paired accessors. There
 * is no constructor, so unset fields stay null, unlike the registration and plate-search request
 * beans, which start their fields as empty strings.
 */
package com.melravan.driverapp.bean.own;

public class SaveWaybillReqBean {

    /**
     * IDs and the mobile number are kept as text; nothing here checks that they are present, well
     * formed or consistent with each other.
     */
    public String carrierId;
    public String carrierMobile;
    public String consignorId;
    public String driverId;
    /**
     * Stored as a String and never evaluated here; any meaning comes from whatever reads it.
     */
    public String managementFormula;
    public String orderId;
    public String receiveType;
    public String vehicleId;

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierMobile() {
        return carrierMobile;
    }

    public void setCarrierMobile(String carrierMobile) {
        this.carrierMobile = carrierMobile;
    }

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getManagementFormula() {
        return managementFormula;
    }

    public void setManagementFormula(String managementFormula) {
        this.managementFormula = managementFormula;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
