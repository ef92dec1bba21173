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
    public LoadingModel(boolean showLoadingDialog) {
        super(showLoadingDialog);
    }

    /**
     * Argument order differs from saveLoadingInfo: here token comes second, there it comes fourth.
     * All are Strings, so a swap compiles silently.
     */
    public void submitLoadingInfo(Map<String, String> headers,String token, String orderId, String poundImageUrl, String weight, String type, MVPCallBack callback) {
        // The api receives token first, mirroring this method's own parameter order.
        api.submitLoadingInfo(headers, token, orderId, poundImageUrl, weight, type)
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

    /**
     * orderId, poundImageUrl, weight, token, type is the order the api expects here; keep it when
     * calling.
     */
    public void saveLoadingInfo(Map<String, String> headers, String orderId, String poundImageUrl, String weight, String token, String type, MVPCallBack callback) {
        api.saveLoadingInfo(headers,orderId,poundImageUrl,weight,token,type)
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

    /**
     * The bean is forwarded as given; the returned subscription is dropped, so the upload cannot
     * be cancelled.
     */
    public void reUploadPoundImage(Map<String, String> headers,ReUploadPoundReqBean reUploadPoundReqBean, MVPCallBack callback) {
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
