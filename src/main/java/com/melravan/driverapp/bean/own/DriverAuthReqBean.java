/*
 * Holds the data for a driver authentication request in two nested parts: a driverString object
 * with the driver's identity card, driving licence and qualification certificate fields, and a
 * telephone object that wraps a single phone number. The outer class and both parts extend
 * BaseBean. Every field is public and also has a plain getter and setter, so direct access and
 * accessor calls read and write the same state. Nothing here validates or links the two parts. The
 * phone string inside driverString and the one inside the telephone part are separate fields, and
 * callers must fill each one.
 */
package com.melravan.driverapp.bean.own;

public class DriverAuthReqBean extends BaseBean {

    /**
     * The field and its type share the name driverString, and Java tells them apart by context.
     * The field stays null until setDriverString is called or it is assigned directly.
     */
    public driverString driverString;
    /**
     * Null until set, so getTelephone returns null on a fresh object.
     */
    public telephone telephone;

    public driverString getDriverString() {
        return driverString;
    }

    public telephone getTelephone() {
        return telephone;
    }

    public void setDriverString(driverString driverString) {
        this.driverString = driverString;
    }

    public void setTelephone(telephone telephone) {
        this.telephone = telephone;
    }

    /**
     * A static nested class, so it can be created without an outer DriverAuthReqBean instance and
     * then attached through setDriverString.
     */
    public static class driverString extends BaseBean {

        /**
         * These fourteen fields start as empty strings, so reading any of them on a fresh object
         * gives "" rather than null.
         */
        public String driverName = "",idcardFrontFileId = "",idcardBackFileId = "",
                validMasterFileId = "",qualificationCertificateFileId = "",issuingOrganizations = "",
                createUser = "",idCardAddress = "",issuedBy = "",
                telephone = "", qualificationCertificate = "", practitionersType = "",
                drivingLicense = "", vehicleClass = "";

        /**
         * These six have no initializer and stay null until set, unlike the fields above, so
         * callers reading them must handle null. The period values such as idCardFrom and
         * validPeriodTo are plain strings, and no format or ordering is enforced here.
         */
        public String gender,drivingLicenseNum,idCardFrom,idCardTo,validPeriodFrom,validPeriodTo;
        public String getCreateUser() {
            return createUser;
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

        public String getGender() {
            return gender;
        }

        public String getIdCardAddress() {
            return idCardAddress;
        }

        public String getIdCardFrom() {
            return idCardFrom;
        }

        public String getIdCardTo() {
            return idCardTo;
        }

        public String getIdcardBackFileId() {
            return idcardBackFileId;
        }

        public String getIdcardFrontFileId() {
            return idcardFrontFileId;
        }

        public String getIssuedBy() {
            return issuedBy;
        }

        public String getIssuingOrganizations() {
            return issuingOrganizations;
        }

        public String getPractitionersType() {
            return practitionersType;
        }

        public String getQualificationCertificate() {
            return qualificationCertificate;
        }

        public String getQualificationCertificateFileId() {
            return qualificationCertificateFileId;
        }

        /**
         * Returns this part's own phone field, not the one held by the outer telephone part.
         */
        public String getTelephone() {
            return telephone;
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

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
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

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIdCardAddress(String idCardAddress) {
            this.idCardAddress = idCardAddress;
        }

        public void setIdCardFrom(String idCardFrom) {
            this.idCardFrom = idCardFrom;
        }

        public void setIdCardTo(String idCardTo) {
            this.idCardTo = idCardTo;
        }

        public void setIdcardBackFileId(String idcardBackFileId) {
            this.idcardBackFileId = idcardBackFileId;
        }

        public void setIdcardFrontFileId(String idcardFrontFileId) {
            this.idcardFrontFileId = idcardFrontFileId;
        }

        public void setIssuedBy(String issuedBy) {
            this.issuedBy = issuedBy;
        }

        public void setIssuingOrganizations(String issuingOrganizations) {
            this.issuingOrganizations = issuingOrganizations;
        }

        public void setPractitionersType(String practitionersType) {
            this.practitionersType = practitionersType;
        }

        public void setQualificationCertificate(String qualificationCertificate) {
            this.qualificationCertificate = qualificationCertificate;
        }

        public void setQualificationCertificateFileId(String qualificationCertificateFileId) {
            this.qualificationCertificateFileId = qualificationCertificateFileId;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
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

    /**
     * Wraps one phone string in its own object. Its field shares the class's name and stays null
     * until set.
     */
    public static class telephone extends BaseBean{
        public String telephone;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
