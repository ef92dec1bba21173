/*
 * A keypad view that inflates its key layout into itself and sends every key tap to one listener.
 * A tapped TextView reports its trimmed text through onInput, and a tapped ImageView reports
 * onDelete. Clicks are wired by walking the inflated tree and attaching the same keyClickListener
 * to every leaf view.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melravan.driverapp.R;

/**
 * 数字键盘
 */
public class CustomDigitalKeyboard extends LinearLayout {
    public onInputListener inputListener;

    public void setOnInputListener(onInputListener listener) {
        inputListener = listener;
    }

    public CustomDigitalKeyboard(Context context) {
        super(context);
        initView();
    }

    public CustomDigitalKeyboard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomDigitalKeyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot false, so its layout params can be replaced with MATCH_PARENT
        // before addView.
        View inputView = LayoutInflater.from(getContext()).inflate(R.layout.view_customer_keyboard, this, false);
        inputView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(inputView);
        setItemClickListener(inputView);
    }

    private void setItemClickListener(View view) {
        // Containers only recurse, and listeners go on leaves; a key wrapped in a layout still
        // receives clicks, but the wrapper itself does not.
        if (view instanceof ViewGroup) {
            for (int j = 0, count = ((ViewGroup) (view)).getChildCount(); j < count; j++) {
                setItemClickListener(((ViewGroup) view).getChildAt(j));
            }
        } else {
            view.setOnClickListener(keyClickListener);
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it. The inputListener field is read at click time, so setOnInputListener
     * may be called after construction.
     */
    public OnClickListener keyClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof TextView) {
                String key = ((TextView) view).getText().toString().trim();
                if (inputListener != null) {
                    inputListener.onInput(key);
                }
            }
            if (view instanceof ImageView) {
                if (inputListener != null) {
                    inputListener.onDelete();
                }

            }

        }
    };

    public interface onInputListener {
        void onInput(String key);

        void onDelete();
    }

}
