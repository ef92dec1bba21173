/*
 * Shows a row with left and right text, built the same way as the three-text row. Each constructor
 * inflates the layout, adds it as the only child, and binds tvLeft and tvRight through
 * ButterKnife. Once unbinding nulls the fields, the setters skip their work and the right-text
 * getters return null or "".
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melravan.driverapp.R;

public class ViewLeftTextAndRightText extends ConstraintLayout {

    @BindView(R.id.view_lefttext_and_righttext_left)
    public TextView tvLeft;

    @BindView(R.id.view_lefttext_and_righttext_right)
    public TextView tvRight;

    public ViewLeftTextAndRightText(Context context) {
        super(context);

        initViews();
    }


    public ViewLeftTextAndRightText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ViewLeftTextAndRightText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // The layout is inflated unattached so the params set next, full width and content height,
        // replace the layout's own.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_lefttext_and_righttext, this, false);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    public void setLeftText(String title,int textColor){
        if (tvLeft!=null){
            tvLeft.setText(title);
            // -1 means keep the current color; because -1 is also opaque white (0xFFFFFFFF), white
            // cannot be set here.
            if (textColor!=-1){
                tvLeft.setTextColor(textColor);
            }
        }
    }

    public void setRightText(String title,int textColor) {
        if (tvRight != null) {
            tvRight.setText(title);
            if (textColor!=-1){
                tvRight.setTextColor(textColor);
            }
        }
    }


    public TextView getTvRight(){
        if (tvRight==null){
            return null;
        }
        return tvRight;
    }
    /**
     * Returns "" instead of null when the view is not bound.
     */
    public String getTvRightContent(){
        if (tvRight==null){
            return "";
        }
        return  tvRight.getText().toString();
    }
}
