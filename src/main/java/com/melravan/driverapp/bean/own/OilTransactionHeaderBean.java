/*
 * Holds three display strings, a time label plus consumption and recharge values, with plain
 * accessors; nothing is summed or formatted here, so callers set final text.
 */
package com.melravan.driverapp.bean.own;

public class OilTransactionHeaderBean {

    public String consumption;
    public String recharge;
    public String time;

    public String getConsumption() {
        return consumption;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getTime() {
        return time;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
