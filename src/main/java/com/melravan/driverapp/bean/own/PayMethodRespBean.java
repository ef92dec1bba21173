/*
 * Holds the reply with an account status and two balances, nested as queryResult.entity; each
 * level is null until set, so check queryResult and entity before reading the balances.
 */
package com.melravan.driverapp.bean.own;

/**
 * Balances that decide the pay methods.
 */
public class PayMethodRespBean {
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
        public EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * Both balances arrive as Strings. Parsing with new BigDecimal keeps exact cents, while
         * Double.parseDouble rounds in binary (0.1 + 0.2 gives 0.30000000000000004), and both
         * parsers throw on null or on an empty string.
         */
        public static class EntityBean {
            /**
             * Compared as a String, so use equals; == tests identity and can fail for equal text.
             */
            public String accountStatus;
            public String oilGasAvailableBalance;
            /**
             * Kept separate from the oil-gas balance; RechargeWayBean's type codes "3" and "5"
             * name the wallet and oil-gas methods.
             */
            public String walletAvailableBalance;

            public String getAccountStatus() {
                return accountStatus;
            }

            public void setAccountStatus(String accountStatus) {
                this.accountStatus = accountStatus;
            }

            public String getOilGasAvailableBalance() {
                return oilGasAvailableBalance;
            }

            public void setOilGasAvailableBalance(String oilGasAvailableBalance) {
                this.oilGasAvailableBalance = oilGasAvailableBalance;
            }

            public String getWalletAvailableBalance() {
                return walletAvailableBalance;
            }

            public void setWalletAvailableBalance(String walletAvailableBalance) {
                this.walletAvailableBalance = walletAvailableBalance;
            }
        }
    }
}
