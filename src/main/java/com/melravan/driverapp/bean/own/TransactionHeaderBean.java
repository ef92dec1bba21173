/*
 * Holds one month's label together with its income and spending totals.
 */
package com.melravan.driverapp.bean.own;

/**
 * Month totals shown above the transactions of that month.
 */
public class TransactionHeaderBean {
    public String statisticalDate;
    /**
     * Doubles that read 0.0 until set; summing them can show binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004), so format them before display.
     */
    public double income;
    public double spending;

    public String getStatisticalDate() {
        return statisticalDate;
    }

    public void setStatisticalDate(String statisticalDate) {
        this.statisticalDate = statisticalDate;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getSpending() {
        return spending;
    }

    public void setSpending(double spending) {
        this.spending = spending;
    }
}
