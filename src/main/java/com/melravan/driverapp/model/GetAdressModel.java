/*
 * Fetches an address list for a given parentId and relays the api outcome to an MVPCallBack, with
 * the request on Schedulers.io() and the result on AndroidSchedulers.mainThread().
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Declares no fields; everything it calls comes from BaseModel.
 */
public class GetAdressModel extends BaseModel {
    /**
     * isNeedToken is handed to BaseModel unchanged.
     */
    public GetAdressModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * parentId is forwarded untouched; results arrive on AndroidSchedulers.mainThread(), the
     * callback thread.
     */
    public void getAddressList(Map<String, String> headers, String parentId, MVPCallBack callback) {
        // Because of subscribeOn(Schedulers.io()), subscribe returns without waiting, so this
        // method returns before the list has arrived.
        api.getAddressList(headers, parentId)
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
                        // The whole list comes back as one raw String; splitting it into entries
                        // is the callback's job.
                        callback.onSuccess(result);
                    }
                    @Override
                    public void handleError(NetObserver.Error error) {
                        // Errors are relayed as the NetObserver.Error instance, not converted to a
                        // String like failures are.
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
