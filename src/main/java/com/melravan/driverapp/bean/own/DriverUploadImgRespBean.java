/*
 * Models the reply to an image upload. It has the usual success flag, string code and message,
 * plus a queryResult whose map field carries the outcome as named strings: identity card front and
 * back, the valid master image, the qualification certificate, OCR output and a nested message.
 * Unlike the other response beans here, entity is left as Object and the useful data sits in map.
 * Callers therefore reach it with getQueryResult().getMap() and must check each level for null.
 * Each MapBeanX field is independent and stays null when not set.
 */
package com.melravan.driverapp.bean.own;

public class DriverUploadImgRespBean {

    public MapBean map;
    public boolean success;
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
     * Declares no fields. It is distinct from MapBeanX below, which is the class that holds the
     * upload data.
     */
    public static class MapBean {
    }

    public static class QueryResultBean {

        public int total;
        /**
         * Typed Object here, unlike the EntityBean of the other responses, so any value fits and
         * callers must check its type before casting.
         */
        public Object entity;
        public Object list;
        /**
         * Typed as MapBeanX, so this map holds fixed named string fields rather than arbitrary
         * keys.
         */
        public MapBeanX map;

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
         * Named with an X to keep it apart from the outer MapBean. All eight fields are Strings
         * with no initializer, so each reads null until set.
         */
        public static class MapBeanX {

            public String qualificationCertificate;
            public String validMaster;
            public String idCardFront;
            public String idCardBack;
            /**
             * ocrBack and validMasterOcr sit beside the image fields for the same documents and
             * are set independently of them.
             */
            public String ocrBack;
            public String idCardFrontId;
            /**
             * Separate from the top-level message of the response, so a caller that wants both
             * must read each one.
             */
            public String message;
            public String validMasterOcr;

            public String getIdCardBack() {
                return idCardBack;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public String getIdCardFrontId() {
                return idCardFrontId;
            }

            public String getMessage() {
                return message;
            }

            public String getOcrBack() {
                return ocrBack;
            }

            public String getQualificationCertificate() {
                return qualificationCertificate;
            }

            public String getValidMaster() {
                return validMaster;
            }

            public String getValidMasterOcr() {
                return validMasterOcr;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public void setIdCardFront(String idCardFront) {
                this.idCardFront = idCardFront;
            }

            public void setIdCardFrontId(String idCardFrontId) {
                this.idCardFrontId = idCardFrontId;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setOcrBack(String ocrBack) {
                this.ocrBack = ocrBack;
            }

            public void setQualificationCertificate(String qualificationCertificate) {
                this.qualificationCertificate = qualificationCertificate;
            }

            public void setValidMaster(String validMaster) {
                this.validMaster = validMaster;
            }

            public void setValidMasterOcr(String validMasterOcr) {
                this.validMasterOcr = validMasterOcr;
            }
        }
    }
}
