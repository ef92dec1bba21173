package com.melravan.driverapp.base;

import com.melravan.driverapp.networkrequest.NetObserver;

/**
 * What a presenter reports back to its screen. Each call carries the tag of the request it answers.
 * All four do nothing by default, so a screen overrides only the ones it needs.
 */
public interface BaseView {

    //请求成功，data为解析后的数据
    default void onSuccess(String tag, Object data) {
    }

    //服务器返回失败，msg为失败原因
    default void onFailure(String tag, String msg) {
    }

    //请求出错（网络、HTTP状态码等）
    default void onError(String tag, NetObserver.Error error) {
    }

    //提示信息
    default void onMessage(String tag, String msg) {
    }
}
