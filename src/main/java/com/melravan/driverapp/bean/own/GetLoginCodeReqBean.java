/*
 * Collects the inputs of one request in a mutable object that a caller fills through setters or
 * public fields before passing it on. It extends BaseBean and adds only its own fields and plain
 * accessors. Sixteen of its twenty-two String fields start as the empty string. The other six,
 * drivingLicenseNum, gender, validPeriodFrom, validPeriodTo, idCardFrom and idCardTo, start as
 * null, so a fresh instance mixes both states and readers must handle both.
 */
package com.melravan.driverapp.bean.own;

public class GetLoginCodeReqBean extends BaseBean {

    /**
     * Starts as "", so a request built without setting this field carries an empty value rather
     * than null.
     */
    public String authcode = "";
    /**
     * A String that shares its name and type with the flowId in
     * GetVcodeBychangeAuthFailDriverRespBean's EntityBean. Nothing here copies one into the other.
     */
    public String flowId = "";
    public String driverName = "";
    public String drivingLicense = "";
    /**
     * Has no initializer, so it is null until set, unlike drivingLicense just above, which starts
     * as "".
     */
    public String drivingLicenseNum;
    public String vehicleClass = "";
    public String telephone = "";
    /**
     * Null by default, like the four period and id-card bounds below. The remaining own fields
     * start as "".
     */
    public String gender;
    public String qualificationCertificate = "";
    public String practitionersType = "";
    /**
     * The four FileId fields hold identifiers as text and start empty. Nothing here checks what
     * they refer to.
     */
    public String idcardFrontFileId = "";
    public String idcardBackFileId = "";
    public String validMasterFileId = "";
    public String qualificationCertificateFileId = "";
    /**
     * The date bounds are plain strings that default to null. Nothing checks that a From value
     * precedes its To value.
     */
    public String validPeriodFrom;
    public String validPeriodTo;
    public String idCardFrom;
    public String idCardTo;
    public String createUser = "";
    public String idCardAddress = "";
    public String issuedBy = "";
    public String issuingOrganizations = "";

    /**
     * Each setter assigns its argument as given, so passing null replaces the "" default of an
     * initialized field.
     */
    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setDrivingLicenseNum(String drivingLicenseNum) {
        this.drivingLicenseNum = drivingLicenseNum;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public void setPractitionersType(String practitionersType) {
        this.practitionersType = practitionersType;
    }

    public void setIdcardFrontFileId(String idcardFrontFileId) {
        this.idcardFrontFileId = idcardFrontFileId;
    }

    public void setIdcardBackFileId(String idcardBackFileId) {
        this.idcardBackFileId = idcardBackFileId;
    }

    public void setValidMasterFileId(String validMasterFileId) {
        this.validMasterFileId = validMasterFileId;
    }

    public void setQualificationCertificateFileId(String qualificationCertificateFileId) {
        this.qualificationCertificateFileId = qualificationCertificateFileId;
    }

    public void setValidPeriodFrom(String validPeriodFrom) {
        this.validPeriodFrom = validPeriodFrom;
    }

    public void setValidPeriodTo(String validPeriodTo) {
        this.validPeriodTo = validPeriodTo;
    }

    public void setIdCardFrom(String idCardFrom) {
        this.idCardFrom = idCardFrom;
    }

    public void setIdCardTo(String idCardTo) {
        this.idCardTo = idCardTo;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setIssuingOrganizations(String issuingOrganizations) {
        this.issuingOrganizations = issuingOrganizations;
    }

    /**
     * Each getter returns the current value: "" for initialized fields left untouched, and null
     * for the six fields without an initializer.
     */
    public String getAuthcode() {
        return authcode;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getDrivingLicenseNum() {
        return drivingLicenseNum;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getGender() {
        return gender;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public String getPractitionersType() {
        return practitionersType;
    }

    public String getIdcardFrontFileId() {
        return idcardFrontFileId;
    }

    public String getIdcardBackFileId() {
        return idcardBackFileId;
    }

    public String getValidMasterFileId() {
        return validMasterFileId;
    }

    public String getQualificationCertificateFileId() {
        return qualificationCertificateFileId;
    }

    public String getValidPeriodFrom() {
        return validPeriodFrom;
    }

    public String getValidPeriodTo() {
        return validPeriodTo;
    }

    public String getIdCardFrom() {
        return idCardFrom;
    }

    public String getIdCardTo() {
        return idCardTo;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getIssuingOrganizations() {
        return issuingOrganizations;
    }
}
