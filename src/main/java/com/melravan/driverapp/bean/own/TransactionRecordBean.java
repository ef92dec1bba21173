/*
 * Holds one transaction's list fields: a long id, a text date, type and status codes each paired
 * with a second String, and a double amount.
 */
package com.melravan.driverapp.bean.own;

/**
 * One wallet transaction in the list.
 */
public class TransactionRecordBean {
    /**
     * A long that is 0 until set, so an unset id looks the same as a record whose id is 0.
     */
    public long id;
    public String createDate;
    public String tradeType;
    public String tradeTypeValue;
    /**
     * String.valueOf gives "12.5" for 12.5 but "1.0E7" for 10000000.0, so amounts need a
     * formatter.
     */
    public double tradeMoney;
    /**
     * remitStatus and remitStatusValue are set independently, and nothing here keeps them in step.
     */
    public String remitStatus;
    public String remitStatusValue;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
}
