/*
 * Sends the oil-related requests: fuel sites, orders, refunds, QR codes, car checks, pay methods,
 * recharges and records. Each method passes its arguments unchanged to the matching method of the
 * `api` field inherited from BaseModel. It runs the returned stream through
 * RxExpand.applySchedulers and subscribes a new SimpleNetObserverAdapter built around the caller's
 * MVPCallBack. Results reach the caller only through that callback, never as a return value. No
 * method keeps state between calls, so they may be made in any order, and each needs its own
 * callback.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.OilOrderReqBean;
import com.melravan.driverapp.bean.own.OilSiteListReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;

import java.util.Map;

public class OilModel extends BaseModel {

    /**
     * isNeedToken goes straight to BaseModel; this class adds no fields of its own.
     */
    public OilModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    public void loadOilSiteList(Map<String, String> map, OilSiteListReqBean oilSiteListReqBean, MVPCallBack mvpCallBack) {
        // The request starts at subscribe and nothing is returned, so the caller has no handle
        // here to stop it and must wait for the callback.
        RxExpand.applySchedulers(api.loadOilSiteList(map, oilSiteListReqBean))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * orderCode and reason go to the api as plain strings; nothing here checks them for null or
     * empty, so such values reach the request unchanged.
     */
    public void refundOilOrder(Map<String, String> map, String orderCode, String reason, MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.refundOilOrder(map, orderCode, reason))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void loadSiteQrCode(String siteCode,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadSiteQrCode(siteCode))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void checkCarExists(Map<String, String> map, String carNumber,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.checkCarExists(map, carNumber))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public  void submitOilOrder(Map<String, String> map, OilOrderReqBean oilOrderReqBean,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.submitOilOrder(map, oilOrderReqBean))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * pageNum and pageSize are forwarded as given; this method neither checks nor adjusts them, so
     * a zero or negative value still reaches the api.
     */
    public void loadOilingRecords(Map<String, String> map,int pageNum,int pageSize,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilingRecords(map,pageNum,pageSize))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public  void loadPayMethods(Map<String, String> map,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadPayMethods(map))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * money stays a String and is never parsed here, so its format, sign or decimal places are not
     * checked before the request.
     */
    public void recharge(Map<String, String> map,String rechargeType, String money,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.recharge(map, rechargeType,money))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * Takes the same arguments as loadOilingRecords but calls a different api method.
     */
    public void loadOilTransactionRecords(Map<String, String> map, int pageNum, int pageSize,MVPCallBack mvpCallBack){
        // pageNum and pageSize pass through untouched, exactly as in loadOilingRecords, so the
        // same paging values work for both.
        RxExpand.applySchedulers(api.loadOilTransactionRecords(map, pageNum, pageSize))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void loadOilOrderDetail(Map<String, String> map,String orderCode,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilOrderDetail(map, orderCode))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }
}
