/*
 * Builds the shared network API from the client, and every constructor call replaces the static
 * api used by all models with one built for that model's token choice.
 */
package com.melravan.driverapp.base;

import com.melravan.driverapp.networkrequest.NetApi;
import com.melravan.driverapp.networkrequest.NetClient;

/**
 * @ClassName BaseModel
 * <p>
 * Mvp的mode基类
 */
public class BaseModel {
    public static NetApi api;

    public BaseModel(boolean isNeedToken) {
        api = NetClient.getInstance().create(NetApi.class, isNeedToken);
    }


    public static void cancelRequests() {
        NetClient.getInstance().cancelAll();
    }


}
