/*
 * Models a reply made of a status part (code, message, success) and a result part whose entity
 * describes one driver record with 37 string fields. Callers read success or code first, then
 * reach the record through getQueryResult().getEntity(). Either link in that chain may be null,
 * because nothing here builds the nested objects. The outer MapBean and the result's list and map
 * carry no typed data. Every type is a mutable holder with public fields, so a value can change
 * through either the field or its setter.
 */
package com.melravan.driverapp.bean.own;

public class AddDriverExistResp {

    /**
     * code and message are strings that sit beside the boolean success, and nothing here keeps
     * them consistent, so a reply can carry success true with any code.
     */
    public String code;
    /**
     * map points at an instance with no fields, so it can only signal that the part was present.
     */
    public MapBean map;
    public String message;
    /**
     * queryResult can be null, so reach the entity only after checking it.
     */
    public QueryResultBean queryResult;
    /**
     * A primitive boolean defaults to false, so an instance whose success was never set reads as
     * failed rather than unknown.
     */
    public boolean success;

    public String getCode() {
        return code;
    }

    public MapBean getMap() {
        return map;
    }

    public String getMessage() {
        return message;
    }

    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; there is no getSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    /**
     * success can also be changed here after the object is filled, which changes what isSuccess
     * returns for every holder of this object.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declares no fields, so an instance holds no data of its own and getMap() gives only presence
     * or null.
     */
    public static class MapBean {
    }

    /**
     * Holds one typed entity plus list and map typed as Object, so anything read from those two
     * must be cast or inspected by the caller.
     */
    public static class QueryResultBean {

        public EntityBean entity;
        public Object list;
        public Object map;
        /**
         * An int defaults to 0 when unset, which this value alone cannot tell apart from an empty
         * result.
         */
        public int total;

        /**
         * Returns the record itself, not a copy, so changes made through it show up in this
         * result.
         */
        public EntityBean getEntity() {
            return entity;
        }

        public Object getList() {
            return list;
        }

        public Object getMap() {
            return map;
        }

        /**
         * Returns the raw count, 0 when unset.
         */
        public int getTotal() {
            return total;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Every one of the 37 fields is a String, including dates, statuses and flags, so
         * comparisons are textual; for example "9" sorts after "10" unless the caller parses them.
         */
        public static class EntityBean {

            /**
             * Eight fields end in Status (attestation, audit, auth, driverLicense, driver, idCard,
             * roadLicense, upload). None is computed from another, so each must be read and set on
             * its own.
             */
            public String attestationStatus;
            public String auditStatus;
            public String authStatus;
            public String bankCardNumber;
            public String createDate;
            public String createUser;
            public String driverLicenseStatus;
            public String driverName;
            public String driverStatus;
            public String drivingLicense;
            public String drivingLicenseNum;
            public String gender;
            /**
             * The record's identifier is text, so equality checks must use equals rather than ==.
             */
            public String id;
            public String idCardAddress;
            /**
             * idCardFrom and idCardTo, like validPeriodFrom and validPeriodTo below, bound a range
             * as two strings with no check that the start precedes the end.
             */
            public String idCardFrom;
            public String idCardStatus;
            public String idCardTo;
            /**
             * The two identity card images are referenced by separate ids, back then front; either
             * can be null on its own.
             */
            public String idcardBackFileId;
            public String idcardFrontFileId;
            /**
             * A logical-delete flag kept as a String rather than a boolean, so the caller compares
             * against whatever text the reply uses.
             */
            public String isLogicalDelete;
            public String issuedBy;
            /**
             * issuingOrganizations, qualificationCertificateFileId, validMasterFileId,
             * validPeriodFrom, validPeriodTo and vehicleClass share names and String types with
             * AddAuthenticationfailDriverReqBean, so those six values can be copied across one to
             * one.
             */
            public String issuingOrganizations;
            public String practitionersType;
            /**
             * qualificationCertificate and qualificationCertificateFileId are stored
             * independently; setting one leaves the other unchanged.
             */
            public String qualificationCertificate;
            public String qualificationCertificateFileId;
            public String remark;
            public String roadLicenseStatus;
            /**
             * roadLicenseValidity is a single string, whereas the other ranges here use a From/To
             * pair.
             */
            public String roadLicenseValidity;
            public String telephone;
            public String type;
            public String updateDate;
            public String updateUser;
            public String uploadStatus;
            public String validMasterFileId;
            public String validPeriodFrom;
            public String validPeriodTo;
            public String vehicleClass;

            /**
             * Getters return the field as stored, with no default applied, so any field never set
             * reads as null.
             */
            public String getAttestationStatus() {
                return attestationStatus;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDriverLicenseStatus() {
                return driverLicenseStatus;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverStatus() {
                return driverStatus;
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

            public String getId() {
                return id;
            }

            public String getIdCardAddress() {
                return idCardAddress;
            }

            public String getIdCardFrom() {
                return idCardFrom;
            }

            public String getIdCardStatus() {
                return idCardStatus;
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

            public String getIsLogicalDelete() {
                return isLogicalDelete;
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

            public String getRemark() {
                return remark;
            }

            public String getRoadLicenseStatus() {
                return roadLicenseStatus;
            }

            public String getRoadLicenseValidity() {
                return roadLicenseValidity;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getType() {
                return type;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getUploadStatus() {
                return uploadStatus;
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

            /**
             * Setters overwrite without validation; passing null clears the field.
             */
            public void setAttestationStatus(String attestationStatus) {
                this.attestationStatus = attestationStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setDriverLicenseStatus(String driverLicenseStatus) {
                this.driverLicenseStatus = driverLicenseStatus;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setDriverStatus(String driverStatus) {
                this.driverStatus = driverStatus;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setIdCardAddress(String idCardAddress) {
                this.idCardAddress = idCardAddress;
            }

            public void setIdCardFrom(String idCardFrom) {
                this.idCardFrom = idCardFrom;
            }

            public void setIdCardStatus(String idCardStatus) {
                this.idCardStatus = idCardStatus;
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

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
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

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRoadLicenseStatus(String roadLicenseStatus) {
                this.roadLicenseStatus = roadLicenseStatus;
            }

            public void setRoadLicenseValidity(String roadLicenseValidity) {
                this.roadLicenseValidity = roadLicenseValidity;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setUploadStatus(String uploadStatus) {
                this.uploadStatus = uploadStatus;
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

            /**
             * This is the record's last accessor. EntityBean overrides neither equals nor
             * hashCode, so two records with identical fields still compare unequal.
             */
            public void setVehicleClass(String vehicleClass) {
                this.vehicleClass = vehicleClass;
            }
        }
    }
}
