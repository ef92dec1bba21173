/*
 * Shows a read-only label and value row with an optional arrow, required marker and hint,
 * configured from ctv_ XML attributes. The constructor inflates the layout into itself, binds the
 * fields with ButterKnife, reads the attributes, and then applies them through the public setters.
 * An optional gone margin is written into the row's constraints with a ConstraintSet. The value is
 * bold when set through setTvRightContent and normal when set through the hint setter, so the
 * later call decides the style.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melravan.driverapp.R;

/**
 * <p>desc：左文右文组件 数据呈现</p>
 */
public class CellTextView extends ConstraintLayout {
    @BindView(R.id.tvLeftTitle)
    public TextView tvLeftTitle;
    @BindView(R.id.imgRightArrow)
    public ImageView imgRightArrow;
    @BindView(R.id.tvRightContent)
    public TextView tvRightContent;
    @BindView(R.id.rootView)
    public ConstraintLayout rootView;
    @BindView(R.id.tvRequired)
    public TextView tvRequired;

    public CellTextView(Context context) {
        this(context, null);
    }

    public CellTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_self_info, this);
        ButterKnife.bind(view);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CellTextView);
        String left = arr.getString(R.styleable.CellTextView_ctv_leftText);
        String right = arr.getString(R.styleable.CellTextView_ctv_rightText);
        boolean isArrowVisible = arr.getBoolean(R.styleable.CellTextView_ctv_isShowArrow, true);
        int rightColor = arr.getColor(R.styleable.CellTextView_ctv_rightTextColor, ContextCompat.getColor(context, R.color.Black_333333));
        // -1 marks the attribute as unset. It is checked below before any constraints are changed.
        int gone = arr.getDimensionPixelOffset(R.styleable.CellTextView_ctv_goneMarginEnd, -1);
        boolean isRequired = arr.getBoolean(R.styleable.CellTextView_ctv_isRequired, false);
        String rightHint = arr.getString(R.styleable.CellTextView_ctv_rightTextHint);
        int rightHintColor = arr.getColor(R.styleable.CellTextView_ctv_rightTextHintColor, ContextCompat.getColor(context, R.color.Grey_999999));
        arr.recycle();

        // The marker is only ever made visible here. With isRequired false it keeps the visibility
        // the layout gives it.
        if (isRequired) {
            tvRequired.setVisibility(VISIBLE);
        }

        setTvLeftTitle(left);
        // Order matters here. The content setter sets bold, and the hint setter that runs next
        // resets the typeface to normal, so XML-provided content starts unbolded.
        setTvRightContent(right);
        setTvRightHintContent(rightHint);
        tvRightContent.setHintTextColor(rightHintColor);
        setArrowVisible(isArrowVisible);
        setRightContentColor(rightColor);

        // ConstraintSet works on a copy. clone captures the root's current constraints,
        // setGoneMargin changes the end gone margin of the value, and applyTo writes them back.
        if (gone != -1) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);
            constraintSet.setGoneMargin(tvRightContent.getId(), ConstraintSet.END, gone);
            constraintSet.applyTo(rootView);
        }

    }


    /**
     * Description :
     * 设置左侧文本内容
     *
     * @param tvLeftTitle text
     */
    public void setTvLeftTitle(String tvLeftTitle) {
        this.tvLeftTitle.setText(tvLeftTitle);
    }

    /**
     * Description :
     * 设置右侧文本内容
     *
     * @param tvRightContent text
     */
    public void setTvRightContent(String tvRightContent) {
        // Bold is set on every call, even for empty text.
        this.tvRightContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.tvRightContent.setText(tvRightContent);
    }

    /**
     * Description :
     * 设置右侧文本 hint 内容
     *
     * @param hintContent 设置输入提示
     */
    public void setTvRightHintContent(String hintContent) {
        // Resets the weight to normal on every call, which also affects any value text already
        // shown.
        tvRightContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.tvRightContent.setHint(hintContent);
    }

    public String getRightContent() {
        // Returns the text untrimmed, and never includes the hint.
        return tvRightContent.getText().toString();
    }

    /**
     * Description :
     * 设置是否显示右边箭头
     *
     * @param visible true 显示
     */
    public void setArrowVisible(boolean visible) {
        if (visible) {
            imgRightArrow.setVisibility(VISIBLE);
        } else {
            imgRightArrow.setVisibility(GONE);
        }
    }

    /**
     * Description :
     * 设置右侧文本的颜色
     *
     * @param color color
     */
    public void setRightContentColor(@ColorInt int color) {
        tvRightContent.setTextColor(color);
    }
}
