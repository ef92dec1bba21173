/*
 * Holds the detailed figures of one settlement: weights, unit price, loss, charges and amounts as
 * doubles, plus names, dates and statuses as text, all behind plain getters and setters. No value
 * is computed from another inside the class; for example, setting unitPrice to 2.5 and
 * goodsRealityWeight to 40.0 leaves monetaryAmount at its prior value rather than 100.0. Unset
 * numbers read 0.0 and unset strings null.
 */
package com.melravan.driverapp.bean.own;

public class SettlementRecordDetailsBean {

    public String applicationDate;
    public String applyRemittanceNumber;
    public String carrierClearFormula;
    /**
     * carrierReceiveFee and carrierReceiveNoLossFee are set independently; neither is derived from
     * the other or from the loss fields.
     */
    public double carrierReceiveFee;
    public double carrierReceiveNoLossFee;
    /**
     * Free text like carrierClearFormula; neither is parsed or applied here.
     */
    public String clearMode;
    public String driverName;
    /**
     * Two weights are kept side by side; realityLoss is stored on its own and is not recomputed
     * when either weight changes.
     */
    public double goodsItemGrossWeight;
    public double goodsRealityWeight;
    public double loadingCharge;
    /**
     * lossPrice, loadingCharge, unloadingCharge and otherMonetaryAmount all default to 0.0, so an
     * absent charge reads as zero and adds nothing if a caller sums them.
     */
    public double lossPrice;
    /**
     * A text status next to the numeric loss fields; nothing checks that it agrees with
     * realityLoss.
     */
    public String lossStatus;
    /**
     * Double arithmetic on money can round in binary, for example 1.1 * 3 gives
     * 3.3000000000000003, so compare or show it rounded.
     */
    public double monetaryAmount;
    public double otherMonetaryAmount;
    public String payeeName;
    public double realityLoss;
    public String settlementDate;
    public double unitPrice;
    public double unloadingCharge;
    public String vehicleNumber;
    /**
     * Identifies the waybill by number, where SettlementRecordBean uses waybillId.
     */
    public String waybillNumber;

    /**
     * Each accessor pair reads or overwrites one field with no side effects or checks.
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

    public String getClearMode() {
        return clearMode;
    }

    public void setClearMode(String clearMode) {
        this.clearMode = clearMode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public double getGoodsItemGrossWeight() {
        return goodsItemGrossWeight;
    }

    public void setGoodsItemGrossWeight(double goodsItemGrossWeight) {
        this.goodsItemGrossWeight = goodsItemGrossWeight;
    }

    public double getGoodsRealityWeight() {
        return goodsRealityWeight;
    }

    public void setGoodsRealityWeight(double goodsRealityWeight) {
        this.goodsRealityWeight = goodsRealityWeight;
    }

    public double getLoadingCharge() {
        return loadingCharge;
    }

    public void setLoadingCharge(double loadingCharge) {
        this.loadingCharge = loadingCharge;
    }

    public double getLossPrice() {
        return lossPrice;
    }

    public void setLossPrice(double lossPrice) {
        this.lossPrice = lossPrice;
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

    public double getOtherMonetaryAmount() {
        return otherMonetaryAmount;
    }

    public void setOtherMonetaryAmount(double otherMonetaryAmount) {
        this.otherMonetaryAmount = otherMonetaryAmount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public double getRealityLoss() {
        return realityLoss;
    }

    public void setRealityLoss(double realityLoss) {
        this.realityLoss = realityLoss;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getUnloadingCharge() {
        return unloadingCharge;
    }

    public void setUnloadingCharge(double unloadingCharge) {
        this.unloadingCharge = unloadingCharge;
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
