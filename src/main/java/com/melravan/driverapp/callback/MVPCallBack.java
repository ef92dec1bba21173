/*
 * Callback for a request outcome: error object, failure message, completion, or success data
 * string.
 */
package com.melravan.driverapp.callback;

import com.melravan.driverapp.networkrequest.NetObserver;

public interface MVPCallBack {
    void onError(NetObserver.Error error);
    void onFailure(String errorMessage);
    void onComplete();
    void onSuccess(String data);
}
