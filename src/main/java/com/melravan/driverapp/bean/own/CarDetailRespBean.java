/*
 * Models the response of a vehicle-detail request as nested plain data holders. The outer object
 * pairs a numeric code, a success flag and a message with a result holder. The result holder pairs
 * one entity record with a total and two untyped slots. The entity record carries vehicle,
 * licence, transport-certificate and audit fields as strings, together with a list of flow
 * records. Data only moves by assignment: each getter returns its field and each setter overwrites
 * it. Because every field is also public, direct field access and the accessors read and write the
 * same state, and nothing is validated or derived.
 */
package com.melravan.driverapp.bean.own;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆信息详情接口响应bean
 */
public class CarDetailRespBean {

    /**
     * Stays 0 when never assigned, since that is the Java default for an int field, so an unset
     * code cannot be told apart from a code of 0.
     */
    public int code;
    /**
     * MapBean declares no members, so this slot holds no data beyond whether it is null or not.
     */
    public MapBean map;
    /**
     * Carries whatever text was assigned; nothing here formats or checks it.
     */
    public String message;
    /**
     * Null until assigned, so code that reaches the vehicle record must check both this field and
     * its entity for null before reading any attribute.
     */
    public QueryResultBean queryResult;
    /**
     * Defaults to false and is assigned independently of code; nothing here keeps the two
     * consistent, so a caller must decide which one to trust.
     */
    public boolean success;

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

    /**
     * Reads the boolean field through the is-prefixed form rather than get, following the
     * JavaBeans convention for boolean properties.
     */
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
     * Empty holder: with no fields, every instance is interchangeable and only its presence is
     * meaningful.
     */
    public static class MapBean {
    }

    /**
     * Result holder of the response: its entity carries the single vehicle record, list and map
     * are typed Object, and total is an int.
     */
    public static class QueryResultBean {

        /**
         * Null until assigned; when present, it is the only place in this response where vehicle
         * attributes live.
         */
        public EntityBean entity;
        /**
         * Typed Object, so any value can be stored here; getList returns it uncast, and a reader
         * must check its runtime type before casting.
         */
        public Object list;
        /**
         * Also typed Object and unrelated to the outer map field, which is a MapBean; the two
         * share a name but not a type.
         */
        public Object map;
        /**
         * Defaults to 0 when never assigned, the same value it holds when the count really is
         * zero.
         */
        public int total;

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
         * Vehicle record in which every scalar attribute, including weights, tonnage, dates and
         * statuses, is held as a String, so no parsing or range check happens here. For example, a
         * curb weight assigned as "1500" comes back from getCurbWeight as the same text, and any
         * arithmetic needs the caller to parse it first.
         */
        public static class EntityBean {

            /**
             * Status fields such as this one are free-form strings; the setters enforce no set of
             * allowed values.
             */
            public String attestationStatus;
            public String auditStatus;
            public String authenticationFirstTime;
            /**
             * Dates and times are stored as text in whatever form they were assigned, and no
             * format is checked. Comparing two of them as strings only orders them correctly if
             * both use the same fixed-width, most-significant-first layout.
             */
            public String createDate;
            public String createUser;
            public String curbWeight;
            /**
             * The field, its getter and its setter all share this exact spelling, so renaming the
             * field means renaming both accessors with it.
             */
            public String dirvingLicenseStatus;
            /**
             * File id and URL come in pairs for the master and slave sides of the driving licence;
             * the slave pair below keeps its own spelling in both the field and the accessor
             * names.
             */
            public String drivingLicenseMasterFileId;
            public String drivingLicenseUrl;
            public String drivingLicenseValidity;
            public String drivingLinceseSlaveFileId;
            public String drivingLinceseSlaveUrl;
            public String grossMass;
            public String id;
            /**
             * Held as a String rather than a boolean, so a caller must compare its text instead of
             * testing it as a flag.
             */
            public String isLogicalDelete;
            public String issuingOrganizations;
            public String licenceType;
            public String operationLicenseCode;
            public String owner;
            public String registerDate;
            public String remark;
            public String roadTransportCertificateNumber;
            /**
             * Road-transport certificate data uses the same file id and URL pairing as the licence
             * fields above, plus number, status and validity strings.
             */
            public String roadTransportFileId;
            public String roadTransportNumber;
            public String roadTransportStatus;
            public String roadTransportUrl;
            public String roadTransportValidity;
            public String updateDate;
            public String updateUser;
            public String useCharacter;
            public String vehicleEnergyType;
            public String vehicleNumber;
            /**
             * A code held as a string; this class has no mapping from the code to anything else.
             */
            public String vehiclePlateColorCode;
            public String vehicleTonnage;
            public String vehicleType;
            public String vin;
            /**
             * List of records of the top-level nested FlowVosBean type, null until assigned. The
             * setter keeps the caller's list reference rather than a copy, so later changes to
             * that list are seen through this record.
             */
            public List<FlowVosBean> flowVos;


