/*
 * Groups six string values for a driver's document record: an issuing body, two file identifiers,
 * a validity window and a vehicle class. Fields are public and start as null, and the accessors
 * only read or write them, so nothing ties validPeriodFrom to validPeriodTo.
 */
package com.melravan.driverapp.bean.own;

public class AddAuthenticationfailDriverReqBean {
    public String issuingOrganizations; // 发证机关
    public String qualificationCertificateFileId; // 资格证fileId
    public String validMasterFileId;
    /**
     * Both ends of the validity window are kept as free text, so any ordering test, such as from
     * before to, needs the caller to parse them first.
     */
    public String validPeriodFrom; //  有效期开始时间
    public String validPeriodTo; //  有效期结束时间
    public String vehicleClass; //  准驾车型

    public String getIssuingOrganizations() {
        return issuingOrganizations;
    }

    public String getQualificationCertificateFileId() {
        return qualificationCertificateFileId;
    }

    public String getValidMasterFileId() {
        return validMasterFileId;
    }

    public String getValidPeriodFrom() {
        return validPeriodFrom;
    }

    public String getValidPeriodTo() {
        return validPeriodTo;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setIssuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
    }

    public void setQualificationCertificateFileId(String qualificationCertificateFileId) {
        this.qualificationCertificateFileId = qualificationCertificateFileId;
    }

    public void setValidMasterFileId(String validMasterFileId) {
        this.validMasterFileId = validMasterFileId;
    }

    public void setValidPeriodFrom(String validPeriodFrom) {
        this.validPeriodFrom = validPeriodFrom;
    }

    public void setValidPeriodTo(String validPeriodTo) {
        this.validPeriodTo = validPeriodTo;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }
}
