/*
 * A button whose label and colours follow an order status from StatusButtonMsgType; construction
 * starts it in the waitPay state.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.melravan.driverapp.R;

public class StatusMsgButton extends AppCompatButton {
    public Context context;

    public StatusMsgButton(Context context) {
        this(context, null);
    }

    public StatusMsgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusMsgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBtnStatus(StatusButtonMsgType.waitPay);
    }

    public void setBtnStatus(String msgType) {
        // The status string itself is the label.
        setText(msgType);
        // A switch on a String compares with equals and throws NullPointerException for null. A
        // string not listed changes the label but keeps the previous colours and background.
        switch (msgType) {
            // The three waiting states share white text on bg_status_btn_blue. loadRejected uses
            // the Red_CB1313 text colour, and the finished or cancelled states use white text on
            // bg_status_btn_gray.
            case StatusButtonMsgType.waitPay:
            case StatusButtonMsgType.waitLoad:
            case StatusButtonMsgType.waitSettle:
                setTextColor(Color.WHITE);
                setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_status_btn_blue));
                break;
            case StatusButtonMsgType.loadRejected:
                setTextColor(ContextCompat.getColor(context, R.color.Red_CB1313));
                setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_status_btn_red));
                break;
            case StatusButtonMsgType.completed:
            case StatusButtonMsgType.paying:
            case StatusButtonMsgType.arrived:
            case StatusButtonMsgType.cancelled:
                setTextColor(Color.WHITE);
                setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_status_btn_gray));
                break;
        }
    }
}
