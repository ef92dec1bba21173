/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup whose
 * content spans the bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentLayoutParams() {
        // Unlike the library, there is no slide-in and no drag-down dismissal.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
