/*
 * Handles complaint and suggestion requests: submitting, fetching, updating and paging complaints,
 * and finding waybills that a complaint can name. Unlike the models that take a tokenMap, each
 * method builds its own token map from Constant's current values. It then runs the api call
 * through RxExpand.applySchedulers and subscribes a SimpleNetObserverAdapter built from callBack.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.bean.param.ComplaintSuggestCreateForm;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;
import com.melravan.driverapp.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class ComplaintModel extends BaseModel {
    public ComplaintModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    public void submitComplaint(ComplaintSuggestCreateForm complaintSuggestCreateForm, final MVPCallBack callBack) {
        // The map is built fresh on each call, so a token refreshed in Constant is used by the
        // next request.
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("jtiToken", Constant.jtiToken);
        tokenMap.put("UmengDeviceToken",Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.submitComplaint(tokenMap, complaintSuggestCreateForm))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

    /**
     * complaintId is forwarded unchecked, with the same two tokens that every method here sends.
     */
    public void getComplaintDetail(String complaintId, final MVPCallBack callBack) {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("jtiToken", Constant.jtiToken);
        tokenMap.put("UmengDeviceToken",Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.getComplaintDetail(tokenMap, complaintId))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

    /**
     * The whole bean is sent as given. The create form is a different type, so a new complaint and
     * an update cannot be mixed up at compile time.
     */
    public void updateComplaint(ComplaintSuggestBean complaintSuggestBean, final MVPCallBack callBack) {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("jtiToken", Constant.jtiToken);
        tokenMap.put("UmengDeviceToken",Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.updateComplaint(tokenMap, complaintSuggestBean))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

    /**
     * The waybills that can be complained about whose number contains orderNo. The page size is
     * fixed at 10 here, and the user id always comes from Constant.userId. For example, pageNum 2
     * requests the second block of 10.
     */
    public void getComplainableWaybills(int pageNum, String orderNo, final MVPCallBack callBack) {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("jtiToken", Constant.jtiToken);
        tokenMap.put("UmengDeviceToken",Constant.umengDeviceToken);
        // Changing the page size means editing this literal; callers cannot pass one.
        RxExpand.applySchedulers(api.getComplainableWaybills(tokenMap, pageNum, 10, Constant.userId, orderNo))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

    /**
     * One page (pageNum, from 1) of the complaints and suggestions of Constant.userId.
     */
    public void getComplaintPage(int pageNum, final MVPCallBack callBack) {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("jtiToken", Constant.jtiToken);
        tokenMap.put("UmengDeviceToken",Constant.umengDeviceToken);
        // Unlike getComplainableWaybills, no page size is sent here, so the client does not set
        // the number of items per page.
        RxExpand.applySchedulers(api.getComplaintPage(tokenMap, pageNum, Constant.userId))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }
}
