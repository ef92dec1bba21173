/*
 * Lets the user pick a photo and preview it in a tile. Taps on the background or the plus icon ask
 * the listener to pick an image. A tap on the enlarge icon hands the listener the stored path. The
 * owner passes the chosen path to setImgBg, which loads a thumbnail and swaps the plus icon for
 * the enlarge icon. reset puts the path and icons back to the empty state.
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

public class ViewControllerIdCardUpload extends LinearLayout {


    @BindView(R.id.viewcontroller_idcardupload_iv_bg)
    public ImageView ivBg;
    @BindView(R.id.viewcontroller_idcardupload_iv_plus)
    public ImageView ivPlus;
    @BindView(R.id.viewcontroller_idcardupload_iv_enlarge)
    public ImageView ivEnlarge;
    @BindView(R.id.viewcontroller_idcardupload_tv)
    public TextView tvTitle;
    /**
     * Holds the last path given to setImgBg, and onEnlarge receives this value. An empty path
     * means nothing has been chosen.
     */
    public String imgBgPath = "";

    /**
     * Does nothing until setOnImgListener has been called. Otherwise it sends whatever path is
     * stored, even an empty one.
     */
    private void notifyEnlarge() {
        if (imgListener != null) {
            imgListener.onEnlarge(imgBgPath);
        }
    }

    private void notifyPlus() {
        if (imgListener != null) {
            imgListener.onPlus();
        }
    }


    public ViewControllerIdCardUpload(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_idcardupload, this, false);
        ViewGroup.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(lp);
        this.addView(root);
        // bind searches within root, so the fields and click handlers exist only from this line
        // on.
        ButterKnife.bind(this, root);
    }

    /**
     * GONE takes the enlarge icon out of the layout. By contrast, setImgBg makes the plus icon
     * INVISIBLE, which keeps its space.
     */
    public void reset() {
        imgBgPath = "";
        ivPlus.setVisibility(VISIBLE);
        ivEnlarge.setVisibility(GONE);
    }


    public String getImgBgPath() {
        return imgBgPath;
    }

    @OnClick({R.id.viewcontroller_idcardupload_iv_bg, R.id.viewcontroller_idcardupload_iv_enlarge,
            R.id.viewcontroller_idcardupload_iv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewcontroller_idcardupload_iv_bg:
            // Tapping the background acts like the plus icon, so tapping a chosen image asks for a
            // new one.
            case R.id.viewcontroller_idcardupload_iv_plus:
                notifyPlus();
                break;
            case R.id.viewcontroller_idcardupload_iv_enlarge:
                notifyEnlarge();
                break;
            default:
                break;
        }
    }

    public void setImgBg(String imgBgPath) {
        // The path is stored even when ivBg is null, so getImgBgPath reflects this call either
        // way.
        this.imgBgPath = imgBgPath;
        // unbind nulls all fields together, so after it this call, setIvImgDefault and
        // setTvContent do nothing.
        if (ivBg != null) {
            int w = getResources().getDimensionPixelSize(R.dimen.dp168);
            int h = getResources().getDimensionPixelSize(R.dimen.dp95);
            // Glide decodes to the dp168-by-dp95 pixel size and center-crops, which gives every
            // photo the same thumbnail shape.
            Glide.with(this).load(imgBgPath).centerCrop().override(w, h).into(ivBg);
            ivPlus.setVisibility(INVISIBLE);
            ivEnlarge.setVisibility(VISIBLE);
        }
    }

    public void setIvImgDefault(int imgBgDefault) {
        if (ivBg != null) {
            ivBg.setImageResource(imgBgDefault);
        }
    }

    public ViewControllerIdCardUpload.onImgListener imgListener;

    public void setOnImgListener(ViewControllerIdCardUpload.onImgListener imgListener) {
        this.imgListener = imgListener;
    }

    public interface onImgListener {
        void onPlus();

        void onEnlarge(String imgPath);
    }

    public void setTvContent(String tvContent) {
        if (tvTitle != null) {
            tvTitle.setText(tvContent);
        }
    }

    public ViewControllerIdCardUpload(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerIdCardUpload(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
