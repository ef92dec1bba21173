/*
 * Asks the server for a wallet balance. getWalletBalance forwards the map and relation to the
 * inherited api, subscribes on the io scheduler and observes on the Android main thread. It relays
 * each NetObserver outcome to the matching MVPCallBack method: a failure message, a success body,
 * an error, or completion.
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

public class PayModel extends BaseModel {

    public PayModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * relation is passed to the api unchanged.
     */
    public void getWalletBalance(Map<String, String> map, String relation,final MVPCallBack callback){
        // callback is final because the anonymous NetObserver below captures it; every outcome
        // reaches the caller only through that object.
        api.getWalletBalance(map, relation)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // A failure arrives as a message string and an error as an Error object; the
                    // two go to separate callback methods, so a caller must handle both.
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
