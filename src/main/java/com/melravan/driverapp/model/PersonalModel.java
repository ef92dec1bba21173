/*
 * Loads a user's personal info and updates the avatar. Both methods follow one pattern: forward
 * the arguments to the inherited api, subscribe on the io scheduler, and observe on the Android
 * main thread. They then relay the NetObserver's failure, success, error and completion to the
 * caller's MVPCallBack. The two calls share no state, so neither depends on the other having run
 * first.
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

public class PersonalModel extends BaseModel {

    public PersonalModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * userName and the map go to the api unchanged.
     */
    public void loadPersonalInfo(Map<String, String> map, String userName, final MVPCallBack callback){
        // Each handler below only forwards to callback, so the success body reaches the caller as
        // the raw String that NetObserver hands over, unparsed.
        api.loadPersonalInfo(map, userName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleFailure(String errorMessage) {
                        callback.onFailure(errorMessage);
                    }

                    @Override
                    public void handleSuccess(String body) {
                        callback.onSuccess(body);
                    }

                    @Override
                    public void handleError(Error error) {
                        callback.onError(error);
                    }

                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * avatarUrl is sent as a plain string with no check here, so a null or empty value reaches the
     * api unchanged.
     */
    public void updateAvatar(Map<String, String> map, String avatarUrl, final MVPCallBack callback){
        api.updateAvatar(map, avatarUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is dropped, so a request still in flight cannot be cancelled
                    // through this model.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleFailure(String errorMessage) {
                        callback.onFailure(errorMessage);
                    }

                    @Override
                    public void handleSuccess(String body) {
                        callback.onSuccess(body);
                    }

                    @Override
                    public void handleError(Error error) {
                        callback.onError(error);
                    }

                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                });
    }
}
