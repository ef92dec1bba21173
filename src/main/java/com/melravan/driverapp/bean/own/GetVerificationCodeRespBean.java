/*
 * Holds a reply with a status code, a message, a success flag, an empty map holder and a query
 * result whose nested entity carries five strings: code, data, flowId, message and verifyId. Every
 * field is public and also has a getter and setter that only store and return it, so values can be
 * read either way. Nothing here validates, copies or computes anything, and unset fields stay
 * null, false or 0.
 */
package com.melravan.driverapp.bean.own;

public class GetVerificationCodeRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * success is a primitive boolean, so it is false until set; an unset flag cannot be told apart
     * from an explicit false.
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
     * MapBean declares no members, so this object holds no data of its own.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        public EntityBean entity;
        /**
         * list and map are typed Object, so a reader must check the runtime type and cast before
         * using either one.
         */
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
         * Reaching verifyId or flowId means going through queryResult and then entity, and either
         * link may be null.
         */
        public static class EntityBean {

            public String code;
            public String data;
            public String flowId;
            public String message;
            public String verifyId;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getFlowId() {
                return flowId;
            }

            public void setFlowId(String flowId) {
                this.flowId = flowId;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getVerifyId() {
                return verifyId;
            }

            public void setVerifyId(String verifyId) {
                this.verifyId = verifyId;
            }
        }
    }
}
