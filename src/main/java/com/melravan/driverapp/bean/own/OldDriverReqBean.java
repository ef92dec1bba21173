/*
 * Holds two request strings that start as empty strings rather than null, so reading either before
 * a set returns "", while the setters still accept null.
 */
package com.melravan.driverapp.bean.own;

public class OldDriverReqBean {

    public String driverId="";//司机id
    public String verificationCode="";//验证码

    public String getDriverId() {
        return driverId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
