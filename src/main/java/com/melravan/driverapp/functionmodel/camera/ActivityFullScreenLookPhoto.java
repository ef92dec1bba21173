/*
 * Portrait full-screen image viewer with zoom, 90-degree rotation and reset. initData binds the
 * views, optionally shows a title bar, loads the image from the "HJZYDRIVER_IMGPATH" extra into a
 * PhotoView, then wires the controls. The rotation field is the only state the controls share, and
 * it is applied as an absolute angle on each change.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.functionmodel.glide.GlideApp;

//竖屏
public class ActivityFullScreenLookPhoto extends BaseVerticalActivity {
    @BindView(R.id.photoView)
    public PhotoView photoView;
    @BindView(R.id.imgRotateLeft)
    public ImageButton imgRotateLeft;
    @BindView(R.id.imgRotateRight)
    public ImageButton imgRotateRight;
    @BindView(R.id.tvReset)
    public TextView tvReset;
    /**
     * Only the presence of this extra turns on the title bar; its value becomes the centred title.
     */
    public static final String TITLE_EXTRA_KEY = "lookPhotoTitle";
    public String imagePath;
    /**
     * Current angle in degrees, always a multiple of 90 from -270 to 270.
     */
    public int rotation = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullscreenlookphoto;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Binding happens here, so the views are null until initData runs, and initPhotoControls
        // must come after it.
        ButterKnife.bind(this);
        if (getIntent().hasExtra(TITLE_EXTRA_KEY)) {
            ImmersionBar.showStatusBar(getWindow());
            setBackTitle(true, "");
            findViewById(R.id.rl_bar).setVisibility(View.VISIBLE);
            setCenterTitle(getIntent().getStringExtra(TITLE_EXTRA_KEY));
            LogUtils.eTag("title", getIntent().getStringExtra(TITLE_EXTRA_KEY));
        }
        imagePath = getIntent().getStringExtra("HJZYDRIVER_IMGPATH");
        if (!StringUtils.isEmpty(imagePath)) {
            //展示图片
            GlideApp.with(this)
                    .load(imagePath)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(android.R.color.white)
                            .error(R.mipmap.ic_imgloadfail)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(photoView);
        }
        initPhotoControls();
    }

    @Override
    public void loadData() {

    }

    private void initPhotoControls() {
        photoView.setOnClickListener(view -> {
            // At base scale a tap closes the screen. When zoomed, the first tap only restores
            // scale 1, and a second tap closes.
            if (photoView.getScale() == 1) {
                finish();
            } else {
                photoView.setScale(1);
            }
        });

        imgRotateLeft.setOnClickListener(view -> {
            //向左旋转
            if (rotation == 270) {
                rotation = 0;
                tvReset.setEnabled(false);
            } else {
                rotation += 90;
                tvReset.setEnabled(true);
            }
            photoView.setRotationTo(rotation);
        });
        imgRotateRight.setOnClickListener(view -> {
            //向右旋转
            if (rotation == -270) {
                rotation = 0;
                tvReset.setEnabled(false);
            } else {
                rotation -= 90;
                tvReset.setEnabled(true);
            }
            photoView.setRotationTo(rotation);
        });

        tvReset.setOnClickListener(view -> {
            rotation = 0;
            tvReset.setEnabled(false);
            photoView.setRotationTo(rotation);
        });
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }
}
