/*
 * Holds a token reply in the shared envelope shape, where the query result's entity is a plain
 * String and list and map are untyped Objects. The class only stores and returns values, with no
 * parsing, checking or defaults beyond the language's zero values.
 */
package com.melravan.driverapp.bean.own;

public class GetTokenRespBean{

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Defaults to false, so an unfilled reply reads as unsuccessful.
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
         * A String read directly through getEntity. It is null if never set, and nothing here
         * decodes or checks it.
         */
        public String entity;
        /**
         * Typed as Object, unlike the List fields in the list replies, so any use needs a cast.
         */
        public Object list;
        public Object map;
        public int total;

        public void setEntity(String entity) {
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

        public String getEntity() {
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
    }
}
