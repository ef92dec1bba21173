/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry serves: it rescales an
 * activity's density so that the screen's width (or height) measures the given number of dp.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize * 1.0f / sizeInDp;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        int targetDensityDpi = (int) (targetDensity * 160);
        // Only density, densityDpi and scaledDensity change here; AndroidAutoSize also sets the
        // configuration's screenWidthDp and screenHeightDp, and xdpi for its subunits.
        apply(activity.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
        apply(activity.getApplication().getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
