/*
 * Shows one entry of a step list: a logo with connector lines above and below, a title, and
 * optional reason and time texts. Each constructor inflates the layout as the only child and binds
 * the six fields through ButterKnife. Callers set up each part separately. Apart from
 * getTvTitleContent, none of the setters checks for null, so they require the fields to be bound.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melravan.driverapp.R;

public class ViewSetp extends ConstraintLayout {

    @BindView(R.id.view_step_topline)
    public View topLine;

    @BindView(R.id.view_step_iv_logo)
    public ImageView ivLogo;

    @BindView(R.id.view_step_bottomline)
    public View bottomLine;

    @BindView(R.id.view_step_tv_title)
    public TextView tvTitle;

    @BindView(R.id.view_step_tv_reason)
    public TextView tvReason;

    @BindView(R.id.view_step_tv_time)
    public TextView tvTime;

    public ViewSetp(Context context) {
        super(context);

        initViews();
    }


    public ViewSetp(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ViewSetp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_step, this, false);
        // Full width and content height replace the inflated layout's own params.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * 设置上线的颜色以及显示
     *
     * @param showLine 是否以及显示
     * @param color    颜色
     */
    public void setTopLineVisible(boolean showLine, int color) {
        if (showLine) {
            // The color is applied only when the line is shown. Hiding uses GONE, which also
            // removes the line's space from the layout.
            topLine.setVisibility(VISIBLE);
            topLine.setBackgroundColor(color);
        } else {
            topLine.setVisibility(GONE);
        }
    }

    /**
     * 设置下线的颜色以及显示
     *
     * @param showLine 是否以及显示
     * @param color    颜色
     */
    public void setBottomLineVisible(boolean showLine, int color) {
        if (showLine) {
            // As with the top line, the color argument is ignored when hiding.
            bottomLine.setVisibility(VISIBLE);
            bottomLine.setBackgroundColor(color);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param title     标题内容
     * @param textColor 标题颜色 -1为默认不改变
     */
    public void setTitle(String title, int textColor) {
        // -1 keeps the current color; as an int it is also opaque white, so white cannot be set
        // here.
        if (textColor != -1) {
            tvTitle.setTextColor(textColor);
        }
        tvTitle.setText(title);
    }

    /**
     * 获取标题内容
     */
    public String getTvTitleContent() {
        if (tvTitle != null) {
            // Trims surrounding whitespace, and returns "" when the field is unbound.
            return tvTitle.getText().toString().trim();
        }
        return "";
    }

    public void setIvLogo(int resource) {
        // resource is a drawable resource id passed straight to the ImageView.
        ivLogo.setImageResource(resource);
    }

    /**
     * 显示原因
     *
     * @param showReason 是否显示
     * @param reason     原因
     */
    public void setReason(boolean showReason, String reason) {
        if (showReason) {
            // When hidden, the previous reason text stays in the view but takes no layout space.
            tvReason.setVisibility(VISIBLE);
            tvReason.setText(reason);
        } else {
            tvReason.setVisibility(GONE);
        }
    }

    /**
     * 显示时间
     *
     * @param showTime 是否显示
     * @param time     时间
     */
    public void setTime(boolean showTime, String time) {
        if (showTime) {
            tvTime.setVisibility(VISIBLE);
            // As with the reason, hiding leaves the old time text in place and only changes its
            // visibility.
            tvTime.setText(time);
        } else {
            tvTime.setVisibility(GONE);
        }
    }
}
