/*
 * Builds an image-upload tile with a title, an optional star mark, a tip line and three tappable
 * image parts. Taps on the image or the plus icon are reported as onImgClick, and taps on the
 * enlarge icon as onEnlarge with the last path passed to setImage. setImage and setImgBg load
 * pictures through GlideUtils and change which action icons are shown, and hideActions removes
 * both icons. The listener is optional, and each tap is dropped while it is null.
 */
package com.melravan.driverapp.customview.viewcontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.utils.GlideUtils;

public class ViewControllerDrivingLicense extends LinearLayout {
    /**
     * Set only by setImage with a non-empty path, so onEnlarge receives null until such a path has
     * been loaded.
     */
    public String imgPath;
    @BindView(R.id.viewcontroller_drivinglicense_tv_title)
    public TextView  tvTitle;
    @BindView(R.id.viewcontroller_drivinglicense_iv_img)
    public ImageView ivImg;
    @BindView(R.id.viewcontroller_drivinglicense_iv_plus)
    public ImageView     ivPlus;
    @BindView(R.id.viewcontroller_drivinglicense_iv_enlarge)
    public ImageView ivEnlarge;
    @BindView(R.id.viewcontroller_drivinglicense_iv_tip)
    public TextView tvTip;

    @BindView(R.id.viewcontroller_drivinglicense_tv_star)
    public TextView tvStar;
    public onImgListener imgListener;

    public interface onImgListener {
        void onImgClick();
        void onEnlarge(String imgPath);
    }

    /**
     * No-op implementation so callers can override only the callback they need.
     */
    public static class SimpleOnImgListenerAdapter implements onImgListener{

        @Override
        public void onImgClick() {

        }

        @Override
        public void onEnlarge(String imgPath) {

        }
    }

    public ViewControllerDrivingLicense(Context context) {
        super(context);
        initView();
    }

    public ViewControllerDrivingLicense(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewControllerDrivingLicense(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * An empty title keeps the layout's text; passing false for isStar never hides a star that is
     * already showing.
     */
    public void setTitleAndStar(String title, boolean isStar) {
        if (tvTitle != null && !StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (isStar) {
            tvStar.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.viewcontroller_drivinglicense_iv_plus, R.id.viewcontroller_drivinglicense_iv_enlarge, R.id.viewcontroller_drivinglicense_iv_img})
    public void onViewClicked(View view) {
        // The plus icon and the image share one action, so tapping either one sends the same
        // onImgClick.
        switch (view.getId()) {
            case R.id.viewcontroller_drivinglicense_iv_plus:
            case R.id.viewcontroller_drivinglicense_iv_img:
                onImgClicked();
                break;
            case R.id.viewcontroller_drivinglicense_iv_enlarge:{
                onEnlargeClicked();
            }
        }
    }

    private void onEnlargeClicked() {
        if(imgListener != null){
            imgListener.onEnlarge(imgPath);
        }
    }

    private void onImgClicked() {
        if(imgListener != null){
            imgListener.onImgClick();
        }
    }

    private void initView() {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.viewcontroller_drivinglicense, this, false);
        inflateView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(inflateView);
        ButterKnife.bind(this, inflateView);
    }

    /**
     * Shows a fixed drawable as the picture and removes both action icons, leaving only the image
     * itself tappable.
     */
    public void setImgBg(@DrawableRes int imgId) {
        GlideUtils.loadResource(ivImg, imgId, 4);
        ivPlus.setVisibility(GONE);
        ivEnlarge.setVisibility(GONE);
    }

    public void setIvImgDefault(int source){
        // Does nothing when the image view is not bound.
        if(ivImg != null) {
            ivImg.setImageResource(source);
            GlideUtils.loadResource(ivImg,source,4);
        }
    }

    public void setOnCilckListener(onImgListener listener){
        this.imgListener = listener;
    }

    public void setImage(String imgPath, int defId){
        // An empty path changes nothing: the stored path, the picture and both icons keep their
        // current state.
        if(!StringUtils.isEmpty(imgPath)) {
            this.imgPath = imgPath;
            GlideUtils.loadImage(ivImg, imgPath, 4,defId);
            // INVISIBLE rather than GONE keeps the plus icon's space in the layout while the
            // enlarge icon appears.
            ivPlus.setVisibility(INVISIBLE);
            ivEnlarge.setVisibility(VISIBLE);
        }
    }

    public void hideActions(){
        ivPlus.setVisibility(GONE);
        ivEnlarge.setVisibility(GONE);
    }

    public void setTipVisible(boolean isVisible){
        if(isVisible){
            tvTip.setVisibility(VISIBLE);
        }else {
            tvTip.setVisibility(GONE);
        }
    }
}
