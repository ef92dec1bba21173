/*
 * Submits weighbridge ticket (磅单) data for a waybill in three cases: loading, unloading, and
 * re-uploading a ticket picture. All three methods follow one sequence: a connection check, token
 * headers read from Constant, a call on a new LoadingModel, and a callback that routes the result
 * to the attached view. Each result carries its own key. loadGoods and unloadGoods pass the five
 * values as separate arguments and return only the server message. reUploadPoundPic packs the
 * values into ReUploadPoundReqBean and returns the entity from the reply's queryResult. No method
 * depends on another being called first.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BaseRespBean;
import com.melravan.driverapp.bean.own.ReLoadPoundRespBean;
import com.melravan.driverapp.bean.own.ReUploadPoundReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.LoadingModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoadingPresenter extends BasePresenter<BaseView> {

    /**
     * This prefix makes the three keys "LoadingPresenterloadingGoods",
     * "LoadingPresenterunloadingGoods" and "LoadingPresenterreLoadPoundPic".
     */
    public String className = LoadingPresenter.class.getSimpleName();
    /**
     * 发送值给view时，对应的键
     */
    public String loadingGoodsKey = className + "loadingGoods";
    /**
     * Separate keys let one view handle loading and unloading results through the same callbacks
     * without mixing them up.
     */
    public String unloadingGoodsKey = className + "unloadingGoods";
    public String reLoadPoundPicKey = className + "reLoadPoundPic";

    /**
     * 提交磅单及重量数据
     *
     * @param waybillId 运单编号
     * @param picUrl    图片地址
     * @param weight    重量
     * @param remark    备注
     * @param picType   图片类型
     */
    public void loadGoods(String waybillId, String picUrl, String weight, String remark, String picType) {
        // With no connection nothing is sent and the view gets no callback; only the toast
        // appears.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        // The tokens are read at call time, so each request carries the values Constant holds at
        // that moment.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        // Loading data goes through submitLoadingInfo, while unloadGoods uses submitUnloadingInfo
        // with the same argument order.
        new LoadingModel(false).submitLoadingInfo(headMap, waybillId, picUrl, weight, remark, picType,
                new MVPCallBack() {
                    @Override
                    public void onFailure(String msg) {
                        // This failure is reported by the model layer, so there is no decoded
                        // reply body here.
                        if (isViewAttached()) {
                            getView().onFailure(loadingGoodsKey, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isViewAttached()) {
                            // The reply is decoded only while a view is attached, so a late reply
                            // after detaching is ignored without parsing.
                            BaseRespBean baseRespBean = new Gson().fromJson(result, BaseRespBean.class);
                            if (baseRespBean.isSuccess()) {
                                // The cast selects the Object overload of onSuccess for the
                                // message text.
                                getView().onSuccess(loadingGoodsKey, baseRespBean.getMessage());
                            } else {
                                // The server rejected the data; its message reaches the view under
                                // the loading key.
                                getView().onFailure(loadingGoodsKey, baseRespBean.getMessage());
                            }

                        }

                    }

                    @Override
                    public void onError(NetObserver.Error error) {
                        if (isViewAttached()) {
                            // Transport errors are passed through unchanged under the loading key.
                            getView().onError(loadingGoodsKey, error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 上传卸货磅单
     */
    public void unloadGoods(String waybillId, String picUrl, String weight, String remark, String picType) {
        // This method has the same no-network behaviour as loadGoods: a toast, an early return,
        // and no view callback.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        // Unlike loadGoods this calls submitUnloadingInfo, and its results are reported under
        // unloadingGoodsKey.
        new LoadingModel(false).submitUnloadingInfo(headMap, waybillId, picUrl, weight, remark, picType, new MVPCallBack() {
            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // Model-layer failures are reported under the unloading key, separate from
                    // loading failures.
                    getView().onFailure(unloadingGoodsKey, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // The server's success flag, not the transport result, decides between
                    // onSuccess and onFailure.
                    BaseRespBean baseRespBean = new Gson().fromJson(result, BaseRespBean.class);
                    if (baseRespBean.isSuccess()) {
                        getView().onSuccess(unloadingGoodsKey, baseRespBean.getMessage());
                    } else {
                        getView().onFailure(unloadingGoodsKey, baseRespBean.getMessage());
                    }

                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    // Transport errors for unloading keep their own key, so the view can retry the
                    // right operation.
                    getView().onError(unloadingGoodsKey, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 重新上传磅单
     */
    public void reUploadPoundPic(String waybillId, String picUrl, boolean isLoadingPicType, String weight, String remark) {
        // With no connection the re-upload is not attempted, and the view is not notified.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        // The boolean picks between two fixed values: true sends "loadingGoods" and false sends
        // "unloadingGoods". Unlike loadGoods and unloadGoods, callers cannot pass any other
        // picture type here.
        String picType = isLoadingPicType ? "loadingGoods" : "unloadingGoods";

        // Unlike the other two methods, all values travel in one request bean, with picType
        // already derived from the flag.
        ReUploadPoundReqBean reUploadPoundReqBean = new ReUploadPoundReqBean();
        reUploadPoundReqBean.setWaybillId(waybillId);
        reUploadPoundReqBean.setPicUrl(picUrl);
        reUploadPoundReqBean.setPicType(picType);
        reUploadPoundReqBean.setWeight(weight);
        reUploadPoundReqBean.setRemark(remark);
        // A fresh LoadingModel is created per call, so no request state is shared between the
        // three operations.
        new LoadingModel(false).reUploadPoundImage(headMap, reUploadPoundReqBean, new MVPCallBack() {
            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    getView().onFailure(reLoadPoundPicKey, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // The reply uses its own response type because, on success, it carries a
                    // queryResult with an entity rather than just a message.
                    ReLoadPoundRespBean reLoadPoundRespBean = new Gson().fromJson(result, ReLoadPoundRespBean.class);
                    if (reLoadPoundRespBean.isSuccess()) {
                        // On success the view receives the entity object itself, not a message
                        // string, under reLoadPoundPicKey.
                        getView().onSuccess(reLoadPoundPicKey, reLoadPoundRespBean.getQueryResult().getEntity());
                    } else {
                        // When the server rejects the re-upload, its message is passed on as a
                        // failure.
                        getView().onFailure(reLoadPoundPicKey, reLoadPoundRespBean.getMessage());
                    }
                }

            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(reLoadPoundPicKey, error);
                }
            }

            // Completion needs no handling, because the result was already routed by the other
            // callbacks.
            @Override
            public void onComplete() {

            }
        });

    }
}
