/*
 * Holds a withdrawal response: a text code, a message, a boolean success flag, an empty map type
 * and a query result. The query result wraps one withdrawal record entity, a count, and list and
 * map slots typed only as Object. Every class here only stores values through public fields and
 * plain accessors. No accessor converts, validates or derives anything, so every value reads back
 * exactly as it was assigned.
 */
package com.melravan.driverapp.bean.own;

public class WithdrawalRespBean {

    /**
     * Kept as text, and separate from the success boolean; nothing in this class links one to the
     * other.
     */
    public String code;
    /**
     * Typed as MapBean, which declares no fields, so nothing stored here can be read back through
     * this class.
     */
    public MapBean map;
    public String message;
    /**
     * Wraps the returned record: a single entity, untyped list and map slots, and a count.
     */
    public QueryResultBean queryResult;
    /**
     * A primitive boolean, so it reads false until set; its getter is isSuccess, following the
     * boolean getter naming.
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

    /**
     * Replaces the whole wrapper, and passing null makes getQueryResult return null again.
     */
    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declares no members, so any instance is an empty object; fields added here would become
     * readable through getMap.
     */
    public static class MapBean {
    }

    /**
     * Static nested, so it can be created without an enclosing WithdrawalRespBean instance.
     */
    public static class QueryResultBean {

        public EntityBean entity;
        /**
         * Declared as Object, so callers must check the type and cast before using list or map
         * contents.
         */
        public Object list;
        public Object map;
        /**
         * Primitive int, reading 0 when never set.
         */
        public int total;

        /**
         * Returns null until setEntity is called, since entity has no initializer.
         */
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

        /**
         * Shares its name with the outer map field but is a separate, untyped slot on the nested
         * object.
         */
        public void setMap(Object map) {
            this.map = map;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Describes one withdrawal record: request amount and number, balance, bank and card,
         * remittance channel, number, status and dates, plus fields naming who created and updated
         * it.
         */
        public static class EntityBean {

            /**
             * Every field, including amounts, dates, statuses and isLogicalDelete, is a String
             * that defaults to null, so no date parsing or numeric checks happen here.
             */
            public String applyWithdrawalAmount;
            public String applyWithdrawalNumber;
            public String arriveDate;
            public String availableBalance;
            public String bank;
            public String bankCardNumber;
            public String createDate;
            public String createUser;
            public String id;
            public String isLogicalDelete;
            public String mobile;
            public String operatePeople;
            public String remark;
            public String remitChannel;
            public String remitDate;
            public String remitNumber;
            public String remitStatus;
            public String updateDate;
            public String updateUser;
            public String walletId;
            public String withdrawalBankCard;
            public String withdrawalName;
            public String withdrawalPeople;
            public String withdrawalStatus;

            /**
             * Each getter returns its field unchanged, null included.
             */
            public String getApplyWithdrawalAmount() {
                return applyWithdrawalAmount;
            }

            public String getApplyWithdrawalNumber() {
                return applyWithdrawalNumber;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public String getAvailableBalance() {
                return availableBalance;
            }

            public String getBank() {
                return bank;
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

            public String getId() {
                return id;
            }

            /**
             * Returns the text as set; it is not converted to a boolean.
             */
            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOperatePeople() {
                return operatePeople;
            }

            public String getRemark() {
                return remark;
            }

            public String getRemitChannel() {
                return remitChannel;
            }

            public String getRemitDate() {
                return remitDate;
            }

            public String getRemitNumber() {
                return remitNumber;
            }

            public String getRemitStatus() {
                return remitStatus;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getWalletId() {
                return walletId;
            }

            public String getWithdrawalBankCard() {
                return withdrawalBankCard;
            }

            public String getWithdrawalName() {
                return withdrawalName;
            }

            public String getWithdrawalPeople() {
                return withdrawalPeople;
            }

            public String getWithdrawalStatus() {
                return withdrawalStatus;
            }

            /**
             * Each setter stores its argument as is, with no validation, trimming or null check.
             */
            public void setApplyWithdrawalAmount(String applyWithdrawalAmount) {
                this.applyWithdrawalAmount = applyWithdrawalAmount;
            }

            public void setApplyWithdrawalNumber(String applyWithdrawalNumber) {
                this.applyWithdrawalNumber = applyWithdrawalNumber;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            public void setAvailableBalance(String availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setBank(String bank) {
                this.bank = bank;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOperatePeople(String operatePeople) {
                this.operatePeople = operatePeople;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRemitChannel(String remitChannel) {
                this.remitChannel = remitChannel;
            }

            public void setRemitDate(String remitDate) {
                this.remitDate = remitDate;
            }

            public void setRemitNumber(String remitNumber) {
                this.remitNumber = remitNumber;
            }

            public void setRemitStatus(String remitStatus) {
                this.remitStatus = remitStatus;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setWalletId(String walletId) {
                this.walletId = walletId;
            }

            public void setWithdrawalBankCard(String withdrawalBankCard) {
                this.withdrawalBankCard = withdrawalBankCard;
            }

            public void setWithdrawalName(String withdrawalName) {
                this.withdrawalName = withdrawalName;
            }

            public void setWithdrawalPeople(String withdrawalPeople) {
                this.withdrawalPeople = withdrawalPeople;
            }

            /**
             * Both withdrawalStatus and remitStatus are free text here, and this class enforces no
             * set of allowed values.
             */
            public void setWithdrawalStatus(String withdrawalStatus) {
                this.withdrawalStatus = withdrawalStatus;
            }
        }
    }
}
