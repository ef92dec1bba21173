/*
 * Fetches wallet information for the given relation value and reports it to the attached view
 * under balanceTag, whether as the wallet entity, a server message or a request error.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.WalletRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.PayModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付
 */
public class PayPresenter extends BasePresenter<BaseView> {
    public String tag = PayPresenter.class.getSimpleName();
    /**
     * Passed back with each result so the view can tell the balance request's callbacks apart from
     * others.
     */
    public String balanceTag = tag + "getPersonalbalance";

    /**
     * 获取钱包信息
     */
    public void queryPersonalBalance(String relation) {
        // When offline only a toast is shown and the view receives no callback.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // A new PayModel is built per call; every outcome in the callback checks isViewAttached
        // first, so replies arriving after the view detaches are dropped.
        new PayModel(false).getWalletBalance(headMap, relation, new MVPCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                if (isViewAttached()) {
                    getView().onFailure(balanceTag, errorMessage);
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    WalletRespBean bean = new Gson().fromJson(message, WalletRespBean.class);
                    // The server's success flag decides the branch; the view gets the wallet
                    // entity on success, otherwise the server message.
                    if (bean.isSuccess()) {
                        getView().onSuccess(balanceTag, bean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(balanceTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(balanceTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
