/*
 * Holds four string fields, idcard, userName, userPhone and withdrawBankCard. All start as null,
 * and the accessors store and return them unchanged, with no format or length checks.
 */
package com.melravan.driverapp.bean.own;

public class AuthBankInfoReqBean {
    public String idcard;
    public String userName;
    public String userPhone;
    public String withdrawBankCard;

    public String getIdcard() {
        return idcard;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWithdrawBankCard() {
        return withdrawBankCard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setWithdrawBankCard(String withdrawBankCard) {
        this.withdrawBankCard = withdrawBankCard;
    }
}
