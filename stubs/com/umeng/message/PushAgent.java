/*
 * Stand-in for the Umeng push SDK (com.umeng.umsdk:push), which no registry serves and whose push
 * service is not here: the push entry, whose registration hands out this install's device token.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * register makes the device token once per install (kept in the app's preferences, so it stays
 * the same across launches) and reports it to the callback at once.
 */
public class PushAgent {

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        // Each call makes a new agent here, where the SDK returns one shared instance, but the
        // token stays the same because it is kept in preferences.
        return new PushAgent(context);
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String deviceToken = preferences.getString("device_token", null);
        if (deviceToken == null) {
            deviceToken = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").substring(0, 44);
            preferences.edit().putString("device_token", deviceToken).apply();
        }
        callback.onSuccess(deviceToken);
    }
}
