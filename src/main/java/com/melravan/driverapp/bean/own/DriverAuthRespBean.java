/*
 * Models the reply to a driver authentication call: a success flag, a string code and a message at
 * the top, plus a queryResult whose entity carries identifiers such as id, flowId and verifyId.
 * Callers read success and code first and then step through getQueryResult().getEntity(), so each
 * level may be null and needs a check before it is dereferenced. The class has no logic beyond
 * plain accessors.
 */
package com.melravan.driverapp.bean.own;

public class DriverAuthRespBean {

    public MapBean map;
    /**
     * A primitive, so it reads false when never set.
     */
    public boolean success;
    /**
     * Kept as a String here, unlike the int code in DriverDetailRespBean, so comparisons need
     * string equality.
     */
    public String code;
    public QueryResultBean queryResult;
    public String message;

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

    /**
     * Declares no fields, so it carries no data.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        /**
         * A primitive count that reads 0 when unset.
         */
        public int total;
        /**
         * Null when the reply has no entity, so check it before reading id, flowId or verifyId.
         */
        public EntityBean entity;
        /**
         * list and map are typed Object, so any value fits and readers must check its type and
         * cast it themselves.
         */
        public Object list;
        public Object map;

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

        public static class EntityBean {

            public String data;
            public String code;
            public String message;
            public String id;
            public String flowId;
            public String verifyId;

            public String getCode() {
                return code;
            }

            public String getData() {
                return data;
            }

            public String getFlowId() {
                return flowId;
            }

            public String getId() {
                return id;
            }

            public String getMessage() {
                return message;
            }

            public String getVerifyId() {
                return verifyId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setFlowId(String flowId) {
                this.flowId = flowId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setVerifyId(String verifyId) {
                this.verifyId = verifyId;
            }
        }
    }
}
