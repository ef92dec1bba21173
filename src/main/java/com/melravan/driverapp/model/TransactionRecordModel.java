package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;
import com.melravan.driverapp.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the jtiToken and UmengDeviceToken map from Constant on each call, as
 * SettlementRecordModel does.
 */
public class TransactionRecordModel  extends BaseModel {
    public TransactionRecordModel(boolean mShowDialog) {
        super(mShowDialog);
    }

    /**
     * Only the page index comes from the caller; the page size is always 10.
     */
    public void loadTransactionRecords(int pageIndex,MVPCallBack mvpCallBack){
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("jtiToken", Constant.jtiToken);
        headerMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.loadTransactionRecords(headerMap, pageIndex, 10))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }

    /**
     * recordId is the point to load from and pageSize limits the count; both go to the api
     * unchanged.
     */
    public void loadTransactionRecordsSince(long recordId,int pageSize,MVPCallBack mvpCallBack){
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("jtiToken", Constant.jtiToken);
        headerMap.put("UmengDeviceToken", Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.loadTransactionRecordsSince(headerMap,recordId,pageSize))
                .subscribe(new SimpleNetObserverAdapter(mvpCallBack));
    }
}
