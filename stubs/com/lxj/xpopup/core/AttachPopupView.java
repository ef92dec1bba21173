/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup placed
 * where the watched view was touched, or under the view it is attached to.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    void beforeAttach() {
        int x = 0;
        int y = 0;
        if (popupInfo != null && popupInfo.touchPoint != null) {
            x = (int) popupInfo.touchPoint.x;
            y = (int) popupInfo.touchPoint.y;
        } else if (popupInfo != null && (popupInfo.atView != null || popupInfo.watchView != null)) {
            View anchor = popupInfo.atView != null ? popupInfo.atView : popupInfo.watchView;
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            x = location[0];
            y = location[1] + anchor.getHeight();
        }
        LayoutParams params = (LayoutParams) getPopupContentView().getLayoutParams();
        // The top-left corner goes at the point with no edge check; the library's attach popup
        // opens upward or shifts when room runs out.
        params.leftMargin = x;
        params.topMargin = y;
        getPopupContentView().setLayoutParams(params);
    }
}
