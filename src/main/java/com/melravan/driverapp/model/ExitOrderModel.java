/*
 * Submits an exit order by handing an ExitOrderReqBean to the api on Schedulers.io() and relaying
 * the outcome to an MVPCallBack on AndroidSchedulers.mainThread().
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.ExitOrderReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Holds no fields; api comes from BaseModel.
 */
public class ExitOrderModel extends BaseModel {
    public ExitOrderModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * bean is sent unchanged and the method returns void. The caller learns the result only
     * through callback, after this method has already returned.
     */
    public void submitExitOrder(Map<String, String> headers, ExitOrderReqBean bean, MVPCallBack callback) {
        api.submitExitOrder(headers, bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // Each override passes its argument, unchanged, to the callback method with
                    // the matching name.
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
