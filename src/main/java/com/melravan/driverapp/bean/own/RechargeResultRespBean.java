/*
 * Holds the outcome of a recharge call as plain data: an envelope with a status code, message,
 * success flag and an empty map type, wrapping a QueryResultBean that carries one EntityBean
 * record plus untyped list and map slots and a count. Every field is public and also has a getter
 * and setter over the same storage, so reads and writes through either path see the same value.
 * Nothing is validated, copied or derived, and unset fields keep Java defaults: null references,
 * false and 0.
 */
package com.melravan.driverapp.bean.own;

public class RechargeResultRespBean {

    /**
     * Kept as a String, so any check against it is a text comparison, not a numeric one; it is
     * null until set.
     */
    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Primitive, so a response that never sets it reads as false, the same as an explicit failure;
     * the two cannot be told apart from this field alone.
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
     * Declares no fields, so an instance carries no data.
     */
    public static class MapBean {
    }

    /**
     * Wraps the single record in entity; list and map are typed Object, so a caller must check and
     * cast whatever they hold before use.
     */
    public static class QueryResultBean {

        public EntityBean entity;
        public Object list;
        public Object map;
        /**
         * Primitive int defaulting to 0, so an unset count and an empty result both read 0.
         */
        public int total;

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
         * One record of the result; 15 of its 25 fields are typed Object rather than String, so
         * their runtime type depends on whatever assigns them, and a caller expecting text must
         * check with instanceof or use String.valueOf, which turns null into the text "null".
         */
        public static class EntityBean {

            /**
             * Kept as text, not a number, so any arithmetic needs parsing first, and a malformed
             * or null value fails at that parse rather than here.
             */
            public String amount;
            public String consumerId;
            public Object consumerOrderNumber;
            public Object consumerOrderNumberDate;
            public Object createDate;
            public String createUser;
            public Object dosage;
            public String id;
            /**
             * A String rather than a boolean, so its meaning is whatever text it holds; nothing
             * here maps values to true or false.
             */
            public String isLogicalDelete;
            public String oilGasTradeNumber;
            public Object oilGasType;
            public Object oilGasValueOfWaybill;
            public Object oilProductName;
            public Object orderId;
            /**
             * Free text; no set of allowed statuses is checked here.
             */
            public String orderStatus;
            public String paymentChannel;
            public Object remark;
            public Object siteName;
            public String type;
            /**
             * Typed Object like dosage, so a price may be held as any type; unlike amount it is
             * not fixed to String.
             */
            public Object unitPrice;
            public Object updateDate;
            public String updateUser;
            public Object waybillDeduction;
            public Object waybillId;
            public Object waybillNumber;

            /**
             * Accessors come in pairs that read or overwrite one field with no side effects; the
             * pair for amount sits at the end, out of field order.
             */
            public String getConsumerId() {
                return consumerId;
            }

            public void setConsumerId(String consumerId) {
                this.consumerId = consumerId;
            }

            public Object getConsumerOrderNumber() {
                return consumerOrderNumber;
            }

            public void setConsumerOrderNumber(Object consumerOrderNumber) {
                this.consumerOrderNumber = consumerOrderNumber;
            }

            public Object getConsumerOrderNumberDate() {
                return consumerOrderNumberDate;
            }

            public void setConsumerOrderNumberDate(Object consumerOrderNumberDate) {
                this.consumerOrderNumberDate = consumerOrderNumberDate;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public Object getDosage() {
                return dosage;
            }

            public void setDosage(Object dosage) {
                this.dosage = dosage;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public String getOilGasTradeNumber() {
                return oilGasTradeNumber;
            }

            public void setOilGasTradeNumber(String oilGasTradeNumber) {
                this.oilGasTradeNumber = oilGasTradeNumber;
            }

            public Object getOilGasType() {
                return oilGasType;
            }

            public void setOilGasType(Object oilGasType) {
                this.oilGasType = oilGasType;
            }

            public Object getOilGasValueOfWaybill() {
                return oilGasValueOfWaybill;
            }

            public void setOilGasValueOfWaybill(Object oilGasValueOfWaybill) {
                this.oilGasValueOfWaybill = oilGasValueOfWaybill;
            }

            public Object getOilProductName() {
                return oilProductName;
            }

            public void setOilProductName(Object oilProductName) {
                this.oilProductName = oilProductName;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPaymentChannel() {
                return paymentChannel;
            }

            public void setPaymentChannel(String paymentChannel) {
                this.paymentChannel = paymentChannel;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getSiteName() {
                return siteName;
            }

            public void setSiteName(Object siteName) {
                this.siteName = siteName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(Object unitPrice) {
                this.unitPrice = unitPrice;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public Object getWaybillDeduction() {
                return waybillDeduction;
            }

            public void setWaybillDeduction(Object waybillDeduction) {
                this.waybillDeduction = waybillDeduction;
            }

            public Object getWaybillId() {
                return waybillId;
            }

            public void setWaybillId(Object waybillId) {
                this.waybillId = waybillId;
            }

            public Object getWaybillNumber() {
                return waybillNumber;
            }

            public void setWaybillNumber(Object waybillNumber) {
                this.waybillNumber = waybillNumber;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
