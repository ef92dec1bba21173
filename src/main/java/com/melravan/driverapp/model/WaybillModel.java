package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.SaveWaybillReqBean;
import com.melravan.driverapp.bean.param.ChangeDriverAndCarForm;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Every method shares the same hand-written Rx wiring: the api call on the io scheduler and
 * callbacks on the main thread.
 */
public class WaybillModel extends BaseModel {

    public WaybillModel(boolean mShowDialog) {
        super(mShowDialog);
    }

    /**
     * All paging and filter values go through unchecked; null strings are passed on to the api.
     */
    public void submitWaybillInfo(Map<String, String> map, int pageNum, int pageSize, String waybillTitle,String waybillKey,final MVPCallBack callback){
        // Without observeOn(mainThread) the callbacks would run on an io thread and could not
        // update views.
        api.submitWaybillInfo(map, pageNum, pageSize, waybillTitle, waybillKey)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This subscribe hook does nothing.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is not kept, so no request in this class can be cancelled
                    // from here.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // Failure, success, error and complete each map to the MVPCallBack method of
                    // the same kind.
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
     * waybillNumberKey is the only value sent besides the map.
     */
    public void updateWaybillByCode(Map<String, String> map, String waybillNumberKey, final MVPCallBack callback){
        api.updateWaybillByCode(map, waybillNumberKey)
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
     * Sends only the map, with no paging, so the size of the result is set by the server.
     */
    public void loadWaybillList(Map<String, String> map,final MVPCallBack callback){
        api.loadWaybillList(map)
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
     * Takes the same arguments as loadWaybillPage but calls a different api method.
     */
    public void loadWaybillPageByStrings(Map<String, String> map, String firstFilter, String secondFilter, int pageNum, int pageSize,final MVPCallBack callback){
        api.loadWaybillPageByStrings(map, firstFilter, secondFilter, pageNum, pageSize)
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
     * waybillKey comes before the paging values here, and carKey and driverKey after; the api
     * takes them in that order.
     */
    public void saveWaybillWithParams(Map<String, String> map, String waybillKey, int pageNum, int pageSize, String carKey, String driverKey,final MVPCallBack callback){
        api.saveWaybillWithParams(map, waybillKey, pageNum, pageSize, carKey, driverKey)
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
     * The request bean goes to the api as is; fields are not checked here.
     */
    public void saveWaybill(Map<String, String> map, SaveWaybillReqBean saveWaybillReqBean,final MVPCallBack callback){
        api.saveWaybill(map, saveWaybillReqBean)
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
     * Cancels by waybillKey; when the server reports a failure it reaches the caller through
     * onFailure like any other outcome.
     */
    public void cancelWaybill(Map<String, String> map, String waybillKey,final MVPCallBack callback){
        api.cancelWaybill(map, waybillKey)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This hook is empty like the others, though it contains a blank line.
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
     * Same argument order as loadWaybillPageByStrings: two filters first, then page and pageSize.
     */
    public void loadWaybillPage(Map<String, String> map, String firstFilter, String secondFilter, int page, int pageSize,final MVPCallBack callback){
        api.loadWaybillPage(map, firstFilter, secondFilter, page, pageSize)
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
     * The form object goes to the api unchanged, together with the map.
     */
    public void changeDriverAndCar(Map<String, String> map, ChangeDriverAndCarForm changeDriverAndCarForm,final MVPCallBack callback){
        api.changeDriverAndCar(map, changeDriverAndCarForm)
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

}
