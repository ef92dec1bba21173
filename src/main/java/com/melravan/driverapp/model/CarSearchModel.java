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

/**
 * Car search, lookup and deletion requests. Each one forwards NetObserver outcomes unchanged to
 * the callback.
 */
public class CarSearchModel extends BaseModel {
    public CarSearchModel(boolean isMock) {
        super(isMock);
    }

    /**
     * Filters certState and bindState are sent as the caller gives them. Paging values are not
     * checked.
     */
    public void searchCars(Map<String, String> tokenMap, int pageNum, int pageSize, String numIndex, String certState, String bindState, final MVPCallBack callBack) {
        // No Disposable is kept, so a query that is superseded still delivers its result to
        // callBack.
        api.searchCars(tokenMap, pageNum, pageSize, numIndex, certState, bindState)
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
     * Fetches one car's info by carId. numIndex travels alongside it unchanged.
     */
    public void fetchCarInfo(Map<String, String> tokenMap, String numIndex, String carId, final MVPCallBack callBack) {
        api.fetchCarInfo(tokenMap, numIndex, carId)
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
     * Takes the same arguments as fetchCarInfo but calls the check endpoint.
     */
    public void checkCar(Map<String, String> tokenMap, String numIndex, String carId, final MVPCallBack callBack) {
        api.checkCar(tokenMap, numIndex, carId)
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
     * Fetches the car list for numIndex without paging parameters.
     */
    public void fetchCarList(Map<String, String> tokenMap, String numIndex, final MVPCallBack callBack) {
        api.fetchCarList(tokenMap, numIndex)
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
     * Deletion is described entirely by CarDeleteReq. Nothing is confirmed or validated here.
     */
    public void deleteCar(Map<String, String> tokenMap, CarDeleteReq carDeleteReq, final MVPCallBack callBack) {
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
     * Looks up a car by its plate string, exactly as passed in.
     */
    public void getCarByPlate(Map<String, String> tokenMap, String plate, final MVPCallBack callBack) {
        api.getCarByPlate(tokenMap, plate)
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
                        // Only the server's message reaches the caller. Status codes are not
                        // forwarded by this observer.
                        callBack.onFailure(errorMsg);
                    }

                    @Override
                    public void handleSuccess(String data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void handleError(Error error) {
                        // Errors and failures stay on separate callback methods in every request
                        // here.
                        callBack.onError(error);
                    }

                    @Override
                    public void handleComplete() {
                        callBack.onComplete();
                    }
                });
    }
}
