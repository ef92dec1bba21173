/*
 * Every entry point ends in handleUnauthorized. It wipes the login token and user id from memory
 * and from SPUtils' default store, together with the saved login flag, and then starts
 * ActivityLogin.
 */
package com.melravan.driverapp.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melravan.driverapp.functionmodel.login.ActivityLogin;

/**
 * Handles an HTTP 401 from the backend: the login is no longer valid, so the saved login is
 * cleared and the login screen opens. The callers use several names for the same step.
 */
public class ErrorUtils {

    public static void handleUnauthorized() {
        //清除登录信息
        Constant.jtiToken = "";
        Constant.userId = "";
        // Removing the keys from storage as well means the cleared login outlasts the process. No
        // other activity is finished here; the login screen simply opens on top.
        SPUtils.getInstance().remove("jtiToken");
        SPUtils.getInstance().remove("userId");
        SPUtils.getInstance().remove("HJZYDRIVER_ISLOGIN");
        //重新登录
        ActivityUtils.startActivity(ActivityLogin.class);
    }

    /**
     * The other five names do exactly the same, with no extra steps.
     */
    public static void handleTokenInvalid() {
        handleUnauthorized();
    }

    public static void handleLoginExpired() {
        handleUnauthorized();
    }

    public static void onTokenInvalid() {
        handleUnauthorized();
    }

    public static void onUnauthorized() {
        handleUnauthorized();
    }

    public static void reLogin() {
        handleUnauthorized();
    }
}
