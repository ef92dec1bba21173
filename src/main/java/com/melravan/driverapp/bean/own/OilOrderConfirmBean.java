/*
 * Holds fourteen public String fields for an order confirmation and extends BaseBean. Each field
 * has a plain getter and setter. Nothing here parses a value or derives one amount from another,
 * so every figure has to be supplied on its own.
 */
package com.melravan.driverapp.bean.own;

public class OilOrderConfirmBean extends BaseBean{

    public String fuelType;
    public String marketPrice;
    public String needPay;
    public String oilNum;
    public String oilOrderDeductionMoney;
    public String plate;
    public String price;
    /**
     * The field is named SiteName with a capital S, while its accessors are getSiteName and
     * setSiteName. Tools that read fields see the name SiteName, whereas tools that go through
     * JavaBean accessors see siteName.
     */
    public String SiteName;
    public String sitePicUrl;
    public String stationCode;
    /**
     * totalDiscount, totalPayable, needPay and oilOrderDeductionMoney are stored as given. No
     * method computes one from price, oilNum or another amount, so they can disagree with each
     * other.
     */
    public String totalDiscount;
    public String totalPayable;
    public String userPhone;
    public String waybillId;

    public String getFuelType() {
        return fuelType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getOilNum() {
        return oilNum;
    }

    public String getOilOrderDeductionMoney() {
        return oilOrderDeductionMoney;
    }

    public String getPlate() {
        return plate;
    }

    public String getPrice() {
        return price;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getSitePicUrl() {
        return sitePicUrl;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public void setOilNum(String oilNum) {
        this.oilNum = oilNum;
    }

    public void setOilOrderDeductionMoney(String oilOrderDeductionMoney) {
        this.oilOrderDeductionMoney = oilOrderDeductionMoney;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The assignment needs no this. prefix because the parameter siteName differs in case from the
     * field SiteName, so it does not shadow the field.
     */
    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public void setSitePicUrl(String sitePicUrl) {
        this.sitePicUrl = sitePicUrl;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
