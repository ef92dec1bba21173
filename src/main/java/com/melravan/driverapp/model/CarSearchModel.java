/*
 * Carries the car-lookup requests: paged search, lookup by plate, car detail, adding an existing
 * car, verifying a car by code and deleting a car. Each method passes its arguments unchecked to
 * the api call of the same name. They share one pattern: subscribe on the IO scheduler, observe on
 * the Android main thread, and forward each NetObserver hook to the MVPCallBack method with the
 * same role. Requests are independent. Nothing is cached or shared between calls, and no
 * Disposable is kept.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.CarDeleteReq;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CarSearchModel extends BaseModel {
    public CarSearchModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * Filters auditStatus and plateNumber are sent as the caller gives them. Paging values are not
     * checked.
     */
    public void searchCars(Map<String, String> tokenMap, int pageNum, int pageSize, String license, String auditStatus, String plateNumber, final MVPCallBack callBack) {
        // The api takes its arguments in the order pageNum, pageSize, license, auditStatus,
        // plateNumber. Swapping two of the three adjacent String filters still compiles but sends
        // the wrong values.
        api.searchCars(tokenMap, pageNum, pageSize, license, auditStatus, plateNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // The Disposable is dropped, so if a new search starts while an older one is
                    // still running, both results reach callBack in whatever order they finish.
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // Failure and error reach callBack on the main thread because of the observeOn
                    // above.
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
     * Verifies the car vehicleId with its verificationCode.
     */
    public void verifyCarByCode(Map<String, String> tokenMap, String vehicleId, String verificationCode, final MVPCallBack callBack) {
        // vehicleId and verificationCode are both Strings, passed in the same order as in the api
        // call; neither is trimmed or checked for length.
        api.verifyCarByCode(tokenMap, vehicleId, verificationCode)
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

                    // The success String is passed on as received, and callBack reads the result
                    // from it.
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
     * Looks up cars by plate number (vehicleNumber) and searchType.
     */
    public void searchCarByPlate(Map<String, String> tokenMap, String vehicleNumber, String searchType, final MVPCallBack callBack) {
        // searchType is forwarded as given; this class holds no list of allowed values.
        api.searchCarByPlate(tokenMap, vehicleNumber, searchType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    // No state is kept per request, so each repeated plate lookup issues a new
                    // call.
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
     * Fetches the detail of the car vehicleId.
     */
    public void getCarDetail(Map<String, String> tokenMap, String vehicleId, final MVPCallBack callBack) {
        // The detail is fetched fresh on every call; nothing is cached.
        api.getCarDetail(tokenMap, vehicleId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver() {
                    @Override
                    public void handleSubscribe(Disposable d) {

                    }

                    // The method returns before the request ends, so every outcome, good or bad,
                    // arrives through these hooks.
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
     * Deletes the car described by carDeleteReq; the bean decides which car is deleted, because no
     * separate id is passed.
     */
    public void deleteCar(Map<String, String> tokenMap, CarDeleteReq carDeleteReq, final MVPCallBack callBack) {
        // Each call subscribes at once, so a double tap sends two delete requests; nothing here
        // debounces.
        api.deleteCar(tokenMap, carDeleteReq)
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

                    // A failed delete is reported through onFailure or onError, depending on which
                    // hook NetObserver calls.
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
     * Adds the existing car vehicleId to the user's cars, with the id exactly as passed in.
     */
    public void addExistingCar(Map<String, String> tokenMap, String vehicleId, final MVPCallBack callBack) {
        // Calling this twice for the same vehicleId sends two requests; no duplicate check is made
        // here.
        api.addExistingCar(tokenMap, vehicleId)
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

                    // The success String is forwarded unparsed.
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
