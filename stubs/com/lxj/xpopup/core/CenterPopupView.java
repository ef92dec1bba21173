/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup whose
 * content sits in the middle of the screen, at most 86% of the window wide unless getMaxWidth()
 * says otherwise.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
