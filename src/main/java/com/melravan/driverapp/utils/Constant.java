/*
 * Static, mutable values shared across the app, with nothing guarding concurrent writes. BASE_URL
 * has to end in a slash, because OssUtils appends "oss/upload" to it directly.
 */
package com.melravan.driverapp.utils;

/**
 * App-wide values shared by the screens, presenters and models. The tokens start empty (not null),
 * because Retrofit refuses a header map that holds a null value.
 */
public class Constant {

    /**
     * Root of the REST backend, read once from the system property "driverapp.baseUrl". The stand-in
     * backend in stubs/ listens on the host and port of this same value.
     */
    public static String BASE_URL = System.getProperty("driverapp.baseUrl", "http://127.0.0.1:18080/");

    //登录后的jti，作为请求头jtiToken发送
    public static String jtiToken = "";
    //友盟推送的设备号，作为请求头UmengDeviceToken发送
    public static String umengDeviceToken = "";
    /**
     * ErrorUtils.handleUnauthorized resets this to "" together with jtiToken.
     */
    public static String userId = "";
    public static String driverId = "";
    //司机钱包的id，即司机id：钱包余额的relation、银行卡与提现的walletId
    public static String token = "";
    public static String walletId = "";
    public static String flowId = "";

    //列表查询的默认筛选值：空值表示不筛选
    public static String requestTag = "";
    public static String searchTypeAll = "";
    public static String driverListKey = "";
    public static String ORDER_QUERY_PARAM = "";
    //找承运货源时的货源类型
    public static String CARRIER_GOODS_TYPE = "carrier";
}
