/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: the helper the
 * app's popups size themselves with.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class XPopupUtils {

    private XPopupUtils() {
    }

    /** The width of the window, in px. */
    public static int getWindowWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
