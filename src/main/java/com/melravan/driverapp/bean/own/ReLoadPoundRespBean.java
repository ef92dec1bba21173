/*
 * Holds the re-upload reply, nested as queryResult.entity, whose only field is an id; each level
 * is null until set.
 */
package com.melravan.driverapp.bean.own;

/**
 * Reply to re-uploading a pound slip.
 */
public class ReLoadPoundRespBean {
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
     * getEntity() returns null until entity is set, and calling getId() on that null throws
     * NullPointerException, so check it first.
     */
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
             * A String, so an id with leading zeros is kept exactly as sent.
             */
            public String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
