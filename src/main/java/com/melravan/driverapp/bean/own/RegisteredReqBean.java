/*
 * Carries the phone number and verification code sent for driver registration; the constructor
 * starts both as empty strings, so they read "" rather than null until set.
 */
package com.melravan.driverapp.bean.own;

/**
 * 司机注册request bean
 */
public class RegisteredReqBean extends BaseBean {

    public String telephone;
    public String verifyCode;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public RegisteredReqBean() {
        telephone = "";
        verifyCode = "";
    }
}
