/*
 * Groups the bank-card and wallet requests: looking up the bound card, binding and unbinding a
 * card, making a withdrawal and reading its detail, uploading card images, finding a bank by card
 * number and verifying bank details. Every method runs the same chain on the inherited api. The
 * call is made on the IO scheduler, results are observed on the Android main thread, and each
 * NetObserver hook hands its value to the MVPCallBack method with the same role. No method keeps
 * the Disposable, and none checks its inputs before the call.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.AuthBankInfoReqBean;
import com.melravan.driverapp.bean.own.BindBankCardReq;
import com.melravan.driverapp.bean.own.WithdrawalReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class BankInfoModel extends BaseModel{

    public BankInfoModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * Looks up the bank card bound to walletId. Nothing is validated before sending.
     */
    public void getBoundBankCard(Map<String, String> tokenMap, String walletId, final MVPCallBack callBack) {
        // subscribeOn puts the network call on the IO scheduler, and observeOn below moves every
        // callback to the main thread, so callBack can update views directly.
        api.getBoundBankCard(tokenMap, walletId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is not stored, so this class cannot cancel the request once
                    // it has started.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleFailure(String errorMsg) {
                        callBack.onFailure(errorMsg);
                    }

                    // The success value is the raw response String; parsing is left to callBack.
                    @Override
                    public void handleSuccess(String data) {
                        callBack.onSuccess(data);
                    }

                    // The error is passed on as the object NetObserver produced, separately from
                    // the message string that handleFailure delivers.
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
     * Binds a card using the request bean. The same bean type is also sent by unbindBankCard, to a
     * different endpoint.
     */
    public void bindBankCard(Map<String, String> tokenMap, BindBankCardReq bankCardReq, final MVPCallBack callBack) {
        // bankCardReq goes to the api unchanged; none of its fields is checked first.
        api.bindBankCard(tokenMap, bankCardReq)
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
     * The withdrawal id is forwarded as-is to the withdrawal detail endpoint.
     */
    public void getWithdrawalDetail(Map<String, String> tokenMap, String withdrawalId, final MVPCallBack callBack) {
        api.getWithdrawalDetail(tokenMap, withdrawalId)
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

                    // The detail arrives as a String and is passed on unparsed.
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
     * Uploads bank-related images as multipart parts. The parts are sent exactly as the caller
     * built them, and an empty list is not rejected before the call.
     */
    public void uploadBankInfoImages(Map<String, String> tokenMap, List<MultipartBody.Part> parts, final MVPCallBack callBack) {
        // This is the same IO-then-main-thread chain as above; only the api method and its
        // arguments differ.
        api.uploadBankInfoImages(tokenMap, parts)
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
     * Looks up the bank of a card number. The raw response string is handed to onSuccess.
     */
    public void queryBankByCardNumber(Map<String, String> tokenMap, String bankCardNumber, final MVPCallBack callBack) {
        // bankCardNumber is sent as given, so spaces or separators from an input field are not
        // removed here.
        api.queryBankByCardNumber(tokenMap, bankCardNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // The method returns at once; every outcome, including a card number the
                    // server cannot match, arrives later through these hooks.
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
     * Which card is unbound depends entirely on the bean, because no separate id is passed.
     */
    public void unbindBankCard(Map<String, String> tokenMap, BindBankCardReq bindBankCardReq, final MVPCallBack callBack) {
        // The bean is forwarded as given; a null bean is not caught here.
        api.unbindBankCard(tokenMap, bindBankCardReq)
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
     * Submits a withdrawal described entirely by withdrawalReqBean; no field of it is
     * range-checked on this side.
     */
    public void withdraw(Map<String, String> tokenMap, WithdrawalReqBean withdrawalReqBean, final MVPCallBack callBack) {
        // Each call subscribes at once, so calling withdraw twice sends two withdrawal requests;
        // nothing here blocks a repeat.
        api.withdraw(tokenMap, withdrawalReqBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // A rejected withdrawal reaches callBack through onFailure or onError,
                    // depending on which NetObserver hook fires.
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
     * Sends the bank details for verification; the bean goes out unchanged, and the server's reply
     * comes back as the success String.
     */
    public void authBankInfo(Map<String, String> tokenMap, AuthBankInfoReqBean authBankInfoReqBean, final MVPCallBack callBack) {
        // The same chain is used as for the other requests, so the reply is delivered on the main
        // thread.
        api.authBankInfo(tokenMap, authBankInfoReqBean)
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
