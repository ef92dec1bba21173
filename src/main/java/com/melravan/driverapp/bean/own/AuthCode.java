/*
 * Adds one string to BaseBean, verificationCode, which starts as "", so the getter returns an
 * empty string rather than null until it is set.
 */
package com.melravan.driverapp.bean.own;

public class AuthCode extends BaseBean {
    public String verificationCode= "";

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
