/*
 * Each method builds the token parameters itself, then passes the api call to
 * RxExpand.applySchedulers and subscribes a SimpleNetObserverAdapter that carries the result to
 * the MVPCallBack. Unlike LoginModel and MapModel, callers here pass no params map.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.bean.own.MessageBean;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;
import com.melravan.driverapp.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class MessageModel extends BaseModel {
    public MessageModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    /**
     * One page (pageNum, from 1) of the messages of messageType ("1" order, "0" system); a null
     * type asks for the unread count.
     */
    public void fetchMessages(String messageType, int pageNum, MVPCallBack callBack) {
        // A new map is built on every call, reading Constant.jtiToken and
        // Constant.umengDeviceToken at that moment, so a token changed later is picked up by the
        // next request.
        Map<String, String> params=new HashMap<>();
        params.put("jtiToken", Constant.jtiToken);
        params.put("UmengDeviceToken",Constant.umengDeviceToken);
        // pageNum and messageType go to the api as given; nothing here checks that the page is
        // positive.
        RxExpand.applySchedulers(api.fetchMessages(params,pageNum,messageType))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

    public void fetchMessageDetail(String id, MVPCallBack callBack) {
        Map<String, String> params=new HashMap<>();
        params.put("jtiToken", Constant.jtiToken);
        params.put("UmengDeviceToken",Constant.umengDeviceToken);
        // Uses the same two token entries and the same scheduling and observer as fetchMessages,
        // with only the message id added.
        RxExpand.applySchedulers(api.fetchMessageDetail(params,id))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

    /**
     * Marks the message of the bean read, with the same token params.
     */
    public void markMessageRead(MessageBean bean, MVPCallBack callBack) {
        Map<String, String> params=new HashMap<>();
        params.put("jtiToken", Constant.jtiToken);
        params.put("UmengDeviceToken",Constant.umengDeviceToken);
        RxExpand.applySchedulers(api.markMessageRead(params,bean))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }


}
