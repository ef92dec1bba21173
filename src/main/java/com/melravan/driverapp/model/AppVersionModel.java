/*
 * Asks the server for the latest app version of a client type and sends the current login and
 * push-device tokens with each request.
 */
package com.melravan.driverapp.model;

import com.melravan.driverapp.base.BaseModel;
import com.melravan.driverapp.callback.MVPCallBack;
import com.melravan.driverapp.networkrequest.RxExpand;
import com.melravan.driverapp.networkrequest.SimpleNetObserverAdapter;
import com.melravan.driverapp.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class AppVersionModel extends BaseModel {

    public AppVersionModel(boolean isNeedToken) {
        super(isNeedToken);
    }

    public void checkAppVersion(int clientType, final MVPCallBack callBack) {
        // A new map is built on each call, so the Constant values are read at request time.
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("jtiToken", Constant.jtiToken);
        tokenMap.put("UmengDeviceToken",Constant.umengDeviceToken);
        // clientType is passed straight through, and SimpleNetObserverAdapter receives callBack.
        RxExpand.applySchedulers(api.checkAppVersion(tokenMap, clientType))
                .subscribe(new SimpleNetObserverAdapter(callBack));
    }

}
