/*
 * Once the base camera screen has saved a bank-card photo, returns its absolute path under
 * HJZYDRIVER_BANKCARDUPLOADPATH with result code 10002 and closes.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.melravan.driverapp.base.BaseTakeBankCardActivity;

import java.io.File;

public class ActivityTakeBankCardPhoto extends BaseTakeBankCardActivity {


    @Override
    public void onPhotoError(String errorEx) {

    }

    @Override
    public void onPhotoSaved(File photoFile) {
        // The explicit ActivityAddBankCard component does not change delivery, because setResult
        // hands this intent to whichever activity started this one.
        Intent intent = new Intent(ActivityTakeBankCardPhoto.this, ActivityAddBankCard.class);
        intent.putExtra("HJZYDRIVER_BANKCARDUPLOADPATH", photoFile.getAbsolutePath());
        setResult(10002, intent);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void initViews() {
        super.initViews();


    }


}
