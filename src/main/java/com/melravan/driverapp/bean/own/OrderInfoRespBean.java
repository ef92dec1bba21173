/*
 * Models a nested response record as plain data holders with no logic of their own. The top level
 * carries a status code, a success flag, a message, an empty map holder and a query result. The
 * query result carries a count, two untyped slots and one entity. The entity carries order, party,
 * route, cargo, fee and status values as strings, plus lists of flow entries and change records
 * and one remittance record. Every getter returns the stored reference and every setter overwrites
 * it without checks, and all fields are public, so direct field access and accessor calls read and
 * write the same state.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg constructor exists and a new instance
 * starts with every reference null and success false. Code that reads a freshly built or partly
 * filled instance must expect nulls at every level of the tree.
 */
public class OrderInfoRespBean {

    /**
     * Only path from the top level to the entity, so a chain such as
     * getQueryResult().getEntity().getOrderId() throws NullPointerException at the first link that
     * is still null. Check each level before descending.
     */
    public QueryResultBean queryResult;
    /**
     * Kept as an uninterpreted String. Nothing here relates it to success, so a caller can see a
     * code and a success flag that disagree and must decide which one to trust. Compare its value
     * with equals, not ==.
     */
    public String code;
    /**
     * Typed as MapBean, which declares no members, so an instance stored here holds no values of
     * its own. It is a different type from QueryResultBean.map, which is a plain Object.
     */
    public MapBean map;
    /**
     * A primitive boolean, so it cannot be null and defaults to false. An instance that never had
     * this set reads exactly like an explicit failure, and the two cases cannot be told apart
     * afterwards.
     */
    public boolean success;
    /**
     * Free text with no format rule applied here. It may be null even when code or success is set.
     */
    public String message;

    /**
     * Returns the held instance itself rather than a copy, so changes made through the returned
     * object are visible to every other holder of this response.
     */
    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    /**
     * Replaces the reference outright. Passing null detaches the whole query result, and with it
     * the entity and every nested list.
     */
    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean. Bean introspection conventions
     * map isSuccess and setSuccess to a single property named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be built without an outer instance, for example new
     * OrderInfoRespBean.QueryResultBean(). It groups a count, two untyped slots and a single
     * entity.
     */
    public static class QueryResultBean {

        /**
         * Primitive int that defaults to 0. Nothing in this class ties it to the contents of list
         * or to whether entity is set, so it can disagree with them. A value of 0 alongside a
         * non-null entity is representable.
         */
        public int total;
        /**
         * Declared as Object, so any value can be stored here. A reader must test the runtime type
         * with instanceof before casting, or a wrong guess throws ClassCastException.
         */
        public Object list;
        /**
         * Also declared as Object, unlike the outer map field, which is typed MapBean. The same
         * instanceof check before casting applies.
         */
        public Object map;
        /**
         * The detailed record. It stays null until set, so readers must check it before reaching
         * any of its many string fields.
         */
        public EntityBean entity;

        /**
         * Returns the raw count. A caller using it as an array size or loop bound should guard
         * against negative values, since the setter accepts any int.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public Object getMap() {
            return map;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * A flat record of about eighty String fields plus two lists and one nested object, all
         * readable directly or through accessor pairs. Its fields are declared in two blocks, one
         * before the accessors and one after them. Java lets a method use an instance field
         * declared later in the class body, so the split has no effect on behaviour. When adding a
         * field, put it in either block and add its accessor pair to match.
         */
        public static class EntityBean extends BaseBean {

