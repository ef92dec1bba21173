/*
 * Abstract camera screen that photographs a card and hands a centre-cropped JPEG to a subclass.
 * initData binds the views and asks for camera and storage permissions, and only the success
 * callback goes on to startCamera. startCamera binds a back-camera preview and an image capture to
 * this activity's lifecycle. The shutter button calls takePhoto, which saves a full frame, crops
 * it on the executor thread and reports through onPhotoSaved or onPhotoError. The executor created
 * in startCamera serves every capture and is shut down in onDestroy.
 */
package com.melravan.driverapp.base;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.RefreshingView;
import com.melravan.driverapp.customview.customview.ViewFinderView;
import com.melravan.driverapp.utils.PermissionsUtil;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseTakeBankCardActivity extends BaseHorizontalActivity implements PermissionsUtil.onPermissionsUtilResultListener {


    @BindView(R.id.inderView)
    public ViewFinderView finderView;
    @BindView(R.id.clTitleBar)
    public ConstraintLayout clTitleBar;
    @BindView(R.id.previewView)
    public PreviewView previewView;
    @BindView(R.id.refreshingView)
    public RefreshingView refreshingView;
    @BindView(R.id.flRefreshView)
    public FrameLayout flRefreshView;
    @BindView(R.id.btnTakePhoto)
    public Button btnTakePhoto;
    /**
     * CameraX核心类：预览显示
     */
    public Preview preview;
    /**
     * 相机控制器
     */
    public Camera camera;
    /**
     * CameraX核心类：图片捕获
     */
    public ImageCapture imageCapture;

    public static final int REQUEST_CODE_PERMISSIONS = 1;

    /**
     * Created in startCamera and used as the thread for capture callbacks, so it stays null until
     * permissions succeed; onDestroy shuts it down only if it was set.
     */
    public ExecutorService executor;
    public static final int REQUEST_CODE_CAMERA = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_bank_card_photo;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // ButterKnife.bind must run before any bound field is used, because the next line already
        // reads clTitleBar, which is null until binding.
        ButterKnife.bind(this);
        clTitleBar.setBackgroundColor(Color.TRANSPARENT);
        setBackVisible(true);
        PermissionsUtil permissionsUtil = new PermissionsUtil();
        permissionsUtil.setOnPermissionsUtilResultListener(this);
        // Results come back through onSuccess, onFailure and onDenied below, and the camera is
        // started only from onSuccess.
        permissionsUtil.requestPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdown lets an already submitted capture callback finish but refuses new tasks.
            executor.shutdown();
        }
    }

    @Override
    public void onSuccess(String permission) {
        // Each call runs startCamera again, which creates a new executor and rebinds the use
        // cases.
        startCamera();
    }

    @Override
    public void onFailure(String toastMessage) {
        showToast(toastMessage);
    }

    @Override
    public void onDenied(String toastMessage) {
        showToast(toastMessage);
    }

    /**
     * 设置取景框的提示文字
     */
    public void setTipContent(String tip) {
        finderView.setTipContent(tip);
    }

    private void startCamera() {
        Point screenSize = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(screenSize);
        // The ratio from the screen size is set on both the preview and the capture, so both use
        // cases request the same shape.
        int screenAspectRatio = calculateAspectRatio(screenSize.x, screenSize.y);

        executor = Executors.newSingleThreadExecutor();

        // getInstance is asynchronous; the listener runs on the main executor once the provider is
        // ready, so preview and imageCapture stay null until then and takePhoto returns early.
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                // 创建CameraX预览实例并设置宽高比
                preview = new Preview.Builder().setTargetAspectRatio(screenAspectRatio)
                        .setTargetRotation(Surface.ROTATION_90)
                        .build();
                imageCapture = new ImageCapture.Builder()
                        .setTargetAspectRatio(screenAspectRatio)
                        .setTargetRotation(Surface.ROTATION_90)
                        .build();

                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();

                // unbindAll clears any earlier binding before preview and capture are bound
                // together, so CameraX opens and closes the camera with this activity's lifecycle.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
                // 设置预览表面
                if (preview != null) {
                    // Attaching the surface provider after binding routes camera frames into
                    // previewView.
                    preview.setSurfaceProvider(previewView.createSurfaceProvider());
                }
            } catch (Exception e) {
                // A failure here is only printed; no toast or callback reports it.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Returns the 16:9 constant whatever width and height are passed; for example a 2340x1080
     * screen still yields RATIO_16_9.
     */
    private int calculateAspectRatio(int width, int height) {
        double previewRatio = (double) Math.max(width, height) / (double) Math.min(width, height) - 1.0;
        if (Math.abs(previewRatio) <= Math.abs(previewRatio)) {
        }
        // 始终使用 16:9
        return AspectRatio.RATIO_16_9;
    }


    @OnClick(R.id.btnTakePhoto)
    public void onViewClicked() {
        // Rapid repeat taps are held off by the debouncing listener in the binding and by
        // showLoading disabling the button.
        takePhoto();
    }


    /**
     * 控制 loading UI 显示/隐藏，在主线程中运行
     */
    private void showLoading(boolean show) {
        // Posting to the UI thread lets the capture callbacks, which run on the executor thread,
        // call this; when already on the main thread it runs at once.
        runOnUiThread(() -> {
            if (show) {
                btnTakePhoto.setVisibility(View.GONE);
                btnTakePhoto.setEnabled(false);
                flRefreshView.setVisibility(View.VISIBLE);
                refreshingView.startAnimation();
            } else {
                flRefreshView.setVisibility(View.GONE);
                refreshingView.stopAnimation();
                btnTakePhoto.setVisibility(View.VISIBLE);
                btnTakePhoto.setEnabled(true);
            }
        });
    }

    /**
     * 拍照逻辑：
     * 1. 让ImageCapture保存照片（含全屏画面）
     * 2. 在OnImageSavedCallback回调中，读取照片，对其进行 3/5 高度和 7/10 宽度的中心裁剪
     * 3. 另存为新文件，内存中只保留裁剪后的数据
     */
    private void takePhoto() {
        if (imageCapture == null) {
            return; // 未初始化成功
        }
        // 在拍照开始时显示 loading 状态
        showLoading(true);

        // 创建临时保存文件
        File photoFile = createImageFile();

        // The full frame is written to photoFile first, and the crop goes to a second file from
        // createImageFile.
        ImageCapture.OutputFileOptions outputOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        // Passing executor makes both callbacks, and so onPhotoSaved and onPhotoError, run on that
        // background thread rather than the main thread.
        imageCapture.takePicture(outputOptions, executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                // getCause may be null, in which case the exception itself is reported.
                showLoading(false);
                onPhotoError(Objects.toString(exception.getCause(), exception.toString()));
            }

            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                try {
                    // 拍照完成后在回调中进行裁剪
                    Uri savedUri = Uri.fromFile(photoFile);
                    // 读取刚保存的照片文件
                    Bitmap originalBitmap = BitmapFactory.decodeFile(PathUtils.getPath(BaseTakeBankCardActivity.this, savedUri));
                    // The crop keeps the centred 60% of height and 70% of width: a 4000x3000 frame
                    // gives 2800x1800 starting at (600, 600).
                    int finalHeight = originalBitmap.getHeight() * 3 / 5;
                    int finalWidth = originalBitmap.getWidth() * 7 / 10;
                    Bitmap cropped = Bitmap.createBitmap(
                            originalBitmap,
                            (originalBitmap.getWidth() - finalWidth) / 2,
                            (originalBitmap.getHeight() - finalHeight) / 2,
                            finalWidth, finalHeight
                    );
                    // The full-frame file stays on disk; only the cropped file is passed on.
                    File croppedFile = createImageFile();
                    // 裁剪后的图片另存为新文件
                    FileOutputStream fos = new FileOutputStream(croppedFile);
                    // Quality 100 asks for the highest JPEG quality for the crop.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    // Both bitmaps are recycled once compress has written the data, freeing their
                    // pixel memory before the subclass callback runs.
                    originalBitmap.recycle();
                    cropped.recycle();
                    showLoading(false);

                    onPhotoSaved(croppedFile);
                } catch (IOException e) {
                    // An IOException while writing the crop hides loading and closes the screen
                    // without calling onPhotoError.
                    e.printStackTrace();
                    showLoading(false);
                    ActivityUtils.finishActivity(BaseTakeBankCardActivity.this);
                }
            }
        });
    }

    /**
     * Called on the executor thread with the cropped JPEG, so implementations have to switch to
     * the main thread before touching views.
     */
    public abstract void onPhotoSaved(File file);

    /**
     * Receives the text of the exception's cause, or the exception's own text when the cause is
     * null, also on the executor thread.
     */
    public abstract void onPhotoError(String cause);

    /**
     * 创建用于保存拍照图片的文件。
     */
    private File createImageFile() {
        // File names come from the current time down to the second, inside the directory from
        // getPhotoDir.
        File mediaDir = getPhotoDir();
        String timeStamp =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis());
        return new File(mediaDir, timeStamp + ".jpg");
    }

    /**
     * 获取拍照图片存放的目录。
     */
    private File getPhotoDir() {
        File[] mediaDirs = getExternalMediaDirs();
        // Only the first external media directory is checked, and this method returns null when it
        // is unavailable.
        if (mediaDirs[0] != null) {
            File dir = new File(mediaDirs[0], "HJZYDRIVER");
            // mkdirs returns false when the directory already exists, so exists() is checked
            // instead; if creation failed, internal app storage is used.
            dir.mkdirs();
            if (dir.exists()) {
                return dir;
            } else {
                return getFilesDir();
            }
        }
        return null;
    }


}
