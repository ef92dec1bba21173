/*
 * Uploads the device's location for one order every five minutes while the service runs. onCreate
 * builds a MapPresenter that reports to the baseView callback, then starts a CountDownTimer that
 * restarts itself each time it finishes. onStartCommand stores the order from the intent. Each
 * time the timer finishes, a location is requested through AmapUtil, and the reading is sent with
 * the order's id and vehicle number. Of all the server results, only an unauthorized error gets a
 * response.
 */
package com.melravan.driverapp.functionmodel.uploadmaptrack;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.OrderInfoRespBean;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.MapPresenter;
import com.melravan.driverapp.thirdpartymodule.ali.amap.AmapUtil;
import com.melravan.driverapp.utils.ErrorUtils;

public class UploadMapTrackService extends Service {
    public OrderInfoRespBean.QueryResultBean.EntityBean orderEntity;  //订单详情
    public MapPresenter mapPresenter;
    /**
     * 60 * 5 * 1000 = 300000 ms is the timer's total, so the gap is counted from each restart in
     * onFinish, not from when an upload completes.
     */
    public int uploadIntervalMillis = 60 * 5 * 1000;//5分钟上传一次位置信息
    /**
     * onTick is empty, so this only sets how often the timer wakes during a period.
     */
    public int tickIntervalMillis = 1000;//1秒
    public CountDownTimer countDownTimer;
    public BaseView baseView = new BaseView() {
        @Override
        public void onSuccess(String tag, Object entity) {

        }

        @Override
        public void onError(String tag, NetObserver.Error error) {
            // Success, failure and message results are ignored, so a failed upload is not retried
            // before the next period.
            if (error.code == HttpNetException.UNAUTHORIZED) {
                ErrorUtils.handleUnauthorized();
            }
        }

        @Override
        public void onFailure(String tag, String string) {

        }

        @Override
        public void onMessage(String tag, String string) {

        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }


    //定时上传位置，计时结束后上传一次并重新开始计时
    private void startUploadTimer() {
        //参数1：总时间。参数2：间隔时间
        countDownTimer = new CountDownTimer(uploadIntervalMillis, tickIntervalMillis) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The upload comes at the end of each period, so the first one is five minutes
                // after onCreate, not at start.
                uploadLocation();
                //重复调用自己
                start();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter has to exist before the first period ends, because uploadTrack uses it
        // without checking.
        initPresenter();
        //开始位置上传定时器
        startUploadTimer();
    }

    private void initPresenter() {
        mapPresenter = new MapPresenter();
        mapPresenter.setView(baseView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer restarts itself, so it runs until it is cancelled here, when the service stops.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mapPresenter != null) {
            mapPresenter.detachView();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取订单详情
        if (intent != null) {
            // Each start command replaces the order, and an intent without this extra sets it to
            // null.
            orderEntity = (OrderInfoRespBean.QueryResultBean.EntityBean) intent.getSerializableExtra("HJZYDRIVER_GOODSDATABEAN");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /** 获取当前位置地址并上传 */
    private void uploadLocation() {
        //防止未打开<定位>的情况下报错
        if (AmapUtil.isLocationEnabled()) {
            // The reading arrives later in this callback. The numbers become strings by
            // concatenation, so a latitude of 31.2 is sent as "31.2". Longitude is passed before
            // latitude to match uploadTrack's parameters.
            AmapUtil.requestLocation(this, (address, latitude, longitude, location) -> {
                LogUtils.dTag("map:", address, latitude, longitude);
                uploadTrack(address, longitude + "", latitude + "", location.getSpeed() + "");
            });
        }
    }

    /**
     * 上传中位置等信息
     *
     * @param address   详细地址
     * @param longitude 经度
     * @param latitude  纬度
     * @param speed     速度
     */
    private void uploadTrack(String address, String longitude, String latitude, String speed) {
        // A service restarted with a null intent has no order, so nothing is uploaded.
        if (orderEntity == null) {
            return;
        }
        // The order id and vehicle number come from the order stored by onStartCommand when this
        // reading is sent, not when it was requested.
        mapPresenter.uploadMapTrack(orderEntity.getId(), address, orderEntity.getVehicleNumber(), longitude, latitude, speed);
    }

}
