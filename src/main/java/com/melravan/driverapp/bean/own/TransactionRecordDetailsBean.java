/*
 * Holds one transaction in full: numbers, type and status each with a paired second field,
 * amounts, date and remark, all Strings except the double tradeMoney.
 */
package com.melravan.driverapp.bean.own;

/**
 * One wallet transaction in full.
 */
public class TransactionRecordDetailsBean {
    /**
     * Kept as a String, so leading zeros survive that a numeric type would drop.
     */
    public String tradeNumber;
    public String tradeType;
    public String tradeTypeValue;
    /**
     * tradeMoney is a double while tradeEndMoney is a String, so they format differently:
     * String.valueOf(10000000.0) gives "1.0E7", whereas the String is shown as sent.
     */
    public double tradeMoney;
    /**
     * Comparing it with tradeMoney needs parsing first; Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on "".
     */
    public String tradeEndMoney;
    public String updateDate;
    public String remark;
    /**
     * remitStatus and remitStatusValue are set independently.
     */
    public String remitStatus;
    public String remitStatusValue;
    /**
     * applyWithdrawalNumber and waybillNumber are separate fields, each null until set, and
     * nothing here requires exactly one of them.
     */
    public String applyWithdrawalNumber;
    public String waybillNumber;

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeValue() {
        return tradeTypeValue;
    }

    public void setTradeTypeValue(String tradeTypeValue) {
        this.tradeTypeValue = tradeTypeValue;
    }

    public double getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(double tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getTradeEndMoney() {
        return tradeEndMoney;
    }

    public void setTradeEndMoney(String tradeEndMoney) {
        this.tradeEndMoney = tradeEndMoney;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemitStatus() {
        return remitStatus;
    }

    public void setRemitStatus(String remitStatus) {
        this.remitStatus = remitStatus;
    }

    public String getRemitStatusValue() {
        return remitStatusValue;
    }

    public void setRemitStatusValue(String remitStatusValue) {
        this.remitStatusValue = remitStatusValue;
    }

    public String getApplyWithdrawalNumber() {
        return applyWithdrawalNumber;
    }

    public void setApplyWithdrawalNumber(String applyWithdrawalNumber) {
        this.applyWithdrawalNumber = applyWithdrawalNumber;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }
}
