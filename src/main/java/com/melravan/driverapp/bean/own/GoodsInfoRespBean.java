/*
 * Holds a reply whose query result wraps one large entity of goods and order details: carrier,
 * consignor, consignee and sender contacts, loading and unloading places with codes and
 * coordinates, fees, loss settings, status fields, timestamps and a vehicle count. Data reaches a
 * caller through the outer bean, then queryResult, then entity. Each level may be null, and each
 * link must be checked in that order. Every value at every level is a public field with a getter
 * and setter that only store and return it. No method converts, validates or derives anything, so
 * parsing and consistency checks are left to whoever reads the values.
 */
package com.melravan.driverapp.bean.own;

public class GoodsInfoRespBean {

    /**
     * code is free text and success is a separate boolean, and nothing here keeps the two
     * consistent; a reply can carry any code next to either flag value.
     */
    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * As a primitive, success reads false whenever it was never set.
     */
    public boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * MapBean has no members, so this object carries no data.
     */
    public static class MapBean {
    }

    /**
     * QueryResultBean has the same field names as the nested type in GetVerificationCodeRespBean,
     * but it is a distinct class, and an instance of one cannot be assigned to a variable of the
     * other.
     */
    public static class QueryResultBean {

        public EntityBean entity;
        /**
         * list and map are plain Object references, so their runtime type is unknown here and must
         * be checked before any cast.
         */
        public Object list;
        public Object map;
        /**
         * total is a primitive int that starts at 0, so a missing count and an explicit zero look
         * the same.
         */
        public int total;

        /**
         * The getter returns the stored entity reference itself, so edits made through the
         * returned object change this bean's entity.
         */
        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Every field is a String, including dates, amounts, coordinates, codes and counts. A
         * caller that needs numbers or times must parse them and handle null, empty or malformed
         * text itself.
         */
        public static class EntityBean {

            /**
             * The carrier id, mobile and name are three independent strings; setting one does not
             * update or check the others.
             */
            public String carrierId;
            public String carrierMobile;
            public String carrierName;
            /**
             * clearMode and clearModeValue are two separate fields, and nothing keeps them in
             * step, so changing one leaves the other as it was.
             */
            public String clearMode;
            public String clearModeValue;
            /**
             * The consignee, consignor and sender contact fields are independent strings with no
             * format checks, so any text, including empty, is accepted.
             */
            public String consigneeName;
            public String consigneePhone;
            public String consignorId;
            public String consignorName;
            public String consignorPhone;
            public String consignorShortName;
            /**
             * createDate and updateDate are text, so ordering them by string comparison matches
             * time order only if both use the same fixed-width, largest-unit-first format.
             */
            public String createDate;
            public String createUser;
            /**
             * The actual begin and end times of despatch are stored without any check that the
             * begin time comes before the end time.
             */
            public String despatchActualBeginDateTime;
            public String despatchActualEndDateTime;
            public String goodsReceiptPlace;
            /**
             * goodsType and goodsTypeValue form another pair that is stored separately, with no
             * link between the two kept by this class.
             */
            public String goodsType;
            public String goodsTypeValue;
            public String id;
            /**
             * The fee and amount fields (informationFee, loadingCharge, managementFee,
             * monetaryAmount, unitPrice, unloadingCharge) are text. Sums need parsing first; with
             * java.math.BigDecimal, "12.50" plus "3.25" gives exactly 15.75, while adding doubles
             * can show binary rounding.
             */
            public String informationFee;
            public String invoiceNumber;
            /**
             * isLogicalDelete is a String rather than a boolean, so a test on it compares text,
             * and null means it was never set.
             */
            public String isLogicalDelete;
            /**
             * isModifyMode is also text rather than a flag, and any value is accepted.
             */
            public String isModifyMode;
            /**
             * listDistance and listDistanceValue are kept as two independent strings, with no
             * conversion or agreement check between them.
             */
            public String listDistance;
            public String listDistanceValue;
            public String loadingCharge;
            /**
             * The loading place is split into separate province, city and prefecture strings, each
             * with a name field and a code field. Nothing here checks that a code matches its name
             * or that the levels nest correctly.
             */
            public String loadingCityAddress;
            public String loadingCityCode;
            /**
             * The coordinates are strings. Double.parseDouble throws NullPointerException on null
             * and NumberFormatException on non-numeric text such as an empty string, so a caller
             * converting them must handle both cases.
             */
            public String loadingLatitude;
            public String loadingLongitude;
            public String loadingPrefectureAddress;
            public String loadingPrefectureCode;
            public String loadingProvinceAddress;
            public String loadingProvinceCode;
            /**
             * lossStatus, lossWay and reasonableLoss are unrelated strings as far as this class
             * goes; it applies no rule that ties them together.
             */
            public String lossStatus;
            public String lossWay;
            public String managementFee;
            public String monetaryAmount;
            public String oilGasValue;
            /**
             * orderMode and orderStatus are plain strings, not enums, so any value is stored and
             * comparisons must match the exact text.
             */
            public String orderMode;
            public String orderStatus;
            public String placeOfLoading;
            public String reasonableLoss;
            /**
             * receivingNum is kept as text. If it were parsed into a number, leading zeros would
             * be lost: "007" would become 7.
             */
            public String receivingNum;
            public String receivingParty;
            /**
             * remark is unbounded free text that is stored exactly as given.
             */
            public String remark;
            public String senderName;
            public String senderPhone;
            public String unitPrice;
            public String unloadingCharge;
            /**
             * The unloading place uses the same layout as the loading place (province, city and
             * prefecture names and codes) with the same lack of cross-checks.
             */
            public String unloadingCityAddress;
            public String unloadingCityCode;
            /**
             * The unloading coordinates share the parsing concerns of the loading ones, and
             * nothing here checks that they differ from the loading point.
             */
            public String unloadingLatitude;
            public String unloadingLongitude;
            public String unloadingPrefectureAddress;
            public String unloadingPrefectureCode;
            public String unloadingProvinceAddress;
            public String unloadingProvinceCode;
            public String updateDate;
            public String updateUser;
            /**
             * vehicleCount is text. Integer.parseInt("3") gives 3, while null or "" throws, so an
             * unset count cannot be read as zero without a guard.
             */
            public String vehicleCount;

