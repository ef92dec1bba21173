/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry serves: its settings,
 * here whether the screen is taken as portrait (vertical) when AutoSize measures it.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean isVertical = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the screen is portrait; false makes the long side the width. */
    public AutoSizeConfig setVertical(boolean vertical) {
        this.isVertical = vertical;
        return this;
    }

    int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return isVertical ? shortSide : longSide;
    }

    /**
     * AndroidAutoSize takes the status bar's height off this unless told to use the device size;
     * this stub always gives the full side.
     */
    int getScreenHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return isVertical ? longSide : shortSide;
    }
}
