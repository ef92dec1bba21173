/*
 * Landscape screen that shows one image full screen and closes when the finish button is tapped.
 * The path comes from the "HJZYDRIVER_IMGPATH" intent extra read in initData, and onCreate loads
 * it into ivImg with Glide after binding the views.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseHorizontalActivity;

//横屏
public class ActivityCameraFullScreenLookPhoto extends BaseHorizontalActivity {
    @BindView(R.id.activity_camerafullscreenlookphoto_iv_img)
    public ImageView ivImg;
    @BindView(R.id.activity_camerafullscreenlookphoto_iv_finish)
    public ImageView ivFinish;

    public String imagePath = "";//图片地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the load below, because ivImg stays null until then.
        ButterKnife.bind(this);
        // An absent extra gives null, which StringUtils.isEmpty treats as empty, so in that case
        // Glide is never called.
        if (!StringUtils.isEmpty(imagePath)) {
            //展示图片
            Glide.with(this)
                    .load(imagePath)
                    .into(ivImg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camerafullscreenlookphoto;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        imagePath = getIntent().getStringExtra("HJZYDRIVER_IMGPATH");
    }

    @OnClick(R.id.activity_camerafullscreenlookphoto_iv_finish)
    public void onViewClicked() {
        ActivityUtils.finishActivity(this);
    }
}
