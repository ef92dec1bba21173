/*
 * Carries three string inputs, driverLicense, driverName and telephone, each null until set,
 * through plain setters and getters with no validation. Unlike GetLoginCodeReqBean, it extends
 * nothing and gives no defaults.
 */
package com.melravan.driverapp.bean.own;

public class GetVcodeBychangeAuthFailDriverReqBean  {

    public String driverLicense;
    public String driverName;
    public String telephone;

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getTelephone() {
        return telephone;
    }
}
