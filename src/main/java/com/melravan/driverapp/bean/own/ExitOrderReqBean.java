/*
 * Holds a remark and a waybill id as two public strings, both null until set; each setter stores
 * its argument as given and each getter returns it.
 */
package com.melravan.driverapp.bean.own;

public class ExitOrderReqBean {
    /**
     * remark : string
     * waybillId : string
     */

    public String remark;
    public String waybillId;

    public String getRemark() {
        return remark;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
