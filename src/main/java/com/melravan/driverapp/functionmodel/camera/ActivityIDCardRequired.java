/*
 * Landscape screen that shows the shooting requirements for one side of an ID card, chosen by the
 * "isFront" extra. initData binds the views and sets the side label. For the back side it also
 * swaps in the back sample image. It then builds the tip text and makes the close icon finish the
 * screen.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseHorizontalActivity;

import me.jessyan.autosize.AutoSizeConfig;

public class ActivityIDCardRequired extends BaseHorizontalActivity {
    @BindView(R.id.tvIdCardOrientation)
    public TextView tvIdCardOrientation;
    @BindView(R.id.tvTipRequired)
    public TextView tvTipRequired;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgType)
    public ImageView imgType;
    @BindView(R.id.layout_horzontalcommon_title_cl_back)
    public ConstraintLayout layoutHorzontalcommonTitleClBack;
    public boolean isFront;

    @Override
    public int getLayoutId() {
        // Switches the shared AutoSize config to non-vertical as a side effect of supplying the
        // layout.
        AutoSizeConfig.getInstance().setVertical(false);
        return R.layout.dialog_fragment_id_card_requerid;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setBackVisible(true);

        // Without the extra, the front side is assumed; the front keeps the sample image given in
        // the layout.
        isFront = getIntent().getBooleanExtra("isFront", true);
        if (isFront) {
            tvIdCardOrientation.setText("身份证人像面");
        } else {
            tvIdCardOrientation.setText("身份证国徽面");
            imgType.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.bg_cameraentrance_idcardback));
        }

        // SpanUtils applies each setForegroundColor to the segment appended just before it, so
        // only the "no obstruction" and "avoid reflections" segments turn orange. create writes
        // the result into tvTipRequired.
        SpanUtils.with(tvTipRequired)
                .append("请按以下要求拍摄").append("\n")
                .append("·证件置于拍摄框内").append("·四角齐全，")
                .append("无遮挡")
                .setForegroundColor(ContextCompat.getColor(this, R.color.Orange_E59949))
                .append("\n")
                .append("·将证件从保护套中拿出，")
                .append("避免反光")
                .setForegroundColor(ContextCompat.getColor(this, R.color.Orange_E59949))
                .create();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
