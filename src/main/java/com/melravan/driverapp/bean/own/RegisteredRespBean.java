/*
 * Holds the outcome of the registration call: an envelope with code, message, success flag and an
 * empty map type around a QueryResultBean, whose entity holds a single user record. Fields are
 * public and mirrored by plain getters and setters; no check, copy or conversion happens on either
 * path, and unset fields keep Java defaults.
 */
package com.melravan.driverapp.bean.own;

public class RegisteredRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Defaults to false when never set, so an absent flag reads the same as a failure.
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
     * Has no fields; an instance carries no data.
     */
    public static class MapBean {
    }

    /**
     * list and map are typed Object and need a type check before use; total is a primitive that
     * reads 0 when unset.
     */
    public static class QueryResultBean {

        public EntityBean entity;
        public Object list;
        public Object map;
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
         * Unlike the recharge entity, every field here is a String, so no casting is needed, but
         * statuses and dates stay as raw text with no parsing or range check.
         */
        public static class EntityBean {

            /**
             * auditStatus, authStatus and userStatus are separate fields; nothing here keeps them
             * consistent with one another.
             */
            public String auditStatus;
            public String authStatus;
            /**
             * Dates are stored as text; comparing or sorting them needs parsing first, since
             * string order need not match time order.
             */
            public String createDate;
            public String createUser;
            public String id;
            public String isLogicalDelete;
            /**
             * Stored and returned unchanged; nothing in this class reads it.
             */
            public String jtiToken;
            public String remark;
            /**
             * Independent of RegisteredReqBean.telephone; nothing ties the value sent to the value
             * returned.
             */
            public String telephone;
            public String updateDate;
            public String updateUser;
            public String userStatus;

            /**
             * Each accessor pair reads or overwrites exactly one field and has no side effects.
             */
            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(String authStatus) {
                this.authStatus = authStatus;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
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

            public String getJtiToken() {
                return jtiToken;
            }

            public void setJtiToken(String jtiToken) {
                this.jtiToken = jtiToken;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public String getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(String userStatus) {
                this.userStatus = userStatus;
            }
        }
    }
}
