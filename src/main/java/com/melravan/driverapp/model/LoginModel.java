/*
 * Every method sends one account request through the api inherited from BaseModel, using the same
 * RxJava chain. The request is subscribed on the io scheduler, and a NetObserver subclass relays
 * its four hooks (failure, success, error, complete) to the matching MVPCallBack methods. The
 * methods share no state besides api, so no call order is required between them. None of them
 * keeps the Disposable, and none parses or stores what the server returns; interpreting the result
 * string is left to the caller.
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
 * Login, registration, SMS code, driver check, JWT, logout and old-system driver requests. Each
 * method hands the server result straight to the caller's MVPCallBack, delivered on the Android
 * main thread.
 */
public class LoginModel extends BaseModel {
    /**
     * isNeedToken is handed to BaseModel unchanged; nothing in this class reads it afterwards.
     */
    public LoginModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * params carries the common request fields. The phone number and SMS type go to the API call
     * unchanged; any validation has to happen before this method.
     */
    public void sendSmsCode(Map<String, String> params, String phone, String type, MVPCallBack callBack) {
        // subscribeOn runs the network call on the io scheduler, and the later observeOn moves the
        // handlers to the main thread. Without observeOn, callBack would run on an io thread and
        // could not safely update views.
        api.sendSmsCode(params, phone, type)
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

                    // The Error is forwarded as NetObserver built it, so callers receive the same
                    // object with nothing added.
                    @Override
                    public void handleError(Error e) {
                        callBack.onError(e);

                    }

                    // The Disposable is not stored, so the caller gets no handle for cancelling
                    // the request through this class.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // onComplete is relayed as a call of its own, separate from onSuccess and
                    // onFailure.
                    @Override
                    public void handleComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Logs in with the phone number and its SMS code, with the same callback routing as
     * sendSmsCode.
     */
    public void loginBySmsCode(Map<String, String> params, String phone, String code, MVPCallBack callBack) {
        // Phone and code go to the endpoint exactly as given. Whatever the server returns reaches
        // onSuccess as a raw string and is not kept here.
        api.loginBySmsCode(params,phone,code)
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

    /**
     * Registers the given phone number with its SMS code. Success and failure are decided by
     * NetObserver, not by this method.
     */
    public void register(Map<String, String> params,  String phoneNum, String smsCode, MVPCallBack callBack) {
        // Nothing here links smsCode to an earlier sendSmsCode call, so pairing the two is the
        // caller's job.
        api.register(params,phoneNum, smsCode)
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

    /**
     * Asks the server whether a driver has this phone number. Repeated taps send repeated
     * requests, because nothing here throttles them.
     */
    public void checkDriverExists(Map<String, String> params,  String phoneNum, MVPCallBack callBack) {
        // The answer is not parsed here, so the caller has to read from the string in onSuccess
        // whether the driver exists.
        api.checkDriverExists(params,phoneNum)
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

    /**
     * Logs out userId, with the result delivered to the callback as a raw string.
     */
    public void logout(Map<String, String> params,  String userId, MVPCallBack callBack) {
        // Only the server request is made; no local login state is cleared here, whatever the
        // answer.
        api.logout(params,userId)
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
    /**
     * Trades a login or refresh token for a JWT, using the same routing.
     */
    public void exchangeTokenForJwt(Map<String, String> params,  String token, MVPCallBack callBack) {
        // A JWT in the response reaches the caller only inside the onSuccess string. Nothing here
        // keeps it for later requests.
        api.exchangeTokenForJwt(params,token)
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

    /**
     * Authorizes an old-system driver's login. The code and the driver id are passed through as
     * strings, with no format check here.
     */
    public void authorizeOldSystemDriver(Map<String, String> params,  String password, String userId, String code, String driverId, MVPCallBack callBack) {
        // All four values are Strings passed to the api by position (password, userId, code,
        // driverId), so swapping two would still compile. Their order must stay in step with the
        // api method.
        api.authorizeOldSystemDriver(params,password, userId, code, driverId)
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

    /**
     * Updates an old-system driver's company, name and phone. Choosing between authorize and
     * update is up to the caller.
     */
    public void updateOldSystemDriver(Map<String, String> params,  String companyId, String driverId, String driverName, String driverPhone, MVPCallBack callBack) {
        // companyId, driverId, driverName and driverPhone are likewise positional Strings, so the
        // compiler would not catch a swap between them.
        api.updateOldSystemDriver(params,companyId, driverId, driverName, driverPhone)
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
