/*
 * Landscape screen for confirming a captured ID card photo whose file path arrives in the "path"
 * extra. The user can retake, which hands a result back to the caller. They can use the photo,
 * which forwards the path to the driver authentication screen, or open a zoomed popup of it.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseHorizontalActivity;
import com.melravan.driverapp.functionmodel.driverauthentication.ActivityDriverAuthentication;
import com.lxj.xpopup.XPopup;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class ActivityIDCardConfirm extends BaseHorizontalActivity {
    @BindView(R.id.imgType)
    public ImageView imgType;
    public String imagePath;

    @Override
    public int getLayoutId() {
        // Side effect on the app-wide AutoSize config, applied each time the layout id is
        // requested.
        AutoSizeConfig.getInstance().setVertical(false);
        return R.layout.activity_id_card_take_result_confirm;
    }

    @Override
    public void initViews() {

    }


    @Override
    public void initData() {

        ButterKnife.bind(this);
        setBackVisible(true);

        imagePath = getIntent().getStringExtra("path");
        // Only null is skipped; an empty path is still handed to Glide.
        if (imagePath != null) {
            Glide.with(this).load(imagePath).into(imgType);
        }
    }

    @OnClick({R.id.btnReTake, R.id.btnUse, R.id.tvClickZoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReTake:
                // The caller receives -2 as the result code.
                setResult(-2);
                finish();
                break;
            case R.id.btnUse:
                Intent intent = new Intent(ActivityIDCardConfirm.this, ActivityDriverAuthentication.class);
                intent.putExtra("path", imagePath);
                // With CLEAR_TOP and SINGLE_TOP, an authentication screen already in the task is
                // brought forward and the activities above it, this one included, are cleared.
                // That screen receives the path through onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.tvClickZoom:
                // Density is recomputed with a 360 design size, based on height, before the popup
                // is built so the popup lays out at that density.
                AutoSize.autoConvertDensity(this, 360, false);
                new XPopup.Builder(this).asCustom(new ZoomIdCardPop(this, imagePath)).show();
                break;
            default:
                break;
        }
    }

}
