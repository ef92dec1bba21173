/*
 * Sends driver search, detail and delete requests to the api and relays each outcome to an
 * MVPCallBack. All three methods share one shape. Arguments go to the api untouched, the work is
 * subscribed on Schedulers.io(), and results are observed on AndroidSchedulers.mainThread() before
 * NetObserver forwards them. No state is kept between calls, so paging depends on the pageNum and
 * pageSize the caller passes each time.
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
 * Adds no fields to BaseModel; api is inherited.
 */
public class DriverSearchModel extends BaseModel {
    /**
     * The flag goes to BaseModel untouched.
     */
    public DriverSearchModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * pageNum, pageSize and the three filter strings are forwarded unchecked; zero or negative
     * pageNum and pageSize values are not rejected here.
     */
    public void searchDrivers(Map<String, String> headers, int pageNum, int pageSize,
                              String carrierId, String auditStatus, String telephone, MVPCallBack callback) {
        // The call runs on Schedulers.io() and the callback runs on AndroidSchedulers.mainThread(), so the
        // caller can update the UI directly.
        api.searchDrivers(headers, pageNum, pageSize, carrierId, auditStatus, telephone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The handlers map one to one onto failure, success, error and complete, and
                    // the search result arrives as a single unparsed String in onSuccess.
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
     * driverId is the only lookup key sent, and an empty or null id reaches the api unchanged.
     */
    public void getDriverDetail(Map<String, String> headers, String driverId, MVPCallBack callback) {
        api.getDriverDetail(headers, driverId)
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
     * driverBranchRecordId is passed through as a String with no check, so an unknown value is
     * sent as is.
     */
    public void deleteDriver(Map<String, String> headers, String driverUserId, String driverBranchRecordId, MVPCallBack callback) {
        // driverUserId comes before driverBranchRecordId in the api call. Both are Strings, so
        // swapping them compiles without warning.
        api.deleteDriver(headers, driverUserId, driverBranchRecordId)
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
                    // The Disposable is not held, so a delete request cannot be cancelled through
                    // this class once subscribe has run.
                    @Override
                    public void handleSubscribe(Disposable disposable) {}
                });
    }
}
