package com.melravan.driverapp;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: the set-up that the screens rely on before any of them opens.
 */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
