/*
 * Models a response envelope whose query result carries a single entity rather than a list. The
 * outer holder has code, message and success, and its QueryResultBean holds a typed EntityBean
 * together with an untyped list and map. A reader calls getQueryResult(), then getEntity(), and
 * must null-check each step because nothing is initialised.
 */
package com.melravan.driverapp.bean.own;

public class OrderReceivingRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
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

    /**
     * success defaults to false, so an envelope that was never given a value reads as
     * unsuccessful.
     */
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
     * This MapBean is a separate type from the class of the same name in the list response, so
     * instances of the two cannot be used in place of each other.
     */
    public static class MapBean {
    }

    /**
     * The typing is the reverse of the list response: here entity is typed and list is plain
     * Object, so a list value must be cast before use.
     */
    public static class QueryResultBean {

        public EntityBean entity;
        public Object list;
        public Object map;
        /**
         * total defaults to 0 and is set independently of entity.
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
         * Holds seven String fields. Ids such as carrierId, driverId, orderId and vehicleId are
         * text, so matching them against ids held elsewhere is a string comparison.
         */
        public static class EntityBean {

            public String carrierId;
            /**
             * createDate is text with no enforced format.
             */
            public String createDate;
            public String createUser;
            public String driverId;
            public String id;
            public String orderId;
            public String vehicleId;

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

            public String getOrderId() {
                return orderId;
            }

            public String getVehicleId() {
                return vehicleId;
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

            /**
             * setId and the other setters accept null and overwrite the field without checks.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }
        }
    }
}
