package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.OilOrderReqBean;
import com.melravan.driverapp.bean.own.OilSiteListReqBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;

import java.util.Map;

/**
 * Each method starts one request through the shared api and reports through the given callback;
 * nothing is returned, so callers cannot cancel the request from here.
 */
public class OilModel extends BaseModel {

    /**
     * The flag is passed straight to BaseModel, which decides what it means.
     */
    public OilModel(boolean mShowDialog) {
        super(mShowDialog);
    }

    /**
     * The map is passed to the api alongside the request bean, separate from the body; callers
     * supply its entries.
     */
    public void loadOilSiteList(Map<String, String> map, OilSiteListReqBean oilSiteListReqBean, MVPCallBack mvpCallBack) {
        // applySchedulers wraps the call before subscribing, so thread choice is handled in one
        // place rather than per method.
        RxExpand.applySchedulers(api.loadOilSiteList(map, oilSiteListReqBean))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void queryOilWithTwoKeys(Map<String, String> map, String keyword1, String value1, MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.queryOilWithTwoKeys(map, keyword1, value1))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * This is the only call in this class that sends no map, so no caller-supplied entries go with
     * it.
     */
    public void loadOilByKey(String keyword1,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilByKey(keyword1))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void queryOilByKey(Map<String, String> map, String keyword1,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.queryOilByKey(map, keyword1))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public  void submitOilOrder(Map<String, String> map, OilOrderReqBean oilOrderReqBean,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.submitOilOrder(map, oilOrderReqBean))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * pageNum and pageSize are passed through unchecked; any range rule is the server's.
     */
    public void loadOilPage(Map<String, String> map,int pageNum,int pageSize,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilPage(map,pageNum,pageSize))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public  void loadOilList(Map<String, String> map,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilList(map))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void loadOilByStrings(Map<String, String> map,String firstValue, String secondValue,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilByStrings(map, firstValue,secondValue))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * Takes the same arguments as loadOilPage but calls a different api method.
     */
    public void loadOilPageCounted(Map<String, String> map, int pageNum, int pageSize,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilPageCounted(map, pageNum, pageSize))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    public void loadOilByCode(Map<String, String> map,String code,MVPCallBack mvpCallBack){
        RxExpand.applySchedulers(api.loadOilByCode(map, code))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }
}
