/*
 * Models a reply whose result map carries six strings (accessid, dir, expire, host, policy,
 * signature) in MapBeanX. Callers check success, then read getQueryResult().getMap(). Here the map
 * is the typed part of the result, while entity and list are untyped Objects. Both links in that
 * chain can be null because nothing here creates the nested objects.
 */
package com.melravan.driverapp.bean.own;

public class AliOssInfoRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Defaults to false, so a reply that never set it reads as failed.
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
     * Declares no fields, unlike MapBeanX inside the result; the outer map only records presence.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        /**
         * entity and list are Object, so any value they hold must be cast by the caller.
         */
        public Object entity;
        public Object list;
        public MapBeanX map;
        public int total;

        public Object getEntity() {
            return entity;
        }

        public Object getList() {
            return list;
        }

        public MapBeanX getMap() {
            return map;
        }

        public int getTotal() {
            return total;
        }

        public void setEntity(Object entity) {
            this.entity = entity;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public void setMap(MapBeanX map) {
            this.map = map;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * All six values are Strings stored as received. None is derived from another, so a change
         * to one is not reflected in the rest.
         */
        public static class MapBeanX {

            public String accessid;
            public String dir;
            /**
             * expire is text, so comparing it to a clock needs parsing first; a null or
             * non-numeric value fails any such parse.
             */
            public String expire;
            public String host;
            public String policy;
            public String signature;

            public String getAccessid() {
                return accessid;
            }

            public String getDir() {
                return dir;
            }

            public String getExpire() {
                return expire;
            }

            public String getHost() {
                return host;
            }

            public String getPolicy() {
                return policy;
            }

            public String getSignature() {
                return signature;
            }

            public void setAccessid(String accessid) {
                this.accessid = accessid;
            }

            public void setDir(String dir) {
                this.dir = dir;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public void setPolicy(String policy) {
                this.policy = policy;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }
    }
}
