/*
 * Fetches a page of waybills. loadWaybills forwards the caller's map, paging, keyword and filter
 * values to the inherited api and subscribes on the RxJava io scheduler. It moves delivery to the
 * Android main thread and relays each NetObserver outcome to the matching MVPCallBack method.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderFormModel extends BaseModel {

    public OrderFormModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    public void loadWaybills(Map<String, String> map, int pageNum, int pageSize, String keyword, String queryType, String orderStatus,final MVPCallBack callback){
        api.loadWaybills(map, pageNum, pageSize, keyword, queryType, orderStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is not stored, so this method gives the caller no way to
                    // cancel the request once it has started.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleFailure(String errorMessage) {
                        callback.onFailure(errorMessage);
                    }

                    @Override
                    public void handleSuccess(String body) {
                        callback.onSuccess(body);
                    }

                    @Override
                    public void handleError(Error error) {
                        callback.onError(error);
                    }

                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                });
    }
}
