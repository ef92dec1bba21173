/*
 * Camera screen on BaseTakeBankCardActivity that returns the saved photo's absolute path under
 * HJZYDRIVER_IMGPATH with result code 10003, or shows a toast when the photo fails.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.base.BaseTakeBankCardActivity;

import java.io.File;

public class ActivityTakePhoto extends BaseTakeBankCardActivity {


    @Override
    public void onPhotoError(String errorEx) {
        showToast("拍照失败！");
    }

    @Override
    public void onPhotoSaved(File photoFile) {
        Intent intent = new Intent();
        intent.putExtra("HJZYDRIVER_IMGPATH", photoFile.getAbsolutePath());
        setResult(10003, intent);
        ActivityUtils.finishActivity(this);
    }


    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData, so the empty tip replaces any tip the base setup put in
        // place.
        setTipContent("");
    }


}
