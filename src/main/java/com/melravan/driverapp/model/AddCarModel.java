/*
 * Sends two car-registration requests: one for a new unverified car and one that resubmits a car
 * whose verification failed. Both methods build the same RxJava chain on the api inherited from
 * BaseModel. The call is subscribed on the IO scheduler and its results are observed on the
 * Android main thread. Each NetObserver hook then passes its value to the MVPCallBack method with
 * the same role. Neither method keeps the Disposable, so a request cannot be cancelled through
 * this class.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.AddAuthenticationfailCarReqBean;
import com.melravan.driverapp.bean.own.AddUnauthorizedCarReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddCarModel extends BaseModel {
    public AddCarModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * 填写未认证车辆信息
     */
    public void addUnauthorizedCar(Map<String, String> tokenMap, AddUnauthorizedCarReqBean addUnauthorizedCarReqBean, final MVPCallBack callBack) {
        // tokenMap and the request bean go to the api unchanged; no field is checked here.
        api.addUnauthorizedCar(tokenMap, addUnauthorizedCarReqBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // The failure text, the error object and completion are each forwarded
                    // unchanged on the main thread.
                    @Override
                    public void handleFailure(String errorMsg) {
                        callBack.onFailure(errorMsg);
                    }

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

    /**
     * 重新填写认证失败流程车辆信息
     */
    public void addAuthenticationFailCar(Map<String, String> tokenMap, String carId, AddAuthenticationfailCarReqBean addAuthenticationfailCarReqBean, final MVPCallBack callBack) {
        // carId is passed as its own argument next to the bean; a null or empty id is not caught
        // before the call.
        api.addAuthenticationFailCar(tokenMap, carId, addAuthenticationfailCarReqBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleFailure(String errorMsg) {
                        callBack.onFailure(errorMsg);
                    }

                    @Override
                    public void handleSuccess(String data) {
                        // The success value is a String and is passed on unparsed.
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
