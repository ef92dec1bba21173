/*
 * Holds one waybill row for search results as nine text fields with paired accessors. It
 * implements Serializable, and since every field is a String the whole object can go through Java
 * serialization as is; no field is parsed, checked or derived from another.
 */
package com.melravan.driverapp.bean.own;

import java.io.Serializable;

/**
 * 运单表实体类
 */
public class SearchWayBillBean implements Serializable {

    /**
     * 发货人
     */
    public String consignorName;
    /**
     * 司机
     */
    public String driverName;
    /**
     * 发货单号
     */
    public String invoiceNumber;
    /**
     * 接单日期
     */
    public String receiveDate;
    /**
     * 结算状态
     */
    public String settleStatus;
    /**
     * The one field with no description; like the rest it is stored and returned as raw text, and
     * no value is checked.
     */
    public String taskDefine;
    /**
     * 运输状态
     */
    public String transportStatus;
    /**
     * 车牌号
     */
    public String vehicleNumber;
    /**
     * 运单号
     */
    public String waybillNumber;

    /**
     * Each getter returns the field as stored and each setter overwrites it with no trimming or
     * null check, so a null set here reads back as null.
     */
    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    /**
     * Settlement and transport status are separate strings; nothing here keeps them in step.
     */
    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getTaskDefine() {
        return taskDefine;
    }

    public void setTaskDefine(String taskDefine) {
        this.taskDefine = taskDefine;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }
}
