/*
 * Turns the view's vehicle actions into CarSearchModel requests and sends each answer back to the
 * view under a tag for that request. The actions are a paged list, a plate search, code
 * verification, detail, delete and re-adding an existing vehicle. Every public method follows the
 * same path: it returns after a toast when offline, builds a map with the two session values from
 * Constant, creates a fresh model and passes an MVPCallBack. While a view is attached, that
 * callback parses the JSON body with Gson and calls the view's onSuccess, onFailure or onError.
 * The presenter keeps no state between calls apart from the tag strings.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.CarDeleteReq;
import com.melravan.driverapp.bean.own.CarDetailRespBean;
import com.melravan.driverapp.bean.own.GetCarListRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.CarSearchModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CarSearchPresenter extends BasePresenter<BaseView> {

    public static final String FLAG_OFF = "0";
    public static final String FLAG_ON = "1";

    /**
     * Prefix for every tag string below.
     */
    public String className = CarSearchPresenter.class.getSimpleName();

    /**
     * Each tag is the class name plus the request name, e.g. "CarSearchPresenter" + "getCarList"
     * gives "CarSearchPresentergetCarList". The view receives it as the first argument of each
     * callback and uses it to tell which request answered. These are instance fields rather than
     * constants, so the view reads them from this presenter.
     */
    public String getCarListTag = className + "getCarList";
    public String searchCarByPlateTag = className + "searchCarByPlate";
    public String verificationCarByCodeTag = className + "verificationCarByCode";
    public String getCarDetailTag = className + "getCarDetail";
    /**
     * Tag used by deleteCar; its text follows the request bean name rather than the method name.
     */
    public String carDeleteReqTag = className + "carDeleteReq";
    public String addOldCarTag = className + "addOldCar";

    /**
     * Loads one page of vehicles filtered by licence, audit status and plate. When offline it only
     * shows a toast and returns, so the view gets no failed or error callback for that case.
     */
    public void getCarList(int pageNum, int pageSize, String license, String auditStatus, String plateNumber) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        // The two session values are read from Constant at call time, so a later change to those
        // fields applies to the next request.
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        // A fresh model is built for each call; the presenter holds no model field.
        CarSearchModel carSearchModel = new CarSearchModel(false);
        // Paging and filter arguments are passed to the model unchanged; pageNum and pageSize are
        // not validated here.
        carSearchModel.searchCars(map, pageNum, pageSize, license, auditStatus, plateNumber, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                // The response can arrive after the view has detached; this check then drops the
                // result instead of calling a missing view.
                if (isViewAttached()) {
                    getView().onFailure(getCarListTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // A body that is valid JSON but not success is reported through
                    // onFailure with the server message. Gson returns null for an empty
                    // body, so isSuccess() would then throw here.
                    GetCarListRespBean getCarListRespBean = new Gson().fromJson(result, GetCarListRespBean.class);
                    if (getCarListRespBean.isSuccess()) {
                        // Passes the whole queryResult to the view, unlike the single-vehicle
                        // requests below, which pass only its entity part.
                        getView().onSuccess(getCarListTag, getCarListRespBean.getQueryResult());
                    } else {
                        getView().onFailure(getCarListTag, getCarListRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(getCarListTag, error);
                }
            }

            // Completion is left without action; the view learns the outcome only through the
            // three handlers above.
            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 通过车牌和验证码验证车辆信息
     * @param vehicleId
     * @param verificationCode
     */
    public void verifyCarByCode(String vehicleId, String verificationCode) {
        // Same offline guard as getCarList: the view receives no callback for this call, only the
        // toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        CarSearchModel carSearchModel = new CarSearchModel(false);
        // Verification sends the vehicle id and the code together; the model receives them as
        // given.
        carSearchModel.verifyCarByCode(map,vehicleId, verificationCode, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(verificationCarByCodeTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // The verification answer is parsed with the list response bean; on success
                    // only queryResult's entity bean reaches the view.
                    GetCarListRespBean getCarListRespBean = new Gson().fromJson(result, GetCarListRespBean.class);
                    if (getCarListRespBean.isSuccess()) {
                        getView().onSuccess(verificationCarByCodeTag, getCarListRespBean.getQueryResult().getEntityBean());
                    } else {
                        // A parsed body whose success flag is false goes to onFailure with the
                        // server message, the same as a transport failure.
                        getView().onFailure(verificationCarByCodeTag, getCarListRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(verificationCarByCodeTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取车辆信息
     * @param vehicleId
     */
    public void getCarDetail(String vehicleId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        CarSearchModel carSearchModel = new CarSearchModel(false);
        // The detail request takes only the vehicle id besides the session map.
        carSearchModel.getCarDetail(map, vehicleId, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(getCarDetailTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // Detail has its own response bean, and on success the view receives
                    // queryResult's entity rather than a list.
                    CarDetailRespBean carDetailRespBean = new Gson().fromJson(result, CarDetailRespBean.class);
                    if (carDetailRespBean.isSuccess()) {
                        getView().onSuccess(getCarDetailTag, carDetailRespBean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(getCarDetailTag, carDetailRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(getCarDetailTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 通过车牌查询车辆
     * @param plateNumber
     * @param searchType
     */
    public void searchCarByPlate(String plateNumber, String searchType) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        CarSearchModel carSearchModel = new CarSearchModel(false);
        // searchType is forwarded to the model as given; this presenter does not interpret it.
        carSearchModel.searchCarByPlate(map,plateNumber, searchType, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(searchCarByPlateTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    GetCarListRespBean getCarListRespBean = new Gson().fromJson(result, GetCarListRespBean.class);
                    if (getCarListRespBean.isSuccess()) {
                        // Like verifyCarByCode, the plate search hands the view a single entity
                        // bean rather than the query result.
                        getView().onSuccess(searchCarByPlateTag, getCarListRespBean.getQueryResult().getEntityBean());
                    } else {
                        getView().onFailure(searchCarByPlateTag, getCarListRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(searchCarByPlateTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 删除车辆
     * @param vehicleId
     */
    public void deleteCar(String vehicleId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        // Delete is the only request here that wraps the id in a request bean instead of passing
        // the raw string.
        CarDeleteReq carDeleteReq = new CarDeleteReq();
        carDeleteReq.setVehicleId(vehicleId);
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        CarSearchModel carSearchModel = new CarSearchModel(false);
        carSearchModel.deleteCar(map,carDeleteReq, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(carDeleteReqTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // The delete response is read only for its success flag and message; no data
                    // from it reaches the view.
                    GetCarListRespBean getCarListRespBean = new Gson().fromJson(result, GetCarListRespBean.class);
                    if (getCarListRespBean.isSuccess()) {
                        // On success the view gets a fixed confirmation string as its payload.
                        getView().onSuccess(carDeleteReqTag, "删除成功！");
                    } else {
                        getView().onFailure(carDeleteReqTag, getCarListRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(carDeleteReqTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 新增老车
     * @param vehicleId
     */
    public void addOldCar(String vehicleId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        CarSearchModel carSearchModel = new CarSearchModel(false);
        // The model method is addExistingCar while the tag keeps the addOldCar name, so views
        // match on addOldCarTag.
        carSearchModel.addExistingCar(map,vehicleId, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(addOldCarTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // As with delete, the list response bean is used only for its success flag and
                    // message.
                    GetCarListRespBean getCarListRespBean = new Gson().fromJson(result, GetCarListRespBean.class);
                    if (getCarListRespBean.isSuccess()) {
                        // Success payload is a fixed confirmation string, as in deleteCar.
                        getView().onSuccess(addOldCarTag, "车辆添加成功！");
                    } else {
                        getView().onFailure(addOldCarTag, getCarListRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(addOldCarTag, error);
                }
            }

            // Nothing runs on completion; every outcome the view sees comes from the three
            // handlers above.
            @Override
            public void onComplete() {

            }
        });

    }
}
