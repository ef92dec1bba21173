/*
 * Holds a reply in the shared envelope shape, where the query result's entity is a typed
 * EntityBean carrying its own code, message, data, flowId and verifyId. The outer code and message
 * and the inner ones are separate fields, so a caller judging the outcome must choose which level
 * to check. Nothing here ties success to either code. Values only pass through setters or public
 * fields into storage and back out through getters.
 */
package com.melravan.driverapp.bean.own;

public class GetVcodeBychangeAuthFailDriverRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * A primitive boolean that defaults to false, independent of both the outer and the inner
     * code.
     */
    public boolean success;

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

    public static class MapBean {
    }

    public static class QueryResultBean {

        /**
         * Null until set, so check it before reading flowId or verifyId through it.
         */
        public EntityBean entity;
        /**
         * Typed as Object here, so any use needs a cast.
         */
        public Object list;
        public Object map;
        public int total;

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

        /**
         * A second code and message pair nested inside the result. Setting the outer envelope's
         * code leaves this one untouched, and the reverse holds too.
         */
        public static class EntityBean {

            public String code;
            /**
             * Plain text that nothing here interprets or parses.
             */
            public String data;
            /**
             * A String of the same name and type as GetLoginCodeReqBean's flowId. Nothing here
             * copies one to the other.
             */
            public String flowId;
            public String message;
            public String verifyId;

            public void setCode(String code) {
                this.code = code;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setFlowId(String flowId) {
                this.flowId = flowId;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setVerifyId(String verifyId) {
                this.verifyId = verifyId;
            }

            public String getCode() {
                return code;
            }

            public String getData() {
                return data;
            }

            public String getFlowId() {
                return flowId;
            }

            public String getMessage() {
                return message;
            }

            public String getVerifyId() {
                return verifyId;
            }
        }
    }
}
