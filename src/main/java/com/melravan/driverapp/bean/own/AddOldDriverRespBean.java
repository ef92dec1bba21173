/*
 * Models a reply with a status part (code, message, success) and a result whose entity links a
 * carrierId to a driverId under its own id. Callers check success, then read
 * getQueryResult().getEntity(); both links can be null because nothing here creates the nested
 * objects. remark, updateDate and updateUser are typed Object, so their values reach the caller
 * untyped. createDate and createUser, by contrast, are Strings.
 */
package com.melravan.driverapp.bean.own;

public class AddOldDriverRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * A primitive boolean, so it reads false until set.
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
     * No fields, so an instance only shows that the map part exists.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        public EntityBean entity;
        /**
         * list and map are Object, leaving any element type for the caller to check and cast.
         */
        public Object list;
        public Object map;
        /**
         * Defaults to 0 when not set.
         */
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
         * The only typed payload in this reply; all of its fields start as null.
         */
        public static class EntityBean {

            /**
             * carrierId and driverId are plain strings with no check that either is present, so a
             * record may name one side and not the other.
             */
            public String carrierId;
            public String createDate;
            public String createUser;
            public String driverId;
            public String id;
            /**
             * A delete flag held as text, so callers compare strings rather than test a boolean.
             */
            public String isLogicalDelete;
            /**
             * Typed Object, so reading remark as text needs an instanceof check or a cast; calling
             * toString on a null value would throw.
             */
            public Object remark;
            public Object updateDate;
            public Object updateUser;

            public String getCarrierId() {
                return carrierId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDriverId() {
                return driverId;
            }

            public String getId() {
                return id;
            }

            public String getIsLogicalDelete() {
                return isLogicalDelete;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public void setCarrierId(String carrierId) {
                this.carrierId = carrierId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsLogicalDelete(String isLogicalDelete) {
                this.isLogicalDelete = isLogicalDelete;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * The setter accepts any Object, so a String, a number or null can all be stored here.
             */
            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
