/*
 * Submits loading and unloading records for a waybill and re-uploads a pound image. Each method
 * calls the api and relays the outcome to an MVPCallBack. The methods are independent, and no
 * field links one call to the next.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.ReUploadPoundReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Each method is a thin relay from an api call to the MVPCallBack, with the work done on
 * Schedulers.io().
 */
public class LoadingModel extends BaseModel {
    /**
     * isNeedToken is passed to BaseModel unchanged; this class reads no fields.
     */
    public LoadingModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * Same argument order as submitUnloadingInfo: waybillId, picUrl, weight, remark, picType.
     * All are Strings, so a swap compiles silently.
     */
    public void submitLoadingInfo(Map<String, String> headers,String waybillId, String picUrl, String weight, String remark, String picType, MVPCallBack callback) {
        // The api receives waybillId first, mirroring this method's own parameter order.
        api.submitLoadingInfo(headers, waybillId, picUrl, weight, remark, picType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // Outcomes are relayed unchanged: result Strings go to onFailure or onSuccess
                    // and the Error object goes to onError.
                    @Override
                    public void handleFailure(String result) {
                        callback.onFailure(result);
                    }

                    @Override
                    public void handleSuccess(String result) {
                        callback.onSuccess(result);
                    }
                    @Override
                    public void handleError(NetObserver.Error error) {
                        callback.onError(error);
                    }
                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                    @Override
                    public void handleSubscribe(Disposable disposable) {}
                });
    }

    /**
     * waybillId, picUrl, weight, remark, picType is the order the api expects here; keep it when
     * calling.
     */
    public void submitUnloadingInfo(Map<String, String> headers, String waybillId, String picUrl, String weight, String remark, String picType, MVPCallBack callback) {
        // weight is sent as a String, so no numeric parsing or range check happens here; a value
        // such as an empty string reaches the api as is.
        api.submitUnloadingInfo(headers,waybillId,picUrl,weight,remark,picType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // These handlers run on the main thread because of the observeOn call just
                    // above, so the callback may update the view.
                    @Override
                    public void handleFailure(String result) {
                        callback.onFailure(result);
                    }

                    @Override
                    public void handleSuccess(String result) {
                        callback.onSuccess(result);
                    }
                    @Override
                    public void handleError(NetObserver.Error error) {
                        callback.onError(error);
                    }
                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                    @Override
                    public void handleSubscribe(Disposable disposable) {}
                });
    }

    /**
     * Sends the caller's ReUploadPoundReqBean unchanged as the single body argument; nothing in it
     * is checked locally.
     */
    public void reUploadPoundImage(Map<String, String> headers,ReUploadPoundReqBean reUploadPoundReqBean, MVPCallBack callback) {
        // Like the two submit methods, this returns before the upload finishes, and a second call
        // starts a second upload.
        api.reUploadPoundImage(headers,reUploadPoundReqBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleFailure(String result) {
                        callback.onFailure(result);
                    }

                    @Override
                    public void handleSuccess(String result) {
                        callback.onSuccess(result);
                    }
                    @Override
                    public void handleError(NetObserver.Error error) {
                        callback.onError(error);
                    }
                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                    @Override
                    public void handleSubscribe(Disposable disposable) {}
                });
    }

}