            /**
             * orderId and the id field declared further down are separate fields with separate
             * accessors. Setting one leaves the other untouched.
             */
            public String orderId;
            /**
             * Held independently of RemitApplicationVoBean.waybillNumber. Nothing copies one into
             * the other, so the two may differ.
             */
            public String waybillNumber;
            public String consignorId;
            public String carrierId;
            public String driverId;
            /**
             * The backup payee name and mobile are separate from payee, payeeName and payeeMobile.
             * Nothing here chooses between the two sets, so that choice rests entirely with the
             * reader.
             */
            public String backupPayeeName;
            public String backupPayeeMobile;
            public String payee;
            public String payeeName;
            public String payeeMobile;
            /**
             * managementFormula, clearMode and clearModeValue are kept as text, and nothing here
             * parses or evaluates them. clearMode and clearModeValue are two independent fields
             * with no mapping enforced between them.
             */
            public String managementFormula;
            public String clearMode;
            public String clearModeValue;
            /**
             * Short and full consignor names are stored separately. Either may be null while the
             * other is set.
             */
            public String consignorShortName;
            public String consignorName;
            public String consignorMobile;
            public String carrierName;
            public String carrierMobile;
            public String senderName;
            public String senderPhone;
            public String consigneeName;
            public String consigneePhone;
            public String goodsTypeValue;
            /**
             * Each level of the loading location has both a code and an address text. Nothing
             * checks that a code matches its text, so a reader showing one and filtering by the
             * other can see a mismatch.
             */
            public String loadingProvinceCode;
            public String loadingCityCode;
            public String loadingPrefectureCode;
            public String loadingProvinceAddress;
            public String loadingCityAddress;
            public String loadingPrefectureAddress;
            /**
             * Begin and end times are plain strings. Any comparison or duration calculation needs
             * parsing first, and nothing here enforces that begin precedes end or that both are
             * present.
             */
            public String despatchActualBeginDateTime;
            public String despatchActualEndDateTime;
            /**
             * listDistanceValue and the later listDistance field are two independent strings.
             * Setting one never updates the other, so a reader must pick one consistently.
             */
            public String listDistanceValue;
            public String placeOfLoading;
            public String vehicleNumber;
            /**
             * The unloading location mirrors the loading fields: a code and an address text for
             * each of three levels, with no consistency check between them.
             */
            public String unloadingProvinceCode;
            public String unloadingCityCode;
            public String unloadingPrefectureCode;
            public String unloadingProvinceAddress;
            public String unloadingCityAddress;
            public String unloadingPrefectureAddress;
            public String goodsReceiptPlace;
            public String createDate;
            /**
             * vehicleId and vehicleNumber are separate strings with no link enforced.
             * ChangeRecordBean and RemitApplicationVoBean each also hold a vehicleNumber of their
             * own.
             */
            public String vehicleId;
            /**
             * A status value kept as text. Compare it with equals against expected values, because
             * == compares references and can fail for equal text.
             */
            public String auditStatus;
            /**
             * Independent of RemitApplicationVoBean.informationFee. The two are never synchronised
             * here, and both are strings that must be parsed before any arithmetic.
             */
            public String informationFee;
            public String driverName;
            /**
             * URL strings are stored as given with no validation. The same holds for
             * unloadingPicUrl and the contract and dispatch picture URLs declared later.
             */
            public String loadingPicUrl;
            public String unloadingPicUrl;


            /**
             * Like every accessor in this class, it returns the field as stored and performs no
             * defaulting, so a never-set field comes back as null.
             */
            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getWaybillNumber() {
                return waybillNumber;
            }

            public void setWaybillNumber(String waybillNumber) {
                this.waybillNumber = waybillNumber;
            }

            public String getConsignorId() {
                return consignorId;
            }

            public void setConsignorId(String consignorId) {
                this.consignorId = consignorId;
            }

            public String getCarrierId() {
                return carrierId;
            }

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public String getBackupPayeeName() {
                return backupPayeeName;
            }

            public void setBackupPayeeName(String backupPayeeName) {
                this.backupPayeeName = backupPayeeName;
            }

            public String getBackupPayeeMobile() {
                return backupPayeeMobile;
            }

            public void setBackupPayeeMobile(String backupPayeeMobile) {
                this.backupPayeeMobile = backupPayeeMobile;
            }

            public String getPayee() {
                return payee;
            }

            public void setPayee(String payee) {
                this.payee = payee;
            }

            public String getPayeeName() {
                return payeeName;
            }

            public void setPayeeName(String payeeName) {
                this.payeeName = payeeName;
            }

            public String getPayeeMobile() {
                return payeeMobile;
            }

            public void setPayeeMobile(String payeeMobile) {
                this.payeeMobile = payeeMobile;
            }

            public String getManagementFormula() {
                return managementFormula;
            }

            public void setManagementFormula(String managementFormula) {
                this.managementFormula = managementFormula;
            }

            public String getClearMode() {
                return clearMode;
            }

            public void setClearMode(String clearMode) {
                this.clearMode = clearMode;
            }

            public String getClearModeValue() {
                return clearModeValue;
            }

            public void setClearModeValue(String clearModeValue) {
                this.clearModeValue = clearModeValue;
            }

            public String getConsignorShortName() {
                return consignorShortName;
            }

            public void setConsignorShortName(String consignorShortName) {
                this.consignorShortName = consignorShortName;
            }

            public String getConsignorName() {
                return consignorName;
            }

            public void setConsignorName(String consignorName) {
                this.consignorName = consignorName;
            }

            public String getConsignorMobile() {
                return consignorMobile;
            }

