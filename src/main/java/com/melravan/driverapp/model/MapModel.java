/*
 * Sends track data for upload and fetches the track of one shipment through the api inherited from
 * BaseModel. Both methods use the same chain as LoginModel: the request runs on the io scheduler,
 * and the results are observed on the main thread by a NetObserver that relays its four hooks to
 * the MVPCallBack. They share no state, and neither keeps a Disposable.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.UploadMapTrackReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Track upload and track requests, routed to an MVPCallBack on the main thread.
 */
public class MapModel extends BaseModel{
    /**
     * isNeedToken is handed to BaseModel unchanged; this class does not read it.
     */
    public MapModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * Uploads the track data held in bean. The bean goes to the api as it is, so it must be filled
     * in before this call.
     */
    public void uploadMapTrack(Map<String, String> params, UploadMapTrackReqBean bean, MVPCallBack callBack) {
        // subscribeOn puts the upload on the io scheduler, and observeOn brings the handlers back
        // to the main thread.
        api.uploadMapTrack(params,bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleFailure(String data) {
                        callBack.onFailure(data);
                    }

                    @Override
                    public void handleSuccess(String data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void handleError(Error e) {
                        callBack.onError(e);

                    }

                    // The Disposable is dropped, so an upload that has started cannot be cancelled
                    // from here.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Fetches the track of one shipment, identified by shippingNoteId.
     */
    public void fetchTrack(Map<String, String> params, String shippingNoteId, MVPCallBack callBack) {
        // shippingNoteId is passed without any check, and the track comes back as the raw string
        // in onSuccess.
        api.fetchTrack(params,shippingNoteId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleFailure(String data) {
                        callBack.onFailure(data);
                    }

                    @Override
                    public void handleSuccess(String data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void handleError(Error e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleComplete() {
                        callBack.onComplete();
                    }
                });
    }
}