            /**
             * Each getter returns its field as it is, and each setter overwrites it without
             * checks. Because the fields are public, code may also bypass these accessors, and
             * both routes see the same value.
             */
            public String getCarrierId() {
                return carrierId;
            }

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public String getCarrierMobile() {
                return carrierMobile;
            }

            public void setCarrierMobile(String carrierMobile) {
                this.carrierMobile = carrierMobile;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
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

            public String getConsignorId() {
                return consignorId;
            }

            public void setConsignorId(String consignorId) {
                this.consignorId = consignorId;
            }

            public String getConsignorName() {
                return consignorName;
            }

            public void setConsignorName(String consignorName) {
                this.consignorName = consignorName;
            }

            public String getConsignorPhone() {
                return consignorPhone;
            }

            public void setConsignorPhone(String consignorPhone) {
                this.consignorPhone = consignorPhone;
            }

            public String getConsignorShortName() {
                return consignorShortName;
            }

            public void setConsignorShortName(String consignorShortName) {
                this.consignorShortName = consignorShortName;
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

            public String getDespatchActualBeginDateTime() {
                return despatchActualBeginDateTime;
            }

            public void setDespatchActualBeginDateTime(String despatchActualBeginDateTime) {
                this.despatchActualBeginDateTime = despatchActualBeginDateTime;
            }

            /**
             * The end-time getter returns whatever text was stored, including null when the value
             * was never set.
             */
            public String getDespatchActualEndDateTime() {
                return despatchActualEndDateTime;
            }

            public void setDespatchActualEndDateTime(String despatchActualEndDateTime) {
                this.despatchActualEndDateTime = despatchActualEndDateTime;
            }

            public String getGoodsReceiptPlace() {
                return goodsReceiptPlace;
            }

            public void setGoodsReceiptPlace(String goodsReceiptPlace) {
                this.goodsReceiptPlace = goodsReceiptPlace;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsTypeValue() {
                return goodsTypeValue;
            }

            public void setGoodsTypeValue(String goodsTypeValue) {
                this.goodsTypeValue = goodsTypeValue;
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

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                this.invoiceNumber = invoiceNumber;
            }

            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public String getIsModifyMode() {
                return isModifyMode;
            }

            public void setIsModifyMode(String isModifyMode) {
                this.isModifyMode = isModifyMode;
            }

            public String getListDistance() {
                return listDistance;
            }

            public void setListDistance(String listDistance) {
                this.listDistance = listDistance;
            }

            public String getListDistanceValue() {
                return listDistanceValue;
            }

            public void setListDistanceValue(String listDistanceValue) {
                this.listDistanceValue = listDistanceValue;
            }

            public String getLoadingCharge() {
                return loadingCharge;
            }

            public void setLoadingCharge(String loadingCharge) {
                this.loadingCharge = loadingCharge;
            }

            public String getLoadingCityAddress() {
                return loadingCityAddress;
            }

            public void setLoadingCityAddress(String loadingCityAddress) {
                this.loadingCityAddress = loadingCityAddress;
            }

            public String getLoadingCityCode() {
                return loadingCityCode;
            }

            public void setLoadingCityCode(String loadingCityCode) {
                this.loadingCityCode = loadingCityCode;
            }

            /**
             * A latitude returned here may be null or empty, because the setter accepts any
             * string.
             */
            public String getLoadingLatitude() {
                return loadingLatitude;
            }

            public void setLoadingLatitude(String loadingLatitude) {
                this.loadingLatitude = loadingLatitude;
            }

            public String getLoadingLongitude() {
                return loadingLongitude;
            }

            public void setLoadingLongitude(String loadingLongitude) {
                this.loadingLongitude = loadingLongitude;
            }

            public String getLoadingPrefectureAddress() {
                return loadingPrefectureAddress;
            }

            public void setLoadingPrefectureAddress(String loadingPrefectureAddress) {
                this.loadingPrefectureAddress = loadingPrefectureAddress;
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

            public String getLoadingProvinceCode() {
                return loadingProvinceCode;
            }

            public void setLoadingProvinceCode(String loadingProvinceCode) {
                this.loadingProvinceCode = loadingProvinceCode;
            }

            public String getLossStatus() {
                return lossStatus;
            }

            public void setLossStatus(String lossStatus) {
                this.lossStatus = lossStatus;
            }

            public String getLossWay() {
                return lossWay;
            }

            public void setLossWay(String lossWay) {
                this.lossWay = lossWay;
            }

            public String getManagementFee() {
                return managementFee;
            }

            public void setManagementFee(String managementFee) {
                this.managementFee = managementFee;
            }

            public String getMonetaryAmount() {
                return monetaryAmount;
            }

            public void setMonetaryAmount(String monetaryAmount) {
                this.monetaryAmount = monetaryAmount;
            }

            public String getOilGasValue() {
                return oilGasValue;
            }

            public void setOilGasValue(String oilGasValue) {
                this.oilGasValue = oilGasValue;
            }

            public String getOrderMode() {
                return orderMode;
            }

            public void setOrderMode(String orderMode) {
                this.orderMode = orderMode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPlaceOfLoading() {
                return placeOfLoading;
            }

            public void setPlaceOfLoading(String placeOfLoading) {
                this.placeOfLoading = placeOfLoading;
            }

            public String getReasonableLoss() {
                return reasonableLoss;
            }

            public void setReasonableLoss(String reasonableLoss) {
                this.reasonableLoss = reasonableLoss;
            }

            public String getReceivingNum() {
                return receivingNum;
            }

            public void setReceivingNum(String receivingNum) {
                this.receivingNum = receivingNum;
            }

            public String getReceivingParty() {
                return receivingParty;
            }

            public void setReceivingParty(String receivingParty) {
                this.receivingParty = receivingParty;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public String getUnloadingCityAddress() {
                return unloadingCityAddress;
            }

            public void setUnloadingCityAddress(String unloadingCityAddress) {
                this.unloadingCityAddress = unloadingCityAddress;
            }

            public String getUnloadingCityCode() {
                return unloadingCityCode;
            }

            public void setUnloadingCityCode(String unloadingCityCode) {
                this.unloadingCityCode = unloadingCityCode;
            }

            public String getUnloadingLatitude() {
                return unloadingLatitude;
            }

            public void setUnloadingLatitude(String unloadingLatitude) {
                this.unloadingLatitude = unloadingLatitude;
            }

            public String getUnloadingLongitude() {
                return unloadingLongitude;
            }

            public void setUnloadingLongitude(String unloadingLongitude) {
                this.unloadingLongitude = unloadingLongitude;
            }

            public String getUnloadingPrefectureAddress() {
                return unloadingPrefectureAddress;
            }

            public void setUnloadingPrefectureAddress(String unloadingPrefectureAddress) {
                this.unloadingPrefectureAddress = unloadingPrefectureAddress;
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

            /**
             * The province code is returned exactly as stored, with no lookup or normalisation.
             */
            public String getUnloadingProvinceCode() {
                return unloadingProvinceCode;
            }

            public void setUnloadingProvinceCode(String unloadingProvinceCode) {
                this.unloadingProvinceCode = unloadingProvinceCode;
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

            /**
             * The count comes back as the raw string, so a caller doing arithmetic must parse it
             * first.
             */
            public String getVehicleCount() {
                return vehicleCount;
            }

            /**
             * The setter stores any string, including non-numeric text, and the error only shows
             * up when a reader tries to parse it.
             */
            public void setVehicleCount(String vehicleCount) {
                this.vehicleCount = vehicleCount;
            }
        }
    }
}
