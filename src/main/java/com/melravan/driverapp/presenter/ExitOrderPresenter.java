/*
 * Submits an exit-order (退单) request for one waybill and reports the outcome to the attached view
 * under a single key. If the device has no connection, the method shows a toast, returns, and no
 * view callback fires. Otherwise it builds token headers from Constant and an ExitOrderReqBean,
 * and ExitOrderModel sends the request. The callback decodes the reply with Gson and sends the
 * server message to onSuccess or onFailure by the reply's success flag. Transport errors go to
 * onError, and each callback acts only while a view is attached.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BaseRespBean;
import com.melravan.driverapp.bean.own.ExitOrderReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.ExitOrderModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ExitOrderPresenter extends BasePresenter<BaseView> {
    /**
     * This is the prefix of the result key; getSimpleName yields "ExitOrderPresenter", so
     * exitOrderKey becomes "ExitOrderPresenterexitOrder".
     */
    public String className = ExitOrderPresenter.class.getSimpleName();
    /**
     * 发送值给view时，对应的键
     */
    public String exitOrderKey = className + "exitOrder";

    /**
     * 退单
     *
     * @param remark     退单原因
     * @param waybillId  运单编号
     */
    public void submitExitOrder(String remark, String waybillId) {
        // With no connection the view gets none of the callbacks for this attempt; only the toast
        // signals it.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // The headers are rebuilt on every call from Constant's static fields, so the token values
        // current at call time are sent.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        ExitOrderReqBean exitOrderReqBean = new ExitOrderReqBean();
        exitOrderReqBean.setRemark(remark);
        exitOrderReqBean.setWaybillId(waybillId);

        // The waybill id passed in is sent as the request's waybillId field.
        new ExitOrderModel(false).submitExitOrder(headMap, exitOrderReqBean, new MVPCallBack() {
            @Override
            public void onFailure(String msg) {
                // The reply can arrive after the view detached; this check drops the result
                // instead of calling getView on a detached presenter.
                if (isViewAttached()) {
                    getView().onFailure(exitOrderKey, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // A reply with success false still arrives here, so the server message is
                    // routed to onFailure rather than onSuccess.
                    BaseRespBean baseRespBean = new Gson().fromJson(result, BaseRespBean.class);
                    if (baseRespBean.isSuccess()) {
                        // The cast makes the message go through the Object overload of
                        // onSuccess.
                        getView().onSuccess(exitOrderKey, baseRespBean.getMessage());
                    } else {
                        getView().onFailure(exitOrderKey, baseRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(exitOrderKey, error);
                }
            }

            // There is nothing to do here, because each outcome is already delivered by the other
            // three callbacks.
            @Override
            public void onComplete() {

            }
        });
    }
}
