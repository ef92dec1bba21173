/*
 * Maps a wallet reply in three levels: the outer success, code and message, then queryResult, then
 * entity with the balance and driver details. Each level is a public field with a getter and
 * setter and has no default, so any level is null when the reply lacks it. Callers therefore check
 * success, queryResult and entity in that order before reading the balance. The entity also
 * carries whatever BaseBean declares.
 */
package com.melravan.driverapp.bean.own;

/**
 * The wallet of the signed-in driver.
 */
public class WalletRespBean {
    public boolean success;
    public String code;
    public String message;
    /**
     * Null when the reply has no queryResult; getQueryResult returns it as is, with no empty
     * default.
     */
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
         * Extends BaseBean, unlike the withdrawal entity, so it carries BaseBean's members as well
         * as the five below.
         */
        public static class EntityBean extends BaseBean {
            /**
             * Kept as text, so the amount is shown exactly as sent and any arithmetic needs the
             * caller to parse it first.
             */
            public String availableBalance;
            public String driverName;
            public String drivingLicense;
            public String telephone;
            /**
             * The card the wallet withdraws to, held exactly as sent; nothing here formats it.
             */
            public String withdrawBankCard;

            public String getAvailableBalance() {
                return availableBalance;
            }

            public void setAvailableBalance(String availableBalance) {
                this.availableBalance = availableBalance;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getWithdrawBankCard() {
                return withdrawBankCard;
            }

            public void setWithdrawBankCard(String withdrawBankCard) {
                this.withdrawBankCard = withdrawBankCard;
            }
        }
    }
}
