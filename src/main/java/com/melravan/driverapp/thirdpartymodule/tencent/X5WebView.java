/*
 * A WebView subclass that passes its constructors straight through to the platform WebView.
 */
package com.melravan.driverapp.thirdpartymodule.tencent;

import android.content.Context;
import android.util.AttributeSet;

import android.webkit.WebView;

/**
 * The app's web view. Tencent's X5 (TBS) engine is a device service that can't be had here, so it
 * stands on the platform WebView, which offers the same calls.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout.
     */
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
