/*
 * Holds the reply that returns a bound card, nested as queryResult.entity; success, code and
 * message give the outcome and entity gives the card, with every field null or false until set.
 */
package com.melravan.driverapp.bean.own;

/**
 * The bank card bound to a wallet.
 */
public class BindBankCardRespBean {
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

    /**
     * Holds a single entity rather than a list; nothing here sets it, so callers must test entity
     * for null before reading card fields.
     */
    public static class QueryResultBean {
        public EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * Its fields match BindBankCardReq except that it lacks bankUrl and verificationCode and
         * adds yeepayBankCode. It does not extend BaseBean, so it is not Serializable, and
         * building a BindBankCardReq from it means copying field by field and leaving those two
         * request fields null.
         */
        public static class EntityBean {
            public String id;
            public String walletId;
            public String accountHolderName;
            public String bank;
            /**
             * Kept as a String, so leading zeros and the full length survive; an int would
             * overflow past 2147483647, which is shorter than many card numbers, and any numeric
             * type would drop leading zeros.
             */
            public String bankCardNumber;
            public String bankLogo;
            public String bankColour;
            public String idcard;
            public String mobile;
            /**
             * The only field not shared with BindBankCardReq; its setter does no check, so any
             * value, including null, passes through.
             */
            public String yeepayBankCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWalletId() {
                return walletId;
            }

            public void setWalletId(String walletId) {
                this.walletId = walletId;
            }

            public String getAccountHolderName() {
                return accountHolderName;
            }

            public void setAccountHolderName(String accountHolderName) {
                this.accountHolderName = accountHolderName;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public String getBankLogo() {
                return bankLogo;
            }

            public void setBankLogo(String bankLogo) {
                this.bankLogo = bankLogo;
            }

            public String getBankColour() {
                return bankColour;
            }

            public void setBankColour(String bankColour) {
                this.bankColour = bankColour;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getYeepayBankCode() {
                return yeepayBankCode;
            }

            public void setYeepayBankCode(String yeepayBankCode) {
                this.yeepayBankCode = yeepayBankCode;
            }
        }
    }
}
