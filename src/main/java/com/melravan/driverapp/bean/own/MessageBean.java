/*
 * Holds one message record as eight String fields, each with a plain getter and setter. The class
 * is Serializable so instances can be written with Java object serialization; all its fields are
 * Strings, which are themselves serializable.
 */
package com.melravan.driverapp.bean.own;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes it, and previously serialized instances then fail to
 * deserialize with InvalidClassException.
 */
public class MessageBean implements Serializable {

    public String carrierContent;
    public String createDate;
    public String id;
    public String linkAddress;
    public String messageType;
    /**
     * Kept as a String rather than a boolean, so checking it means comparing text, and it may be
     * null.
     */
    public String mobileIsRead;
    public String nodeName;
    public String updateDate;

    public String getCarrierContent() {
        return carrierContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMobileIsRead() {
        return mobileIsRead;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCarrierContent(String carrierContent) {
        this.carrierContent = carrierContent;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMobileIsRead(String mobileIsRead) {
        this.mobileIsRead = mobileIsRead;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
