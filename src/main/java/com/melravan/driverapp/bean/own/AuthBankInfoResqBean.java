/*
 * Models a reply with a status part (code, message, success) and a result entity that has its own
 * code, message, data, flowId, verifyId and id. The outer and inner code and message are separate
 * fields, so a caller must decide which pair to read, and nothing here keeps them in step. Callers
 * reach the inner values through getQueryResult().getEntity(), where either link may be null.
 */
package com.melravan.driverapp.bean.own;

public class AuthBankInfoResqBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Primitive boolean, so it reads false until set.
     */
    public boolean success;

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
     * No fields; an instance only shows that the map part is present.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        public EntityBean entity;
        public Object list;
        /**
         * list and map are Object, so the caller must check and cast them.
         */
        public Object map;
        public int total;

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

        /**
         * Six String fields, all null until set. data is text, so any structure inside it has to
         * be parsed by the caller.
         */
        public static class EntityBean {

            public String code;
            public String data;
            /**
             * flowId and verifyId are independent strings; setting one does not fill the other.
             */
            public String flowId;
            public String id;
            public String message;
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

            /**
             * Shares its name with the outer setCode but writes only this entity's code.
             */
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
