/*
 * Maps a withdrawal reply: the outer success, code and message, then queryResult holding a single
 * entity with the amount, card number and creation date. All levels are public fields with getters
 * and setters and none has a default, so a missing level stays null and callers check each in
 * turn.
 */
package com.melravan.driverapp.bean.own;

/**
 * One withdrawal.
 */
public class WithdrawalDetailsRespBean {
    public boolean success;
    public String code;
    public String message;
    public QueryResultBean queryResult;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public static class QueryResultBean {
        /**
         * A single entity rather than a list, so one reply describes exactly one withdrawal.
         */
        public EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * A plain class, not extending BaseBean as the wallet entity does.
         */
        public static class EntityBean {
            /**
             * Amount and date stay strings, so display uses them verbatim and any sorting or sums
             * need parsing first.
             */
            public String applyWithdrawalAmount;
            public String bankCardNumber;
            public String createDate;

            public String getApplyWithdrawalAmount() {
                return applyWithdrawalAmount;
            }

            public void setApplyWithdrawalAmount(String applyWithdrawalAmount) {
                this.applyWithdrawalAmount = applyWithdrawalAmount;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
