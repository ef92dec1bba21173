/*
 * Landscape host that reads which side to shoot from the intent and places a NewCameraFragment in
 * its container. The fragment gets true for any value except "idCardBack", so a missing or unknown
 * extra shoots the portrait side.
 */
package com.melravan.driverapp.functionmodel.camera;

import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseHorizontalActivity;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 身份证拍照入口：按"HJZYDRIVER_PAGE_IDCARD"（idCardFront / idCardBack）打开人像面或国徽面的相机页面
 */
public class ActivityIdCardPhotographEntrance extends BaseHorizontalActivity {

    //拍摄的是哪一面：idCardFront 人像面；idCardBack 国徽面
    public String idCardKey = "idCardFront";

    @Override
    public int getLayoutId() {
        // 水平的方向
        AutoSizeConfig.getInstance().setVertical(false);
        return R.layout.activity_idcardphotographentrance;
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("HJZYDRIVER_PAGE_IDCARD")) {
            idCardKey = getIntent().getStringExtra("HJZYDRIVER_PAGE_IDCARD");
        }
        // Adding only when the container is empty keeps a fragment restored after recreation
        // instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_idcardphotographentrance_fl_camera) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_idcardphotographentrance_fl_camera, NewCameraFragment.newInstance(!"idCardBack".equals(idCardKey)))
                    .commit();
        }
    }
}
