/*
 * Rejects repeat clicks by comparing the current time with one timestamp shared by every caller in
 * the process.
 */
package com.melravan.driverapp.customview.camera.utils;

public class CommonUtils {
    public static long lastClickTime;

    /**
     * [判断是否是快速点击,小于1秒中内连续点击为快速点击]
     *
     * @return [boolean]
     */
    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    public static boolean isFastClick(long clickTime) {
        long time = System.currentTimeMillis();
        // Only an accepted click updates the timestamp, so rapid taps never extend the blocked
        // window.
        if (time - lastClickTime < clickTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
