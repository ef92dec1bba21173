/*
 * Holds the six OCR fields as Strings, null until set. Front and back fields live in one object,
 * so a bean filled from one side alone leaves the other side's fields null.
 */
package com.melravan.driverapp.bean.own;

/**
 * What OCR read from an ID card (front: name, number, gender, address; back: issuer and
 * "yyyy.MM.dd-yyyy.MM.dd" validity).
 */
public class OcrFrontAndBackBean {
    public String name;
    public String idNo;
    public String gender;
    public String address;
    public String issuedBy;
    /**
     * Splitting on "-" gives start and end; the parts of each date need split("\\.") because
     * String.split takes a regex, and a bare "." matches every character.
     */
    public String validityPeriod;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
