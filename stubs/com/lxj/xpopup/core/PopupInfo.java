/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: the settings a
 * Builder hands to the popup it makes.
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

public class PopupInfo {
    public View atView;
    public View watchView;
    public PointF touchPoint;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public int maxHeight;
}
