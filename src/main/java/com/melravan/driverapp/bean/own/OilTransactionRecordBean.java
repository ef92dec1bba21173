/*
 * A mutable record of 31 String fields describing one transaction entry, with a getter and a
 * setter for each field. Every field is also public, so code may read or write it directly or
 * through the accessors, and both routes reach the same storage. No method checks, converts or
 * links values. Nothing is set at construction, so each field starts null until assigned. Money,
 * quantity and date fields are kept as text, so any parsing, arithmetic or formatting is left to
 * the code that consumes the record.
 */
package com.melravan.driverapp.bean.own;

/**
 * No constructor is declared, so only the implicit no-argument one exists and an instance is
 * filled in one field at a time.
 */
public class OilTransactionRecordBean {

    /**
     * amount and availableBalance are Strings, so comparing or summing them needs a numeric parse
     * first; a text comparison would put "9" after "10".
     */
    public String amount;
    public String availableBalance;
    public String consumerId;
    public String consumerOrderNumber;
    /**
     * consumerOrderNumberDate, like createDate and updateDate below, is free text with no enforced
     * format, so any date parsing must cope with null and with unexpected layouts.
     */
    public String consumerOrderNumberDate;
    public String createDate;
    public String createUser;
    public String dosage;
    public String driverName;
    public String id;
    /**
     * isLogicalDelete is text, not a boolean, so a check must compare strings; its default of null
     * matches no text value it may hold.
     */
    public String isLogicalDelete;
    public String oilGasNumber;
    public String oilGasTradeNumber;
    /**
     * oilGasType and type are separate String fields; nothing here ties one to the other or limits
     * either to a fixed set of values.
     */
    public String oilGasType;
    public String oilGasValueOfWaybill;
    public String oilProductName;
    public String orderId;
    public String orderStatus;
    public String paymentChannel;
    public String remark;
    public String siteName;
    /**
     * sitePicUrl is stored as given; nothing here checks that it is well formed or non-empty.
     */
    public String sitePicUrl;
    public String telephone;
    public String type;
    /**
     * unitPrice and dosage are both text, so a product of the two must be computed by the caller
     * after parsing, and a null in either leaves that product undefined.
     */
    public String unitPrice;
    public String updateDate;
    public String updateUser;
    /**
     * waybillDeduction, waybillId and waybillNumber are independent fields; setting one leaves the
     * others unchanged.
     */
    public String waybillDeduction;
    public String waybillId;
    public String waybillNumber;
    public String withdrawBankCard;

    /**
     * Getters return the field reference as it is, so an unset field comes back as null, not as an
     * empty string.
     */
    public String getAmount() {
        return amount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getConsumerOrderNumber() {
        return consumerOrderNumber;
    }

    public String getConsumerOrderNumberDate() {
        return consumerOrderNumberDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDosage() {
        return dosage;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getId() {
        return id;
    }

    public String getIsLogicalDelete() {
        return isLogicalDelete;
    }

    public String getOilGasNumber() {
        return oilGasNumber;
    }

    public String getOilGasTradeNumber() {
        return oilGasTradeNumber;
    }

    public String getOilGasType() {
        return oilGasType;
    }

    public String getOilGasValueOfWaybill() {
        return oilGasValueOfWaybill;
    }

    public String getOilProductName() {
        return oilProductName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getRemark() {
        return remark;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSitePicUrl() {
        return sitePicUrl;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getWaybillDeduction() {
        return waybillDeduction;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public String getWithdrawBankCard() {
        return withdrawBankCard;
    }

    /**
     * Setters store their argument without checks, so null, empty or malformed text is accepted
     * and replaces any earlier value.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setConsumerOrderNumber(String consumerOrderNumber) {
        this.consumerOrderNumber = consumerOrderNumber;
    }

    public void setConsumerOrderNumberDate(String consumerOrderNumberDate) {
        this.consumerOrderNumberDate = consumerOrderNumberDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLogicalDelete(String isLogicalDelete) {
        this.isLogicalDelete = isLogicalDelete;
    }

    public void setOilGasNumber(String oilGasNumber) {
        this.oilGasNumber = oilGasNumber;
    }

    public void setOilGasTradeNumber(String oilGasTradeNumber) {
        this.oilGasTradeNumber = oilGasTradeNumber;
    }

    public void setOilGasType(String oilGasType) {
        this.oilGasType = oilGasType;
    }

    public void setOilGasValueOfWaybill(String oilGasValueOfWaybill) {
        this.oilGasValueOfWaybill = oilGasValueOfWaybill;
    }

    public void setOilProductName(String oilProductName) {
        this.oilProductName = oilProductName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSitePicUrl(String sitePicUrl) {
        this.sitePicUrl = sitePicUrl;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setWaybillDeduction(String waybillDeduction) {
        this.waybillDeduction = waybillDeduction;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public void setWithdrawBankCard(String withdrawBankCard) {
        this.withdrawBankCard = withdrawBankCard;
    }
}
