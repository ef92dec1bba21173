/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: the base of every
 * popup. show() puts the popup in a full-screen, translucent dialog over the activity, inflates
 * getImplLayoutId() into its content view the first time and calls onCreate(), then onShow();
 * dismiss() closes the dialog. A tap outside the content or the back key dismisses it.
 * Only the members the app calls or overrides are here, under the library's names.
 */
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    private enum PopupStatus { Showing, Show, Dismissing, Dismiss }

    public PopupInfo popupInfo;
    private PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean isCreated = false;
    private Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout contentView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(capSpec(widthMeasureSpec, getMaxWidth()), capSpec(heightMeasureSpec, getMaxHeight()));
            }
        };
        contentView.setClickable(true);
        addView(contentView, contentLayoutParams());
    }

    private static int capSpec(int spec, int max) {
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** Where the content view sits in the full-screen popup; each kind of popup places it its own way. */
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The layout of the popup's content; the app's popups override it. */
    protected int getImplLayoutId() {
        return -1;
    }

    /** The most width the content may take, in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    /** Runs once, after the content is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been shown. */
    protected void onShow() {
    }

    /** The view that holds the inflated content. */
    public View getPopupContentView() {
        return contentView;
    }

    /** Fills the content view; the attach list builds its own. */
    void initPopupContent() {
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
        }
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        popupStatus = PopupStatus.Showing;
        handler.post(this::attachAndInit);
        return this;
    }

    private void attachAndInit() {
        if (popupStatus != PopupStatus.Showing) return;
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (popupInfo == null || popupInfo.isDismissOnBackPressed) dismiss();
                    return true;
                }
                return false;
            });
        }
        if (!isCreated) {
            initPopupContent();
        }
        beforeAttach();
        if (popupInfo != null && !popupInfo.hasShadowBg) setBackgroundColor(Color.TRANSPARENT);
        // Shows at once, with no opening animation; the library animates the content and the
        // dimmed background in.
        dialog.show();
        if (!isCreated) {
            isCreated = true;
            onCreate();
        }
        handler.post(() -> {
            if (popupStatus != PopupStatus.Showing) return;
            popupStatus = PopupStatus.Show;
            onShow();
        });
    }

    /** Last placement before the dialog shows (the attach popup finds its anchor here). */
    void beforeAttach() {
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        // Closes at once, with no closing animation and no onDismiss callback, so Dismissing never
        // lasts past this call; in the library it holds until the animation ends.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        popupStatus = PopupStatus.Dismiss;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            contentView.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())
                    && (popupInfo == null || popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }
}
