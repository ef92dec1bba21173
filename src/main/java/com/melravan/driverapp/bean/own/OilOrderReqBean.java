/*
 * Collects the values for placing an oil order as thirteen String fields with plain accessors and
 * no validation, so empty or null values pass through unchanged. Several names (amount, dosage,
 * oilGasType, oilProductName, paymentChannel, siteName, unitPrice, waybillId) also appear on the
 * order entity in OilOrderPayRespBean, so a request can be compared field by field with the record
 * returned for it.
 */
package com.melravan.driverapp.bean.own;

/**
 * Does not extend BaseBean, unlike OilOrderPayRespBean.
 */
public class OilOrderReqBean {

    public String amount;
    /**
     * Sent alongside unitPrice; the records-detail entity also carries a discountedPrice, while
     * the pay-response entity does not.
     */
    public String discountedPrice;
    public String dosage;
    public String oilGasType;
    public String oilProductName;
    public String paymentChannel;
    public String siteName;
    /**
     * The station list exposes the picture as stationPic; the name differs here, so copying it
     * needs an explicit mapping.
     */
    public String sitePicUrl;
    /**
     * Shares its name and type with DataBean.stationCode in OilSiteListRespBean, so a station
     * picked from the list can supply it directly.
     */
    public String stationCode;
    public String unitPrice;
    public String vehicleNumber;
    public String verificationCode;
    public String waybillId;

    public String getAmount() {
        return amount;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDosage() {
        return dosage;
    }

    public String getOilGasType() {
        return oilGasType;
    }

    public String getOilProductName() {
        return oilProductName;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSitePicUrl() {
        return sitePicUrl;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setOilGasType(String oilGasType) {
        this.oilGasType = oilGasType;
    }

    public void setOilProductName(String oilProductName) {
        this.oilProductName = oilProductName;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSitePicUrl(String sitePicUrl) {
        this.sitePicUrl = sitePicUrl;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
