/*
 * Carries three string values, a driver id, an audit status and a telephone, each starting as an
 * empty string instead of null; setters store what they are given, null included, without trimming
 * or checks.
 */
package com.melravan.driverapp.bean.own;

public class GetDriverListReqBean {
    /**
     * driverId : string
     * auditStatus : string
     */

    public String driverId="";
    public String auditStatus="";
    public String telephone="";

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
