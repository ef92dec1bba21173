/*
 * Renders one row of a menu-style list: an icon, a title, text on the right and lines above and
 * below. setItem fills the icon and title and can hide either line, while setRightContent sets the
 * right-hand text and, optionally, its color. setItem only ever hides the lines and never shows
 * them again.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;

public class ViewControllerFgMyItem extends LinearLayout {
    @BindView(R.id.viewcontroller_fgmy_item_iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.viewcontroller_fgmy_item_tv_title)
    public TextView  tvTitle;
    @BindView(R.id.viewcontroller_fgmy_item_tv_rightcontent)
    public TextView           tvRightcontent;
    @BindView(R.id.viewcontroller_fgmy_item_cl)
    public ConstraintLayout itemCl;
    @BindView(R.id.viewcontroller_fgmy_item_tv_line)
    public TextView    tvLine;
    @BindView(R.id.viewcontroller_fgmy_item_tv_topline)
    public TextView    tvTopline;

    public ViewControllerFgMyItem(Context context) {
        super(context);
        initView();
    }

    public ViewControllerFgMyItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerFgMyItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_fgmy_item, this, false);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * An empty title keeps the layout's text; a false flag hides its line with INVISIBLE, so the
     * line's space stays, and a later call with true does not bring it back.
     */
    public void setItem(int imgRes, String title, boolean showLine, boolean showTopLine){
        if(ivIcon != null){
            ivIcon.setImageResource(imgRes);
        }
        if(!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if(!showLine){
            tvLine.setVisibility(INVISIBLE);
        }
        if(!showTopLine){
            tvTopline.setVisibility(INVISIBLE);
        }
    }

    public void setRightContent(String content, int color){
        // 0 is read as no color, so setRightContent("3", 0) changes the text but keeps the current
        // color; because 0 is also the fully transparent color value, transparent text cannot be
        // set this way.
        if(color != 0) {
            tvRightcontent.setTextColor(color);
        }
        tvRightcontent.setText(content);
    }
}
