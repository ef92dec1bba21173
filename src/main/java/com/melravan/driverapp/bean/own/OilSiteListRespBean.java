/*
 * Models the station-list reply: an envelope of code, message, success and an empty map, a
 * QueryResultBean, and an EntityBean with its own status, message, count and data list, where each
 * DataBean is one station with coordinates and a list of PricesBean entries. The sample in the
 * comments shows success true while the inner status is "0", so outer success alone does not mean
 * stations were returned and callers check status too. In the sample count is non-zero while data
 * is empty, so count cannot stand in for the list size.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class OilSiteListRespBean {

    /**
     * code : 
     * map : {}
     * message : 
     * queryResult : {"entity":{"count":"150242","data":[],"message":"77,所请求的版本号无效","status":"0"},"list":null,"map":null,"total":0}
     * success : true
     */

    public String code;
    public MapBean map;
    public String message;
    /**
     * Null unless set; the chain getQueryResult().getEntity().getData() needs a null check at each
     * step.
     */
    public QueryResultBean queryResult;
    /**
     * Outer flag only; the inner result is given by the entity's status.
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

    public static class MapBean {
    }

    /**
     * Unlike the QueryResultBean types in the two order beans, this one does not extend BaseBean,
     * though its EntityBean does.
     */
    public static class QueryResultBean {
        /**
         * entity : {"count":"150242","data":[],"message":"77,所请求的版本号无效","status":"0"}
         * list : null
         * map : null
         * total : 0
         */

        public EntityBean entity;
        public Object list;
        public Object map;
        /**
         * Primitive total defaults to 0 and is separate from the entity's count string; the sample
         * pairs total 0 with a large count.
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
         * Inner result of the query; it extends BaseBean, as do DataBean and PricesBean, while the
         * outer class and QueryResultBean here do not.
         */
        public static class EntityBean extends BaseBean{
            /**
             * count : 150242
             * data : []
             * message : 77,所请求的版本号无效
             * status : 0
             */

            public String count;// 总个数
            /**
             * May be empty, as in the sample, or null if absent; iterate only after checking both.
             */
            public List<DataBean> data;// 列表
            /**
             * Text from the inner result; it can carry a failure note even when outer success is
             * true.
             */
            public String message;//成功与否提示语
            /**
             * Compare as a string, e.g. "1".equals(status); the sample's "0" fails that test.
             */
            public String status;// 状态 1 表示成功

            public String getCount() {
                return count;
            }

            public List<DataBean> getData() {
                return data;
            }

            public String getMessage() {
                return message;
            }

            public String getStatus() {
                return status;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * One station, with coordinates as doubles while OilSiteListReqBean sends latitude and
             * longitude as strings, so values passed from a station back into a request need
             * String conversion.
             */
            public static class DataBean extends BaseBean{

                public String addressDetail;// 地址
                /**
                 * Primitive double, so a station without coordinates reads as 0.0, which is a real
                 * point and cannot be told apart from valid data by value alone.
                 */
                public double latitude;
                public double longitude;
                public String phone;// 电话
                /**
                 * A station can list several prices; entries differ by their mode and type fields.
                 */
                public List<PricesBean> prices;
                public String remark;
                public String source;
                public String state;
                /**
                 * Same name as OilOrderReqBean.stationCode, so the chosen station's code can be
                 * copied into an order request.
                 */
                public String stationCode;// 编码
                public String stationName;// 名字
                public String stationPic;
                public String stationType;
                /**
                 * Text, with no parsing into a date in this class.
                 */
                public String updateTime;

                public String getAddressDetail() {
                    return addressDetail;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public String getPhone() {
                    return phone;
                }

                public List<PricesBean> getPrices() {
                    return prices;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSource() {
                    return source;
                }

                public String getState() {
                    return state;
                }

                public String getStationCode() {
                    return stationCode;
                }

                public String getStationName() {
                    return stationName;
                }

                public String getStationPic() {
                    return stationPic;
                }

                public String getStationType() {
                    return stationType;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setAddressDetail(String addressDetail) {
                    this.addressDetail = addressDetail;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(double longitude) {
                    this.longitude = longitude;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPrices(List<PricesBean> prices) {
                    this.prices = prices;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setStationCode(String stationCode) {
                    this.stationCode = stationCode;
                }

                public void setStationName(String stationName) {
                    this.stationName = stationName;
                }

                public void setStationPic(String stationPic) {
                    this.stationPic = stationPic;
                }

                public void setStationType(String stationType) {
                    this.stationType = stationType;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * One price entry. In the sample price 5.59 is below marketPrice 7.44, a gap of
                 * 1.85, but both are strings and this class computes nothing, so any discount must
                 * be derived by the caller after parsing. mode here is a String while
                 * OilSiteListReqBean.mode is an int, so matching needs conversion, e.g.
                 * String.valueOf(1) equals "1"; type here distinguishes gas from oil, unlike the
                 * request's type, which picks the search field.
                 */
                public static class PricesBean extends BaseBean{
                    /**
                     * marketPrice : 7.44
                     * mode : 1
                     * price : 5.59
                     * remark : null
                     * standard : null
                     * status : null
                     * type : 1
                     */

                    public String marketPrice;
                    // 标准：1=标准，2=加气, 3=标准卡，4=加气卡
                    public String mode;
                    public String price;
                    /**
                     * remark, standard and status are null in the sample, so readers must allow
                     * null for each.
                     */
                    public String remark;
                    public String standard;
                    public String status;
                    // 0加气，1加油
                    public String type;

                    public String getMarketPrice() {
                        return marketPrice;
                    }

                    public String getMode() {
                        return mode;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public String getStandard() {
                        return standard;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setMarketPrice(String marketPrice) {
                        this.marketPrice = marketPrice;
                    }

                    public void setMode(String mode) {
                        this.mode = mode;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public void setStandard(String standard) {
                        this.standard = standard;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
