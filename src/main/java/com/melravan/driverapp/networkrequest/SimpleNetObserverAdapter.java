/*
 * Bridges NetObserver to an MVPCallBack by forwarding success, failure, error and completion
 * unchanged. Subscription is ignored, so no Disposable is kept for cancelling the request.
 */
package com.melravan.driverapp.networkrequest;

import androidx.annotation.NonNull;

import com.melravan.driverapp.callback.MVPCallBack;

import io.reactivex.disposables.Disposable;

public class SimpleNetObserverAdapter extends NetObserver {

    /**
     * Set once in the constructor. It receives every forwarded event.
     */
    @NonNull
    public MVPCallBack callback;

    public SimpleNetObserverAdapter(@NonNull MVPCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void handleSubscribe(Disposable d) {

    }

    @Override
    public void handleError(Error error) {
        callback.onError(error);
    }

    @Override
    public void handleSuccess(String data) {
        callback.onSuccess(data);
    }

    @Override
    public void handleComplete() {
        callback.onComplete();
    }

    @Override
    public void handleFailure(String errorMsg) {
        callback.onFailure(errorMsg);
    }

}
