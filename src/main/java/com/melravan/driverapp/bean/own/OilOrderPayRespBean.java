/*
 * Models the reply to an oil-order payment as three nested levels: an outer envelope with code,
 * message, success and an empty map; a QueryResultBean holding entity, list, map and total; and an
 * EntityBean describing one order record. Every field is public and also has a plain getter and
 * setter, so reading or writing through either path touches the same value, and neither path adds
 * checks or conversion. Many entity fields are typed Object rather than String, so whatever value
 * type arrives is kept as received and the caller decides how to interpret it.
 */
package com.melravan.driverapp.bean.own;

public class OilOrderPayRespBean extends BaseBean{

    /**
     * Status code of the reply as text; nothing in this class relates it to success, so a caller
     * reading one cannot infer the other from it.
     */
    public String code;
    public MapBean map;
    public String message;
    /**
     * Holds the payload and stays null unless set, so code that walks getQueryResult().getEntity()
     * must check each level for null.
     */
    public QueryResultBean queryResult;
    /**
     * Primitive boolean, so a reply that never sets it reads as false rather than null.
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Has no fields, so it only gives the outer map a type and carries no data of its own.
     */
    public static class MapBean {
    }

    /**
     * Extends BaseBean like the outer class and the entity; MapBean is the only nested type in
     * this class that does not.
     */
    public static class QueryResultBean extends BaseBean{

        public EntityBean entity;
        /**
         * Typed Object, so a list payload is held without an element type; callers must check and
         * cast before use.
         */
        public Object list;
        public Object map;
        /**
         * Primitive int, so an absent total reads as 0 and cannot be told apart from a real count
         * of zero.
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
         * One order record. Money and quantity fields such as amount, dosage and unitPrice are
         * Strings, so any arithmetic needs the caller to parse them first, and a malformed or null
         * value surfaces only at that point.
         */
        public static class EntityBean extends BaseBean{

            public String amount;
            public String consumerId;
            /**
             * This and the other Object-typed fields (the dates, orderId, remark) accept any value
             * type; in OilRecordsDetailRespBean the same names are Strings, so code shared between
             * the two beans cannot treat them alike without conversion.
             */
            public Object consumerOrderNumber;
            public Object consumerOrderNumberDate;
            public Object createDate;
            public String createUser;
            public String dosage;
            public String id;
            /**
             * Kept as text, so any test on it is a string comparison.
             */
            public String isLogicalDelete;
            public String oilGasTradeNumber;
            public String oilGasType;
            public String oilGasValueOfWaybill;
            public String oilProductName;
            public Object orderId;
            public String orderStatus;
            /**
             * Named paymentAvailableBalance here, whereas the records-detail entity carries a
             * balance as availableBalance; values copied between the two must map the name by
             * hand.
             */
            public String paymentAvailableBalance;
            public String paymentChannel;
            public Object remark;
            public String siteName;
            public String type;
            public String unitPrice;
            public Object updateDate;
            public String updateUser;
            /**
             * OilOrderReqBean declares a waybillId of the same name and type, so a request and the
             * record in its reply can be matched on it.
             */
            public String waybillId;
            public String waybillNumber;

            public String getAmount() {
                return amount;
            }

            public String getConsumerId() {
                return consumerId;
            }

            /**
             * Returns the raw Object as stored; no conversion happens here.
             */
            public Object getConsumerOrderNumber() {
                return consumerOrderNumber;
            }

            public Object getConsumerOrderNumberDate() {
                return consumerOrderNumberDate;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDosage() {
                return dosage;
            }

            public String getId() {
                return id;
            }

            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public String getOilGasTradeNumber() {
                return oilGasTradeNumber;
            }

            public String getOilGasType() {
                return oilGasType;
            }

            public String getOilGasValueOfWaybill() {
                return oilGasValueOfWaybill;
            }

            public String getOilProductName() {
                return oilProductName;
            }

            /**
             * Returns orderId as an Object, unlike id, which is a String; callers needing text
             * must convert it.
             */
            public Object getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPaymentAvailableBalance() {
                return paymentAvailableBalance;
            }

            public String getPaymentChannel() {
                return paymentChannel;
            }

            public Object getRemark() {
                return remark;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getType() {
                return type;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getWaybillId() {
                return waybillId;
            }

            public String getWaybillNumber() {
                return waybillNumber;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setConsumerId(String consumerId) {
                this.consumerId = consumerId;
            }

            public void setConsumerOrderNumber(Object consumerOrderNumber) {
                this.consumerOrderNumber = consumerOrderNumber;
            }

            public void setConsumerOrderNumberDate(Object consumerOrderNumberDate) {
                this.consumerOrderNumberDate = consumerOrderNumberDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public void setOilGasTradeNumber(String oilGasTradeNumber) {
                this.oilGasTradeNumber = oilGasTradeNumber;
            }

            public void setOilGasType(String oilGasType) {
                this.oilGasType = oilGasType;
            }

            public void setOilGasValueOfWaybill(String oilGasValueOfWaybill) {
                this.oilGasValueOfWaybill = oilGasValueOfWaybill;
            }

            public void setOilProductName(String oilProductName) {
                this.oilProductName = oilProductName;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPaymentAvailableBalance(String paymentAvailableBalance) {
                this.paymentAvailableBalance = paymentAvailableBalance;
            }

            public void setPaymentChannel(String paymentChannel) {
                this.paymentChannel = paymentChannel;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setWaybillId(String waybillId) {
                this.waybillId = waybillId;
            }

            public void setWaybillNumber(String waybillNumber) {
                this.waybillNumber = waybillNumber;
            }
        }
    }
}
