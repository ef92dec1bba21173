/*
 * Starts the goods-source and waybill requests through WaybillModel and routes each answer to the
 * attached view under a per-request tag. Every public method first checks connectivity, then
 * builds the jtiToken and UmengDeviceToken header map. It hands the model an anonymous
 * ViewCallBack whose onSuccess parses the raw JSON with Gson into a response bean. deliver turns
 * the bean's success flag into either view.onSuccess with the payload or view.onFailure with the
 * server message. Transport failures and errors go through the callback's own overrides, and a
 * detached view gets nothing.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.bean.own.BaseRespBean;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.bean.own.GoodsInfoRespBean;
import com.melravan.driverapp.bean.own.GoodsListRespBean;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.bean.own.OrderReceivingRespBean;
import com.melravan.driverapp.bean.own.SaveWaybillReqBean;
import com.melravan.driverapp.bean.param.ChangeDriverAndCarForm;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.WaybillModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 货源与运单：找货、接单（选车、选司机）、更换司机车辆、运单详情、货源详情。
 * Also offers the track (getLocusList) and the evaluation (submitEvaluation) it inherits.
 */
public class WaybillPresenter extends WaybillEvaluationPresenter {

    /**
     * Built from the class literal rather than getClass, so the tags stay the same in subclasses.
     * Each tag below is this name plus the method name: "WaybillPresenter" + "getGoodList" gives
     * "WaybillPresentergetGoodList", which the view compares against to tell which request
     * answered.
     */
    public String tag = WaybillPresenter.class.getSimpleName();
    public String goodListTag = tag + "getGoodList";
    public String visitorGoodsListTag = tag + "getVisitorGoodsList";
    public String findCarrierGoodsListTag = tag + "getFindCarrierGoodsList";
    public String carListTag = tag + "getCarList";
    public String driverListTag = tag + "getDriverList";
    public String orderReceivingTag = tag + "orderReceiving";
    public String changeDriverAndCarTag = tag + "changeDriverAndCar";
    public String orderInfoTag = tag + "getOrderInfo";
    public String goodsInfoTag = tag + "getGoodsInfo";

    /**
     * 找货列表
     */
    public void getGoodList(int pageNum, int pageSize, String leftAdressIds, String rightAdressIds) {
        // Without a network the method only shows a toast and returns, so the view receives no
        // callback of any kind for this request.
        if (!isConnected()) return;
        // A new WaybillModel is made for every request; the callback object is the only link
        // between the model's answer and this presenter.
        new WaybillModel(false).loadGoodsList(headMap(), pageNum, pageSize, leftAdressIds, rightAdressIds, new ViewCallBack(goodListTag) {
            @Override
            public void onSuccess(String response) {
                // Gson parses the raw string, and any exception it throws propagates out of
                // onSuccess. On success the whole queryResult is passed on as the bean types it.
                GoodsListRespBean bean = new Gson().fromJson(response, GoodsListRespBean.class);
                deliver(bean.isSuccess(), bean.getQueryResult(), bean.getMessage());
            }
        });
    }

    /**
     * 游客（未登录）找货列表，不分页
     */
    public void getVisitorGoodsList() {
        if (!isConnected()) return;
        // Unlike getGoodList, no page or address arguments are sent. The result uses the same
        // GoodsListRespBean and is told apart only by visitorGoodsListTag.
        new WaybillModel(false).loadVisitorGoodsList(headMap(), new ViewCallBack(visitorGoodsListTag) {
            @Override
            public void onSuccess(String response) {
                GoodsListRespBean bean = new Gson().fromJson(response, GoodsListRespBean.class);
                deliver(bean.isSuccess(), bean.getQueryResult(), bean.getMessage());
            }
        });
    }

    /**
     * 找车找货：指定给承运方的货源列表
     */
    public void getFindCarrierGoodsList(String goodsType, int pageNum, int pageSize, String leftAdressIds, String rightAdressIds) {
        if (!isConnected()) return;
        new WaybillModel(false).loadCarrierGoodsList(headMap(), goodsType, pageNum, pageSize, leftAdressIds, rightAdressIds, new ViewCallBack(findCarrierGoodsListTag) {
            @Override
            public void onSuccess(String response) {
                GoodsListRespBean bean = new Gson().fromJson(response, GoodsListRespBean.class);
                deliver(bean.isSuccess(), bean.getQueryResult(), bean.getMessage());
            }
        });
    }

    /**
     * 接单时可选的车辆
     */
    public void getCarList(String orderId, String keyword, int pageNum, int pageSize) {
        if (!isConnected()) return;
        new WaybillModel(false).loadSelectableCars(headMap(), orderId, keyword, pageNum, pageSize, new ViewCallBack(carListTag) {
            @Override
            public void onSuccess(String response) {
                GetCarListRespBean bean = new Gson().fromJson(response, GetCarListRespBean.class);
                deliver(bean.isSuccess(), bean.getQueryResult(), bean.getMessage());
            }
        });
    }

    /**
     * 接单时可选的司机
     */
    public void getDriverList(String userId, String keyword, int pageNum, int pageSize) {
        if (!isConnected()) return;
        new WaybillModel(false).loadSelectableDrivers(headMap(), userId, keyword, pageNum, pageSize, new ViewCallBack(driverListTag) {
            @Override
            public void onSuccess(String response) {
                GetDriverListRespBean bean = new Gson().fromJson(response, GetDriverListRespBean.class);
                deliver(bean.isSuccess(), bean.getQueryResult(), bean.getMessage());
            }
        });
    }

