/*
 * Shows a full-width bottom popup for entering a licence plate and reports the text to a listener
 * as it changes. The plate entry view uses the popup's root layout to host its keyboard. Every
 * edit forwards the current content, and completing the input forwards the full plate and closes
 * the popup.
 */
package com.melravan.driverapp.functionmodel.my.carmanagement;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.ViewEnterLicensePlateNumber;

/**
 * 车牌弹框
 */
public class PlatePops extends PopupWindow {

    @BindView(R.id.llRootView)
    public LinearLayout llRootView;
    @BindView(R.id.plateNumberView)
    public ViewEnterLicensePlateNumber plateNumberView;
    /**
     * Must be set before the user types, because both input callbacks call it without a null
     * check.
     */
    public PlatePopContentChangeListener contentChangeListener;

    public void setContentChangeListener(PlatePopContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public PlatePops(Context context) {
        super(context);
        // Inflated with no parent, so the width and height set on the popup below decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_inputplatenumber, null);
        setContentView(view);
        // Must run before the next line, because plateNumberView stays null until it is bound.
        ButterKnife.bind(this, view);
        plateNumberView.setKeyboardContainerLayout(llRootView);
        plateNumberView.setInputListener(new ViewEnterLicensePlateNumber.InputListener() {
            @Override
            public void onInputComplete(String plateNumber) {
                contentChangeListener.onContentChanged(plateNumber);
                dismiss();
            }

            @Override
            public void onInputChanged() {
                // Reads the content back from the view, because this callback carries no value.
                contentChangeListener.onContentChanged(plateNumberView.getEditContent());
            }
        });
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景是透明的
        setAnimationStyle(R.style.BottomPopWindow);
        setBackgroundDrawable(new ColorDrawable(16711680));
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Consumes touch events with ACTION_OUTSIDE and passes every other event on to the popup.
        setTouchInterceptor((v, event) -> event.getAction() == MotionEvent.ACTION_OUTSIDE);
    }

    public interface PlatePopContentChangeListener {
        /**
         * Receives the partial plate on each change and the complete plate when input finishes.
         */
        void onContentChanged(String platePostContent);
    }
}
