/*
 * Fetches the address entries under a given parentId and delivers them to the attached view under
 * getAdressListKey. After a connection check, it sends token headers and the parentId through
 * GetAdressModel. The reply is decoded into GetAdressRespBean, and the view receives either the
 * entry list or a failure message. Transport errors go to onError. Every delivery is skipped if no
 * view is attached when the reply arrives.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.GetAdressRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.GetAdressModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class GetAdressPresenter extends BasePresenter<BaseView> {

    /**
     * This is the key prefix; it makes getAdressListKey equal "GetAdressPresentergetAdressList".
     */
    public String className = GetAdressPresenter.class.getSimpleName();
    public final String defaultStatus = "0";
    /**
     * 发送值给view时，对应的键
     */
    public String getAdressListKey = className + "getAdressList";

    /**
     * Each call sends one request, and every result uses the same key. The view cannot tell which
     * parentId a reply belongs to if calls overlap.
     */
    public void getAdressList(String parentId) {
        // Without a connection the method only toasts and returns, so the view is never told the
        // fetch did not happen.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        new GetAdressModel(false).getAddressList(headMap, parentId, new MVPCallBack() {
            @Override
            public void onFailure(String msg) {
                if (isViewAttached()){
                    // This failure comes from the model layer, before any reply body is decoded.
                    getView().onFailure(getAdressListKey,msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // Decoding happens only after the view check, so a detached view costs no
                    // parsing.
                    GetAdressRespBean adressRespBean = new Gson().fromJson(result, GetAdressRespBean.class);
                    if (adressRespBean.isSuccess()){
                        // A successful reply with no queryResult, a null list or an empty list all
                        // end as the same "暂无数据！" failure, so onSuccess only ever receives a
                        // non-empty list.
                        if (adressRespBean.getQueryResult() ==  null){
                            getView().onFailure(getAdressListKey,"暂无数据！");
                        }else if (adressRespBean.getQueryResult().getList() != null && adressRespBean.getQueryResult().getList().size()>0){
                            getView().onSuccess(getAdressListKey,adressRespBean.getQueryResult().getList());
                        }else {
                            getView().onFailure(getAdressListKey,"暂无数据！");
                        }
                    }else {
                        // The server answered but reported failure, so its own message is shown
                        // instead of the "暂无数据！" text.
                        getView().onFailure(getAdressListKey,adressRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()){
                    // The NetObserver.Error is passed through unchanged; the view decides how to
                    // present it.
                    getView().onError(getAdressListKey, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
