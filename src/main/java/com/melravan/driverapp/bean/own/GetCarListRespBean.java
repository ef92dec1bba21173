/*
 * Models a response envelope with a string code, a boolean success flag and a message, an empty
 * MapBean, and a QueryResultBean. The query result holds one EntityBean, an untyped map, an int
 * total and a list of ListBean rows; ListBean has every EntityBean field plus limitStatus and
 * payee, and the two types share no supertype. Every attribute of the two row types, including
 * those named for weights, dates and statuses, is kept as a String with no parsing. All fields are
 * public and each accessor reads or writes one field directly, so code can bypass the setters and
 * nothing is validated or copied.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class GetCarListRespBean {

    /**
     * Kept as a String; nothing here compares it or ties it to success, so the two can disagree.
     */
    public String code;
    /**
     * MapBean declares no fields, so this reference carries no data beyond being null or not.
     */
    public MapBean map;
    /**
     * Null until set; any caller reaching entity or list must null-check this first, since the
     * chain getQueryResult().getList() throws NullPointerException when it is absent.
     */
    public QueryResultBean queryResult;
    /**
     * A primitive boolean, so it reads false when never set; a missing flag and an explicit false
     * look the same.
     */
    public boolean success;
    /**
     * May be null; nothing here requires a message when success is false.
     */
    public String message;

    /**
     * Returns the raw code text; compare it with equals rather than ==.
     */
    public String getCode() {
        return code;
    }

    public MapBean getMap() {
        return map;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it change this response.
     */
    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    /**
     * The is-prefix on a boolean getter makes the JavaBeans property name success, matching the
     * field name.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Stores the given reference as is; null is accepted and later getters return it.
     */
    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Has no members; unlike the map field of QueryResultBean, which is typed Object, this is a
     * fixed empty type.
     */
    public static class MapBean {
    }

    /**
     * Holds both a single entity and a row list; no code here keeps the two or the total in step.
     */
    public static class QueryResultBean {

        /**
         * The field is named entity but its accessors are getEntityBean and setEntityBean, so
         * tools that map by field name see the key entity while tools that follow JavaBeans
         * accessors see the property entityBean.
         */
        public EntityBean entity;
        /**
         * Typed Object, so its contents are not checked at compile time; readers must cast to
         * whatever runtime type was stored.
         */
        public Object map;
        /**
         * Defaults to 0; it is a separate field, so total may differ from list.size(), for example
         * total 25 with a list of 10 rows.
         */
        public int total;
        /**
         * Null until set; an empty list and a missing list are distinct states callers must both
         * handle.
         */
        public List<ListBean> list;

        /**
         * Returns the same EntityBean instance held in entity, so edits to it change this result.
         */
        public EntityBean getEntityBean() {
            return entity;
        }

        /**
         * Returns Object, unlike the outer getMap, which returns MapBean; the same name means
         * different types at the two levels.
         */
        public Object getMap() {
            return map;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the live list, so adding or removing rows through it changes this result.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores into the field entity; passing null clears it.
         */
        public void setEntityBean(EntityBean entity) {
            this.entity = entity;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        /**
         * Writes the count with no check against list; a negative value is accepted.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A single record of 36 String fields; it lacks limitStatus and payee, which ListBean
         * adds, so a ListBean row cannot be assigned or cast to this type and must be copied field
         * by field.
         */
        public static class EntityBean {
            /**
             * attestationStatus : string
             * auditStatus : string
             * authenticationFirstTime : string
             * createDate : string
             * createUser : string
             * curbWeight : string
             * dirvingLicenseStatus : string
             * drivingLicenseMasterFileId : string
             * drivingLicenseValidity : string
             * drivingLinceseSlaveFileId : string
             * grossMass : string
             * id : string
             * isLogicalDelete : string
             * issuingOrganizations : string
             * licenceType : string
             * operationLicenseCode : string
             * owner : string
             * registUser : string
             * registerDate : string
             * remark : string
             * roadTransportCertificateNumber : string
             * roadTransportFileId : string
             * roadTransportNumber : string
             * roadTransportStatus : string
             * roadTransportValidity : string
             * updateDate : string
             * updateUser : string
             * uploadStatus : string
             * useCharacter : string
             * vehicleEnergyType : string
             * vehicleNumber : string
             * vehiclePlateColorCode : string
             * vehicleStatus : string
             * vehicleTonnage : string
             * vehicleType : string
             * vin : string
             */

            public String attestationStatus;
            /**
             * Same name as the audit status value in the request bean; no code here compares the
             * two.
             */
            public String auditStatus;
            /**
             * Stored as text and never parsed here.
             */
            public String authenticationFirstTime;
            public String createDate;
            public String createUser;
            /**
             * Held as a String, so comparisons are textual: "10".compareTo("9") is negative
             * because '1' sorts before '9', so parse to a number before comparing values.
             */
            public String curbWeight;
            /**
             * Its getter and setter repeat the field's spelling exactly, so the key used by any
             * name-based mapping is this exact spelling; renaming the field or accessors changes
             * that key.
             */
            public String dirvingLicenseStatus;
            public String drivingLicenseMasterFileId;
            public String drivingLicenseValidity;
            /**
             * Same rule as dirvingLicenseStatus: field and accessor names share this exact
             * spelling, which is the key a name-based mapping uses.
             */
            public String drivingLinceseSlaveFileId;
            /**
             * Textual like curbWeight; parse before arithmetic, since "2" + "3" on Strings gives
             * "23", not 5.
             */
            public String grossMass;
            /**
             * A String id; equality must use equals, since == compares references.
             */
            public String id;
            /**
             * A String rather than a boolean, so it can be null and any check on it must compare
             * text.
             */
            public String isLogicalDelete;
            public String issuingOrganizations;
            public String licenceType;
            public String operationLicenseCode;
            public String owner;
            public String registUser;
            public String registerDate;
            public String remark;
            public String roadTransportCertificateNumber;
            public String roadTransportFileId;
            public String roadTransportNumber;
            public String roadTransportStatus;
            /**
             * Kept as unparsed text; String.compareTo orders it character by character, which
             * matches time order only if every value uses the same fixed-width format.
             */
            public String roadTransportValidity;
            public String updateDate;
            public String updateUser;
            public String uploadStatus;
            public String useCharacter;
            public String vehicleEnergyType;
            /**
             * Plain text with no normalization here, so case and spaces are kept exactly as
             * stored.
             */
            public String vehicleNumber;
            public String vehiclePlateColorCode;
            public String vehicleStatus;
            /**
             * Textual like curbWeight and grossMass: sorting rows by this field in String order
             * puts "12" before "8".
             */
            public String vehicleTonnage;
            public String vehicleType;
            /**
             * Stored as given; no length or character check is made.
             */
            public String vin;

            /**
             * Each getter below returns its field directly, null included, with no default
             * substituted.
             */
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

            /**
             * Pairs with setDirvingLicenseStatus; both must keep this spelling for a name-based
             * mapper to treat them as one property.
             */
            public String getDirvingLicenseStatus() {
                return dirvingLicenseStatus;
            }

            public String getDrivingLicenseMasterFileId() {
                return drivingLicenseMasterFileId;
            }

            public String getDrivingLicenseValidity() {
                return drivingLicenseValidity;
            }

            public String getDrivingLinceseSlaveFileId() {
                return drivingLinceseSlaveFileId;
            }

            public String getGrossMass() {
                return grossMass;
            }

            public String getId() {
                return id;
            }

            /**
             * The JavaBeans property read from this getter is isLogicalDelete, since the return
             * type is String, not boolean, so the is belongs to the name rather than acting as a
             * prefix.
             */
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

            public String getRegistUser() {
                return registUser;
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

            public String getRoadTransportValidity() {
                return roadTransportValidity;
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

            public String getUseCharacter() {
                return useCharacter;
            }

            public String getVehicleEnergyType() {
                return vehicleEnergyType;
            }

            /**
             * Returns the stored text; two records match on this only if the strings are exactly
             * equal.
             */
            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public String getVehiclePlateColorCode() {
                return vehiclePlateColorCode;
            }

            public String getVehicleStatus() {
                return vehicleStatus;
            }

            /**
             * Returns raw text; Double.parseDouble on it throws NullPointerException for null and
             * NumberFormatException for non-numeric text, so guard both.
             */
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
             * Each setter below assigns its argument straight to the field: null and empty strings
             * are accepted, nothing is trimmed, and the public field can also be written without
             * it.
             */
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

            public void setDrivingLicenseValidity(String drivingLicenseValidity) {
                this.drivingLicenseValidity = drivingLicenseValidity;
            }

            public void setDrivingLinceseSlaveFileId(String drivingLinceseSlaveFileId) {
                this.drivingLinceseSlaveFileId = drivingLinceseSlaveFileId;
            }

            public void setGrossMass(String grossMass) {
                this.grossMass = grossMass;
            }

            /**
             * Replaces the id with no check, so two records can end up with equal ids.
             */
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

            public void setRegistUser(String registUser) {
                this.registUser = registUser;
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

            public void setRoadTransportValidity(String roadTransportValidity) {
                this.roadTransportValidity = roadTransportValidity;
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

            public void setVehicleStatus(String vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            /**
             * Accepts any text; no numeric check happens at this point, so non-numeric values
             * surface only when a reader parses them.
             */
            public void setVehicleTonnage(String vehicleTonnage) {
                this.vehicleTonnage = vehicleTonnage;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            /**
             * Last setter of EntityBean; ListBean below repeats this whole set and adds
             * limitStatus and payee.
             */
            public void setVin(String vin) {
                this.vin = vin;
            }
        }

        /**
         * A row of the result list with 38 String fields: all 36 of EntityBean plus limitStatus
         * and payee. Being a separate class, it shares no code with EntityBean, so a change to the
         * common field set must be made in both to keep them aligned.
         */
        public static class ListBean {
            /**
             * attestationStatus : string
             * auditStatus : string
             * authenticationFirstTime : string
             * createDate : string
             * createUser : string
             * curbWeight : string
             * dirvingLicenseStatus : string
             * drivingLicenseMasterFileId : string
             * drivingLicenseValidity : string
             * drivingLinceseSlaveFileId : string
             * grossMass : string
             * id : string
             * isLogicalDelete : string
             * issuingOrganizations : string
             * licenceType : string
             * limitStatus : string
             * operationLicenseCode : string
             * owner : string
             * payee : string
             * registUser : string
             * registerDate : string
             * remark : string
             * roadTransportCertificateNumber : string
             * roadTransportFileId : string
             * roadTransportNumber : string
             * roadTransportStatus : string
             * roadTransportValidity : string
             * updateDate : string
             * updateUser : string
             * uploadStatus : string
             * useCharacter : string
             * vehicleEnergyType : string
             * vehicleNumber : string
             * vehiclePlateColorCode : string
             * vehicleStatus : string
             * vehicleTonnage : string
             * vehicleType : string
             * vin : string
             */

            public String attestationStatus;
            public String auditStatus;
            public String authenticationFirstTime;
            public String createDate;
            public String createUser;
            /**
             * Textual, as in EntityBean; the same string-ordering caution applies.
             */
            public String curbWeight;
            public String dirvingLicenseStatus;
            public String drivingLicenseMasterFileId;
            public String drivingLicenseValidity;
            public String drivingLinceseSlaveFileId;
            public String grossMass;
            public String id;
            public String isLogicalDelete;
            public String issuingOrganizations;
            public String licenceType;
            /**
             * Present only in ListBean; copying a row into an EntityBean drops this value.
             */
            public String limitStatus;
            public String operationLicenseCode;
            public String owner;
            /**
             * Also only in ListBean; EntityBean has no field for it.
             */
            public String payee;
            public String registUser;
            public String registerDate;
            public String remark;
            public String roadTransportCertificateNumber;
            public String roadTransportFileId;
            public String roadTransportNumber;
            public String roadTransportStatus;
            public String roadTransportValidity;
            public String updateDate;
            public String updateUser;
            public String uploadStatus;
            public String useCharacter;
            public String vehicleEnergyType;
            public String vehicleNumber;
            public String vehiclePlateColorCode;
            public String vehicleStatus;
            public String vehicleTonnage;
            public String vehicleType;
            public String vin;

            /**
             * Accessors in this class mirror EntityBean's one for one, apart from the limitStatus
             * and payee pairs.
             */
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

            public String getDirvingLicenseStatus() {
                return dirvingLicenseStatus;
            }

            public String getDrivingLicenseMasterFileId() {
                return drivingLicenseMasterFileId;
            }

            public String getDrivingLicenseValidity() {
                return drivingLicenseValidity;
            }

            public String getDrivingLinceseSlaveFileId() {
                return drivingLinceseSlaveFileId;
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

            /**
             * Has no counterpart on EntityBean, so code written against EntityBean cannot read it.
             */
            public String getLimitStatus() {
                return limitStatus;
            }

            public String getOperationLicenseCode() {
                return operationLicenseCode;
            }

            public String getOwner() {
                return owner;
            }

            /**
             * Returns the stored text as is; null when the row never had a value.
             */
            public String getPayee() {
                return payee;
            }

            public String getRegistUser() {
                return registUser;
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

            public String getRoadTransportValidity() {
                return roadTransportValidity;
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

            public String getVehicleStatus() {
                return vehicleStatus;
            }

            /**
             * Same parsing caution as the tonnage getter in EntityBean: raw text, so parse and
             * guard before use as a number.
             */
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
             * Setters here mirror EntityBean's: direct assignment, no checks.
             */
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

            public void setDrivingLicenseValidity(String drivingLicenseValidity) {
                this.drivingLicenseValidity = drivingLicenseValidity;
            }

            public void setDrivingLinceseSlaveFileId(String drivingLinceseSlaveFileId) {
                this.drivingLinceseSlaveFileId = drivingLinceseSlaveFileId;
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

            /**
             * Accepts any text, null included; nothing here limits it to known values.
             */
            public void setLimitStatus(String limitStatus) {
                this.limitStatus = limitStatus;
            }

            public void setOperationLicenseCode(String operationLicenseCode) {
                this.operationLicenseCode = operationLicenseCode;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            /**
             * Stores the given text unchanged; no format check.
             */
            public void setPayee(String payee) {
                this.payee = payee;
            }

            public void setRegistUser(String registUser) {
                this.registUser = registUser;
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

            public void setRoadTransportValidity(String roadTransportValidity) {
                this.roadTransportValidity = roadTransportValidity;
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

            public void setUseCharacter(String useCharacter) {
                this.useCharacter = useCharacter;
            }

            public void setVehicleEnergyType(String vehicleEnergyType) {
                this.vehicleEnergyType = vehicleEnergyType;
            }

            /**
             * No normalization on write, so the same number stored with different case or spacing
             * yields strings that equals treats as different.
             */
            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public void setVehiclePlateColorCode(String vehiclePlateColorCode) {
                this.vehiclePlateColorCode = vehiclePlateColorCode;
            }

            public void setVehicleStatus(String vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            public void setVehicleTonnage(String vehicleTonnage) {
                this.vehicleTonnage = vehicleTonnage;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            /**
             * Final setter of ListBean; like all others it writes the public field, which callers
             * may also assign directly.
             */
            public void setVin(String vin) {
                this.vin = vin;
            }
        }
    }
}
