/*
 * Holds four strings (carrierId, despatchActualEndDateTime, id and isLogicalDelete) as public
 * fields, with getters and setters that store and return them unchanged and do no parsing or
 * checks.
 */
package com.melravan.driverapp.bean.own;

public class GoodQrCodeBean {

    public String carrierId;
    public String despatchActualEndDateTime;
    public String id;
    /**
     * isLogicalDelete is a String, not a boolean, so testing it means comparing text, and an unset
     * value is null.
     */
    public String isLogicalDelete;

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getDespatchActualEndDateTime() {
        return despatchActualEndDateTime;
    }

    public void setDespatchActualEndDateTime(String despatchActualEndDateTime) {
        this.despatchActualEndDateTime = despatchActualEndDateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsLogicalDelete() {
        return isLogicalDelete;
    }

    public void setIsLogicalDelete(String isLogicalDelete) {
        this.isLogicalDelete = isLogicalDelete;
    }
}
