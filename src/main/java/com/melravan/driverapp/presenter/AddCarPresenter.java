/*
 * Sends two kinds of add-car requests and turns each response into view callbacks. Both methods
 * follow the same path: check connectivity, build the token headers, call a fresh AddCarModel,
 * then parse the JSON into GetCarListRespBean. Each request has its own tag, so a view sharing
 * both can tell the results apart. Success is reported only when the server flags success and also
 * returns a non-empty entity bean. Otherwise the server message goes to onFailure. Every callback
 * first checks isViewAttached, so responses that arrive after the view detaches are dropped.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.AddAuthenticationfailCarReqBean;
import com.melravan.driverapp.bean.own.AddUnauthorizedCarReqBean;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.AddCarModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddCarPresenter extends BasePresenter<BaseView> {

    public String tag = AddCarPresenter.class.getSimpleName();
    /**
     * Tag is the class simple name plus a suffix, for example
     * "AddCarPresenteraddCarByUnauthorizedCar".
     */
    public String unauthorizedCarRequestTag = tag + "addCarByUnauthorizedCar";
    public String authenticationFailCarRequestTag = tag + "addAuthenticationfailCar";

    public void addUnauthorizedCar(AddUnauthorizedCarReqBean bean) {
        // When offline, only a toast is shown and the view receives no callback for this tag.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }

        Map<String, String> headers = new HashMap<>();
        // Header values are read from the static Constant fields at the moment of each call.
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);

        // A new model is built for each request. The callback below runs whenever the model
        // delivers results.
        new AddCarModel(false).addUnauthorizedCar(headers, bean, new MVPCallBack() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    // A malformed body makes Gson throw here. Nothing in this callback catches it.
                    GetCarListRespBean baseResp = new Gson().fromJson(data, GetCarListRespBean.class);
                    if (baseResp.isSuccess()) {
                        // A success flag alone is not enough: an empty entity bean is still
                        // reported as a failure, with the server's message.
                        if (ObjectUtils.isEmpty(baseResp.getQueryResult().getEntityBean())) {
                            getView().onFailure(unauthorizedCarRequestTag, baseResp.getMessage());
                        } else {
                            // The view gets a fixed confirmation text, not the returned entity.
                            getView().onSuccess(unauthorizedCarRequestTag, "车辆添加成功！");
                        }
                    } else {
                        getView().onFailure(unauthorizedCarRequestTag, baseResp.getMessage());
                    }
                }
            }

            // Completion needs no handling, because each outcome has already been reported above.
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    // The converted network Error is passed through unchanged, under this
                    // request's tag.
                    getView().onError(unauthorizedCarRequestTag, error);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(unauthorizedCarRequestTag, errorMsg);
                }
            }
        });
    }

    /**
     * id is forwarded to the model together with the bean. The response handling mirrors
     * addUnauthorizedCar.
     */
    public void addAuthenticationFailCar(String id, AddAuthenticationfailCarReqBean bean) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("jtiToken", Constant.jtiToken);
        headers.put("UmengDeviceToken", Constant.umengDeviceToken);

        new AddCarModel(false).addAuthenticationFailCar(headers, id, bean, new MVPCallBack() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    GetCarListRespBean baseResp = new Gson().fromJson(data, GetCarListRespBean.class);
                    if (baseResp.isSuccess()) {
                        // The same empty-entity rule applies as for unauthorized cars.
                        if (ObjectUtils.isEmpty(baseResp.getQueryResult().getEntityBean())) {
                            getView().onFailure(authenticationFailCarRequestTag, baseResp.getMessage());
                        } else {
                            getView().onSuccess(authenticationFailCarRequestTag, "车辆添加成功！");
                        }
                    } else {
                        getView().onFailure(authenticationFailCarRequestTag, baseResp.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(authenticationFailCarRequestTag, error);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(authenticationFailCarRequestTag, errorMsg);
                }
            }
        });
    }
}
