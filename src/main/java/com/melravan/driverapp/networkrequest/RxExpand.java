/*
 * Applies the shared threading for HTTP observables: the request runs on the IO scheduler and its
 * results arrive on the Android main thread.
 */
package com.melravan.driverapp.networkrequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class RxExpand {

    /**
     * http请求的调度
     */
    public static Observable<ResponseBody> applySchedulers(Observable<ResponseBody> r) {
        return r.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
