/*
 * Implements every MVPCallBack method with an empty body, so a subclass overrides only the
 * callbacks it needs and the rest do nothing.
 */
package com.melravan.driverapp.callback;

import com.melravan.driverapp.networkrequest.NetObserver;

public class SimpleMVPCallBackAdapter implements MVPCallBack {

    @Override
    public void onError(NetObserver.Error error) {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(String data) {

    }
}
