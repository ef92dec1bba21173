/*
 * Models a paged order query result as nested mutable holders. An outer envelope holds a code, a
 * message and a success flag. A query-result holder holds an int total and a typed list of rows,
 * and each row type carries one order's 48 String fields. Every level exposes public fields as
 * well as accessors, so a reader calls getQueryResult(), then getList(), then reads each ListBean.
 * Nothing is initialised, so every reference starts null, total starts at 0 and success starts
 * false, and a caller must null-check each step before going deeper.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

/**
 * Only no-argument construction is available, so the envelope is filled in one field at a time
 * after it is created.
 */
public class OrderListRespBean {

    /**
     * code is text kept apart from the boolean success; nothing here keeps the two consistent, so
     * a caller judging the outcome must choose which one to rely on.
     */
    public String code;
    /**
     * map is typed with the empty MapBean, so it can hold an instance but no values can be read
     * from it.
     */
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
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

    /**
     * Returns null on an envelope whose holder was never set, so a chained call such as
     * getQueryResult().getList() can throw NullPointerException.
     */
    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    /**
     * The boolean getter uses the is prefix, so under JavaBeans naming the property is success,
     * matching setSuccess.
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

    /**
     * Replaces the whole query-result holder; the earlier holder and its list can no longer be
     * reached from this envelope.
     */
    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * MapBean declares no members; in this file it serves only as the type of the envelope's map
     * field.
     */
    public static class MapBean {
    }

    /**
     * The class is static and nested, so it can be created without an outer envelope instance.
     * entity and map are plain Object, so any value fits, and a reader must check the type with
     * instanceof before casting.
     */
    public static class QueryResultBean {

        public Object entity;
        public Object map;
        /**
         * total is an int kept apart from list; nothing here sets it from list.size(), so the two
         * can differ, for example total 25 alongside a list of 10 entries.
         */
        public int total;
        /**
         * list is null until set, which is not the same as an empty list, so code that iterates
         * over it must check for null first.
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
         * Returns the stored List itself, so changes made through the returned reference are
         * visible in this holder as well.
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

        /**
         * Accepts any int, including negative values; no bound is checked.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the caller's List reference without copying it, so later changes the caller makes
         * to that list also show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each instance is one order row. All 48 fields are Strings, including weights, charges
         * and amounts, so any numeric use needs a parse that copes with null.
         */
        public static class ListBean {

            /**
             * auditStatus, lossStatus and transportStatus are three independent status texts; each
             * setter below updates only its own field.
             */
            public String auditStatus;
            public String carrierId;
            public String carrierName;
            public String clearMode;
            public String consigneeName;
            /**
             * consignorId, consignorName and consignorShortName are set separately, so a short
             * name may be present while the full name is null, or the other way round.
             */
            public String consignorId;
            public String consignorName;
            public String consignorShortName;
            public String createDate;
            public String deliveryTime;
            /**
             * The three despatch times are independent strings, and no order between begin and end
             * is checked, so code comparing them must parse both first.
             */
            public String despatchActualBeginDateTime;
            public String despatchActualDateTime;
            public String despatchActualEndDateTime;
            /**
             * driverId and driverName are independent; setting one does not look up or change the
             * other.
             */
            public String driverId;
            public String driverName;
            /**
             * goodsItemGrossWeight and goodsRealityWeight are both kept as text, so a difference
             * such as "20.5" minus "20.0" giving 0.5 must be computed by the caller after parsing.
             */
            public String goodsItemGrossWeight;
            public String goodsRealityWeight;
            /**
             * goodsReceiptPlace, placeOfLoading and receivingParty are plain text with no link to
             * the split address fields.
             */
            public String goodsReceiptPlace;
            /**
             * goodsType and goodsTypeValue are two separate strings; nothing here maps one to the
             * other.
             */
            public String goodsType;
            public String goodsTypeValue;
            public String id;
            public String informationFee;
            public String invoiceNumber;
            public String listDistance;
            /**
             * loadingCharge, unloadingCharge, informationFee and monetaryAmount are unrelated
             * fields here; no method sums them or derives one from another.
             */
            public String loadingCharge;
            /**
             * The loading address is split into city, prefecture and province text, and the
             * unloading fields further down follow the same split; each part is set on its own.
             */
            public String loadingCityAddress;
            public String loadingPrefectureAddress;
            public String loadingProvinceAddress;
            public String lossStatus;
            public String lossWay;
            /**
             * managementFormula is held as plain text and is never evaluated in this class.
             */
            public String managementFormula;
            public String monetaryAmount;
            public String orderId;
            public String orderRemark;
            /**
             * payee and orderRemark are stored as given, with no limit on length or content.
             */
            public String payee;
            public String placeOfLoading;
            public String reasonableLoss;
            public String receivingParty;
            public String transportStatus;
            /**
             * unitPrice is text, so any arithmetic on it, such as multiplying "50" by "20" to get
             * 1000, needs both strings parsed first.
             */
            public String unitPrice;
            public String unloadingCharge;
            public String unloadingCityAddress;
            public String unloadingPrefectureAddress;
            public String unloadingProvinceAddress;
            /**
             * unloadingProvinceCode is the only address field named as a code; the loading side
             * carries address text only.
             */
            public String unloadingProvinceCode;
            public String vehicleId;
            /**
             * vehicleId and vehicleNumber are separate fields, and no link between them is
             * enforced.
             */
            public String vehicleNumber;
            public String waybillNumber;

            /**
             * Each getter returns its field unchanged, so a row that was never filled in returns
             * null for every property.
             */
            public String getAuditStatus() {
                return auditStatus;
            }

