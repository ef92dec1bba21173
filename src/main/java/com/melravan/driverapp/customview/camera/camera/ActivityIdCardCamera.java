/*
 * Runs a two-step ID-card capture in landscape: a live preview with a crop frame, then a crop
 * editor. A tap on the shutter grabs one preview frame through CameraPreview, converts it to a
 * Bitmap, maps the on-screen crop frame into bitmap pixels and hands the cut-out to CropImageView,
 * switching the layout. Confirm takes the adjusted crop, writes it as a JPEG into CameraUtils'
 * save directory and returns its absolute path under "path" with RESULT_OK. The camera itself is
 * owned by CameraPreview and freed in onDestroy.
 */
package com.melravan.driverapp.customview.camera.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.camera.cropper.CropImageView;
import com.melravan.driverapp.customview.camera.utils.CommonUtils;
import com.melravan.driverapp.customview.camera.utils.ImageUtils;
import com.melravan.driverapp.functionmodel.camera.CameraUtils;

import java.io.File;

/**
 * 身份证相机（横屏）：预览中把身份证放进裁剪框拍照，按框裁出图片后可再调整裁剪框，确定后以"path"返回图片路径
 */
public class ActivityIdCardCamera extends AppCompatActivity {
    @BindView(R.id.activity_idcardcamera_view_camera_crop_left)
    View mViewCameraCropLeft;
    @BindView(R.id.activity_idcardcamera_view_camera_crop_top)
    View mViewCameraCropTop;
    @BindView(R.id.activity_idcardcamera_iv_camera_crop)
    ImageView mIvCameraCrop;
    @BindView(R.id.activity_idcardcamera_crop_image_view)
    CropImageView mCropImageView;
    @BindView(R.id.activity_idcardcamera_view_camera_crop_bottom)
    TextView mViewCameraCropBottom;
    @BindView(R.id.activity_idcardcamera_ll_camera_crop_container)
    LinearLayout mLlCameraCropContainer;
    @BindView(R.id.activity_idcardcamera_iv_camera_flash)
    ImageView mIvCameraFlash;
    @BindView(R.id.activity_idcardcamera_iv_camera_take)
    Button ivCameraTake;
    @BindView(R.id.activity_idcardcamera_ll_camera_option)
    LinearLayout mLlCameraOption;
    @BindView(R.id.activity_idcardcamera_fl_camera_option)
    FrameLayout mFlCameraOption;
    @BindView(R.id.activity_idcardcamera_camera_preview)
    CameraPreview mCameraPreview;
    @BindView(R.id.activity_idcardcamera_iv_camera_take1)
    Button take1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame from takePhoto is used without any rotation, so its axes are matched to the
        // view's axes directly.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_idcardcamera);
        // Binding has to follow setContentView so the @BindView fields find their views;
        // setTakePhotoLayout then uses them.
        ButterKnife.bind(this);
        // Starts in the capture state: preview and crop frame shown, crop editor and confirm
        // button hidden.
        setTakePhotoLayout();
    }

    @OnClick({R.id.activity_idcardcamera_camera_preview, R.id.activity_idcardcamera_iv_camera_flash,
            R.id.activity_idcardcamera_iv_camera_take, R.id.activity_idcardcamera_iv_camera_take1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_idcardcamera_camera_preview:
                // 点击预览对焦
                mCameraPreview.focus();
                break;
            case R.id.activity_idcardcamera_iv_camera_flash:
                boolean isFlashOn = mCameraPreview.switchFlashLight();
                mIvCameraFlash.setImageResource(isFlashOn ? R.mipmap.ic_camera_flash_on : R.mipmap.ic_camera_flash_off);
                break;
            case R.id.activity_idcardcamera_iv_camera_take:
                // Skips the grab when CommonUtils.isFastClick reports true, so a quick second tap
                // doesn't start another.
                if (!CommonUtils.isFastClick()) {
                    takePhoto();
                }
                break;
            case R.id.activity_idcardcamera_iv_camera_take1:
                // The second take button is the confirm action of the crop state.
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * 取一帧预览画面，按裁剪框在预览中的位置裁出身份证区域
     */
    private void takePhoto() {
        // The callback runs once, for the next preview frame; with no open camera takePhoto does
        // nothing and the tap has no effect.
        mCameraPreview.takePhoto((data, camera) -> {
            Camera.Size size = camera.getParameters().getPreviewSize();
            Bitmap bitmap = ImageUtils.yuvToBitmap(data, size.width, size.height);
            // If conversion fails the preview keeps running and the layout stays in capture mode,
            // so the user can tap again.
            if (bitmap == null) return;
            // Freezes the preview so the picture behind the crop editor no longer moves.
            camera.stopPreview();
            int[] cropLocation = new int[2];
            int[] previewLocation = new int[2];
            mIvCameraCrop.getLocationOnScreen(cropLocation);
            mCameraPreview.getLocationOnScreen(previewLocation);
            // Scale factors map view pixels to frame pixels. Example: a 1920x1080 frame in a
            // 960x540 preview gives scaleX = scaleY = 2, so a crop frame at view offset (100, 50)
            // sized 600x400 becomes x=200, y=100, w=1200, h=800.
            float scaleX = (float) bitmap.getWidth() / mCameraPreview.getWidth();
            float scaleY = (float) bitmap.getHeight() / mCameraPreview.getHeight();
            // Offsets come from the screen positions of the crop frame and the preview, then are
            // clamped at 0 so a frame starting left of or above the preview can't give a negative
            // origin.
            int x = Math.max(0, (int) ((cropLocation[0] - previewLocation[0]) * scaleX));
            int y = Math.max(0, (int) ((cropLocation[1] - previewLocation[1]) * scaleY));
            // Width and height are clipped so x + w and y + h stay inside the bitmap, which
            // createBitmap requires.
            int w = Math.min(bitmap.getWidth() - x, (int) (mIvCameraCrop.getWidth() * scaleX));
            int h = Math.min(bitmap.getHeight() - y, (int) (mIvCameraCrop.getHeight() * scaleY));
            // When clipping leaves nothing, as with a crop frame wholly outside the preview, the
            // whole frame is used instead of throwing.
            Bitmap cropBitmap = w > 0 && h > 0 ? Bitmap.createBitmap(bitmap, x, y, w, h) : bitmap;
            mCropImageView.setImageBitmap(cropBitmap);
            // If the crop view's size changes when it becomes visible, its onSizeChanged resets
            // the frame to the new size.
            setCropLayout();
        });
    }

    /**
     * 保存裁剪后的图片，以"path"返回
     */
    private void confirm() {
        // Null when no image was captured yet, since getCroppedImage then returns the missing
        // bitmap.
        Bitmap bitmap = mCropImageView.getCroppedImage();
        // When isEmptyBitmap reports the crop empty, confirm does nothing and the activity stays
        // open.
        if (ImageUtils.isEmptyBitmap(bitmap)) return;
        // A new timestamp-named .jpg is created in the save directory on every confirm.
        File file = CameraUtils.createPhotoFile(CameraUtils.getSaveDir(this));
        if (ImageUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            Intent intent = new Intent();
            intent.putExtra("path", file.getAbsolutePath());
            setResult(RESULT_OK, intent);
        }
        // finish runs whether or not the save worked; on failure no result is set, so the caller
        // receives RESULT_CANCELED with no data.
        finish();
    }

    /**
     * 拍照时的布局：预览、裁剪框、拍照按钮
     */
    private void setTakePhotoLayout() {
        mCameraPreview.setVisibility(View.VISIBLE);
        mLlCameraCropContainer.setVisibility(View.VISIBLE);
        mLlCameraOption.setVisibility(View.VISIBLE);
        mCropImageView.setVisibility(View.GONE);
        mFlCameraOption.setVisibility(View.GONE);
    }

    /**
     * 裁剪时的布局：裁剪图片、确定按钮
     */
    private void setCropLayout() {
        mLlCameraCropContainer.setVisibility(View.GONE);
        mLlCameraOption.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mFlCameraOption.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraPreview != null) {
            // release also runs from surfaceDestroyed; a second call does nothing because release
            // nulls what it frees.
            mCameraPreview.release();
        }
    }
}
