/*
 * Shows one row of left, center and right text views, taken from a layout inflated in every
 * constructor. initViews adds that layout as the only child, then ButterKnife binds the three
 * fields through the matching _ViewBinding class. The setters and getters guard against null
 * fields, which is the state after that binding is unbound. In that state, setters do nothing and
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

/**
 * Description:单行分别居左中右文本[相同资源用来复用]
 */
public class ViewLeftTextAndCenterTextAndRightText extends ConstraintLayout {

    @BindView(R.id.view_lefttext_and_centertext_and_righttext_left)
    public TextView tvLeft;

    @BindView(R.id.view_lefttext_and_centertext_and_righttext_center)
    public TextView tvCenter;

    @BindView(R.id.view_lefttext_and_centertext_and_righttext_right)
    public TextView tvRight;

    public ViewLeftTextAndCenterTextAndRightText(Context context) {
        super(context);

        initViews();
    }


    public ViewLeftTextAndCenterTextAndRightText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ViewLeftTextAndCenterTextAndRightText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // The layout is inflated without attaching, so its params can be replaced with full width
        // and content height before it is added.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_lefttext_and_centertext_and_righttext, this, false);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        addView(rootView);
        // Binding runs last and looks up the three ids inside rootView. A missing id throws during
        // construction.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 设置左侧文本
     *
     * @param title     文本内容
     * @param textColor 文本颜色 -1为默认不改变
     */
    public void setLeftText(String title, int textColor) {
        if (tvLeft != null) {
            tvLeft.setText(title);
            // -1 is also the int value of opaque white (0xFFFFFFFF), so passing white leaves the
            // current color in place.
            if (textColor != -1) {
                tvLeft.setTextColor(textColor);
            }
        }
    }

    /**
     * 设置中间文本
     *
     * @param title     文本内容
     * @param textColor 文本颜色 -1为默认不改变
     */
    public void setCenterText(String title, int textColor) {
        if (tvCenter != null) {
            tvCenter.setText(title);
            // Uses the same -1 rule as setLeftText, which also swallows opaque white.
            if (textColor != -1) {
                tvCenter.setTextColor(textColor);
            }
        }
    }

    /**
     * 设置右侧文本
     *
     * @param title     文本内容
     * @param textColor 文本颜色 -1为默认不改变
     */
    public void setRightText(String title, int textColor) {
        if (tvRight != null) {
            tvRight.setText(title);
            // Uses the same -1 rule, so opaque white cannot be set on the right text either.
            if (textColor != -1) {
                tvRight.setTextColor(textColor);
            }
        }
    }


    public TextView getTvCenter() {
        // The null check returns the same value as returning the field directly.
        if (tvCenter == null) {
            return null;
        }
        return tvCenter;
    }

    public String getTvCenterContent() {
        if (tvCenter == null) {
            // Returns "" rather than null when unbound, so callers can use the result without a
            // check.
            return "";
        }
        return tvCenter.getText().toString();
    }

    public TextView getTvRight() {
        if (tvRight == null) {
            return null;
        }
        return tvRight;
    }

    public String getTvRightContent() {
        if (tvRight == null) {
            return "";
        }
        return tvRight.getText().toString();
    }
}
