/*
 * Holds one value, the recognised card number, readable through the public field or its getter and
 * setter.
 */
package com.melravan.driverapp.bean.own;

/**
 * The card data recognised from a bank-card photo; the backend sends it as a JSON string in
 * BankCardInfoRespBean's data, which the add-card screen parses into this bean.
 */
public class BankCardInfoBean {

    public String bankCardNo;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
