/*
 * Holds one settlement record for a waybill: names, dates, addresses and amounts, each behind a
 * plain getter and setter. Money fields are doubles and everything else is text; nothing here
 * computes, rounds or checks any value, so the figures are only as consistent as whatever sets
 * them. The class has no constructor, so unset strings are null and unset amounts 0.0.
 */
package com.melravan.driverapp.bean.own;

public class SettlementRecordBean {

    /**
     * Dates are strings, so ordering or comparing applicationDate, createDate and settlementDate
     * needs parsing first; text order can differ from time order.
     */
    public String applicationDate;
    public String applyRemittanceNumber;
    public String carrierClearFormula;
    /**
     * Primitive doubles default to 0.0, so a fee that was never set cannot be told apart from a
     * real zero fee.
     */
    public double carrierReceiveFee;
    /**
     * Stored beside carrierReceiveFee with no link between them; for example, setting
     * carrierReceiveFee to 500.0 leaves this at whatever it held before, 0.0 on a new object.
     */
    public double carrierReceiveNoLossFee;
    public String consignorName;
    public String createDate;
    public String driverName;
    public String goodsType;
    public String invoiceNumber;
    /**
     * Text, not boolean; its value is not interpreted anywhere in this class.
     */
    public String isLogicalDelete;
    /**
     * The loading location is held both as loadingAddress and as province, city and prefecture
     * parts; nothing joins the parts into the whole or splits it back, so updating one leaves the
     * others unchanged.
     */
    public String loadingAddress;
    public String loadingCityAddress;
    public String loadingPrefectureAddress;
    public String loadingProvinceAddress;
    public String lossStatus;
    /**
     * As a double, sums of amounts can pick up binary rounding error, for example 0.1 + 0.2 gives
     * 0.30000000000000004, so display or compare it rounded.
     */
    public double monetaryAmount;
    public String payeeName;
    public String settlementDate;
    /**
     * Unloading has province, city and prefecture parts; uploadingAddress is a separate field and
     * nothing here ties it to them.
     */
    public String unloadingCityAddress;
    public String unloadingPrefectureAddress;
    public String unloadingProvinceAddress;
    public String uploadingAddress;
    public String vehicleNumber;
    /**
     * Kept as a String id; SettlementRecordDetailsBean instead carries waybillNumber, so the two
     * classes share no key field.
     */
    public String waybillId;

    /**
     * Accessors follow field order, each reading or overwriting one field with no side effects.
     */
    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getApplyRemittanceNumber() {
        return applyRemittanceNumber;
    }

    public void setApplyRemittanceNumber(String applyRemittanceNumber) {
        this.applyRemittanceNumber = applyRemittanceNumber;
    }

    public String getCarrierClearFormula() {
        return carrierClearFormula;
    }

    public void setCarrierClearFormula(String carrierClearFormula) {
        this.carrierClearFormula = carrierClearFormula;
    }

    /**
     * Returns the stored double unchanged, 0.0 if never set.
     */
    public double getCarrierReceiveFee() {
        return carrierReceiveFee;
    }

    public void setCarrierReceiveFee(double carrierReceiveFee) {
        this.carrierReceiveFee = carrierReceiveFee;
    }

    public double getCarrierReceiveNoLossFee() {
        return carrierReceiveNoLossFee;
    }

    public void setCarrierReceiveNoLossFee(double carrierReceiveNoLossFee) {
        this.carrierReceiveNoLossFee = carrierReceiveNoLossFee;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getIsLogicalDelete() {
        return isLogicalDelete;
    }

    public void setIsLogicalDelete(String isLogicalDelete) {
        this.isLogicalDelete = isLogicalDelete;
    }

    public String getLoadingAddress() {
        return loadingAddress;
    }

    public void setLoadingAddress(String loadingAddress) {
        this.loadingAddress = loadingAddress;
    }

    public String getLoadingCityAddress() {
        return loadingCityAddress;
    }

    public void setLoadingCityAddress(String loadingCityAddress) {
        this.loadingCityAddress = loadingCityAddress;
    }

    public String getLoadingPrefectureAddress() {
        return loadingPrefectureAddress;
    }

    public void setLoadingPrefectureAddress(String loadingPrefectureAddress) {
        this.loadingPrefectureAddress = loadingPrefectureAddress;
    }

    public String getLoadingProvinceAddress() {
        return loadingProvinceAddress;
    }

    public void setLoadingProvinceAddress(String loadingProvinceAddress) {
        this.loadingProvinceAddress = loadingProvinceAddress;
    }

    public String getLossStatus() {
        return lossStatus;
    }

    public void setLossStatus(String lossStatus) {
        this.lossStatus = lossStatus;
    }

    public double getMonetaryAmount() {
        return monetaryAmount;
    }

    public void setMonetaryAmount(double monetaryAmount) {
        this.monetaryAmount = monetaryAmount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public String getUnloadingCityAddress() {
        return unloadingCityAddress;
    }

    public void setUnloadingCityAddress(String unloadingCityAddress) {
        this.unloadingCityAddress = unloadingCityAddress;
    }

    public String getUnloadingPrefectureAddress() {
        return unloadingPrefectureAddress;
    }

    public void setUnloadingPrefectureAddress(String unloadingPrefectureAddress) {
        this.unloadingPrefectureAddress = unloadingPrefectureAddress;
    }

    public String getUnloadingProvinceAddress() {
        return unloadingProvinceAddress;
    }

    public void setUnloadingProvinceAddress(String unloadingProvinceAddress) {
        this.unloadingProvinceAddress = unloadingProvinceAddress;
    }

    public String getUploadingAddress() {
        return uploadingAddress;
    }

    public void setUploadingAddress(String uploadingAddress) {
        this.uploadingAddress = uploadingAddress;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
