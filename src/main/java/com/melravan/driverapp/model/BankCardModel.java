/*
 * Requests a page of banks and hands the outcome to an MVPCallBack. The call runs on the IO
 * scheduler and its results are delivered on the Android main thread, so the callback may update
 * views directly.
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

/**
 * Bank list request. Paging values are passed through without checks.
 */
public class BankCardModel extends BaseModel {
    public BankCardModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * pageNum and pageSize are sent exactly as the caller supplies them. type is forwarded
     * untouched.
     */
    public void queryBanks(Map<String, String> tokenMap, String type, int pageNum, int pageSize, final MVPCallBack callBack) {
        api.queryBanks(tokenMap, type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is dropped, so the request runs until the server answers or
                    // the stream ends with an error.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleFailure(String errorMsg) {
                        callBack.onFailure(errorMsg);
                    }

                    // data arrives as a String and is passed on unparsed, so the callback must
                    // decode it.
                    @Override
                    public void handleSuccess(String data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void handleError(Error error) {
                        callBack.onError(error);
                    }

                    @Override
                    public void handleComplete() {
                        callBack.onComplete();
                    }
                });
    }
}
