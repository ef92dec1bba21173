/*
 * Lets the user supply a photo in a captioned tile. Taps on the picture or the plus icon call the
 * listener's onPlus. A tap on the enlarge icon calls onEnlarge with no arguments. The owner loads
 * the chosen image through setImgBg, which hides the plus icon and caption and shows the enlarge
 * icon.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melravan.driverapp.R;

public class ViewControllerLoadCar extends LinearLayout {
    @BindView(R.id.viewcontroller_loadcar_iv_poundimg)
    public ImageView ivPoundimg;
    @BindView(R.id.viewcontroller_loadcar_iv_plus)
    public ImageView ivPlus;
    @BindView(R.id.viewcontroller_loadcar_tv_title)
    public TextView tvTitle;
    @BindView(R.id.viewcontroller_loadcar_iv_enlarge)
    public ImageView ivEnlarge;

    public ViewControllerLoadCar(Context context) {
        super(context);
        initView();
    }

    /**
     * Does nothing until setOnImgListener has been called, and the same holds for notifyPlus.
     */
    private void notifyEnlarge() {
        if (imgListener != null) {
            imgListener.onEnlarge();
        }
    }

    private void notifyPlus() {
        if (imgListener != null) {
            imgListener.onPlus();
        }
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_loadcar, this, false);
        ViewGroup.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(lp);
        this.addView(root);
        // bind searches inside root, and from here on the fields and click handlers are ready.
        ButterKnife.bind(this, root);
    }

    @OnClick({R.id.viewcontroller_loadcar_iv_poundimg, R.id.viewcontroller_loadcar_iv_enlarge,
            R.id.viewcontroller_loadcar_iv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picture and the plus icon both trigger onPlus, so tapping a loaded picture asks
            // for a new one.
            case R.id.viewcontroller_loadcar_iv_poundimg:
                notifyPlus();
                break;
            case R.id.viewcontroller_loadcar_iv_plus:
                notifyPlus();
                break;
            case R.id.viewcontroller_loadcar_iv_enlarge:

                notifyEnlarge();
                break;
            default:
                break;
        }
    }


    public void setImgBg(String imgPathLoad) {
        // unbind nulls all four fields together, so checking this field alone turns the call into
        // a no-op after unbind.
        if (ivPoundimg != null) {
            int w = getResources().getDimensionPixelSize(R.dimen.dp200);
            int h = getResources().getDimensionPixelSize(R.dimen.dp116);
            // The image is decoded to the dp200-by-dp116 pixel size without cropping, and the path
            // is not kept.
            Glide.with(this).load(imgPathLoad).override(w, h).into(ivPoundimg);
            ivPlus.setVisibility(INVISIBLE);
            ivEnlarge.setVisibility(VISIBLE);
            // setTvTitle changes the caption text but not its visibility, and no method here shows
            // the caption again.
            tvTitle.setVisibility(INVISIBLE);
        }

    }

    public onImgListener imgListener;

    public void setOnImgListener(ViewControllerLoadCar.onImgListener imgListener) {
        this.imgListener = imgListener;
    }

    /**
     * onEnlarge carries no path, so the owner must remember what it passed to setImgBg.
     */
    public interface onImgListener {
        void onPlus();

        void onEnlarge();
    }

    public void setTvTitle(String title) {
        if (tvTitle != null) {

            tvTitle.setText(title);
        }
    }

    public ViewControllerLoadCar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerLoadCar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
