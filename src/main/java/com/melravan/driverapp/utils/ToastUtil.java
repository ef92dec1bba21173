/*
 * Shows a short toast on the application context, and show forwards to showToast.
 */
package com.melravan.driverapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context; a call from a background thread is posted to the main
 * thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        showToast(msg);
    }

    public static void showToast(final String msg) {
        // Off the main thread, the call reposts itself to the main looper. There the check passes
        // and the toast is made.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
