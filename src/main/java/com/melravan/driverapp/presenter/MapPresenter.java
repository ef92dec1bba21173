/*
 * Uploads a driver's position for a shipping note and fetches the stored track for a note,
 * reporting each outcome to the attached BaseView under uploadMapTrackTag or locusListTag. Both
 * methods return with only a toast when offline. Otherwise they send the jtiToken and device token
 * from Constant as headers and build a fresh MapModel. The reply is parsed with Gson inside an
 * MVPCallBack that does nothing once the view has detached.
 */
package com.melravan.driverapp.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.melravan.driverapp.base.BasePresenter;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.BaseRespBean;
import com.melravan.driverapp.bean.own.GetLocusListRespBean;
import com.melravan.driverapp.bean.own.UploadMapTrackReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.model.MapModel;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.utils.Constant;
import com.melravan.driverapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function : 地图页面
 */

public class MapPresenter extends BasePresenter<BaseView>{

    /**
     * Tags resolve to "MapPresenter" plus a suffix, for example "MapPresentergetLocusList" for
     * track fetches.
     */
    public String tag= MapPresenter.class.getSimpleName();
    public String uploadMapTrackTag= tag +"uploadMapTrackReqBean";
    public String locusListTag= tag +"getLocusList";

    /**
     * 上传地图坐标
     * @param position 位置
     * @param vehicleNumber 车牌号
     * @param longitude 经度
     * @param latitude 纬度
     * @param speed 速度
     */
    public void uploadMapTrack(String outboundDeliveryId, String position, String vehicleNumber, String longitude, String latitude, String speed) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        UploadMapTrackReqBean uploadMapTrackReqBean = new UploadMapTrackReqBean();
        // The outboundDeliveryId argument is stored as the bean's shippingNoteId, the same
        // identifier getLocusList takes. All other values are set as given strings, with no
        // parsing or range checks.
        uploadMapTrackReqBean.setShippingNoteId(outboundDeliveryId);
        uploadMapTrackReqBean.setPosition(position);
        uploadMapTrackReqBean.setVehicleNumber(vehicleNumber);
        uploadMapTrackReqBean.setLongitude(longitude);
        uploadMapTrackReqBean.setLatitude(latitude);
        uploadMapTrackReqBean.setSpeed(speed);

        Map<String, String> headMap = new HashMap<>();
        // Unlike LoginPresenter, these requests carry no Authorization header. jtiToken is read
        // from Constant when the map is built.
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        MapModel mapModel = new MapModel(true);
        mapModel.uploadMapTrack(headMap, uploadMapTrackReqBean, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    BaseRespBean bean = new Gson().fromJson(response, BaseRespBean.class);
                    if (bean.isSuccess()) {
                        // An accepted upload gives the view an empty string, and only failures
                        // carry a message.
                        getView().onSuccess(uploadMapTrackTag, "");
                    } else {
                        getView().onFailure(uploadMapTrackTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(uploadMapTrackTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    // Transport errors and server-side failures share uploadMapTrackTag and differ
                    // only in which view method is called.
                    getView().onError(uploadMapTrackTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取路线（轨迹列表）
     */
    public void getLocusList(String shippingNoteId) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast("当前无网络连接，请检查网络！");
            return;
        }
        Map<String, String> headMap = new HashMap<>();
        headMap.put("jtiToken", Constant.jtiToken);
        headMap.put("UmengDeviceToken", Constant.umengDeviceToken);

        MapModel mapModel = new MapModel(true);
        mapModel.fetchTrack(headMap, shippingNoteId, new MVPCallBack() {
            @Override
            public void onSuccess(String response) {
                if (isViewAttached()) {
                    GetLocusListRespBean bean = new Gson().fromJson(response, GetLocusListRespBean.class);
                    if (bean.isSuccess()) {
                        // The point list inside queryResult goes to the view directly as a List of
                        // ListBean.
                        List<GetLocusListRespBean.QueryResultBean.ListBean> list = bean.getQueryResult().getList();
                        getView().onSuccess(locusListTag, list);
                    } else {
                        getView().onFailure(locusListTag, bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isViewAttached()) {
                    getView().onFailure(locusListTag, errorMsg);
                }
            }

            @Override
            public void onError(NetObserver.Error error) {
                if (isViewAttached()) {
                    getView().onError(locusListTag, error);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
