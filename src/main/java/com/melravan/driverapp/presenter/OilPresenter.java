/*
 * Turns fuel-screen actions into requests through one shared OilModel and hands the parsed results
 * back to the attached view. Each result carries a tag string, so the view's single
 * onSuccess/onFailure/onError trio can tell the requests apart. Every request method first stops
 * with a toast when offline, then builds headers from the tokens in Constant. On success it parses
 * the JSON body with Gson before calling the view. The two paged record loaders share pageIndex,
 * advancing it before a load-more and stepping it back if that load fails, and transaction records
 * are grouped under month headers before delivery.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.CarDetailRespBean;
import com.melravan.driverapp.bean.own.OilOrderPayRespBean;
import com.melravan.driverapp.bean.own.OilOrderReqBean;
import com.melravan.driverapp.bean.own.OilRecordsDetailRespBean;
import com.melravan.driverapp.bean.own.OilSiteListReqBean;
import com.melravan.driverapp.bean.own.OilSiteListRespBean;
import com.melravan.driverapp.bean.own.OilTransactionBean;
import com.melravan.driverapp.bean.own.OilTransactionHeaderBean;
import com.melravan.driverapp.bean.own.OilTransactionRecordBean;
import com.melravan.driverapp.bean.own.PayMethodRespBean;
import com.melravan.driverapp.bean.own.RechargeResultRespBean;
import com.melravan.driverapp.callback.SimpleMVPCallBackAdapter;
import com.melravan.driverapp.model.OilModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class OilPresenter extends BasePresenter<BaseView> {

    /**
     * Created once in the constructor and used by every request method, so all requests of one
     * presenter go through the same model instance.
     */
    public OilModel oilModel;
    /**
     * Prefix of every tag below; a tag is passed as the first argument of the view callback, so
     * each request's result is told apart by class name plus request name.
     */
    public String tag = OilPresenter.class.getSimpleName();
    /**
     * Page number of the latest paged request, starting at 1; loadOilingRecordList and
     * loadOilRecordsList both read and change this one field, so mixing the two on one presenter
     * moves the same counter.
     */
    public int pageIndex = 1;
    public String siteListTag = tag + "getOilSiteList";
    public String siteQrcodeTag = tag + "getSiteQrcodeContnet";
    public String oilOrderTag = tag + "oilGasOrder";
    public String payMethodTag = tag + "getPayMethod";
    public String oilRefundTag = tag + "oilRefund";
    public String oilRechargeTag = tag + "oilRecharge";
    public String oilRecordsListTag = tag + "getOilRecordsList";
    public String oilRecordsDetailTag = tag + "getOilRecordsDetail";
    public String carExistTag = tag + "oilQueryCarIsexist";
    public String oilingRecordsListTag = tag + "getOilingRecordsList";
    /**
     * Parser and formatter use the same pattern, so together they cut a longer timestamp down to
     * its year-month part; these instances are shared by every formatYearMonth call.
     */
    public SimpleDateFormat monthParser = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public SimpleDateFormat monthFormatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    public OilPresenter() {
        this.oilModel = new OilModel(false);
    }

    /**
     * 加油退款
     */
    public void requestOilRefund(String orderCode, String reason) {
        // The network check comes first, so when offline the view gets no callback at all, only
        // the toast; every request method here starts the same way.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // The header map is rebuilt on each call, so it carries whatever token values Constant
        // holds at that moment.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        oilModel.refundOilOrder(headMap, orderCode, reason, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                // The reply can arrive after the view has detached; this guard drops it then
                // instead of calling getView on a missing view.
                if (isViewAttached()) {
                    // The refund reply is parsed with the same detail bean as
                    // queryOilRecordsDetail, so the view receives an order detail entity under
                    // oilRefundTag.
                    OilRecordsDetailRespBean bean = new Gson().fromJson(responseValue, OilRecordsDetailRespBean.class);
                    if (bean.isSuccess()) {
                        getView().onSuccess(oilRefundTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(oilRefundTag, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取站点二维码内容
     */
    public void getSiteQrcodeContent(String siteCode) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // Unlike the other requests here, this one sends no header map, only the site code.
        oilModel.loadSiteQrCode(siteCode, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    // Only the data member of the reply is parsed, straight into the item type of
                    // the site list, so the view gets the same shape as one entry delivered by
                    // queryOilSiteList.
                    String jsonEntity = JsonUtils.getString(responseValue, "data");
                    OilSiteListRespBean.QueryResultBean.EntityBean.DataBean bean = new Gson().fromJson(jsonEntity, OilSiteListRespBean.QueryResultBean.EntityBean.DataBean.class);
                    // An absent or empty data member is reported as a failure with a fixed message
                    // rather than as a success.
                    if (!ObjectUtils.isEmpty(bean)) {
                        getView().onSuccess(siteQrcodeTag, bean);
                    } else {
                        getView().onFailure(siteQrcodeTag, "无站点信息");
                    }
                }
            }
        });
    }

    /**
     * 获取支付方式
     */
    public void getPayMethods() {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        oilModel.loadPayMethods(headMap, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    PayMethodRespBean bean = new Gson().fromJson(responseValue, PayMethodRespBean.class);
                    if (bean.isSuccess()) {
                        getView().onSuccess(payMethodTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(payMethodTag, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * True right after a refresh, because both paged loaders set pageIndex to 1 for a refresh and
     * raise it otherwise; the view can use this to choose between replacing and appending.
     */
    public boolean isFirstPage() {
        return pageIndex == 1;
    }

    /**
     * 格式化年月
     */
    public String formatYearMonth(String dateString) {
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so a value shaped
            // like yyyy-MM-dd HH:mm:ss comes out as its yyyy-MM part; this lets header times and
            // record times be compared by month.
            return monthFormatter.format(Objects.requireNonNull(monthParser.parse(dateString)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable string yields an empty string, so in the month comparisons below it only
        // matches other unparsable values.
        return "";
    }

    /**
     * 根据经纬度返回以当前位置为中心附近的站点
     */
    public void queryOilSiteList(String longitude, String latitude, String ranges, String province,
                                 String city, String stationName, int fuelType, int fuelMode) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Every filter value is copied into the request bean as given; nothing is checked or
        // defaulted here.
        OilSiteListReqBean siteListReqBean = new OilSiteListReqBean();
        siteListReqBean.setLatitude(latitude);
        siteListReqBean.setLongitude(longitude);
        siteListReqBean.setRanges(ranges);
        siteListReqBean.setProvince(province);
        siteListReqBean.setCity(city);
        siteListReqBean.setStationName(stationName);
        siteListReqBean.setType(fuelType);
        siteListReqBean.setMode(fuelMode);
        oilModel.loadOilSiteList(headMap, siteListReqBean, new SimpleMVPCallBackAdapter() {
            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                getView().onError(siteListTag, error);
            }

            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    OilSiteListRespBean bean = new Gson().fromJson(responseValue, OilSiteListRespBean.class);
                    if (bean.isSuccess()) {
                        // A successful reply with no entity, no data list or an empty list is
                        // reported as a failure with a fixed message, so the view's success path
                        // for sites always receives a non-empty list.
                        if (bean.getQueryResult().getEntity() != null
                                && bean.getQueryResult().getEntity().getData() != null
                                && bean.getQueryResult().getEntity().getData().size() > 0) {
                            getView().onSuccess(siteListTag, bean.getQueryResult().getEntity().getData());
                        } else {
                            getView().onFailure(siteListTag, "当前位置无油气站点");
                        }
                    } else {
                        getView().onFailure(siteListTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                getView().onFailure(siteListTag, errorMessage);
            }
        });
    }

    /**
     * 加油记录详情
     */
    public void queryOilRecordsDetail(String orderCode) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        oilModel.loadOilOrderDetail(headMap, orderCode, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    OilRecordsDetailRespBean bean = new Gson().fromJson(responseValue, OilRecordsDetailRespBean.class);
                    if (bean.isSuccess()) {
                        getView().onSuccess(oilRecordsDetailTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(oilRecordsDetailTag, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 判断车辆是否存在
     */
    public void queryCarIsExist(String carNumber) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        oilModel.checkCarExists(headMap, carNumber, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    CarDetailRespBean bean = new Gson().fromJson(responseValue, CarDetailRespBean.class);
                    // Whether the car is found is decided by the server's success flag; the view
                    // gets either the car entity or the server message.
                    if (bean.isSuccess()) {
                        getView().onSuccess(carExistTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(carExistTag, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 加油中的记录列表
     */
    public void loadOilingRecordList(boolean isFresh, List<OilTransactionRecordBean> list, int pageSize) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // A refresh restarts at page 1 and a load-more asks for the next page; pageIndex is
        // changed before the request, so during the request it already names the page being
        // loaded.
        if (isFresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        oilModel.loadOilingRecords(headMap, pageIndex, pageSize, new SimpleMVPCallBackAdapter() {
            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                // Undoes the earlier increment so a retry asks for the same page. After a failed
                // refresh pageIndex stays at 1.
                if (!isFresh) {
                    pageIndex--;
                }
            }

            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    try {
                        JSONObject object = new JSONObject(responseValue);
                        // The status is read from the code member instead of through a bean; any
                        // code other than 200 sends the server message to the view.
                        if (object.getInt("code") == 200) {
                            JSONObject queryObject = object.getJSONObject("queryResult");
                            // If queryResult has no list member, the view gets no callback for
                            // this reply.
                            if (queryObject.has("list")) {
                                // Records are handed over as a flat list, without the month
                                // grouping done in loadOilRecordsList.
                                List<OilTransactionRecordBean> recordList = new Gson().fromJson(queryObject.getString("list"), new TypeToken<List<OilTransactionRecordBean>>() {
                                }.getType());
                                getView().onSuccess(oilingRecordsListTag, recordList);
                            }
                        } else {
                            String message = object.optString("message");
                            getView().onFailure(oilingRecordsListTag, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed load-more steps back one page, as onError does, so the next load-more
                // asks for the same page again.
                super.onFailure(errorMessage);
                if (!isFresh) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 提交加油订单
     */
    public void createOilGasOrder(String stationCode, String siteName, String oilgsName, String oilGasType,
                                  String unitPrice, String amount, String waybillId, String dosage,
                                  String plateNumber, String payMethod, String discountPrice, String sitePicUrl, String verificationCode) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Each argument maps one-to-one onto an order bean field; oilgsName becomes the product
        // name, plateNumber the vehicle number and payMethod the payment channel.
        OilOrderReqBean oilOrderReqBean = new OilOrderReqBean();
        oilOrderReqBean.setStationCode(stationCode);
        oilOrderReqBean.setSiteName(siteName);
        oilOrderReqBean.setOilProductName(oilgsName);
        oilOrderReqBean.setOilGasType(oilGasType);
        oilOrderReqBean.setUnitPrice(unitPrice);
        oilOrderReqBean.setAmount(amount);
        oilOrderReqBean.setWaybillId(waybillId);
        oilOrderReqBean.setDosage(dosage);
        oilOrderReqBean.setVehicleNumber(plateNumber);
        oilOrderReqBean.setPaymentChannel(payMethod);
        oilOrderReqBean.setDiscountedPrice(discountPrice);
        oilOrderReqBean.setSitePicUrl(sitePicUrl);
        oilOrderReqBean.setVerificationCode(verificationCode);
        oilModel.submitOilOrder(headMap, oilOrderReqBean, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    OilOrderPayRespBean bean = new Gson().fromJson(responseValue, OilOrderPayRespBean.class);
                    if (bean.isSuccess()) {
                        // On success the view receives the payment response entity under
                        // oilOrderTag.
                        getView().onSuccess(oilOrderTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(oilOrderTag, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 充值办理
     */
    public void rechargeOil(String rechargeType, String money) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // rechargeType and money go to the model unchanged; the view gets the recharge result
        // entity or the server message.
        oilModel.recharge(headMap, rechargeType, money, new SimpleMVPCallBackAdapter() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    RechargeResultRespBean bean = new Gson().fromJson(responseValue, RechargeResultRespBean.class);
                    if (bean.isSuccess()) {
                        getView().onSuccess(oilRechargeTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(oilRechargeTag, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 加油记录列表
     */
    public void loadOilRecordsList(boolean isFresh, List<OilTransactionBean<Object>> list, int pageSize) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Same paging rule as loadOilingRecordList: reset to 1 on refresh, advance otherwise, and
        // step back in onError and onFailure after a failed load-more.
        if (isFresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        oilModel.loadOilTransactionRecords(headMap, pageIndex, pageSize, new SimpleMVPCallBackAdapter() {
            @Override
            public void onError(NetObserver.Error error) {
                super.onError(error);
                if (!isFresh) {
                    pageIndex--;
                }
            }

            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                if (isViewAttached()) {
                    try {
                        JSONObject object = new JSONObject(responseValue);
                        if (object.getInt("code") == 200) {
                            JSONObject queryResult = object.getJSONObject("queryResult");
                            // Month headers come from queryResult.map.vos; if map or vos is
                            // missing, a JSONException is thrown and caught below, and the view
                            // receives nothing.
                            JSONObject map = queryResult.getJSONObject("map");
                            List<OilTransactionHeaderBean> timeList = new Gson().fromJson(map.getString("vos"), new TypeToken<List<OilTransactionHeaderBean>>() {
                            }.getType());
                            if (queryResult.has("list")) {
                                List<OilTransactionRecordBean> recordList = new Gson().fromJson(queryResult.getString("list"), new TypeToken<List<OilTransactionRecordBean>>() {
                                }.getType());
                                // Each entry of temp is either a header (flag true, holding an
                                // OilTransactionHeaderBean) or a record (flag false, holding an
                                // OilTransactionRecordBean); a header is only ever added just
                                // before a record, so the last entry is always a record.
                                List<OilTransactionBean<Object>> temp = new ArrayList<>();
                                // Output follows the header order, and within one month the
                                // server's record order; a record whose month matches no header is
                                // left out. Example: a refresh with headers [A, B] and records [r1
                                // in A, r2 in B, r3 in A] gives [A, r1, r3, B, r2].
                                for (OilTransactionHeaderBean timeBean : timeList) {
                                    String time = formatYearMonth(timeBean.getTime());
                                    for (int i = 0; i < recordList.size(); i++) {
                                        OilTransactionRecordBean recordBean = recordList.get(i);
                                        String time2 = formatYearMonth(recordBean.getCreateDate());
                                        if (!time.equals(time2)) {
                                            continue;
                                        }
                                        // For the first record of a load-more, the previous entry
                                        // is the last one in the caller's list, so that list must
                                        // be non-empty then. A page that continues the month the
                                        // list ended on gets no repeated header; for instance,
                                        // list ending with a B record plus this page's first B
                                        // record adds no B header.
                                        if (!temp.isEmpty() || !isFresh) {
                                            // Compare with the previous record (from this page or the existing list) to decide whether a month header is needed
                                            OilTransactionRecordBean lastRecord = temp.isEmpty() ? (OilTransactionRecordBean) list.get(list.size() - 1).t : (OilTransactionRecordBean) temp.get(temp.size() - 1).t;
                                            String time3 = formatYearMonth(lastRecord.getCreateDate());
                                            if (!time3.equals(time2)) {
                                                temp.add(new OilTransactionBean<>(true, timeBean));
                                            }
                                        } else {
                                            // Only the first matching record of a refresh reaches
                                            // this branch, so a refreshed page always opens with a
                                            // header.
                                            temp.add(new OilTransactionBean<>(true, timeBean));
                                        }
                                        temp.add(new OilTransactionBean<>(false, recordBean));
                                    }
                                }
                                // The caller's list is only read, never changed here; the view
                                // receives just this page's entries and must combine them itself.
                                getView().onSuccess(oilRecordsListTag, temp);
                            }

                        } else {
                            String message = object.optString("message");
                            getView().onFailure(oilRecordsListTag, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (!isFresh) {
                    pageIndex--;
                }
            }
        });
    }
}
