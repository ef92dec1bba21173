/*
 * Holds a track-point reply in the same envelope shape: a code, a message, a success flag, an
 * empty map type, and a query result whose list carries one ListBean per recorded position. Data
 * comes in only through the public fields or the setters and goes out through the getters, with no
 * conversion or checking on the way. Each level, from queryResult down to list, may be null if it
 * was never filled.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class GetLocusListRespBean {

    public String code;
    public MapBean map;
    public String message;
    public QueryResultBean queryResult;
    /**
     * Defaults to false when unset, so an untouched reply reads as unsuccessful.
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

    /**
     * Has no members, so this field can hold only an instance or null.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        public Object entity;
        public Object map;
        /**
         * A primitive int, so it reads 0 when unset. Nothing ties it to list.size().
         */
        public int total;
        /**
         * Null until set. getList returns this same reference, so edits through it change the
         * bean.
         */
        public List<ListBean> list;

        public void setEntity(Object entity) {
            this.entity = entity;
        }

        public void setMap(Object map) {
            this.map = map;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public Object getEntity() {
            return entity;
        }

        public Object getMap() {
            return map;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One position sample. Latitude and longitude are doubles, while altitude and speed are
         * strings, so the last two must be parsed before any arithmetic.
         */
        public static class ListBean {

            public String altitude;
            public String id;
            /**
             * A primitive double that defaults to 0.0 when never set, so an unset coordinate
             * cannot be told apart from a real 0.0 reading.
             */
            public double latitude;
            /**
             * Held as text. Sorting samples by time requires parsing first, and nothing here
             * orders the list.
             */
            public String locationDate;
            public double longitude;
            public String orderId;
            public String position;
            /**
             * orderId and shippingNoteId are separate strings, and no link between them is
             * enforced.
             */
            public String shippingNoteId;
            public String speed;
            public String vehicleNumber;

            public void setAltitude(String altitude) {
                this.altitude = altitude;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Stores any double without checks, including NaN or values outside the usual -90 to
             * 90 latitude range.
             */
            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLocationDate(String locationDate) {
                this.locationDate = locationDate;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setShippingNoteId(String shippingNoteId) {
                this.shippingNoteId = shippingNoteId;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public String getAltitude() {
                return altitude;
            }

            public String getId() {
                return id;
            }

            public double getLatitude() {
                return latitude;
            }

            public String getLocationDate() {
                return locationDate;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPosition() {
                return position;
            }

            public String getShippingNoteId() {
                return shippingNoteId;
            }

            public String getSpeed() {
                return speed;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }
        }
    }
}
