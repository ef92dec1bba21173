/*
 * Models the reply to a driver detail query. It has a top-level success flag, a numeric code and a
 * message, and a queryResult whose entity holds the full driver record: identity card, driving
 * licence, qualification certificate, road licence and bank card fields, with their file ids,
 * image URLs and several status strings. The entity also holds a list of FlowVosBean entries, each
 * describing one step of a flow with its task, user, sort value and reject flag. Data moves only
 * through public fields or plain accessors. Callers walk getQueryResult().getEntity().getFlowVos()
 * and must guard each level against null. FlowVosBean is declared beside QueryResultBean rather
 * than inside it, and EntityBean can still name it directly because both sit in the same outer
 * class.
 */
package com.melravan.driverapp.bean.own;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default one leaves every reference null, success false and
 * code 0.
 */
public class DriverDetailRespBean {

    public MapBean map;
    public boolean success;
    /**
     * An int here, while the other response beans in this package keep code as a String, so checks
     * against this one compare numbers.
     */
    public int code;
    /**
     * Null until assigned, and getQueryResult returns that null unchanged.
     */
    public QueryResultBean queryResult;
    public String message;

    public int getCode() {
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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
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

    /**
     * Declares no fields, so the map field can only hold an empty instance or null.
     */
    public static class MapBean {
    }

    /**
     * Has the same shape as the query result in DriverAuthRespBean, but its entity is this file's
     * larger EntityBean.
     */
    public static class QueryResultBean {

        /**
         * A primitive that reads 0 when never set, which looks the same as a real count of zero.
         */
        public int total;
        public EntityBean entity;
        /**
         * Typed Object, so nothing here fixes what it holds, and callers must check with
         * instanceof before casting.
         */
        public Object list;
        public Object map;

        public EntityBean getEntity() {
            return entity;
        }

        public Object getList() {
            return list;
        }

        public Object getMap() {
            return map;
        }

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
         * The only class in this file that extends BaseBean. Every field is a String except
         * flowVos, so statuses, dates and flags arrive as text and are neither parsed nor checked
         * here.
         */
        public static class EntityBean extends BaseBean{

            /**
             * idCardTo pairs with idCardFrom further down. Both are raw strings, and nothing
             * checks that one comes before the other.
             */
            public String idCardTo;
            /**
             * createDate and updateDate are text, not date types, so any comparison or formatting
             * is left to callers.
             */
            public String createDate;
            /**
             * Held as a String rather than a boolean, so callers must compare its text.
             */
            public String isLogicalDelete;
            public String remark;
            /**
             * idcardUrl and idcardBackUrl sit beside idcardFrontFileId and idcardBackFileId, so
             * the card images have both URLs and file ids. These are set independently and not
             * kept in step.
             */
            public String idcardUrl;
            public String idcardBackUrl;
            public String type;
            public String drivingLicense;
            public String idcardFrontFileId;
            public String createUser;
            public String idcardBackFileId;
            public String drivingLicenseNum;
            public String gender;
            /**
             * idCardStatus is one of several separate status strings, along with authStatus,
             * attestationStatus, driverLicenseStatus, roadLicenseStatus and auditStatus. None is
             * derived from another, so each must be read on its own.
             */
            public String idCardStatus;
            public String driverName;
            public String idCardFrom;
            public String id;
            public String authStatus;
            public String updateUser;
            public String attestationStatus;
            public String idCardAddress;
            public String updateDate;
            public String driverLicenseStatus;
            /**
             * Stored and returned as plain text, with no masking in this class.
             */
            public String bankCardNumber;
            public String qualificationCertificate;
            /**
             * roadLicenseValidity is a single string beside roadLicenseStatus, not a from/to pair
             * like validPeriodFrom and validPeriodTo.
             */
            public String roadLicenseValidity;
            public String roadLicenseStatus;
            public String validPeriodFrom;
            public String issuedBy;
            public String vehicleClass;
            public String validPeriodTo;
            public String qualificationCertificateFileId;
            /**
             * qualificationCertificateFileId and validMasterFileId hold file ids. The image URL
             * fields such as qualificationUrl are filled separately.
             */
            public String validMasterFileId;
            public String qualificationUrl;
            public String practitionersType;
            public String issuingOrganizations;
            public String auditStatus;
            /**
             * Null until set. When present, the list keeps its entries in the order they were
             * added, and each entry carries its own sort value.
             */
            public List<FlowVosBean> flowVos;
            /**
             * The accessors keep this exact spelling: getDrivingLicecseUrl and
             * setDrivingLicecseUrl.
             */
            public String drivingLicecseUrl;
            public String telephone;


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

            /**
             * Declared to return Object although the field is a String, so callers get the value
             * typed as Object and must cast it to use String methods.
             */
            public Object getDriverLicenseStatus() {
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

            /**
             * Returns the stored list itself, so changes a caller makes to it show up in this
             * entity.
             */
            public List<FlowVosBean> getFlowVos() {
                return flowVos;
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

            public String getIdcardBackUrl() {
                return idcardBackUrl;
            }

            public String getIdcardFrontFileId() {
                return idcardFrontFileId;
            }

            public String getIdcardUrl() {
                return idcardUrl;
            }

            /**
             * The getter keeps the field's is prefix, giving getIsLogicalDelete rather than
             * isLogicalDelete, because the field is a String and not a boolean.
             */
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

            /**
             * Takes a String even though the getter returns Object, so the stored value is always
             * the String passed here.
             */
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

            /**
             * Keeps the caller's list rather than a copy, so later edits by the caller also change
             * this entity.
             */
            public void setFlowVos(List<FlowVosBean> flowVos) {
                this.flowVos = flowVos;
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
    }

    /**
     * Implements Serializable, and every field is a String, long or int, so instances can go
     * through Java serialization without extra handling.
     */
    public static class FlowVosBean implements Serializable {

        public String createUser;
        public String remark;
        /**
         * userType and userTypeValue are two separate strings, and nothing here derives one from
         * the other.
         */
        public String userTypeValue;
        public String userName;
        /**
         * A primitive long, unlike the String id below, so an unset value reads 0.
         */
        public long businessId;
        public String createDate;
        public String id;
        public String userType;
        public String flowDefine;
        /**
         * Kept as text rather than a boolean, so callers compare its string value.
         */
        public String isReject;
        /**
         * A primitive int that defaults to 0. The class never sorts anything, so ordering entries
         * by this value is up to the caller.
         */
        public int sort;
        /**
         * flowDefine and taskDefine each pair with a Name field. Both halves of each pair are set
         * independently and are not kept in step.
         */
        public String flowDefineName;
        public String taskDefine;
        public String taskDefineName;
        /**
         * Free-form text that nothing here parses.
         */
        public String flowVariable;

        public long getBusinessId() {
            return businessId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getFlowDefine() {
            return flowDefine;
        }

        public String getFlowDefineName() {
            return flowDefineName;
        }

        public String getFlowVariable() {
            return flowVariable;
        }

        public String getId() {
            return id;
        }

        /**
         * The getter name keeps the is prefix of a String field, so it is getIsReject rather than
         * a boolean-style isReject.
         */
        public String getIsReject() {
            return isReject;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getTaskDefine() {
            return taskDefine;
        }

        public String getTaskDefineName() {
            return taskDefineName;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserTypeValue() {
            return userTypeValue;
        }

        public void setBusinessId(long businessId) {
            this.businessId = businessId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setFlowDefine(String flowDefine) {
            this.flowDefine = flowDefine;
        }

        public void setFlowDefineName(String flowDefineName) {
            this.flowDefineName = flowDefineName;
        }

        public void setFlowVariable(String flowVariable) {
            this.flowVariable = flowVariable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsReject(String isReject) {
            this.isReject = isReject;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTaskDefine(String taskDefine) {
            this.taskDefine = taskDefine;
        }

        public void setTaskDefineName(String taskDefineName) {
            this.taskDefineName = taskDefineName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserTypeValue(String userTypeValue) {
            this.userTypeValue = userTypeValue;
        }
    }
}
