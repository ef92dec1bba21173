/*
 * Mirrors the envelope shape of GoodsListRespBean, with a code, a message, a success flag, an
 * empty MapBean and a QueryResultBean. Here, though, the typed slot is entity, which holds three
 * token strings. Every accessor plainly stores or returns its field, and nothing is checked.
 */
package com.melravan.driverapp.bean.own;

public class JwtRespBean {

    public String code;
    public MapBean map;
    public QueryResultBean queryResult;
    public String message;
    /**
     * Defaults to false when never assigned, and is read through isSuccess.
     */
    public boolean success;

    public String getCode() {
        return code;
    }

    public MapBean getMap() {
        return map;
    }

    public QueryResultBean getQueryResult() {
        return queryResult;
    }

    public String getMessage() {
        return message;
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

    public void setQueryResult(QueryResultBean queryResult) {
        this.queryResult = queryResult;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class MapBean {
    }

    /**
     * A separate nested type from GoodsListRespBean.QueryResultBean even though it has the same
     * name. Here entity is typed and list is a bare Object, the reverse of the other class, so the
     * two cannot be swapped or cast into each other.
     */
    public static class QueryResultBean {

        public int total;
        public EntityBean entity;
        public Object list;
        public Object map;
        public int getTotal() {
            return total;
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

        public void setTotal(int total) {
            this.total = total;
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

        /**
         * Stores the accessToken, jti and refreshToken strings independently. Nothing requires all
         * three to be present together, so any of them may be null while the others are set.
         */
        public static class EntityBean {

            public String accessToken;
            public String jti;
            public String refreshToken;

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public void setJti(String jti) {
                this.jti = jti;
            }

            public void setRefreshToken(String refreshToken) {
                this.refreshToken = refreshToken;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public String getJti() {
                return jti;
            }

            public String getRefreshToken() {
                return refreshToken;
            }
        }
    }
}
