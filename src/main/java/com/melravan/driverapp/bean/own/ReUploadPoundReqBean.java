/*
 * Carries one pound-slip re-upload as five Strings, all null until set.
 */
package com.melravan.driverapp.bean.own;

/**
 * Pound slip sent again for a waybill; picType "loadingGoods" or "unloadingGoods".
 */
public class ReUploadPoundReqBean {
    public String waybillId;
    public String picUrl;
    /**
     * Test picType with equals: contains("loadingGoods") is true for both allowed values.
     */
    public String picType;
    /**
     * Held as text, so "12.50" and "12.5" arrive unchanged and are unequal as Strings; any numeric
     * check is left to the caller.
     */
    public String weight;
    public String remark;

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