            public void setConsignorMobile(String consignorMobile) {
                this.consignorMobile = consignorMobile;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public String getCarrierMobile() {
                return carrierMobile;
            }

            public void setCarrierMobile(String carrierMobile) {
                this.carrierMobile = carrierMobile;
            }

            public String getSenderName() {
                return senderName;
            }

            public void setSenderName(String senderName) {
                this.senderName = senderName;
            }

            public String getSenderPhone() {
                return senderPhone;
            }

            public void setSenderPhone(String senderPhone) {
                this.senderPhone = senderPhone;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public void setConsigneePhone(String consigneePhone) {
                this.consigneePhone = consigneePhone;
            }

            public String getGoodsTypeValue() {
                return goodsTypeValue;
            }

            public void setGoodsTypeValue(String goodsTypeValue) {
                this.goodsTypeValue = goodsTypeValue;
            }

            public String getLoadingProvinceCode() {
                return loadingProvinceCode;
            }

            public void setLoadingProvinceCode(String loadingProvinceCode) {
                this.loadingProvinceCode = loadingProvinceCode;
            }

            public String getLoadingCityCode() {
                return loadingCityCode;
            }

            public void setLoadingCityCode(String loadingCityCode) {
                this.loadingCityCode = loadingCityCode;
            }

            public String getLoadingPrefectureCode() {
                return loadingPrefectureCode;
            }

            public void setLoadingPrefectureCode(String loadingPrefectureCode) {
                this.loadingPrefectureCode = loadingPrefectureCode;
            }

            public String getLoadingProvinceAddress() {
                return loadingProvinceAddress;
            }

            public void setLoadingProvinceAddress(String loadingProvinceAddress) {
                this.loadingProvinceAddress = loadingProvinceAddress;
            }

            public String getLoadingCityAddress() {
                return loadingCityAddress;
            }

            public void setLoadingCityAddress(String loadingCityAddress) {
                this.loadingCityAddress = loadingCityAddress;
            }

            public String getLoadingPrefectureAddress() {
                return loadingPrefectureAddress;
            }

            public void setLoadingPrefectureAddress(String loadingPrefectureAddress) {
                this.loadingPrefectureAddress = loadingPrefectureAddress;
            }

            public String getDespatchActualBeginDateTime() {
                return despatchActualBeginDateTime;
            }

            public void setDespatchActualBeginDateTime(String despatchActualBeginDateTime) {
                this.despatchActualBeginDateTime = despatchActualBeginDateTime;
            }

            public String getDespatchActualEndDateTime() {
                return despatchActualEndDateTime;
            }

            public void setDespatchActualEndDateTime(String despatchActualEndDateTime) {
                this.despatchActualEndDateTime = despatchActualEndDateTime;
            }

            public String getListDistanceValue() {
                return listDistanceValue;
            }

            public void setListDistanceValue(String listDistanceValue) {
                this.listDistanceValue = listDistanceValue;
            }

            public String getPlaceOfLoading() {
                return placeOfLoading;
            }

            public void setPlaceOfLoading(String placeOfLoading) {
                this.placeOfLoading = placeOfLoading;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public String getUnloadingProvinceCode() {
                return unloadingProvinceCode;
            }

            public void setUnloadingProvinceCode(String unloadingProvinceCode) {
                this.unloadingProvinceCode = unloadingProvinceCode;
            }

            public String getUnloadingCityCode() {
                return unloadingCityCode;
            }

            public void setUnloadingCityCode(String unloadingCityCode) {
                this.unloadingCityCode = unloadingCityCode;
            }

            public String getUnloadingPrefectureCode() {
                return unloadingPrefectureCode;
            }

            public void setUnloadingPrefectureCode(String unloadingPrefectureCode) {
                this.unloadingPrefectureCode = unloadingPrefectureCode;
            }

            public String getUnloadingProvinceAddress() {
                return unloadingProvinceAddress;
            }

            public void setUnloadingProvinceAddress(String unloadingProvinceAddress) {
                this.unloadingProvinceAddress = unloadingProvinceAddress;
            }

            public String getUnloadingCityAddress() {
                return unloadingCityAddress;
            }

            public void setUnloadingCityAddress(String unloadingCityAddress) {
                this.unloadingCityAddress = unloadingCityAddress;
            }

            public String getUnloadingPrefectureAddress() {
                return unloadingPrefectureAddress;
            }

            public void setUnloadingPrefectureAddress(String unloadingPrefectureAddress) {
                this.unloadingPrefectureAddress = unloadingPrefectureAddress;
            }

            public String getGoodsReceiptPlace() {
                return goodsReceiptPlace;
            }

            public void setGoodsReceiptPlace(String goodsReceiptPlace) {
                this.goodsReceiptPlace = goodsReceiptPlace;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getInformationFee() {
                return informationFee;
            }

            public void setInformationFee(String informationFee) {
                this.informationFee = informationFee;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getLoadingPicUrl() {
                return loadingPicUrl;
            }

            public void setLoadingPicUrl(String loadingPicUrl) {
                this.loadingPicUrl = loadingPicUrl;
            }

            public String getUnloadingPicUrl() {
                return unloadingPicUrl;
            }

            public void setUnloadingPicUrl(String unloadingPicUrl) {
                this.unloadingPicUrl = unloadingPicUrl;
            }

            /**
             * Reads contractPicUrl from the second field block. This accessor and those that
             * follow, down to getUnloadingCharge, all refer to fields declared after the
             * accessors.
             */
            public String getContractPicUrl() {
                return contractPicUrl;
            }

            public void setContractPicUrl(String contractPicUrl) {
                this.contractPicUrl = contractPicUrl;
            }

            public String getDispatchPicUrl() {
                return dispatchPicUrl;
            }

            public void setDispatchPicUrl(String dispatchPicUrl) {
                this.dispatchPicUrl = dispatchPicUrl;
            }

            /**
             * realityLoss and reasonableLoss are strings here and are duplicated independently in
             * RemitApplicationVoBean. Changing the loss on one object does not change it on the
             * other.
             */
            public String getRealityLoss() {
                return realityLoss;
            }

            public void setRealityLoss(String realityLoss) {
                this.realityLoss = realityLoss;
            }

            public String getReasonableLoss() {
                return reasonableLoss;
            }

            public void setReasonableLoss(String reasonableLoss) {
                this.reasonableLoss = reasonableLoss;
            }

            /**
             * auditRejectType sits alongside auditStatus, and nothing here requires it to be set
             * only when auditStatus carries a particular value.
             */
            public String getAuditRejectType() {
                return auditRejectType;
            }

            public void setAuditRejectType(String auditRejectType) {
                this.auditRejectType = auditRejectType;
            }

            public String getLossWay() {
                return lossWay;
            }

            public void setLossWay(String lossWay) {
                this.lossWay = lossWay;
            }

            public String getLossStatus() {
                return lossStatus;
            }

            public void setLossStatus(String lossStatus) {
                this.lossStatus = lossStatus;
            }

            /**
             * goodsType and goodsTypeValue are two separate strings. Neither is derived from the
             * other inside this class.
             */
            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            /**
             * Coordinates are strings, so using them as numbers needs parsing. For example,
             * Double.parseDouble("116.40") yields 116.4. Calling it on null throws
             * NullPointerException, and on non-numeric text it throws NumberFormatException.
             */
            public String getLoadingLongitude() {
                return loadingLongitude;
            }

            public void setLoadingLongitude(String loadingLongitude) {
                this.loadingLongitude = loadingLongitude;
            }

            public String getLoadingLatitude() {
                return loadingLatitude;
            }

            public void setLoadingLatitude(String loadingLatitude) {
                this.loadingLatitude = loadingLatitude;
            }

            public String getUnloadingLongitude() {
                return unloadingLongitude;
            }

            public void setUnloadingLongitude(String unloadingLongitude) {
                this.unloadingLongitude = unloadingLongitude;
            }

            public String getUnloadingLatitude() {
                return unloadingLatitude;
            }

            public void setUnloadingLatitude(String unloadingLatitude) {
                this.unloadingLatitude = unloadingLatitude;
            }

            /**
             * A count kept as a String rather than an int. Integer.parseInt("3") yields 3, while
             * an empty string makes it throw NumberFormatException, so readers need to handle that
             * case.
             */
            public String getVehicleCount() {
                return vehicleCount;
            }

            public void setVehicleCount(String vehicleCount) {
                this.vehicleCount = vehicleCount;
            }

            /**
             * Reality weight and gross weight are independent strings. Any loss calculation built
             * from them has to be done by the caller after parsing both.
             */
            public String getGoodsRealityWeight() {
                return goodsRealityWeight;
            }

            public void setGoodsRealityWeight(String goodsRealityWeight) {
                this.goodsRealityWeight = goodsRealityWeight;
            }

            public String getGoodsItemGrossWeight() {
                return goodsItemGrossWeight;
            }

            public void setGoodsItemGrossWeight(String goodsItemGrossWeight) {
                this.goodsItemGrossWeight = goodsItemGrossWeight;
            }

            /**
             * The oil and gas number, value, value of waybill, value status and status are all
             * separate strings with no relation enforced among them.
             */
            public String getOilGasNumber() {
                return oilGasNumber;
            }

            public void setOilGasNumber(String oilGasNumber) {
                this.oilGasNumber = oilGasNumber;
            }

            public String getListDistance() {
                return listDistance;
            }

            public void setListDistance(String listDistance) {
                this.listDistance = listDistance;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            /**
             * Money values in this class are strings. Parsing with new BigDecimal("12.50") keeps
             * the two decimal places exactly. Parsing through double can introduce binary
             * rounding, where 0.1 + 0.2 gives 0.30000000000000004.
             */
            public String getMonetaryAmount() {
                return monetaryAmount;
            }

            public void setMonetaryAmount(String monetaryAmount) {
                this.monetaryAmount = monetaryAmount;
            }

            public String getOilGasValueOfWaybill() {
                return oilGasValueOfWaybill;
            }

            public void setOilGasValueOfWaybill(String oilGasValueOfWaybill) {
                this.oilGasValueOfWaybill = oilGasValueOfWaybill;
            }

            public String getOilGasValueStatus() {
                return oilGasValueStatus;
            }

            public void setOilGasValueStatus(String oilGasValueStatus) {
                this.oilGasValueStatus = oilGasValueStatus;
            }

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                this.invoiceNumber = invoiceNumber;
            }

            /**
             * Returns the id declared in the second field block. It is distinct from orderId and
             * from the ids in the nested flow, change and remittance records.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLoadingCharge() {
                return loadingCharge;
            }

            public void setLoadingCharge(String loadingCharge) {
                this.loadingCharge = loadingCharge;
            }

            public String getOilGasStatus() {
                return oilGasStatus;
            }

            public void setOilGasStatus(String oilGasStatus) {
                this.oilGasStatus = oilGasStatus;
            }

            public String getOilGasValue() {
                return oilGasValue;
            }

            public void setOilGasValue(String oilGasValue) {
                this.oilGasValue = oilGasValue;
            }

            public String getReceivingParty() {
                return receivingParty;
            }

            public void setReceivingParty(String receivingParty) {
                this.receivingParty = receivingParty;
            }

            /**
             * A status code kept as text, so any branching on it must use equals. Unknown or null
             * values reach the reader unchanged.
             */
            public String getTransportStatus() {
                return transportStatus;
            }

            public void setTransportStatus(String transportStatus) {
                this.transportStatus = transportStatus;
            }

            /**
             * unitPrice, loadingCharge and unloadingCharge are stored separately. No total is
             * computed from them here, and monetaryAmount is an independent field.
             */
            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getUnloadingCharge() {
                return unloadingCharge;
            }

            public void setUnloadingCharge(String unloadingCharge) {
                this.unloadingCharge = unloadingCharge;
            }

            /**
             * Second field block. Its fields are used by the accessors above, which is legal
             * because field declaration order does not restrict method bodies.
             */
            public String contractPicUrl;
            public String dispatchPicUrl;
            public String realityLoss;
            public String reasonableLoss;
            public String auditRejectType;
            public String lossWay;
            public String lossStatus;
            public String goodsType;
            public String loadingLongitude;
            public String loadingLatitude;
            public String unloadingLongitude;
            public String unloadingLatitude;
            public String vehicleCount;
            public String goodsRealityWeight;
            public String goodsItemGrossWeight;
            public String oilGasNumber;
            public String listDistance;
            public String orderRemark;
            public String monetaryAmount;
            public String oilGasValueOfWaybill;
            public String oilGasValueStatus;
            public String invoiceNumber;
            public String id;
            public String loadingCharge;
            public String oilGasStatus;
            public String oilGasValue;
            public String receivingParty;
            public String transportStatus;
            public String unitPrice;
            public String unloadingCharge;

            /**
             * Stays null until set, and the getter returns this same list object. Iterating it
             * without a null check throws NullPointerException, and adding to the returned list
             * changes this entity's state.
             */
            public List<FlowListBean> flowList;
            /**
             * Holds change records for this entity. It follows the same rules as flowList: it may
             * be null, and it is shared by reference with whoever reads it.
             */
            public List<ChangeRecordBean> changeRecords;

            /**
             * Returns the live list, not a copy. Sorting or clearing it affects every holder of
             * this entity.
             */
            public List<ChangeRecordBean> getChangeRecords() {
                return changeRecords;
            }

            /**
             * Stores the caller's list by reference. Later changes to that list through the
             * caller's handle are visible here too.
             */
            public void setChangeRecords(List<ChangeRecordBean> changeRecords) {
                this.changeRecords = changeRecords;
            }


            public List<FlowListBean> getFlowList() {
                return flowList;
            }

            public void setFlowList(List<FlowListBean> flowList) {
                this.flowList = flowList;
            }

            /**
             * A single nested remittance record rather than a list. It may be null, and its fields
             * overlap in name with the entity's but are never synchronised with them.
             */
            public RemitApplicationVoBean remitApplicationVo;

            public RemitApplicationVoBean getRemitApplicationVo() {
                return remitApplicationVo;
            }

            public void setRemitApplicationVo(RemitApplicationVoBean remitApplicationVo) {
                this.remitApplicationVo = remitApplicationVo;
            }

            /**
             * One entry of flowList. It holds identifiers, definition names, a reject marker, a
             * variable string, the acting user and a creation time, all as strings. Static nesting
             * lets it be built on its own without any outer instance.
             */
            public static class FlowListBean extends BaseBean {

                public String id;
                /**
                 * businessId is a plain string. No reference back to the enclosing entity object
                 * is held, so matching an entry to an entity must be done by comparing values.
                 */
                public String businessId;
                public String taskDefine;
                public String taskDefineName;
                /**
                 * The reject marker is a String, not a boolean, so it can be null or any text. Its
                 * getter is named getIsReject, which bean introspection maps to a property called
                 * isReject.
                 */
                public String isReject;
                /**
                 * Stored as one opaque string. Nothing here splits or parses it.
                 */
                public String flowVariable;
                public String flowDefine;
                public String flowDefineName;
                public String userName;
                public String createUser;
                /**
                 * Creation time as text. Ordering entries by time requires parsing, because string
                 * order matches time order only when every value uses the same fixed-width format.
                 */
                public String createDate;
                public String remark;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBusinessId() {
                    return businessId;
                }

                public void setBusinessId(String businessId) {
                    this.businessId = businessId;
                }

                public String getTaskDefine() {
                    return taskDefine;
                }

                public void setTaskDefine(String taskDefine) {
                    this.taskDefine = taskDefine;
                }

                public String getTaskDefineName() {
                    return taskDefineName;
                }

                public void setTaskDefineName(String taskDefineName) {
                    this.taskDefineName = taskDefineName;
                }

                public String getIsReject() {
                    return isReject;
                }

                public void setIsReject(String isReject) {
                    this.isReject = isReject;
                }

                public String getFlowVariable() {
                    return flowVariable;
                }

                public void setFlowVariable(String flowVariable) {
                    this.flowVariable = flowVariable;
                }

                public String getFlowDefine() {
                    return flowDefine;
                }

                public void setFlowDefine(String flowDefine) {
                    this.flowDefine = flowDefine;
                }

                public String getFlowDefineName() {
                    return flowDefineName;
                }

                public void setFlowDefineName(String flowDefineName) {
                    this.flowDefineName = flowDefineName;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }

            /**
             * One entry of changeRecords. It holds an id, a waybill id, a remark, the creator and
             * creation time, and the driver and vehicle involved, all as strings.
             */
            public static class ChangeRecordBean extends BaseBean {

                public String id;
                /**
                 * waybillId is a value, not an object reference. Linking a record to an entity
                 * depends on the caller comparing it with a matching field.
                 */
                public String waybillId;
                public String remark;
                public String createDate;
                public String createUser;
                /**
                 * The driver id, vehicle number and driver name here are independent of the
                 * entity's fields of the same names, so they can differ.
                 */
                public String driverId;
                public String vehicleNumber;
                public String driverName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getWaybillId() {
                    return waybillId;
                }

                public void setWaybillId(String waybillId) {
                    this.waybillId = waybillId;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public String getDriverId() {
                    return driverId;
                }

                public void setDriverId(String driverId) {
                    this.driverId = driverId;
                }

                public String getVehicleNumber() {
                    return vehicleNumber;
                }

                public void setVehicleNumber(String vehicleNumber) {
                    this.vehicleNumber = vehicleNumber;
                }

                public String getDriverName() {
                    return driverName;
                }

                public void setDriverName(String driverName) {
                    this.driverName = driverName;
                }
            }

            /**
             * Holds settlement amounts, formulas, parties and status for one remittance, mostly as
             * strings, with two untyped Object slots. Its fields come in two blocks as well: the
             * main block, then settlementStatus, payeeName and lossStatus declared after all the
             * accessors. Accessors use both blocks freely.
             */
            public static class RemitApplicationVoBean extends BaseBean {

                public String id;
                public String waybillId;
                /**
                 * isLogicalDelete is a String marker rather than a boolean. Nothing here filters
                 * records on it, so that check is left to readers.
                 */
                public String isLogicalDelete;
                public String createUser;
                public String createDate;
                public String updateUser;
                public String updateDate;
                /**
                 * Declared as Object, so a reader must test the runtime type with instanceof
                 * before casting it to anything.
                 */
                public Object orderVo;
                public String applicantId;
                public String applicationDate;
                public String applyRemittanceNumber;
                public String payeeId;
                /**
                 * Carrier and consignor clearing formulas are two independent strings. Nothing
                 * here evaluates them or applies them to the fee fields.
                 */
                public String carrierClearFormula;
                public String consignorClearFormula;
                public String accountingCondition;
                public String consignorId;
                /**
                 * Each fee comes as a pair, with and without a NoLoss suffix, and both members are
                 * independent strings. Nothing here computes one from the other or from the loss
                 * fields, so any arithmetic between them is up to the caller.
                 */
                public String consignorPayFee;
                public String consignorPayNoLossFee;
                public String consignorPayAuditStatus;
                public String carrierReceiveFee;
                public String carrierReceiveNoLossFee;
                /**
                 * amountOfPayment and amountOfCarrierReceive sit beside consignorPayFee and
                 * carrierReceiveFee without any relation enforced. A total shown to users depends
                 * on which of these a reader picks.
                 */
                public String amountOfPayment;
                public String amountOfCarrierReceive;
                public String carrierId;
                public String driverId;
                public String vehicleNumber;
                /**
                 * Declared as Object, like orderVo, so the same instanceof check is needed before
                 * any cast.
                 */
                public Object waybillVo;
                /**
                 * isBuckleLoss is a text marker. Readers decide which fee variant of each pair
                 * applies; this class performs no selection based on it.
                 */
                public String isBuckleLoss;
                public String managementFee;
                public String otherMonetaryAmount;
                public String noOtherMonetaryAmount;
                public String managementFeeNoLoss;
                public String serviceFee;
                public String otherMonetaryAmountNoLoss;
                public String noOtherMonetaryAmountNoLoss;
                public String serviceFeeNoLoss;
                public String informationFee;
                /**
                 * totalMonetaryAmount is stored, not summed. It need not equal otherMonetaryAmount
                 * plus any fee field, since nothing recomputes it.
                 */
                public String totalMonetaryAmount;
                /**
                 * clearWeight and lossPrice are strings with no unit attached. Multiplying them
                 * requires parsing both first.
                 */
                public String clearWeight;
                public String lossPrice;
                public String operationReceiveFee;
                public String operationReceiveFeeNoLoss;
                /**
                 * waybillNumber here is independent of EntityBean.waybillNumber, so the two may
                 * hold different values.
                 */
                public String waybillNumber;


                /**
                 * reasonableLoss and realityLoss duplicate the entity's fields of the same names
                 * but are never kept in step with them.
                 */
                public String reasonableLoss;
                        public String realityLoss;


                /**
                 * Accessors are arranged roughly alphabetically rather than by field order. Their
                 * order has no effect on behaviour.
                 */
                public String getAccountingCondition() {
                    return accountingCondition;
                }

                public void setAccountingCondition(String accountingCondition) {
                    this.accountingCondition = accountingCondition;
                }

                public String getAmountOfCarrierReceive() {
                    return amountOfCarrierReceive;
                }

                public void setAmountOfCarrierReceive(String amountOfCarrierReceive) {
                    this.amountOfCarrierReceive = amountOfCarrierReceive;
                }

                public String getAmountOfPayment() {
                    return amountOfPayment;
                }

                public void setAmountOfPayment(String amountOfPayment) {
                    this.amountOfPayment = amountOfPayment;
                }

                public String getApplicantId() {
                    return applicantId;
                }

                public void setApplicantId(String applicantId) {
                    this.applicantId = applicantId;
                }

                public String getApplicationDate() {
                    return applicationDate;
                }

                public void setApplicationDate(String applicationDate) {
                    this.applicationDate = applicationDate;
                }


                public String getApplyRemittanceNumber() {
                    return applyRemittanceNumber;
                }

                public void setApplyRemittanceNumber(String applyRemittanceNumber) {
                    this.applyRemittanceNumber = applyRemittanceNumber;
                }

                public String getCarrierClearFormula() {
                    return carrierClearFormula;
                }

                public void setCarrierClearFormula(String carrierClearFormula) {
                    this.carrierClearFormula = carrierClearFormula;
                }

                public String getCarrierId() {
                    return carrierId;
                }

                public void setCarrierId(String carrierId) {
                    this.carrierId = carrierId;
                }

                public String getCarrierReceiveFee() {
                    return carrierReceiveFee;
                }

                public void setCarrierReceiveFee(String carrierReceiveFee) {
                    this.carrierReceiveFee = carrierReceiveFee;
                }

                public String getCarrierReceiveNoLossFee() {
                    return carrierReceiveNoLossFee;
                }

                public void setCarrierReceiveNoLossFee(String carrierReceiveNoLossFee) {
                    this.carrierReceiveNoLossFee = carrierReceiveNoLossFee;
                }

                public String getClearWeight() {
                    return clearWeight;
                }

                public void setClearWeight(String clearWeight) {
                    this.clearWeight = clearWeight;
                }


                public String getConsignorClearFormula() {
                    return consignorClearFormula;
                }

                public void setConsignorClearFormula(String consignorClearFormula) {
                    this.consignorClearFormula = consignorClearFormula;
                }

                public String getConsignorId() {
                    return consignorId;
                }

                public void setConsignorId(String consignorId) {
                    this.consignorId = consignorId;
                }

                public String getConsignorPayAuditStatus() {
                    return consignorPayAuditStatus;
                }

                public void setConsignorPayAuditStatus(String consignorPayAuditStatus) {
                    this.consignorPayAuditStatus = consignorPayAuditStatus;
                }

                public String getConsignorPayFee() {
                    return consignorPayFee;
                }

                public void setConsignorPayFee(String consignorPayFee) {
                    this.consignorPayFee = consignorPayFee;
                }

                public String getConsignorPayNoLossFee() {
                    return consignorPayNoLossFee;
                }

                public void setConsignorPayNoLossFee(String consignorPayNoLossFee) {
                    this.consignorPayNoLossFee = consignorPayNoLossFee;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }


                public String getDriverId() {
                    return driverId;
                }

                public void setDriverId(String driverId) {
                    this.driverId = driverId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }


                public String getInformationFee() {
                    return informationFee;
                }

                public void setInformationFee(String informationFee) {
                    this.informationFee = informationFee;
                }


                public String getIsBuckleLoss() {
                    return isBuckleLoss;
                }

                public void setIsBuckleLoss(String isBuckleLoss) {
                    this.isBuckleLoss = isBuckleLoss;
                }

                public String getIsLogicalDelete() {
                    return isLogicalDelete;
                }

                public void setIsLogicalDelete(String isLogicalDelete) {
                    this.isLogicalDelete = isLogicalDelete;
                }


                public String getLossPrice() {
                    return lossPrice;
                }

                public void setLossPrice(String lossPrice) {
                    this.lossPrice = lossPrice;
                }

                /**
                 * Reads lossStatus from the trailing field block. It is separate from
                 * EntityBean.lossStatus even though both share the name.
                 */
                public String getLossStatus() {
                    return lossStatus;
                }

                public void setLossStatus(String lossStatus) {
                    this.lossStatus = lossStatus;
                }


                public String getManagementFee() {
                    return managementFee;
                }

                public void setManagementFee(String managementFee) {
                    this.managementFee = managementFee;
                }

                public String getManagementFeeNoLoss() {
                    return managementFeeNoLoss;
                }

                public void setManagementFeeNoLoss(String managementFeeNoLoss) {
                    this.managementFeeNoLoss = managementFeeNoLoss;
                }

                public String getNoOtherMonetaryAmount() {
                    return noOtherMonetaryAmount;
                }

                public void setNoOtherMonetaryAmount(String noOtherMonetaryAmount) {
                    this.noOtherMonetaryAmount = noOtherMonetaryAmount;
                }

                public String getNoOtherMonetaryAmountNoLoss() {
                    return noOtherMonetaryAmountNoLoss;
                }

                public void setNoOtherMonetaryAmountNoLoss(String noOtherMonetaryAmountNoLoss) {
                    this.noOtherMonetaryAmountNoLoss = noOtherMonetaryAmountNoLoss;
                }

                public String getOperationReceiveFee() {
                    return operationReceiveFee;
                }

                public void setOperationReceiveFee(String operationReceiveFee) {
                    this.operationReceiveFee = operationReceiveFee;
                }

                public String getOperationReceiveFeeNoLoss() {
                    return operationReceiveFeeNoLoss;
                }

                public void setOperationReceiveFeeNoLoss(String operationReceiveFeeNoLoss) {
                    this.operationReceiveFeeNoLoss = operationReceiveFeeNoLoss;
                }

                /**
                 * Returns the untyped orderVo slot exactly as stored.
                 */
                public Object getOrderVo() {
                    return orderVo;
                }

                public void setOrderVo(Object orderVo) {
                    this.orderVo = orderVo;
                }

                public String getOtherMonetaryAmount() {
                    return otherMonetaryAmount;
                }

                public void setOtherMonetaryAmount(String otherMonetaryAmount) {
                    this.otherMonetaryAmount = otherMonetaryAmount;
                }

                public String getOtherMonetaryAmountNoLoss() {
                    return otherMonetaryAmountNoLoss;
                }

                public void setOtherMonetaryAmountNoLoss(String otherMonetaryAmountNoLoss) {
                    this.otherMonetaryAmountNoLoss = otherMonetaryAmountNoLoss;
                }

                public String getPayeeId() {
                    return payeeId;
                }

                public void setPayeeId(String payeeId) {
                    this.payeeId = payeeId;
                }

                /**
                 * Reads payeeName from the trailing field block. It is independent of
                 * EntityBean.payeeName.
                 */
                public String getPayeeName() {
                    return payeeName;
                }

                public void setPayeeName(String payeeName) {
                    this.payeeName = payeeName;
                }

                public String getRealityLoss() {
                    return realityLoss;
                }

                public void setRealityLoss(String realityLoss) {
                    this.realityLoss = realityLoss;
                }

                public String getReasonableLoss() {
                    return reasonableLoss;
                }

                public void setReasonableLoss(String reasonableLoss) {
                    this.reasonableLoss = reasonableLoss;
                }

                public String getServiceFee() {
                    return serviceFee;
                }

                public void setServiceFee(String serviceFee) {
                    this.serviceFee = serviceFee;
                }

                public String getServiceFeeNoLoss() {
                    return serviceFeeNoLoss;
                }

                public void setServiceFeeNoLoss(String serviceFeeNoLoss) {
                    this.serviceFeeNoLoss = serviceFeeNoLoss;
                }

                /**
                 * Reads settlementStatus, which is declared after all the accessors. Java allows
                 * the forward use inside a method body.
                 */
                public String getSettlementStatus() {
                    return settlementStatus;
                }

                public void setSettlementStatus(String settlementStatus) {
                    this.settlementStatus = settlementStatus;
                }

                public String getTotalMonetaryAmount() {
                    return totalMonetaryAmount;
                }

                public void setTotalMonetaryAmount(String totalMonetaryAmount) {
                    this.totalMonetaryAmount = totalMonetaryAmount;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }


                public String getVehicleNumber() {
                    return vehicleNumber;
                }

                public void setVehicleNumber(String vehicleNumber) {
                    this.vehicleNumber = vehicleNumber;
                }

                public String getWaybillId() {
                    return waybillId;
                }

                public void setWaybillId(String waybillId) {
                    this.waybillId = waybillId;
                }

                public String getWaybillNumber() {
                    return waybillNumber;
                }

                public void setWaybillNumber(String waybillNumber) {
                    this.waybillNumber = waybillNumber;
                }

                /**
                 * Returns the untyped waybillVo slot as stored, so the caller's cast must match
                 * whatever type was put into it.
                 */
                public Object getWaybillVo() {
                    return waybillVo;
                }

                public void setWaybillVo(Object waybillVo) {
                    this.waybillVo = waybillVo;
                }


                /**
                 * Trailing field block. Each field is public and paired with an accessor declared
                 * above.
                 */
                public String settlementStatus;

                public String payeeName;


                public String lossStatus;
            }
        }
    }

    /**
     * Declares no fields or methods, so an instance carries no data of its own. Because it
     * inherits Object.equals, two instances compare equal only when they are the same object.
     */
    public static class MapBean {
    }
}
