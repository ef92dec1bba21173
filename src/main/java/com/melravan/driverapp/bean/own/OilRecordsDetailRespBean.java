/*
 * Models the reply for one oil record's details with the same three-level shape as
 * OilOrderPayRespBean: an envelope of code, message, success and an empty map, a QueryResultBean,
 * and an EntityBean holding the record. The outer class does not extend BaseBean while the two
 * nested levels do. Every entity field is a String, including dates and identifiers that the pay
 * response types as Object, so values here can be shown directly but must be parsed for arithmetic
 * or date handling. Accessors are plain and add no checks.
 */
package com.melravan.driverapp.bean.own;

public class OilRecordsDetailRespBean {

    public String code;
    /**
     * An empty type; the outer map carries no fields.
     */
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Primitive, so it defaults to false when not set.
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

    public static class MapBean {
    }

    /**
     * Extends BaseBean although the outer OilRecordsDetailRespBean does not.
     */
    public static class QueryResultBean extends BaseBean {

        public EntityBean entity;
        /**
         * Typed Object, so callers must check its runtime type before casting.
         */
        public Object list;
        public Object map;
        /**
         * Defaults to 0 when absent, since it is a primitive int.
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
         * One record. Compared with the pay-response entity it adds balance, discount, remark,
         * telephone and deduction fields, and all of its fields are Strings, so a missing value
         * reads as null rather than a default.
         */
        public static class EntityBean extends BaseBean {

            /**
             * Text, so totals over several records need parsing; for example "12.50" and "7.50"
             * add to 20.00 only after conversion, while string concatenation would give
             * "12.507.50".
             */
            public String amount;// 订单付款金额
            /**
             * The pay-response entity carries paymentAvailableBalance instead; this bean has no
             * field of that name.
             */
            public String availableBalance;// 余额
            public String circleMentionRemark;// 备注
            public String consumerId;
            public String consumerOrderNumber;
            public String consumerOrderNumberDate;
            /**
             * A String here but an Object in the pay response; date handling needs parsing with a
             * format the caller knows.
             */
            public String createDate;// 创建时间
            public String createUser;// 创建人
            /**
             * OilOrderReqBean sends a field with this name and type, so the requested value can be
             * compared with the stored one.
             */
            public String discountedPrice;
            /**
             * Quantity kept as text; it sits beside unitPrice, and nothing in this bean computes
             * or checks amount from them.
             */
            public String dosage;// 加油升数
            public String driverName;// 下单人手机号
            public String id;
            /**
             * Because the flag is text, checks must compare content, e.g.
             * "1".equals(isLogicalDelete); comparing with == would test identity, not content.
             */
            public String isLogicalDelete;// 1：删除
            /**
             * Both oilGasNumber and oilGasTradeNumber are kept; the pay-response entity has only
             * oilGasTradeNumber.
             */
            public String oilGasNumber;// 交易单号
            public String oilGasTradeNumber;// 订单ID
            /**
             * Coded as text, so "1" and "2" must be compared with equals; an unexpected value
             * falls outside both listed cases and needs its own handling.
             */
            public String oilGasType;// 订单类型：1 = 加油  2 = 加气
            public String oilGasValueOfWaybill;// 油气费
            public String oilProductName;// 油品名称
            public String operationRemark;// 操作备注
            /**
             * A String here, separate from id; the pay response types orderId as Object.
             */
            public String orderId;
            /**
             * Status codes arrive as strings; a switch on this field must use string labels such
             * as "3", and a null value makes a String switch throw NullPointerException.
             */
            public String orderStatus;// 订单状态：1 = 未支付 2 = 已支付；2已支付（预付款） 3 = 审核成功 4 = 部分付款
            /**
             * Like orderStatus, compare by string content; OilOrderReqBean sends a paymentChannel
             * of the same name and type.
             */
            public String paymentChannel;// 支付方式:0-三次付款，1-预付款，2-充值付款
            public String remark;
            /**
             * siteName is the only station field kept on the record; no station code is stored
             * here.
             */
            public String siteName;// 站点名称
            public String telephone;
            /**
             * Read alongside waybillId, whose comment ties the value "0" to recharges; both are
             * text, so both tests are string comparisons.
             */
            public String type;// 0-运费产生的加油气 1-充值产生的加油气
            /**
             * Price per litre as text; multiplying it by dosage needs both parsed, e.g. "5.59" and
             * "10" give 55.9, and any rounding to cents is left to the caller.
             */
            public String unitPrice;// 单价（元/升）
            public String updateDate;// 更新时间
            public String updateUser;// 修改人
            /**
             * Kept apart from amount and oilGasValueOfWaybill; this bean holds all three as
             * independent strings and does not reconcile them.
             */
            public String waybillDeduction;// 预付款
            /**
             * Text, so the check is "0".equals(waybillId); a null id fails that test rather than
             * throwing.
             */
            public String waybillId;// 运单ID，运单号为0代表充值
            public String waybillNumber;// 运单号
            public String withdrawBankCard;// 提现银行卡

            public String getAmount() {
                return amount;
            }

            public String getAvailableBalance() {
                return availableBalance;
            }

            public String getCircleMentionRemark() {
                return circleMentionRemark;
            }

            public String getConsumerId() {
                return consumerId;
            }

            public String getConsumerOrderNumber() {
                return consumerOrderNumber;
            }

            public String getConsumerOrderNumberDate() {
                return consumerOrderNumberDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDiscountedPrice() {
                return discountedPrice;
            }

            public String getDosage() {
                return dosage;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getId() {
                return id;
            }

            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public String getOilGasNumber() {
                return oilGasNumber;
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

            public String getOperationRemark() {
                return operationRemark;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPaymentChannel() {
                return paymentChannel;
            }

            public String getRemark() {
                return remark;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getType() {
                return type;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getWaybillDeduction() {
                return waybillDeduction;
            }

            public String getWaybillId() {
                return waybillId;
            }

            public String getWaybillNumber() {
                return waybillNumber;
            }

            public String getWithdrawBankCard() {
                return withdrawBankCard;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAvailableBalance(String availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setCircleMentionRemark(String circleMentionRemark) {
                this.circleMentionRemark = circleMentionRemark;
            }

            public void setConsumerId(String consumerId) {
                this.consumerId = consumerId;
            }

            public void setConsumerOrderNumber(String consumerOrderNumber) {
                this.consumerOrderNumber = consumerOrderNumber;
            }

            public void setConsumerOrderNumberDate(String consumerOrderNumberDate) {
                this.consumerOrderNumberDate = consumerOrderNumberDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setDiscountedPrice(String discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public void setOilGasNumber(String oilGasNumber) {
                this.oilGasNumber = oilGasNumber;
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

            public void setOperationRemark(String operationRemark) {
                this.operationRemark = operationRemark;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPaymentChannel(String paymentChannel) {
                this.paymentChannel = paymentChannel;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setWaybillDeduction(String waybillDeduction) {
                this.waybillDeduction = waybillDeduction;
            }

            public void setWaybillId(String waybillId) {
                this.waybillId = waybillId;
            }

            public void setWaybillNumber(String waybillNumber) {
                this.waybillNumber = waybillNumber;
            }

            public void setWithdrawBankCard(String withdrawBankCard) {
                this.withdrawBankCard = withdrawBankCard;
            }
        }
    }
}
