/*
 * Loads settlement records, either one page at a time or a single record by key. These methods
 * take no header map from the caller; they build their own from the static token fields in
 * Constant. Each runs the api stream through RxExpand.applySchedulers and hands the result to a
 * SimpleNetObserverAdapter around the callback.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;
import com.melravan.driverapp.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class SettlementRecordModel extends BaseModel {


    public SettlementRecordModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * One page of ten settlements of settlementType (4 pending, 5 settled).
     */
    public void loadSettlementRecords(int settlementType, int pageNum, MVPCallBack mvpCallBack) {
        // A fresh map is built on every call and Constant's tokens are read at that moment, so a
        // token changed in Constant is picked up by the next request.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("jtiToken", Constant.jtiToken);
        headerMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        // Only pageNum is chosen by the caller; the page size stays 10 for every call.
        RxExpand.applySchedulers(api.loadSettlementRecords(headerMap, settlementType, pageNum, 10))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * settlementKey passes through unchecked.
     */
    public void loadSettlementRecordByKey(String settlementKey, MVPCallBack mvpCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("jtiToken", Constant.jtiToken);
        headerMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.loadSettlementRecordByKey(headerMap, settlementKey))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }
}
