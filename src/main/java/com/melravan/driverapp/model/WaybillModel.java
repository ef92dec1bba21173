/*
 * Sends nine waybill, goods, driver and car requests and hands back their outcomes. Every method
 * runs the same chain: call the inherited api with the arguments unchanged, subscribe on the
 * RxJava io scheduler, and observe on the Android main thread. It then subscribes an anonymous
 * NetObserver whose four handlers each forward to one MVPCallBack method. No method stores state
 * or returns a value, so the calls are independent and may be made in any order. Results reach the
 * caller only through the callback it passes in.
 */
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

public class WaybillModel extends BaseModel {

    public WaybillModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * loadingAreaIds and unloadingAreaIds each pass as one string; nothing here splits, joins or
     * checks them, so their format is whatever the caller builds.
     */
    public void loadGoodsList(Map<String, String> map, int pageNum, int pageSize, String loadingAreaIds,String unloadingAreaIds,final MVPCallBack callback){
        api.loadGoodsList(map, pageNum, pageSize, loadingAreaIds, unloadingAreaIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is not kept, so the caller gets no handle to cancel this
                    // request.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // A failure comes as a message string and goes to onFailure, separate from
                    // onError below, so a caller must handle both paths.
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
     * waybillId is the only value sent besides the map.
     */
    public void getWaybillDetail(Map<String, String> map, String waybillId, final MVPCallBack callback){
        // waybillId is forwarded as is, so a null or empty id is not stopped before the request.
        api.getWaybillDetail(map, waybillId)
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

                    // No parsing happens here; the callback receives the body text exactly as
                    // NetObserver supplies it.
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

    public void loadVisitorGoodsList(Map<String, String> map,final MVPCallBack callback){
        // Only the map is sent: unlike loadGoodsList, this call carries no paging values or area
        // filters.
        api.loadVisitorGoodsList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // As in the other methods, the dropped Disposable leaves no way to stop this
                    // request from the model.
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
     * Takes the same arguments as loadSelectableDrivers (orderId in place of userId) but calls a
     * different api method.
     */
    public void loadSelectableCars(Map<String, String> map, String orderId, String keyword, int pageNum, int pageSize,final MVPCallBack callback){
        // orderId, keyword and the paging values pass through unchanged; an empty keyword stays
        // empty and is not turned into null here.
        api.loadSelectableCars(map, orderId, keyword, pageNum, pageSize)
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

                    // handleError gets an Error rather than a message string, and the callback
                    // receives that same object.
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
     * goodsType comes before the paging values here, and loadingAreaIds and unloadingAreaIds
     * after; the api takes them in that order.
     */
    public void loadCarrierGoodsList(Map<String, String> map, String goodsType, int pageNum, int pageSize, String loadingAreaIds, String unloadingAreaIds,final MVPCallBack callback){
        // goodsType is a plain String, so any value the caller gives reaches the api with no
        // check.
        api.loadCarrierGoodsList(map, goodsType, pageNum, pageSize, loadingAreaIds, unloadingAreaIds)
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

    public void acceptOrder(Map<String, String> map, SaveWaybillReqBean saveWaybillReqBean,final MVPCallBack callback){
        // The SaveWaybillReqBean is handed to the api as is; none of its fields are read or
        // checked here, so the caller must fill it completely first.
        api.acceptOrder(map, saveWaybillReqBean)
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

                    // Whatever the server returns for this request reaches the caller only through
                    // onSuccess, as the raw body string.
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
     * Fetches the goods of goodsId; when the server reports a failure it reaches the caller through
     * onFailure like any other outcome.
     */
    public void getGoodsDetail(Map<String, String> map, String goodsId,final MVPCallBack callback){
        // goodsId passes through unchanged.
        api.getGoodsDetail(map, goodsId)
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

                    // The body is forwarded unparsed, as in every method of this class.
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
     * Same argument order as loadSelectableCars: the id and the keyword first, then pageNum and
     * pageSize.
     */
    public void loadSelectableDrivers(Map<String, String> map, String userId, String keyword, int pageNum, int pageSize,final MVPCallBack callback){
        // userId sits where loadSelectableCars takes orderId; both are sent as the first string
        // after the map.
        api.loadSelectableDrivers(map, userId, keyword, pageNum, pageSize)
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

    public void changeDriverAndCar(Map<String, String> map, ChangeDriverAndCarForm changeDriverAndCarForm,final MVPCallBack callback){
        // changeDriverAndCarForm is forwarded whole, and the driver and car it names are not
        // validated before the request is sent.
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

                    // handleComplete only forwards to onComplete; this model does no work of its
                    // own after the other outcomes.
                    @Override
                    public void handleComplete() {
                        callback.onComplete();
                    }
                });
    }

}
