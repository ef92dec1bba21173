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
 * Login, registration, SMS verification, profile and app-config requests. Each method hands the
 * server result straight to the caller's MVPCallBack, delivered on the Android main thread.
 */
public class LoginModel extends BaseModel {
    public LoginModel(boolean requestProgramToken) {
        super(requestProgramToken);
    }

    /**
     * params carries the common request fields. The phone number and password go to the API call
     * unchanged; any hashing or validation has to happen before this method.
     */
    public void submitLogin(Map<String, String> params, String driverPhone, String driverPasswords, MVPCallBack callBack) {
        api.submitLogin(params, driverPhone, driverPasswords)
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
     * Registers using an invite code and phone number, with the same callback routing as
     * submitLogin.
     */
    public void submitRegister(Map<String, String> params, String invitecode, String phonenum, MVPCallBack callBack) {
        api.submitRegister(params,invitecode,phonenum)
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
     * Checks the SMS code for the given phone number. Success and failure are decided by
     * NetObserver, not by this method.
     */
    public void submitVerifyCode(Map<String, String> params,  String phoneNum, String smsCode, MVPCallBack callBack) {
        api.submitVerifyCode(params,phoneNum, smsCode)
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
     * Asks the server to send an SMS code. Repeated taps send repeated requests, because nothing
     * here throttles them.
     */
    public void requestSmsCode(Map<String, String> params,  String phoneNum, MVPCallBack callBack) {
        api.requestSmsCode(params,phoneNum)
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
     * Fetches user info for userId, with the result delivered to the callback as a raw string.
     */
    public void requestUserInfo(Map<String, String> params,  String userId, MVPCallBack callBack) {
        api.requestUserInfo(params,userId)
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
     * Fetches app configuration for appId, using the same routing.
     */
    public void requestAppConfig(Map<String, String> params,  String appId, MVPCallBack callBack) {
        api.requestAppConfig(params,appId)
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
     * Submits ID card and licence details. The licence start and end times are passed through as
     * strings, with no format check here.
     */
    public void submitProfile(Map<String, String> params,  String idcard, String licenseno, String licensestime, String licenseetime, MVPCallBack callBack) {
        api.submitProfile(params,idcard, licenseno, licensestime, licenseetime)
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
     * Same arguments as submitProfile but calls the update endpoint. Choosing between create and
     * update is up to the caller.
     */
    public void updateProfile(Map<String, String> params,  String idcard, String licenseno, String licensestime, String licenseetime, MVPCallBack callBack) {
        api.updateProfile(params,idcard, licenseno, licensestime, licenseetime)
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