    /**
     * 接单
     *
     * @param goodsId       货源ID
     * @param carrierId     承运方（当前用户）ID
     * @param carrierMobile 承运方手机号
     */
    public void orderReceiving(String goodsId, String driverId, String carId, String carrierId, String managementFee, String orderMode, String consignorId, String carrierMobile) {
        if (!isConnected()) return;
        // The goods ID is sent as the order ID, carId as the vehicle ID, managementFee as the
        // management formula and orderMode as the receive type; the remaining fields keep their
        // names.
        SaveWaybillReqBean reqBean = new SaveWaybillReqBean();
        reqBean.setOrderId(goodsId);
        reqBean.setDriverId(driverId);
        reqBean.setVehicleId(carId);
        reqBean.setCarrierId(carrierId);
        reqBean.setManagementFormula(managementFee);
        reqBean.setReceiveType(orderMode);
        reqBean.setConsignorId(consignorId);
        reqBean.setCarrierMobile(carrierMobile);
        new WaybillModel(false).acceptOrder(headMap(), reqBean, new ViewCallBack(orderReceivingTag) {
            @Override
            public void onSuccess(String response) {
                OrderReceivingRespBean bean = new Gson().fromJson(response, OrderReceivingRespBean.class);
                // queryResult is dereferenced only when success is true, so a failed response
                // reaches onFailure with its message even if it carries no result.
                deliver(bean.isSuccess(), bean.isSuccess() ? bean.getQueryResult().getEntity() : null, bean.getMessage());
            }
        });
    }

    /**
     * 更换运单的司机和车辆；成功时把服务端的提示文字交给 view
     */
    public void changeDriverAndCar(String goodsId, String driverId, String carId) {
        if (!isConnected()) return;
        new WaybillModel(false).changeDriverAndCar(headMap(), new ChangeDriverAndCarForm(carId, driverId, goodsId), new ViewCallBack(changeDriverAndCarTag) {
            @Override
            public void onSuccess(String response) {
                BaseRespBean bean = new Gson().fromJson(response, BaseRespBean.class);
                // The server message is used both as the success payload and as the failure text,
                // so the view receives a String in either case.
                deliver(bean.isSuccess(), bean.getMessage(), bean.getMessage());
            }
        });
    }

    /**
     * 运单详情
     */
    public void getOrderInfo(String waybillId) {
        if (!isConnected()) return;
        new WaybillModel(false).getWaybillDetail(headMap(), waybillId, new ViewCallBack(orderInfoTag) {
            @Override
            public void onSuccess(String response) {
                OrderInfoRespBean bean = new Gson().fromJson(response, OrderInfoRespBean.class);
                deliver(bean.isSuccess(), bean.isSuccess() ? bean.getQueryResult().getEntity() : null, bean.getMessage());
            }
        });
    }

    /**
     * 货源详情
     */
    public void getGoodsInfo(String goodsId) {
        if (!isConnected()) return;
        new WaybillModel(false).getGoodsDetail(headMap(), goodsId, new ViewCallBack(goodsInfoTag) {
            @Override
            public void onSuccess(String response) {
                GoodsInfoRespBean bean = new Gson().fromJson(response, GoodsInfoRespBean.class);
                deliver(bean.isSuccess(), bean.isSuccess() ? bean.getQueryResult().getEntity() : null, bean.getMessage());
            }
        });
    }

    /**
     * Shared guard for all requests: it shows the no-network toast and reports false when
     * NetworkUtils sees no connection.
     */
    private boolean isConnected() {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return false;
        }
        return true;
    }

    /**
     * Built fresh per call so the current Constant.jtiToken and Constant.umengDeviceToken are
     * sent; a null value goes into the map as it stands.
     */
    private Map<String, String> headMap() {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        return headMap;
    }

    /**
     * Hands every result of one request to the view under that request's tag, and drops it once
     * the view has detached.
     */
    private abstract class ViewCallBack implements MVPCallBack {
        /**
         * Fixed at construction; every result of this callback, success or failure, is reported
         * under it.
         */
        private final String requestTag;

        ViewCallBack(String requestTag) {
            this.requestTag = requestTag;
        }

        /**
         * Called from each onSuccess override. Exactly one of view.onSuccess or view.onFailure
         * runs, and neither runs once isViewAttached is false.
         */
        void deliver(boolean success, Object data, String message) {
            if (!isViewAttached()) return;
            if (success) {
                getView().onSuccess(requestTag, data);
            } else {
                getView().onFailure(requestTag, message);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // Failures reported by the model, rather than by the response bean, reach the view
            // under the same tag as bean failures.
            if (isViewAttached()) {
                getView().onFailure(requestTag, errorMsg);
            }
        }

        @Override
        public void onError(NetObserver.Error error) {
            if (isViewAttached()) {
                // Error objects from NetObserver are passed through unchanged on the view's
                // separate onError path.
                getView().onError(requestTag, error);
            }
        }

        /**
         * Completion carries no data; every result has already gone through onSuccess, onFailure
         * or onError.
         */
        @Override
        public void onComplete() {
        }
    }
}
