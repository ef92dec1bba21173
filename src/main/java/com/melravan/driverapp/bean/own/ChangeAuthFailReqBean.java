/*
 * Carries a set of driver identity, licence, qualification and uploaded-file-id fields, along with
 * an auth code, a flow id and an id, in a class extending BaseBean. Every member declared here is
 * a public String with a getter and setter that read or overwrite it directly, and nothing is
 * checked or derived. Most fields start as empty strings, but id, drivingLicenseNum, gender and
 * the four From/To fields start null. A freshly built instance therefore mixes "" and null until
 * the caller fills it.
 */
package com.melravan.driverapp.bean.own;

public class ChangeAuthFailReqBean extends BaseBean {

    /**
     * Starting as "" means the getters return an empty string, not null, before any setter runs. A
     * setter called with null still stores null, so callers cannot rely on non-null values
     * afterwards.
     */
    public String authcode = "";
    public String flowId = "";

    /**
     * Has no initializer, so it is null until setId is called, unlike the empty-string defaults
     * around it.
     */
    public String id;

    public String driverName = "";
    public String telephone = "";
    public String drivingLicense = "";
    public String vehicleClass = "";

    /**
     * Starts null even though drivingLicense just above starts as "", so code that checks one for
     * emptiness must check the other for null separately.
     */
    public String drivingLicenseNum;
    public String practitionersType = "";
    public String qualificationCertificate = "";

    /**
     * The four file-id fields default to "", so an id that was never assigned reads as an empty
     * string rather than null.
     */
    public String idcardFrontFileId = "";
    public String idcardBackFileId = "";
    public String validMasterFileId = "";
    public String qualificationCertificateFileId = "";


    public String issuingOrganizations = "";
    public String createUser = "";

    /**
     * Null by default, like the date fields below, and any value is stored unchanged.
     */
    public String gender;
    public String idCardAddress = "";
    /**
     * Start and end of the ID card period as plain strings; neither their format nor the order of
     * start before end is checked.
     */
    public String idCardFrom;
    public String idCardTo;
    public String issuedBy = "";
    /**
     * Same pairing as idCardFrom and idCardTo, and likewise null by default with no format or
     * order check.
     */
    public String validPeriodFrom;
    public String validPeriodTo;


    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public String getDrivingLicenseNum() {
        return drivingLicenseNum;
    }

    public void setDrivingLicenseNum(String drivingLicenseNum) {
        this.drivingLicenseNum = drivingLicenseNum;
    }

    public String getPractitionersType() {
        return practitionersType;
    }

    public void setPractitionersType(String practitionersType) {
        this.practitionersType = practitionersType;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getIssuingOrganizations() {
        return issuingOrganizations;
    }

    public void setIssuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getIdCardFrom() {
        return idCardFrom;
    }

    public void setIdCardFrom(String idCardFrom) {
        this.idCardFrom = idCardFrom;
    }

    public String getIdCardTo() {
        return idCardTo;
    }

    public void setIdCardTo(String idCardTo) {
        this.idCardTo = idCardTo;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public String getValidPeriodFrom() {
        return validPeriodFrom;
    }

    public void setValidPeriodFrom(String validPeriodFrom) {
        this.validPeriodFrom = validPeriodFrom;
    }

    public String getValidPeriodTo() {
        return validPeriodTo;
    }

    public void setValidPeriodTo(String validPeriodTo) {
        this.validPeriodTo = validPeriodTo;
    }

    /**
     * The file-id accessors come last, but their order has no effect; each reads or writes its
     * public field directly.
     */
    public String getIdcardFrontFileId() {
        return idcardFrontFileId;
    }

    public void setIdcardFrontFileId(String idcardFrontFileId) {
        this.idcardFrontFileId = idcardFrontFileId;
    }

    public String getIdcardBackFileId() {
        return idcardBackFileId;
    }

    public void setIdcardBackFileId(String idcardBackFileId) {
        this.idcardBackFileId = idcardBackFileId;
    }

    public String getValidMasterFileId() {
        return validMasterFileId;
    }

    public void setValidMasterFileId(String validMasterFileId) {
        this.validMasterFileId = validMasterFileId;
    }

    public String getQualificationCertificateFileId() {
        return qualificationCertificateFileId;
    }

    public void setQualificationCertificateFileId(String qualificationCertificateFileId) {
        this.qualificationCertificateFileId = qualificationCertificateFileId;
    }
}
