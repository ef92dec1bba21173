/*
 * Holds a driver-list reply as plain data: an outer envelope with a code, a message, a success
 * flag and an empty map type, wrapping a query result whose list carries one ListBean per driver
 * record. No method here computes, checks or converts anything. Each setter stores its argument as
 * given and each getter returns the stored field. Every field is also public, so direct field
 * writes and setter calls reach the same storage and the last write wins. Reading a driver goes
 * from the envelope to getQueryResult, then getList, then each ListBean, and any level may be null
 * when nothing filled it, so callers must check each level before going deeper.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class GetDriverListRespBean {

    /**
     * The status code is a String, so compare it with equals. It is kept apart from success, and
     * nothing here keeps the two consistent.
     */
    public String code;
    /**
     * Typed as the empty MapBean, so no keys or values can be held through this field, only an
     * instance or null.
     */
    public MapBean map;
    public String  message;
    /**
     * Null until set. getQueryResult hands back this same reference, so callers must null-check it
     * before calling getList.
     */
    public QueryResultBean queryResult;
    /**
     * A primitive boolean defaults to false, so an untouched bean reads as not successful.
     */
    public boolean success;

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

    public void setSuccess(boolean success) {
        this.success = success;
    }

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
     * Uses the JavaBeans is-prefix for a boolean property, so the property name is success even
     * though no getSuccess method exists.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Declares no fields or methods, so an instance carries no data beyond its own identity.
     */
    public static class MapBean {
    }

    /**
     * The total and list fields are set independently, so total need not equal list.size(). For
     * example, a total of 35 with a list of 10 entries can be stored, and nothing here reconciles
     * the two.
     */
    public static class QueryResultBean {

        /**
         * Typed as Object, so whatever is assigned keeps its runtime type and callers must cast it
         * after an instanceof check.
         */
        public Object entity;
        /**
         * This map is separate from the envelope's MapBean field; the two share no storage and
         * hold different types.
         */
        public Object map;
        /**
         * A primitive int, so an unset total reads as 0 and cannot be told apart from an explicit
         * zero.
         */
        public int total;
        /**
         * Null until set. An empty list and a missing list are different states here, so loops
         * should guard against null first.
         */
        public List<ListBean> list;

        /**
         * Accepts any object, including null, and keeps it unchanged.
         */
        public void setEntity(Object entity) {
            this.entity = entity;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the caller's list reference itself without copying, so later changes to that list
         * show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Returns the stored Object as is. Casting it to the wrong type throws ClassCastException
         * at the cast site.
         */
        public Object getEntity() {
            return entity;
        }

        public Object getMap() {
            return map;
        }

        /**
         * Returns 0 when setTotal was never called, because int fields default to zero.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * One driver record. Every field is a String with no initializer, so each starts as null,
         * nothing is parsed or validated on storage, and callers must convert values themselves
         * and compare them with equals.
         */
        public static class ListBean {

            /**
             * The status fields in this class are independent strings. No code links them to each
             * other or limits them to a fixed set of values.
             */
            public String attestationStatus;
            public String auditStatus;
            public String authStatus;
            /**
             * Stored and returned exactly as set; this class applies no masking or formatting to
             * it.
             */
            public String bankCardNumber;
            public String carrierId;
            /**
             * The logical-delete markers carrierIsLogicalDelete, driverIsLogicalDelete and
             * isLogicalDelete are three separate strings, so setting one leaves the other two
             * unchanged.
             */
            public String carrierIsLogicalDelete;
            /**
             * Dates in this class are held as text, so any ordering or date arithmetic requires
             * the caller to parse them in a known format first.
             */
            public String createDate;
            public String createUser;
            public String driverCreateDate;
            public String driverIsLogicalDelete;
            public String driverLicenseStatus;
            public String driverName;
            public String drivingLicecseUrl;
            public String drivingLicense;
            public String drivingLicenseNum;
            /**
             * Free text rather than an enum, so any string, including an empty one, is accepted.
             */
            public String gender;
            public String id;
            public String idCardAddress;
            public String idCardFrom;
            public String idCardStatus;
            public String idCardTo;
            /**
             * File ids and urls are kept in separate fields, for example idcardBackFileId beside
             * idcardBackUrl. Nothing here derives one from the other, so each must be set on its
             * own.
             */
            public String idcardBackFileId;
            public String idcardBackUrl;
            public String idcardFrontFileId;
            public String idcardUrl;
            public String isLogicalDelete;
            public String issuedBy;
            public String issuingOrganizations;
            public String limitStatus;
            /**
             * practitionersType and type are distinct fields; writing one does not affect the
             * other.
             */
            public String practitionersType;
            public String qualificationCertificate;
            public String qualificationCertificateFileId;
            public String qualificationUrl;
            public String remark;
            public String roadLicenseStatus;
            public String roadLicenseValidity;
            /**
             * Kept as a String, so leading zeros and symbols survive, which a numeric type would
             * drop.
             */
            public String telephone;
            public String type;
            public String updateDate;
            public String updateUser;
            public String uploadStatus;
            public String validMasterFileId;
            /**
             * The period bounds are plain strings. Nothing checks that a From value comes before
             * its matching To value.
             */
            public String validPeriodFrom;
            /**
             * validPeriodTo and validperiodTo differ only in letter case and are two distinct
             * fields with their own accessors, so a value written to one is not visible through
             * the other.
             */
            public String validPeriodTo;
            public String validperiodTo;
            public String vehicleClass;

            /**
             * Each setter below assigns its argument directly, including null, with no trimming,
             * format check or copy.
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

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public void setCarrierIsLogicalDelete(String carrierIsLogicalDelete) {
                this.carrierIsLogicalDelete = carrierIsLogicalDelete;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setDriverCreateDate(String driverCreateDate) {
                this.driverCreateDate = driverCreateDate;
            }

            public void setDriverIsLogicalDelete(String driverIsLogicalDelete) {
                this.driverIsLogicalDelete = driverIsLogicalDelete;
            }

            public void setDriverLicenseStatus(String driverLicenseStatus) {
                this.driverLicenseStatus = driverLicenseStatus;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setDrivingLicecseUrl(String drivingLicecseUrl) {
                this.drivingLicecseUrl = drivingLicecseUrl;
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

            public void setIdcardBackUrl(String idcardBackUrl) {
                this.idcardBackUrl = idcardBackUrl;
            }

            public void setIdcardFrontFileId(String idcardFrontFileId) {
                this.idcardFrontFileId = idcardFrontFileId;
            }

            public void setIdcardUrl(String idcardUrl) {
                this.idcardUrl = idcardUrl;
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

            public void setLimitStatus(String limitStatus) {
                this.limitStatus = limitStatus;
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

            public void setQualificationUrl(String qualificationUrl) {
                this.qualificationUrl = qualificationUrl;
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

            /**
             * Writes only validPeriodTo; validperiodTo keeps whatever value it already had.
             */
            public void setValidPeriodTo(String validPeriodTo) {
                this.validPeriodTo = validPeriodTo;
            }

            /**
             * Writes only validperiodTo; validPeriodTo keeps whatever value it already had.
             */
            public void setValidperiodTo(String validperiodTo) {
                this.validperiodTo = validperiodTo;
            }

            public void setVehicleClass(String vehicleClass) {
                this.vehicleClass = vehicleClass;
            }

            /**
             * Each getter below returns the field as stored, which is null for any property that
             * was never set.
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

            public String getCarrierId() {
                return carrierId;
            }

            public String getCarrierIsLogicalDelete() {
                return carrierIsLogicalDelete;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDriverCreateDate() {
                return driverCreateDate;
            }

            public String getDriverIsLogicalDelete() {
                return driverIsLogicalDelete;
            }

            public String getDriverLicenseStatus() {
                return driverLicenseStatus;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDrivingLicecseUrl() {
                return drivingLicecseUrl;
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

            /**
             * Returned as text. Nothing in this class makes ids unique across the entries of a
             * list.
             */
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

            public String getIdcardBackUrl() {
                return idcardBackUrl;
            }

            public String getIdcardFrontFileId() {
                return idcardFrontFileId;
            }

            public String getIdcardUrl() {
                return idcardUrl;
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

            public String getLimitStatus() {
                return limitStatus;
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

            public String getQualificationUrl() {
                return qualificationUrl;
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

            public String getValidperiodTo() {
                return validperiodTo;
            }

            public String getVehicleClass() {
                return vehicleClass;
            }
        }
    }
}