            public String getAttestationStatus() {
                return attestationStatus;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getAuthenticationFirstTime() {
                return authenticationFirstTime;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getCurbWeight() {
                return curbWeight;
            }

            public Object getDirvingLicenseStatus() {
                return dirvingLicenseStatus;
            }

            public String getDrivingLicenseMasterFileId() {
                return drivingLicenseMasterFileId;
            }

            public String getDrivingLicenseUrl() {
                return drivingLicenseUrl;
            }

            public String getDrivingLicenseValidity() {
                return drivingLicenseValidity;
            }

            public String getDrivingLinceseSlaveFileId() {
                return drivingLinceseSlaveFileId;
            }

            public String getDrivingLinceseSlaveUrl() {
                return drivingLinceseSlaveUrl;
            }

            public String getGrossMass() {
                return grossMass;
            }

            public String getId() {
                return id;
            }

            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public String getIssuingOrganizations() {
                return issuingOrganizations;
            }

            public String getLicenceType() {
                return licenceType;
            }

            public String getOperationLicenseCode() {
                return operationLicenseCode;
            }

            public String getOwner() {
                return owner;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public String getRemark() {
                return remark;
            }

            public String getRoadTransportCertificateNumber() {
                return roadTransportCertificateNumber;
            }

            public String getRoadTransportFileId() {
                return roadTransportFileId;
            }

            public String getRoadTransportNumber() {
                return roadTransportNumber;
            }

            public String getRoadTransportStatus() {
                return roadTransportStatus;
            }

            public String getRoadTransportUrl() {
                return roadTransportUrl;
            }

            public String getRoadTransportValidity() {
                return roadTransportValidity;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getUseCharacter() {
                return useCharacter;
            }

            public String getVehicleEnergyType() {
                return vehicleEnergyType;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public String getVehiclePlateColorCode() {
                return vehiclePlateColorCode;
            }

            public String getVehicleTonnage() {
                return vehicleTonnage;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public String getVin() {
                return vin;
            }

            /**
             * Returns the stored list itself, so adding or removing elements through the result
             * changes this record's state.
             */
            public List<FlowVosBean> getFlowVos() {
                return flowVos;
            }

            public void setAttestationStatus(String attestationStatus) {
                this.attestationStatus = attestationStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuthenticationFirstTime(String authenticationFirstTime) {
                this.authenticationFirstTime = authenticationFirstTime;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setCurbWeight(String curbWeight) {
                this.curbWeight = curbWeight;
            }

            public void setDirvingLicenseStatus(String dirvingLicenseStatus) {
                this.dirvingLicenseStatus = dirvingLicenseStatus;
            }

            public void setDrivingLicenseMasterFileId(String drivingLicenseMasterFileId) {
                this.drivingLicenseMasterFileId = drivingLicenseMasterFileId;
            }

            public void setDrivingLicenseUrl(String drivingLicenseUrl) {
                this.drivingLicenseUrl = drivingLicenseUrl;
            }

            public void setDrivingLicenseValidity(String drivingLicenseValidity) {
                this.drivingLicenseValidity = drivingLicenseValidity;
            }

            public void setDrivingLinceseSlaveFileId(String drivingLinceseSlaveFileId) {
                this.drivingLinceseSlaveFileId = drivingLinceseSlaveFileId;
            }

            public void setDrivingLinceseSlaveUrl(String drivingLinceseSlaveUrl) {
                this.drivingLinceseSlaveUrl = drivingLinceseSlaveUrl;
            }

            public void setGrossMass(String grossMass) {
                this.grossMass = grossMass;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public void setIssuingOrganizations(String issuingOrganizations) {
                this.issuingOrganizations = issuingOrganizations;
            }

            public void setLicenceType(String licenceType) {
                this.licenceType = licenceType;
            }

            public void setOperationLicenseCode(String operationLicenseCode) {
                this.operationLicenseCode = operationLicenseCode;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setRegisterDate(String registerDate) {
                this.registerDate = registerDate;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
                this.roadTransportCertificateNumber = roadTransportCertificateNumber;
            }

            public void setRoadTransportFileId(String roadTransportFileId) {
                this.roadTransportFileId = roadTransportFileId;
            }

            public void setRoadTransportNumber(String roadTransportNumber) {
                this.roadTransportNumber = roadTransportNumber;
            }

            public void setRoadTransportStatus(String roadTransportStatus) {
                this.roadTransportStatus = roadTransportStatus;
            }

            public void setRoadTransportUrl(String roadTransportUrl) {
                this.roadTransportUrl = roadTransportUrl;
            }

            public void setRoadTransportValidity(String roadTransportValidity) {
                this.roadTransportValidity = roadTransportValidity;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setUseCharacter(String useCharacter) {
                this.useCharacter = useCharacter;
            }

            public void setVehicleEnergyType(String vehicleEnergyType) {
                this.vehicleEnergyType = vehicleEnergyType;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public void setVehiclePlateColorCode(String vehiclePlateColorCode) {
                this.vehiclePlateColorCode = vehiclePlateColorCode;
            }

            public void setVehicleTonnage(String vehicleTonnage) {
                this.vehicleTonnage = vehicleTonnage;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public void setFlowVos(List<FlowVosBean> flowVos) {
                this.flowVos = flowVos;
            }

        }
    }

    /**
     * Flow record and the only nested type here that implements Serializable; because its fields
     * are strings and primitives, default Java serialization can write an instance without the
     * enclosing response.
     */
    public static class FlowVosBean implements Serializable {
        /**
         * 审核人类型
         */
        public String userType;
        /**
         * 审核人类型值
         */
        public String userTypeValue;
        /**
         * 审核人姓名
         */
        public String userName;

        /**
         * A long, unlike the string id fields around it, and it stays 0 when never assigned.
         */
        public long businessId;
        public String createDate;
        public String createUser;
        public String flowDefine;
        public String flowDefineName;
        public String id;
        /**
         * Held as text, not a boolean, so a caller decides its meaning by comparing its value.
         */
        public String isReject;
        public String remark;
        /**
         * Defaults to 0. Nothing in this class orders a list of flow records by it, so a list
         * keeps whatever order it was assigned in.
         */
        public int sort;
        public String taskDefine;
        public String taskDefineName;
        public String flowVariable;

        public long getBusinessId() {
            return businessId;
        }

        /**
         * Same text-only date handling as the entity record's createDate, with no format checked.
         */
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

        /**
         * The accessors for the three commented fields at the top of the class sit at the end;
         * they read and write those public fields directly.
         */
        public String getUserType() {
            return userType;
        }

        public String getUserTypeValue() {
            return userTypeValue;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserTypeValue(String userTypeValue) {
            this.userTypeValue = userTypeValue;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