            public String getCarrierId() {
                return carrierId;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public String getClearMode() {
                return clearMode;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsignorId() {
                return consignorId;
            }

            public String getConsignorName() {
                return consignorName;
            }

            public String getConsignorShortName() {
                return consignorShortName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getDespatchActualBeginDateTime() {
                return despatchActualBeginDateTime;
            }

            public String getDespatchActualDateTime() {
                return despatchActualDateTime;
            }

            public String getDespatchActualEndDateTime() {
                return despatchActualEndDateTime;
            }

            public String getDriverId() {
                return driverId;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getGoodsItemGrossWeight() {
                return goodsItemGrossWeight;
            }

            public String getGoodsRealityWeight() {
                return goodsRealityWeight;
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

            public String getListDistance() {
                return listDistance;
            }

            public String getLoadingCharge() {
                return loadingCharge;
            }

            public String getLoadingCityAddress() {
                return loadingCityAddress;
            }

            public String getLoadingPrefectureAddress() {
                return loadingPrefectureAddress;
            }

            public String getLoadingProvinceAddress() {
                return loadingProvinceAddress;
            }

            public String getLossStatus() {
                return lossStatus;
            }

            public String getLossWay() {
                return lossWay;
            }

            public String getManagementFormula() {
                return managementFormula;
            }

            public String getMonetaryAmount() {
                return monetaryAmount;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public String getPayee() {
                return payee;
            }

            public String getPlaceOfLoading() {
                return placeOfLoading;
            }

            public String getReasonableLoss() {
                return reasonableLoss;
            }

            public String getReceivingParty() {
                return receivingParty;
            }

            public String getTransportStatus() {
                return transportStatus;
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

            public String getUnloadingPrefectureAddress() {
                return unloadingPrefectureAddress;
            }

            public String getUnloadingProvinceAddress() {
                return unloadingProvinceAddress;
            }

            public String getUnloadingProvinceCode() {
                return unloadingProvinceCode;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public String getWaybillNumber() {
                return waybillNumber;
            }

            /**
             * Each setter overwrites one field with its argument as given, without trimming or
             * checking, and leaves the other 47 fields alone.
             */
            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public void setClearMode(String clearMode) {
                this.clearMode = clearMode;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public void setConsignorId(String consignorId) {
                this.consignorId = consignorId;
            }

            public void setConsignorName(String consignorName) {
                this.consignorName = consignorName;
            }

            public void setConsignorShortName(String consignorShortName) {
                this.consignorShortName = consignorShortName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public void setDespatchActualBeginDateTime(String despatchActualBeginDateTime) {
                this.despatchActualBeginDateTime = despatchActualBeginDateTime;
            }

            public void setDespatchActualDateTime(String despatchActualDateTime) {
                this.despatchActualDateTime = despatchActualDateTime;
            }

            public void setDespatchActualEndDateTime(String despatchActualEndDateTime) {
                this.despatchActualEndDateTime = despatchActualEndDateTime;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setGoodsItemGrossWeight(String goodsItemGrossWeight) {
                this.goodsItemGrossWeight = goodsItemGrossWeight;
            }

            public void setGoodsRealityWeight(String goodsRealityWeight) {
                this.goodsRealityWeight = goodsRealityWeight;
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

            public void setListDistance(String listDistance) {
                this.listDistance = listDistance;
            }

            public void setLoadingCharge(String loadingCharge) {
                this.loadingCharge = loadingCharge;
            }

            public void setLoadingCityAddress(String loadingCityAddress) {
                this.loadingCityAddress = loadingCityAddress;
            }

            public void setLoadingPrefectureAddress(String loadingPrefectureAddress) {
                this.loadingPrefectureAddress = loadingPrefectureAddress;
            }

            public void setLoadingProvinceAddress(String loadingProvinceAddress) {
                this.loadingProvinceAddress = loadingProvinceAddress;
            }

            public void setLossStatus(String lossStatus) {
                this.lossStatus = lossStatus;
            }

            public void setLossWay(String lossWay) {
                this.lossWay = lossWay;
            }

            public void setManagementFormula(String managementFormula) {
                this.managementFormula = managementFormula;
            }

            public void setMonetaryAmount(String monetaryAmount) {
                this.monetaryAmount = monetaryAmount;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public void setPayee(String payee) {
                this.payee = payee;
            }

            public void setPlaceOfLoading(String placeOfLoading) {
                this.placeOfLoading = placeOfLoading;
            }

            public void setReasonableLoss(String reasonableLoss) {
                this.reasonableLoss = reasonableLoss;
            }

            public void setReceivingParty(String receivingParty) {
                this.receivingParty = receivingParty;
            }

            public void setTransportStatus(String transportStatus) {
                this.transportStatus = transportStatus;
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

            public void setUnloadingPrefectureAddress(String unloadingPrefectureAddress) {
                this.unloadingPrefectureAddress = unloadingPrefectureAddress;
            }

            public void setUnloadingProvinceAddress(String unloadingProvinceAddress) {
                this.unloadingProvinceAddress = unloadingProvinceAddress;
            }

            public void setUnloadingProvinceCode(String unloadingProvinceCode) {
                this.unloadingProvinceCode = unloadingProvinceCode;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            /**
             * waybillNumber is the last row property; a new row field needs its own field, getter
             * and setter added alongside these to keep the accessor pattern complete.
             */
            public void setWaybillNumber(String waybillNumber) {
                this.waybillNumber = waybillNumber;
            }
        }
    }
}
