/*
 * Both show methods build the popup, attach the caller's listener and show it through a new XPopup
 * builder on the given context. Each stores the shown view in the static popupView, overwriting
 * the previous one whether or not it was closed. Every other show method forwards its arguments
 * unchanged, so the argument order is the same throughout.
 */
package com.melravan.driverapp.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.melravan.driverapp.customview.popupwindow.PopOneBottomBtn;
import com.melravan.driverapp.customview.popupwindow.PopTwoBottomBtn;

/**
 * Centre popups over XPopup: a message with a cancel and a confirm button (PopTwoBottomBtn), or
 * with one button (PopOneBottomBtn). Cancel only closes; the other button runs the listener and
 * closes. The popup shown last is kept in popupView.
 */
public class PopUtils {

    /**
     * Being static, it keeps the last popup, and through it that popup's context, alive until the
     * next popup replaces it.
     */
    public static BasePopupView popupView;

    public static void showConfirmPop(Context context, String cancelText, String confirmText, String content,
                                      PopTwoBottomBtn.onClickBtnListener listener) {
        // The PopTwoBottomBtn arguments run cancel text, confirm text, content, the order every
        // forwarding method keeps.
        PopTwoBottomBtn pop = new PopTwoBottomBtn(context, cancelText, confirmText, content);
        // The listener is attached before show, so even the first tap finds it.
        pop.setOnClickBtnListener(listener);
        popupView = new XPopup.Builder(context).asCustom(pop).show();
    }

    public static void showConfirmPopup(Context context, String cancelText, String confirmText, String content,
                                        PopTwoBottomBtn.onClickBtnListener listener) {
        showConfirmPop(context, cancelText, confirmText, content, listener);
    }

    public static void showConfirmDialog(Context context, String cancelText, String confirmText, String content,
                                         PopTwoBottomBtn.onClickBtnListener listener) {
        showConfirmPop(context, cancelText, confirmText, content, listener);
    }

    public static void showDoubleButtonPop(Context context, String cancelText, String confirmText, String content,
                                           PopTwoBottomBtn.onClickBtnListener listener) {
        showConfirmPop(context, cancelText, confirmText, content, listener);
    }

    /**
     * A tip with a dismiss button ("知道了") and an action button ("去登录").
     */
    public static void showTipDialog(Context context, String cancelText, String confirmText, String content,
                                     PopTwoBottomBtn.onClickBtnListener listener) {
        // The button texts come from the caller, and this forwards them unchanged like the other
        // confirm names.
        showConfirmPop(context, cancelText, confirmText, content, listener);
    }

    public static void showOneBtnPop(Context context, String buttonText, String content,
                                     PopOneBottomBtn.onClickBtnListener listener) {
        // The one-button popup takes the button text first, then the content.
        PopOneBottomBtn pop = new PopOneBottomBtn(context, buttonText, content);
        pop.setOnClickBtnListener(listener);
        popupView = new XPopup.Builder(context).asCustom(pop).show();
    }

    public static void showSingleButtonPop(Context context, String buttonText, String content,
                                           PopOneBottomBtn.onClickBtnListener listener) {
        showOneBtnPop(context, buttonText, content, listener);
    }

    /**
     * Accepts null, so popupView can be passed even before any popup has been shown.
     */
    public static void dismissPopup(BasePopupView popup) {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
