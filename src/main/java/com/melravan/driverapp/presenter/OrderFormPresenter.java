/*
 * Sends a paged waybill query and reports every outcome to the attached view under orderListTag,
 * whether the server accepts the query or rejects it, or the request itself fails with an error.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OrderListRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.OrderFormModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 运单
 */
public class OrderFormPresenter extends BasePresenter<BaseView> {

    public String tag = OrderFormPresenter.class.getSimpleName();
    /**
     * Passed back with each result so the view can tell this request's callbacks apart from
     * others.
     */
    public String orderListTag = tag + "getOrderList";

    /**
     * 查询运单
     */
    public void queryOrderList(int pageNo, int pageSize, String keyword, String queryType, String orderStatus) {
        // When offline only a toast is shown and the view receives no callback.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // A new OrderFormModel is built per query, and the callback implements MVPCallBack
        // directly, so each of its outcomes is checked against isViewAttached before it reaches
        // the view.
        new OrderFormModel(false).loadWaybills(headMap, pageNo, pageSize, keyword, queryType, orderStatus, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(orderListTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    OrderListRespBean bean = new Gson().fromJson(message, OrderListRespBean.class);
                    if (bean.isSuccess()) {
                        // The view gets the whole queryResult rather than only an entity, so any
                        // paging data it carries stays available.
                        getView().onSuccess(orderListTag, bean.getQueryResult());
                    } else {
                        getView().onFailure(orderListTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(orderListTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
