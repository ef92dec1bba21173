/*
 * Stand-in for the Umeng push SDK (com.umeng.umsdk:push), which no registry serves: the callback
 * of PushAgent.register, told the device token or why registration failed.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
