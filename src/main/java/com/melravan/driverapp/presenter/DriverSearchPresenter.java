/*
 * Turns driver actions (a paged list, detail and delete) into DriverSearchModel requests and
 * reports each answer to the view under a tag for that request. Each method returns after a toast
 * when offline. Otherwise it builds a map with the two session values from Constant, creates a new
 * model and passes a callback. While a view is attached, that callback parses the body with Gson
 * and sends the success data, the server message or the network error to the view.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.DriverDetailRespBean;
import com.melravan.driverapp.bean.own.GetDriverListRespBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.DriverSearchModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DriverSearchPresenter extends BasePresenter<BaseView> {

    public static final String FLAG_OFF = "0";
    public static final String FLAG_ON = "1";

    /**
     * Prefix for the tag strings below.
     */
    public String className = DriverSearchPresenter.class.getSimpleName();

    /**
     * Class name plus request name, e.g. "DriverSearchPresenter" + "getDriverList". The view
     * receives it as the first callback argument to tell requests apart.
     */
    public String getDriverListTag = className + "getDriverList";
    public String getDriverDetailTag = className + "getDriverDetail";
    public String driverDeleteTag = className + "driverDelete";

    /**
     * 获取司机列表
     * @param pageNum
     * @param pageSize
     * @param carrierId
     * @param auditStatus
     * @param telephone
     */
    public void getDriverList(int pageNum, int pageSize, String carrierId, String auditStatus, String telephone) {
        // Offline calls end here with only a toast; the view receives no callback.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        // A new model is created for each call; the presenter keeps no model field.
        DriverSearchModel driverSearchModel = new DriverSearchModel(false);
        // Paging values and filters are forwarded as given; null or empty values are not checked
        // here.
        driverSearchModel.searchDrivers(map, pageNum, pageSize, carrierId, auditStatus, telephone, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                // The response may arrive after the view detached; the check then drops it.
                if (isViewAttached()) {
                    getView().onFailure(getDriverListTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    GetDriverListRespBean getDriverListRespBean = new Gson().fromJson(result, GetDriverListRespBean.class);
                    if (getDriverListRespBean.isSuccess()) {
                        // The list request hands over the whole queryResult, while detail sends
                        // only its entity.
                        getView().onSuccess(getDriverListTag, getDriverListRespBean.getQueryResult());
                    } else {
                        // A body whose success flag is false goes to onFailure with the server
                        // message.
                        getView().onFailure(getDriverListTag, getDriverListRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(getDriverListTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取司机详情
     * @param driverUserId
     */
    public void getDriverDetail(String driverUserId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverSearchModel driverSearchModel = new DriverSearchModel(false);
        driverSearchModel.getDriverDetail(map,driverUserId, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(getDriverDetailTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    DriverDetailRespBean driverDetailRespBean = new Gson().fromJson(result, DriverDetailRespBean.class);
                    if (driverDetailRespBean.isSuccess()) {
                        // On success the view receives queryResult's entity, parsed with the
                        // detail response bean.
                        getView().onSuccess(getDriverDetailTag, driverDetailRespBean.getQueryResult().getEntity());
                    } else {
                        getView().onFailure(getDriverDetailTag, driverDetailRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(getDriverDetailTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 删除司机
     * @param driverUserId
     * @param driverBranchRecordId
     */
    public void deleteDriver(String driverUserId, String driverBranchRecordId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("jtiToken", Constant.jtiToken);
        map.put("UmengDeviceToken", Constant.umengDeviceToken);
        DriverSearchModel driverSearchModel = new DriverSearchModel(false);
        // Delete needs both the driver user id and the branch record id, and forwards them
        // unchanged.
        driverSearchModel.deleteDriver(map,driverUserId, driverBranchRecordId, new MVPCallBack() {
            @Override
            public void onFailure(String failedMsg) {
                if (isViewAttached()) {
                    getView().onFailure(driverDeleteTag, failedMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    // Parsed with the list response bean only for its success flag and message.
                    GetDriverListRespBean deleteRespBean = new Gson().fromJson(result, GetDriverListRespBean.class);
                    if (deleteRespBean.isSuccess()) {
                        // Success sends a fixed confirmation string to the view, not data.
                        getView().onSuccess(driverDeleteTag, "删除成功！");
                    } else {
                        getView().onFailure(driverDeleteTag, deleteRespBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(driverDeleteTag, error);
                }
            }

            // Nothing runs on completion; the view learns the outcome only from the three handlers
            // above.
            @Override
            public void onComplete() {

            }
        });

    }
}
