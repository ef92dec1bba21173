/*
 * Holds the signed-in driver's profile reply, nested as queryResult.entity, with success, code and
 * message beside it. Every entity field is a String, including statuses, validity dates and
 * counts, so callers compare with equals and parse numbers themselves. Each level is null until
 * set, so read entity only after checking queryResult.
 */
package com.melravan.driverapp.bean.own;

/**
 * The signed-in driver's own data.
 */
public class PersonalInfoRespBean {
    public boolean success;
    public String code;
    public String message;
    public QueryResultBean queryResult;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    /**
     * Neither this wrapper nor the outer reply extends BaseBean, so only the entity can go into an
     * Intent extra; pass getEntity(), not the reply.
     */
    public static class QueryResultBean {
        public EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * Extends BaseBean, which makes it Serializable; every field, including ID-card and
         * licence data, travels with it into an extra, and a newly added field of a
         * non-Serializable type would make writing it throw NotSerializableException at runtime.
         */
        public static class EntityBean extends BaseBean {
            public String id;
            public String driverName;
            public String telephone;
            public String avatarPicUrl;
            /**
             * authStatus and auditStatus are two separate strings; nothing here links them, so
             * changing one leaves the other as it was.
             */
            public String authStatus;
            public String auditStatus;
            public String drivingLicense;
            public String drivingLicenseNum;
            /**
             * Kept as a String, not a boolean or enum, so any text passes;
             * OcrFrontAndBackBean.gender is also a String, so a copy between the two needs no
             * conversion.
             */
            public String gender;
            /**
             * This end of validity is only text; comparing it with today means parsing it first,
             * and SimpleDateFormat.parse throws on null.
             */
            public String idCardTo;
            /**
             * Front and back are separate fields, so either one can be set while the other stays
             * null.
             */
            public String idcardFrontFileId;
            public String idcardBackFileId;
            public String issuingOrganizations;
            public String practitionersType;
            public String qualificationCertificate;
            public String qualificationCertificateFileId;
            public String validMasterFileId;
            /**
             * validPeriodFrom and validPeriodTo are two Strings with no check here that From comes
             * before To. Comparing them as text matches date order only when both share one
             * zero-padded format such as yyyy-MM-dd, since "9" sorts after "10".
             */
            public String validPeriodFrom;
            public String validPeriodTo;
            public String vehicleClass;
            /** The user's verified and all drivers and cars, which the My tab passes to its driver and car lists. */
            public String driverAuditNum;
            /**
             * These counts are Strings: Integer.parseInt turns "3" into 3 but throws
             * NumberFormatException on null or "", so guard them before counting.
             */
            public String allDriverAuditNum;
            public String vehicleAuditNum;
            public String allVehicleAuditNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getAvatarPicUrl() {
                return avatarPicUrl;
            }

            public void setAvatarPicUrl(String avatarPicUrl) {
                this.avatarPicUrl = avatarPicUrl;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }

            public String getDrivingLicenseNum() {
                return drivingLicenseNum;
            }

            public void setDrivingLicenseNum(String drivingLicenseNum) {
                this.drivingLicenseNum = drivingLicenseNum;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getIdCardTo() {
                return idCardTo;
            }

            public void setIdCardTo(String idCardTo) {
                this.idCardTo = idCardTo;
            }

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

            public String getIssuingOrganizations() {
                return issuingOrganizations;
            }

            public void setIssuingOrganizations(String issuingOrganizations) {
                this.issuingOrganizations = issuingOrganizations;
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

            public String getQualificationCertificateFileId() {
                return qualificationCertificateFileId;
            }

            public void setQualificationCertificateFileId(String qualificationCertificateFileId) {
                this.qualificationCertificateFileId = qualificationCertificateFileId;
            }

            public String getValidMasterFileId() {
                return validMasterFileId;
            }

            public void setValidMasterFileId(String validMasterFileId) {
                this.validMasterFileId = validMasterFileId;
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

            public String getVehicleClass() {
                return vehicleClass;
            }

            public void setVehicleClass(String vehicleClass) {
                this.vehicleClass = vehicleClass;
            }

            /**
             * The four counts have getters but no setters; their fields are public, so any code
             * that fills them assigns the fields directly.
             */
            public String getDriverAuditNum() {
                return driverAuditNum;
            }

            /**
             * Pairs with driverAuditNum: parsed, "2" and "5" read as 2 of 5, and nothing here
             * keeps the first at or below the second.
             */
            public String getAllDriverAuditNum() {
                return allDriverAuditNum;
            }

            public String getVehicleAuditNum() {
                return vehicleAuditNum;
            }

            /**
             * Pairs with vehicleAuditNum in the same way, and both are Strings.
             */
            public String getAllVehicleAuditNum() {
                return allVehicleAuditNum;
            }
        }
    }
}
