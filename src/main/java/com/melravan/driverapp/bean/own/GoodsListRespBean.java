/*
 * Models a response envelope with a code, a message, a success flag and an empty map type, which
 * wraps a QueryResultBean holding a total count and a list of ListBean rows. Each row is a flat
 * record of 65 String fields. No method in any of these classes computes, checks or converts a
 * value: each getter returns its field and each setter assigns its argument. The fields are public
 * as well, so data can be read or written either way, and a new instance holds null objects, 0 and
 * false until something assigns them.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class GoodsListRespBean {

    /**
     * The code string and the success flag are separate fields, and nothing here keeps them
     * consistent. A caller that branches on one learns nothing about the other.
     */
    public String code;
    /**
     * Typed as the nested MapBean, which declares no fields, so an instance of it carries no data
     * of its own.
     */
    public MapBean map;
    public String message;
    /**
     * Stays null until it is assigned. A chain such as getQueryResult().getList() needs a null
     * check at both levels before any row is read.
     */
    public QueryResultBean queryResult;
    /**
     * As a primitive boolean it defaults to false, so an envelope that is never given a value
     * reads as unsuccessful. Its accessor is isSuccess rather than getSuccess, which follows the
     * JavaBeans rule for boolean properties; the property name is still success.
     */
    public boolean success;


    /**
     * Because the fields are public, a direct field write and a setter call land in the same
     * storage. Logic added to any accessor here would be skipped by code that touches the field
     * directly.
     */
    public String getCode() {
        return code;
    }

    public MapBean getMap() {
        return map;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the live nested object rather than a copy. Changes made through the returned
     * reference show up in this envelope.
     */
    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Like every setter in this file, it stores the argument as given. Null, empty or unexpected
     * text is accepted without complaint.
     */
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

    /**
     * An empty class: it has no fields and no methods, so only its presence or absence as a
     * reference can differ between instances.
     */
    public static class MapBean {
    }

    /**
     * Holds the result payload. Nothing in this class keeps total equal to list.size(), so the two
     * can disagree, for example total 40 with a list of 10 rows.
     */
    public static class QueryResultBean {

        /**
         * Both are declared as Object, so whatever is assigned keeps its own runtime type. A
         * reader must test with instanceof or cast before using either one as anything more
         * specific.
         */
        public Object entity;
        public Object map;
        /**
         * A primitive int, so it reads 0 when never set. That is indistinguishable from a genuine
         * count of zero.
         */
        public int total;
        /**
         * May be null, empty or filled. Null and an empty list are distinct states, and code that
         * iterates the list must handle null first.
         */
        public List<ListBean> list;


        public Object getEntity() {
            return entity;
        }

        public Object getMap() {
            return map;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the same List instance the bean holds. Adding or removing rows through the
         * returned list changes this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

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
         * Keeps the caller's list reference rather than a copy. Later changes the caller makes to
         * that list are visible through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A single row in the result list. It extends BaseBean and adds 65 public String fields,
         * each with a plain getter and setter. Because every field is a String, any conversion to
         * numbers, booleans, dates or coordinates happens in the code that reads the row.
         */
        public static class ListBean extends BaseBean{

            /**
             * Several fields whose names read as counts (cancelNum, completeNum, paymentNum,
             * receivingNum, signforNum, toBeServedNum) are typed String. Nothing here parses them
             * or relates them to each other, so their sum need not match any other field.
             */
            public String cancelNum;
            public String carrierId;
            public String carrierMobile;
            public String carrierName;
            /**
             * clearMode and clearModeValue are two independent fields. Setting one leaves the
             * other unchanged, and nothing here maps one onto the other.
             */
            public String clearMode;
            public String clearModeValue;
            public String completeNum;
            public String consigneeName;
            public String consigneePhone;
            public String consignorId;
            public String consignorName;
            public String consignorPhone;
            public String consignorShortName;
            /**
             * Both date-like fields are plain text with no enforced format. Comparing or sorting
             * them compares characters, which only matches time order if every value uses the same
             * fixed-width layout.
             */
            public String createDate;
            public String createUser;
            /**
             * The begin and end date-time strings are independent of each other. Nothing checks
             * that begin comes before end, and either one may be null while the other is set.
             */
            public String despatchActualBeginDateTime;
            public String despatchActualEndDateTime;
            public String goodsReceiptPlace;
            /**
             * goodsType and goodsTypeValue follow the same pattern as the clearMode pair: two
             * free-standing strings with no link kept between them.
             */
            public String goodsType;
            public String goodsTypeValue;
            /**
             * Nothing in this class or in QueryResultBean prevents two rows in the same list from
             * carrying the same id.
             */
            public String id;
            public String informationFee;
            public String invoiceNumber;
            /**
             * isLogicalDelete and isQrCode are Strings, not booleans, so their accessors are
             * getIsLogicalDelete and getIsQrCode. Any test on them is a text comparison, and null
             * is a possible value.
             */
            public String isLogicalDelete;
            public String isQrCode;
            /**
             * listDistance and listDistanceValue are stored separately. Neither is derived from
             * the other or from the loading and unloading coordinates.
             */
            public String listDistance;
            public String listDistanceValue;
            public String loadingCharge;
            /**
             * The loading location is split into province, prefecture and city levels, each with
             * an address and a code, plus latitude and longitude. All of these are independent
             * strings; nothing checks that a code matches its address or that the coordinates fall
             * in that area.
             */
            public String loadingCityAddress;
            public String loadingCityCode;
            /**
             * Coordinates are kept as text. Turning one into a number with Double.parseDouble
             * throws NumberFormatException on non-numeric text and NullPointerException on null,
             * so callers have to guard both cases.
             */
            public String loadingLatitude;
            public String loadingLongitude;
            public String loadingPrefectureAddress;
            public String loadingPrefectureCode;
            public String loadingProvinceAddress;
            public String loadingProvinceCode;
            public String lossStatus;
            public String lossWay;
            public String managementFee;
            public String monetaryAmount;
            public String orderMode;
            /**
             * orderStatus and orderStatusValue are a pair like the other …Value fields, with
             * nothing here keeping them in step.
             */
            public String orderStatus;
            public String orderStatusValue;
            public String paymentNum;
            public String placeOfLoading;
            /**
             * qrCode and isQrCode are separate fields. qrCode can hold text while isQrCode holds
             * anything, including null.
             */
            public String qrCode;
            public String receivingNum;
            public String remark;
            public String senderName;
            public String senderPhone;
            public String signforNum;
            public String toBeServedNum;
            public String truckNum;
            /**
             * The price, charge and fee fields are all text, and none is computed from another.
             * monetaryAmount, for example, is not derived from unitPrice or any charge, so each
             * must be supplied separately.
             */
            public String unitPrice;
            public String unloadingCharge;
            /**
             * The unloading fields mirror the loading fields name for name. Adding or renaming a
             * field on one side usually needs the same change on the other, together with its
             * getter and setter.
             */
            public String unloadingCityAddress;
            public String unloadingCityCode;
            public String unloadingLatitude;
            public String unloadingLongitude;
            public String unloadingPrefectureAddress;
            public String unloadingPrefectureCode;
            public String unloadingProvinceAddress;
            public String unloadingProvinceCode;
            /**
             * Both counts are strings with no relation enforced. Nothing stops waitingVehicleCount
             * from exceeding vehicleCount.
             */
            public String vehicleCount;
            public String waitingVehicleCount;


            /**
             * Each getter in this block returns its field unchanged, so a field that was never set
             * comes back as null rather than an empty string.
             */
            public String getCancelNum() {
                return cancelNum;
            }

            public String getCarrierId() {
                return carrierId;
            }

            public String getCarrierMobile() {
                return carrierMobile;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public String getClearMode() {
                return clearMode;
            }

            public String getClearModeValue() {
                return clearModeValue;
            }

            public String getCompleteNum() {
                return completeNum;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public String getConsignorId() {
                return consignorId;
            }

            public String getConsignorName() {
                return consignorName;
            }

            public String getConsignorPhone() {
                return consignorPhone;
            }

            public String getConsignorShortName() {
                return consignorShortName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDespatchActualBeginDateTime() {
                return despatchActualBeginDateTime;
            }

            public String getDespatchActualEndDateTime() {
                return despatchActualEndDateTime;
            }

            public String getGoodsReceiptPlace() {
                return goodsReceiptPlace;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsTypeValue() {
                return goodsTypeValue;
            }

            public String getId() {
                return id;
            }

            public String getInformationFee() {
                return informationFee;
            }

            public String getInvoiceNumber() {
                return invoiceNumber;
            }

            /**
             * Named getIsLogicalDelete rather than isLogicalDelete because the field is a String.
             * The JavaBeans is-prefix applies only to boolean properties.
             */
            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public String getIsQrCode() {
                return isQrCode;
            }

            public String getListDistance() {
                return listDistance;
            }

            public String getListDistanceValue() {
                return listDistanceValue;
            }

            public String getLoadingCharge() {
                return loadingCharge;
            }

            public String getLoadingCityAddress() {
                return loadingCityAddress;
            }

            public String getLoadingCityCode() {
                return loadingCityCode;
            }

            public String getLoadingLatitude() {
                return loadingLatitude;
            }

            public String getLoadingLongitude() {
                return loadingLongitude;
            }

            public String getLoadingPrefectureAddress() {
                return loadingPrefectureAddress;
            }

            public String getLoadingPrefectureCode() {
                return loadingPrefectureCode;
            }

            public String getLoadingProvinceAddress() {
                return loadingProvinceAddress;
            }

            public String getLoadingProvinceCode() {
                return loadingProvinceCode;
            }

            public String getLossStatus() {
                return lossStatus;
            }

            public String getLossWay() {
                return lossWay;
            }

            public String getManagementFee() {
                return managementFee;
            }

            public String getMonetaryAmount() {
                return monetaryAmount;
            }

            public String getOrderMode() {
                return orderMode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusValue() {
                return orderStatusValue;
            }

            public String getPaymentNum() {
                return paymentNum;
            }

            public String getPlaceOfLoading() {
                return placeOfLoading;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getReceivingNum() {
                return receivingNum;
            }

            public String getRemark() {
                return remark;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getSenderPhone() {
                return senderPhone;
            }

            public String getSignforNum() {
                return signforNum;
            }

            public String getToBeServedNum() {
                return toBeServedNum;
            }

            public String getTruckNum() {
                return truckNum;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getUnloadingCharge() {
                return unloadingCharge;
            }

            public String getUnloadingCityAddress() {
                return unloadingCityAddress;
            }

            public String getUnloadingCityCode() {
                return unloadingCityCode;
            }

            public String getUnloadingLatitude() {
                return unloadingLatitude;
            }

            public String getUnloadingLongitude() {
                return unloadingLongitude;
            }

            public String getUnloadingPrefectureAddress() {
                return unloadingPrefectureAddress;
            }

            public String getUnloadingPrefectureCode() {
                return unloadingPrefectureCode;
            }

            public String getUnloadingProvinceAddress() {
                return unloadingProvinceAddress;
            }

            public String getUnloadingProvinceCode() {
                return unloadingProvinceCode;
            }

            public String getVehicleCount() {
                return vehicleCount;
            }

            public String getWaitingVehicleCount() {
                return waitingVehicleCount;
            }

            /**
             * Each setter in this block assigns its argument directly, with no trimming, parsing
             * or validation.
             */
            public void setCancelNum(String cancelNum) {
                this.cancelNum = cancelNum;
            }

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public void setCarrierMobile(String carrierMobile) {
                this.carrierMobile = carrierMobile;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public void setClearMode(String clearMode) {
                this.clearMode = clearMode;
            }

            public void setClearModeValue(String clearModeValue) {
                this.clearModeValue = clearModeValue;
            }

            public void setCompleteNum(String completeNum) {
                this.completeNum = completeNum;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public void setConsigneePhone(String consigneePhone) {
                this.consigneePhone = consigneePhone;
            }

            public void setConsignorId(String consignorId) {
                this.consignorId = consignorId;
            }

            public void setConsignorName(String consignorName) {
                this.consignorName = consignorName;
            }

            public void setConsignorPhone(String consignorPhone) {
                this.consignorPhone = consignorPhone;
            }

            public void setConsignorShortName(String consignorShortName) {
                this.consignorShortName = consignorShortName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            /**
             * Setting the begin and end date-times separately means a row can be left with only
             * one of them, or with begin after end.
             */
            public void setDespatchActualBeginDateTime(String despatchActualBeginDateTime) {
                this.despatchActualBeginDateTime = despatchActualBeginDateTime;
            }

            public void setDespatchActualEndDateTime(String despatchActualEndDateTime) {
                this.despatchActualEndDateTime = despatchActualEndDateTime;
            }

            public void setGoodsReceiptPlace(String goodsReceiptPlace) {
                this.goodsReceiptPlace = goodsReceiptPlace;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public void setGoodsTypeValue(String goodsTypeValue) {
                this.goodsTypeValue = goodsTypeValue;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInformationFee(String informationFee) {
                this.informationFee = informationFee;
            }

            public void setInvoiceNumber(String invoiceNumber) {
                this.invoiceNumber = invoiceNumber;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public void setIsQrCode(String isQrCode) {
                this.isQrCode = isQrCode;
            }

            public void setListDistance(String listDistance) {
                this.listDistance = listDistance;
            }

            public void setListDistanceValue(String listDistanceValue) {
                this.listDistanceValue = listDistanceValue;
            }

            public void setLoadingCharge(String loadingCharge) {
                this.loadingCharge = loadingCharge;
            }

            public void setLoadingCityAddress(String loadingCityAddress) {
                this.loadingCityAddress = loadingCityAddress;
            }

            public void setLoadingCityCode(String loadingCityCode) {
                this.loadingCityCode = loadingCityCode;
            }

            /**
             * Accepts any text, including non-numeric values. Validation, if any, happens only
             * where the value is later parsed.
             */
            public void setLoadingLatitude(String loadingLatitude) {
                this.loadingLatitude = loadingLatitude;
            }

            public void setLoadingLongitude(String loadingLongitude) {
                this.loadingLongitude = loadingLongitude;
            }

            public void setLoadingPrefectureAddress(String loadingPrefectureAddress) {
                this.loadingPrefectureAddress = loadingPrefectureAddress;
            }

            public void setLoadingPrefectureCode(String loadingPrefectureCode) {
                this.loadingPrefectureCode = loadingPrefectureCode;
            }

            public void setLoadingProvinceAddress(String loadingProvinceAddress) {
                this.loadingProvinceAddress = loadingProvinceAddress;
            }

            public void setLoadingProvinceCode(String loadingProvinceCode) {
                this.loadingProvinceCode = loadingProvinceCode;
            }

            public void setLossStatus(String lossStatus) {
                this.lossStatus = lossStatus;
            }

            public void setLossWay(String lossWay) {
                this.lossWay = lossWay;
            }

            public void setManagementFee(String managementFee) {
                this.managementFee = managementFee;
            }

            public void setMonetaryAmount(String monetaryAmount) {
                this.monetaryAmount = monetaryAmount;
            }

            public void setOrderMode(String orderMode) {
                this.orderMode = orderMode;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusValue(String orderStatusValue) {
                this.orderStatusValue = orderStatusValue;
            }

            public void setPaymentNum(String paymentNum) {
                this.paymentNum = paymentNum;
            }

            public void setPlaceOfLoading(String placeOfLoading) {
                this.placeOfLoading = placeOfLoading;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setReceivingNum(String receivingNum) {
                this.receivingNum = receivingNum;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSenderName(String senderName) {
                this.senderName = senderName;
            }

            public void setSenderPhone(String senderPhone) {
                this.senderPhone = senderPhone;
            }

            public void setSignforNum(String signforNum) {
                this.signforNum = signforNum;
            }

            public void setToBeServedNum(String toBeServedNum) {
                this.toBeServedNum = toBeServedNum;
            }

            public void setTruckNum(String truckNum) {
                this.truckNum = truckNum;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUnloadingCharge(String unloadingCharge) {
                this.unloadingCharge = unloadingCharge;
            }

            public void setUnloadingCityAddress(String unloadingCityAddress) {
                this.unloadingCityAddress = unloadingCityAddress;
            }

            public void setUnloadingCityCode(String unloadingCityCode) {
                this.unloadingCityCode = unloadingCityCode;
            }

            public void setUnloadingLatitude(String unloadingLatitude) {
                this.unloadingLatitude = unloadingLatitude;
            }

            public void setUnloadingLongitude(String unloadingLongitude) {
                this.unloadingLongitude = unloadingLongitude;
            }

            public void setUnloadingPrefectureAddress(String unloadingPrefectureAddress) {
                this.unloadingPrefectureAddress = unloadingPrefectureAddress;
            }

            public void setUnloadingPrefectureCode(String unloadingPrefectureCode) {
                this.unloadingPrefectureCode = unloadingPrefectureCode;
            }

            public void setUnloadingProvinceAddress(String unloadingProvinceAddress) {
                this.unloadingProvinceAddress = unloadingProvinceAddress;
            }

            public void setUnloadingProvinceCode(String unloadingProvinceCode) {
                this.unloadingProvinceCode = unloadingProvinceCode;
            }

            public void setVehicleCount(String vehicleCount) {
                this.vehicleCount = vehicleCount;
            }

            public void setWaitingVehicleCount(String waitingVehicleCount) {
                this.waitingVehicleCount = waitingVehicleCount;
            }
        }
    }
}
