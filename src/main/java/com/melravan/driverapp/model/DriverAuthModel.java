/*
 * Relays driver sign-up and authentication requests from the presentation layer to the network api
 * and hands each outcome back through an MVPCallBack. Every public method follows one pattern. It
 * passes the headers and arguments straight to the matching api method, subscribes on
 * Schedulers.io() and observes on AndroidSchedulers.mainThread(). It then forwards the failure,
 * success, error and complete handlers of NetObserver to the callback methods of the same meaning.
 * No fields are declared here, so the methods may be called in any order and each call builds its
 * own subscription. Results reach the caller as raw Strings, and turning them into beans is left
 * to the callback.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.AddAuthenticationfailDriverReqBean;
import com.melravan.driverapp.bean.own.ChangeAuthFailReqBean;
import com.melravan.driverapp.bean.own.GetLoginCodeReqBean;
import com.melravan.driverapp.bean.own.GetVcodeBychangeAuthFailDriverReqBean;
import com.melravan.driverapp.bean.own.OldDriverReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Declares no fields of its own; api and anything else the methods use come from BaseModel.
 */
public class DriverAuthModel extends BaseModel {
    /**
     * isNeedToken is forwarded to BaseModel unchanged and nothing in this class reads it.
     */
    public DriverAuthModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * The parts list and fileType go to the api without inspection, so an empty list is sent as
     * is. The method returns as soon as the chain is subscribed, and the upload's outcome reaches
     * the caller only through callback.
     */
    public void uploadAuthFiles(Map<String, String> headers, List<MultipartBody.Part> parts, String fileType, MVPCallBack callback) {
        // The chain runs the call on Schedulers.io() and delivers results on AndroidSchedulers.mainThread(),
        // so the callback may touch views; the order of those two steps is what keeps the network
        // work off the main thread.
        api.uploadAuthFiles(headers, parts,fileType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // Each handler below maps to exactly one MVPCallBack method and passes its
                    // argument through, so the callback sees the NetObserver outcome unchanged.
                    @Override
                    public void handleFailure(String result) {
                        // result stays the raw String that NetObserver produced; this model does
                        // no parsing.
                        callback.onFailure(result);
                    }

                    @Override
                    public void handleSuccess(String result) {
                        callback.onSuccess(result);
                    }
                    // The NetObserver.Error object is handed on as the same instance, so the
                    // callback can read whatever NetObserver stored in it.
                    @Override
                    public void handleError(NetObserver.Error error) {
                        callback.onError(error);
                    }
                    // onComplete is a separate signal from onSuccess and onFailure, and the
                    // callback receives these signals in whatever order NetObserver reports them.
                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                    // The Disposable given here is not kept anywhere, so no method of this class
                    // can cancel a request once it has started.
                    @Override
                    public void handleSubscribe(Disposable disposable) {}
                });
    }

    /**
     * Takes the same arguments in the same order as updateDriver (userId in place of driverId);
     * only the api method differs, so keep the two in step when changing either.
     */
    public void addDriver(Map<String, String> headers, String driverName, String drivingLicense, String telephone, String userId, MVPCallBack callback) {
        // None of the five Strings is checked here; a null or empty value is passed on to the api
        // exactly as received.
        api.addDriver(headers, driverName, drivingLicense, telephone, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // callback is dereferenced only inside these handlers, so a null callback does
                    // not fail at call time. It throws only when the first handler runs on the
                    // main thread.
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
     * The api receives idCardNumber and userId in that order; swapping the two strings still
     * compiles.
     */
    public void checkDriverExistsByIdCard(Map<String, String> headers, String idCardNumber, String userId, MVPCallBack callback) {
        // The headers map goes first, exactly as the caller built it; this method adds no header
        // of its own.
        api.checkDriverExistsByIdCard(headers, idCardNumber, userId)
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
                        // Network errors and server-side failures arrive through different
                        // handlers, onError and onFailure, so a caller that handles only one of
                        // them misses the other kind.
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
     * Sends the caller's ChangeAuthFailReqBean as it stands. submitChangeAuthFail accepts the same
     * bean type but reaches a different api method, so callers must pick the method, not the bean,
     * to choose the request.
     */
    public void changeAuthFailInfo(Map<String, String> headers, ChangeAuthFailReqBean changeAuthFailReqBean, MVPCallBack callback) {
        // subscribeOn sets where the upstream api call is subscribed wherever it sits in the
        // chain. observeOn moves only the events after it, which is why it comes directly before
        // subscribe, so the handlers run on the main thread.
        api.changeAuthFailInfo(headers, changeAuthFailReqBean)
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
     * Takes a GetLoginCodeReqBean rather than a bean type of its own, and passes it unchanged to
     * api.confirmAuth.
     */
    public void confirmAuth(Map<String, String> headers, GetLoginCodeReqBean getLoginCodeReqBean, MVPCallBack callback){
        api.confirmAuth(headers,getLoginCodeReqBean)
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
     * Only driverId is sent beside the headers. Calling again sends another request, because
     * nothing here remembers or limits earlier calls.
     */
    public void sendAuthSmsCode(Map<String, String> headers, String driverId, MVPCallBack callback) {
        // The method returns before the SMS request completes; the caller learns whether it went
        // through only from onSuccess, onFailure or onError.
        api.sendAuthSmsCode(headers, driverId)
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
     * No field of oldDriverBeanReq is checked here, so any field validation has to happen before
     * this method is called.
     */
    public void submitOldDriver(Map<String, String> headers, OldDriverReqBean oldDriverBeanReq, MVPCallBack callback) {
        api.submitOldDriver(headers, oldDriverBeanReq)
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
     * Parameter order matches addDriver; callers must not mix up driverName and drivingLicense
     * since both are Strings.
     */
    public void updateDriver(Map<String, String> headers, String driverName, String drivingLicense, String telephone, String driverId, MVPCallBack callback) {
        // Like the other methods here it returns at once; any data sent back about the updated
        // driver reaches the caller only as the String passed to onSuccess.
        api.updateDriver(headers, driverName, drivingLicense, telephone, driverId)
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
     * driverId is sent alongside the bean as a separate argument, not inside it.
     */
    public void addAuthFailDriver(Map<String, String> headers, String driverId, AddAuthenticationfailDriverReqBean addAuthenticationfailDriverReqBean, MVPCallBack callback) {
        // The api receives headers, then driverId, then the bean. The driverId and the bean's
        // contents are not compared with each other here.
        api.addAuthFailDriver(headers, driverId, addAuthenticationfailDriverReqBean)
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
     * Shares its parameter list with changeAuthFailInfo, so picking the wrong one of the two still
     * compiles; only the api method called tells them apart.
     */
    public void submitChangeAuthFail(Map<String, String> headers, ChangeAuthFailReqBean changeAuthFailReqBean, MVPCallBack callback) {
        api.submitChangeAuthFail(headers,changeAuthFailReqBean)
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
     * Sends the GetVcodeBychangeAuthFailDriverReqBean as the single request argument, with no
     * local check of its contents.
     */
    public void getVcodeByChangeAuthFail(Map<String, String> headers, GetVcodeBychangeAuthFailDriverReqBean getVcodeBychangeAuthFailDriverReqBean, MVPCallBack callback) {
        // Results are observed on the main thread, so a callback that starts a countdown or
        // updates a view on success can do so directly.
        api.getVcodeByChangeAuthFail(headers,getVcodeBychangeAuthFailDriverReqBean)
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


}
