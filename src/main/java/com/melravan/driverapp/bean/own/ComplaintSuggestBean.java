/*
 * Holds one complaint or suggestion record with every attribute stored as a string, and exposes it
 * to BaseRecyclerViewAdapterHelper's multi-type adapters through MultiItemEntity. Such an adapter
 * calls getItemType on each item to pick a view type. That number is parsed straight from the type
 * field, so the view types registered with the adapter must match the values type can hold. All
 * other members only store and return their fields.
 */
package com.melravan.driverapp.bean.own;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 投诉举报bean
 */
public class ComplaintSuggestBean implements MultiItemEntity {

    /**
     * The record attributes below are all strings with no initializer, so each reads null until
     * assigned.
     */
    public String id;
    public String isLogicalDelete;
    public String createUser;
    public String createDate;
    public String updateUser;
    public String updateDate;
    public String remark;
    public String suggestType;
    public String carrierId;
    /**
     * Apart from its accessors, this is the only field other logic here reads: getItemType parses
     * it, so it must be null or decimal integer text. Status and suggestType, by contrast, are
     * never parsed.
     */
    public String type;
    public String status;
    public String content;
    public String handler;
    public String handleDate;
    public String respondent;
    public String feedbackInformation;
    /**
     * Times and dates are plain strings; no format or start-before-end order is checked.
     */
    public String startTime;
    public String endTime;
    public String waybillId;
    public String waybillNumber;
    public String oprName;
    public String oprVoucher;
    public String oprNo;
    public String oprType;
    public String despatchActualDateTime;

    public String getId() {
        return id;
    }

    public String getIsLogicalDelete() {
        return isLogicalDelete;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getSuggestType() {
        return suggestType;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getHandler() {
        return handler;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getRespondent() {
        return respondent;
    }

    public String getFeedbackInformation() {
        return feedbackInformation;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public String getOprName() {
        return oprName;
    }

    public String getOprVoucher() {
        return oprVoucher;
    }

    public String getOprNo() {
        return oprNo;
    }

    public String getOprType() {
        return oprType;
    }

    public String getDespatchActualDateTime() {
        return despatchActualDateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLogicalDelete(String isLogicalDelete) {
        this.isLogicalDelete = isLogicalDelete;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSuggestType(String suggestType) {
        this.suggestType = suggestType;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setRespondent(String respondent) {
        this.respondent = respondent;
    }

    public void setFeedbackInformation(String feedbackInformation) {
        this.feedbackInformation = feedbackInformation;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public void setOprName(String oprName) {
        this.oprName = oprName;
    }

    public void setOprVoucher(String oprVoucher) {
        this.oprVoucher = oprVoucher;
    }

    public void setOprNo(String oprNo) {
        this.oprNo = oprNo;
    }

    public void setOprType(String oprType) {
        this.oprType = oprType;
    }

    public void setDespatchActualDateTime(String despatchActualDateTime) {
        this.despatchActualDateTime = despatchActualDateTime;
    }

    /**
     * Turns the type string into the adapter's view type: null gives 0, and otherwise the text is
     * parsed as a base-10 int, so "2" gives 2 and "-1" gives -1.
     */
    @Override
    public int getItemType() {

        // Without this check parseInt would throw on null; with it, records lacking a type share
        // view type 0 with records whose type is "0".
        if (type == null) {
            return 0;
        }

        // Empty text, surrounding spaces such as " 2", letters, or numbers outside int range such
        // as "2147483648" all throw NumberFormatException. Nothing here catches it, so it reaches
        // whoever asked for the item type.
        return Integer.parseInt(type);

    }

}
