/*
 * Plain holder for the reply. success, code and message describe the outcome, and
 * queryResult.entity carries the driver's data. Every level can be reached through public fields
 * or the matching getters and setters.
 */
package com.melravan.driverapp.bean.own;

/**
 * Reply to "does this phone belong to a driver". driverStatus: "0" no account yet (register),
 * "1" registered (log in), "2" driver of the old system (authorise the login); authStatus "1"
 * means authenticated.
 */
public class AuthDriverIsExitRespBean {
    /**
     * Fields start out false or null until set, so check queryResult and entity for null before
     * reading the driver's data.
     */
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

        public static class EntityBean {
            /**
             * The status values arrive as strings, so compare them with equals against "0", "1" or
             * "2", not as numbers.
             */
            public String driverStatus;
            public String id;
            public String telephone;
            public String authStatus;

            public String getDriverStatus() {
                return driverStatus;
            }

            public void setDriverStatus(String driverStatus) {
                this.driverStatus = driverStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }
        }
    }
}
