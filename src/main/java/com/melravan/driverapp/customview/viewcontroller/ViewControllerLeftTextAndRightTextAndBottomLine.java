/*
 * Shows a left label and a right value above a divider line inside a ConstraintLayout. Each
 * constructor inflates the row layout, adds it as a child and binds the three fields. The setters
 * ignore empty text, and hideLine hides the divider while keeping its space.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;

public class ViewControllerLeftTextAndRightTextAndBottomLine extends ConstraintLayout {
    @BindView(R.id.viewcontroller_lefttextandrighttextandbottomline_tv_left)
    public TextView tvLeft;
    @BindView(R.id.viewcontroller_lefttextandrighttextandbottomline_tv_right)
    public TextView tvRight;
    @BindView(R.id.viewcontroller_lefttextandrighttextandbottomline_view_line)
    public View viewLine;

    public ViewControllerLeftTextAndRightTextAndBottomLine(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.viewcontroller_lefttextandrighttextandbottomline, this, false);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(lp);
        this.addView(root);
        // Binding with this as the source searches the whole hierarchy, including the just-added
        // root, so it must come after addView.
        ButterKnife.bind(this);
    }

    public void hideLine() {
        // unbind nulls the fields, so calls made after it do nothing.
        if (viewLine != null) {
            // INVISIBLE, unlike GONE, keeps the line's space in the layout.
            viewLine.setVisibility(INVISIBLE);
        }
    }

    public ViewControllerLeftTextAndRightTextAndBottomLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public ViewControllerLeftTextAndRightTextAndBottomLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setTvLeftTitle(String title) {
        if (tvLeft != null) {
            // A null or empty title leaves the current text. For example, setTvLeftTitle("") keeps
            // the previous label.
            if (!StringUtils.isEmpty(title)) {
                tvLeft.setText(title);
            }
        }
    }


    public void setTvRightContent(String content) {
        if (tvRight != null) {
            // Same rule as the title: empty content keeps the previous value instead of clearing
            // it.
            if (!StringUtils.isEmpty(content)) {
                tvRight.setText(content);
            }
        }
    }

}
