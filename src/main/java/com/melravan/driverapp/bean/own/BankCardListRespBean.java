/*
 * Holds a bank-list reply: the outcome fields plus queryResult, which wraps a list of banks and a
 * total. Callers go through queryResult, then list, then each ListBean, and nothing here creates
 * these objects, so each link is null until set.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

/**
 * One page of the banks a card can be bound to.
 */
public class BankCardListRespBean {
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
     * Only the ListBean entries extend BaseBean and so are Serializable; this wrapper and the
     * outer reply are not, so single entries, not the reply, can go through serialised channels
     * such as Intent extras.
     */
    public static class QueryResultBean {
        public List<ListBean> list;
        /**
         * Kept apart from list.size(): nothing here ties the two together, and an unset total
         * reads as 0.
         */
        public int total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean extends BaseBean {
            public String bankName;
            public String bankLogo;
            public String bankColour;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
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
        }
    }
}
