/*
 * Loads transaction records one page at a time and the detail of a single record. On every call it
 * builds headers from Constant's two token fields. It passes the api stream through
 * RxExpand.applySchedulers to a SimpleNetObserverAdapter that reports to the caller's MVPCallBack.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;
import com.melravan.driverapp.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class TransactionRecordModel  extends BaseModel {
    public TransactionRecordModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    public void loadTransactionRecords(int pageIndex,MVPCallBack mvpCallBack){
        // jtiToken and UmengDeviceToken are read from Constant at call time, not cached, so each
        // request carries whatever values Constant holds then.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("jtiToken", Constant.jtiToken);
        headerMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // The page size is fixed at 10; the caller picks only pageIndex, which passes unchanged.
        RxExpand.applySchedulers(api.loadTransactionRecords(headerMap, pageIndex, 10))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * recordId names the record and tradeType its kind; both go to the api
     * unchanged.
     */
    public void loadTransactionDetail(long recordId,int tradeType,MVPCallBack mvpCallBack){
        // The headers are rebuilt here as in loadTransactionRecords; the two methods share no map.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("jtiToken", Constant.jtiToken);
        headerMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.loadTransactionDetail(headerMap,recordId,tradeType))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }
}
