/*
 * Runs a CameraX screen that photographs one side of an ID card, crops the shot to the on-screen
 * guide frame, and passes the cropped file to a confirm activity. Once the view exists, a posted
 * task records the display ID, inflates the control overlay and requests the camera provider,
 * whose listener binds preview, capture and analysis use cases on the main thread. A capture saves
 * the full photo on the single-thread executor, scales the guide frame's screen rectangle into
 * bitmap pixels and saves the crop. It shows the crop for two seconds, then opens the confirm
 * activity, whose result either restores the controls or finishes the host activity. The view
 * fields filled in setupCameraUi are shared by the capture, progress and result handlers.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.customview.RefreshingView;
import com.melravan.driverapp.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.utils.PathUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 动态UI方式中的相机页面
 */
public class NewCameraFragment extends Fragment {

    private static final String TAG = "NewCameraFragment";

    /** Internal reference of the [DisplayManager] */
    public DisplayManager displayManager;

    /** 相机预览View*/
    public PreviewView previewView;

    /** Background executor 线程池 */
    public ExecutorService cameraExecutor;

    /** Camera UI containers and view 相机的预览区域*/
    public ConstraintLayout previewLayout;

    /** 身份证采光的区域 */
    public ImageView idCardCropView;

    /** 采集的结果预览区域 */
    public ImageView captureResultImage;

    /** 拍照前的相机操作页面 */
    public Group cameraControlGroup;

    /** 拍照后的结果预览，然后让用户确认是否采集成功 */
    public FrameLayout flCaptureResult;

    /** 相机采集中的页面：显示进度条 */
    public FrameLayout flRefreshView;

    /** 相机采集中，显示进度条 */
    public RefreshingView refreshingView;

    /** 相机设备的显示Id */
    public int displayId = -1;

    /** 图片存放的文件夹*/
    public File outputDirectory;

    /** CameraX操作 */
    public Camera camera;
    /**
     * Set from the provider future in initCameraProvider; imageCapture and imageAnalysis stay null
     * until bindCamera runs, which is why the capture button, the flash toggle and the display
     * listener check them for null first.
     */
    public ProcessCameraProvider cameraProvider;
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;

    /** 拍完照之后，需要发回到调用发，看是否满意。不满意则重拍，满意则成功 对方需要activteReuslt接受 */
    private static final int REQUEST_FROM_CAPTURE_RESULT = 10001;

    public static final int IDCARD_FRONT = 1;
    public static final int IDCARD_BACK  = 1;

    /** 镜头朝向 */
    public int lenFacing = CameraSelector.LENS_FACING_BACK;

    /** 传递过来的证件照方向是front 还是back*/
    public boolean isFront = true;

    /**
     * 处理身份证照片确认的结果
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the confirm activity's request code is handled here; a result code of -2 brings the
        // capture controls back and hides the previous result, and every other code, including a
        // cancel, finishes the host activity.
        if (requestCode == REQUEST_FROM_CAPTURE_RESULT) {
            // 如果不满意则 重新拍照
            // 如果满意则 关闭当前的界面
            if (resultCode == -2) {
                cameraControlGroup.setVisibility(View.VISIBLE);
                flCaptureResult.setVisibility(View.GONE);
            } else {
                requireActivity().finish();
            }
        }

    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it runs only while the
     * fragment view exists. Only changes to the display stored in displayId count, and displayId
     * stays -1 until the posted setup task runs, so no display matches before then. The preview's
     * rotation is set once in bindCamera and is not updated here.
     */
    public DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {

        @Override
        public void onDisplayAdded(int i) {

        }

        @Override
        public void onDisplayRemoved(int i) {

        }

        @Override
        public void onDisplayChanged(int i) {
            if (i == displayId) {
                if (imageCapture!= null) {
                    imageCapture.setTargetRotation(Objects.requireNonNull(getView()).getDisplay().getRotation());
                }

                if (imageAnalysis != null) {
                    imageAnalysis.setTargetRotation(Objects.requireNonNull(getView()).getDisplay().getRotation());
                }
            }
        }
    };


    /**
     * Picks whichever CameraX ratio lies nearer to the long side over the short side, with ties
     * going to 4:3. For 1080x2340 the ratio is 2.167, which is 0.833 from 4:3 and 0.389 from 16:9,
     * so the result is RATIO_16_9; for 1536x2048 the ratio is exactly 1.333, which gives
     * RATIO_4_3. A zero side makes the ratio infinite, and the comparison is then true, giving
     * 4:3; two zero sides give NaN, and the comparison fails, giving 16:9.
     */
    public static int calculateAspectRatio(int width, int height) {
        double d1 = Math.max(width, height);
        double d2 = Math.min(width, height);
        double ratio = (double) d1 / d2;

        double num1 = ratio - (double) (4f / 3f);
        double num2 = ratio - (double) (16f / 9f);

        int val1 = Math.abs(num1) <= Math.abs(num2) ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;

        return val1;
    }

    /**
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return rootView
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The AutoSize setting lives in a singleton, so the change is made before inflation for
        // this layout to be measured under it, and it stays in effect after this fragment.
        AutoSizeConfig.getInstance().setVertical(false);
        // 水平的方向
        return inflater.inflate(R.layout.fragment_camera,container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Shut down out background executor 关闭子线程
        if (cameraExecutor!=null) {
            // shutdown accepts no new tasks but lets an already queued capture callback finish;
            // onViewCreated creates a fresh executor next time.
            cameraExecutor.shutdown();
        }

        // This must happen here because onDisplayChanged calls requireNonNull(getView()), which
        // would throw once the view is destroyed.
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(displayListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Make sure that all permission are still present, since user could have removed them
        // while the app was on paused state

        @SuppressLint("CheckResult") RxPermissions rxPermissions = new RxPermissions(this);
        // 请求改变读写权限
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe((Consumer<Permission>) permission -> {
                    // 判断权限是否申请成功
                    if (permission.granted == false) {
                        // requestEachCombined emits one Permission for both requests together, so
                        // granted is false when either storage or camera is refused, and the
                        // screen closes instead of running without them. The check repeats on
                        // every resume.
                        ToastUtil.show("请同意申请的权限");
                        requireActivity().finish();
                    }
                });
    }


    /**
     * @param view view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取从Activity传递过来的信息
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key keep the default of true, the front side.
            isFront = bundle.getBoolean("isFront", true);
        }

        // The layout root is cast to ConstraintLayout, so fragment_camera needs one as its root;
        // setupCameraUi inflates the overlay into it.
        previewLayout = (ConstraintLayout) view;

        previewView = view.findViewById(R.id.view_finder);

        // 初始化子线程 使用的单线程来完成相机的操作
        cameraExecutor = Executors.newSingleThreadExecutor();

        // Every time the orientation changes, update the camera's rotation
        displayManager = (DisplayManager) requireContext().getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            // A null handler delivers display callbacks on the calling thread's looper, which here
            // is the main thread.
            displayManager.registerDisplayListener(displayListener, null);
        }

        // Determine the output directory
        outputDirectory = CameraUtils.getSaveDir(requireContext());

        // Posting waits until previewView is attached, so getDisplay() returns a display. The
        // overlay is inflated before the provider is requested so that every view field is set
        // before any use case can be bound.
        previewView.post(() -> {

            // Keep track of the display in which this view is attached
            displayId = previewView.getDisplay().getDisplayId();

            setupCameraUi();

            // Set up the camera and its use cases
            initCameraProvider();
        });
    }

    /**
     * Called both from the main thread and from capture callbacks on cameraExecutor, so each
     * change is routed to the UI thread. true hides the controls and starts the progress
     * animation; false reverses both.
     */
    private void setCapturing(boolean isCapturing) {

        ThreadUtils.runOnUiThread(() -> {
            if (isCapturing) {
                cameraControlGroup.setVisibility(View.GONE);
                flRefreshView.setVisibility(View.VISIBLE);
                refreshingView.startAnimation();
            } else {
                flRefreshView.setVisibility(View.GONE);
                refreshingView.stopAnimation();
                cameraControlGroup.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Inflate camera controls and bind the UI views.
     */
    private void setupCameraUi() {

        // Removing an earlier overlay stops repeated calls from stacking a second copy of the
        // controls.
        View existingView = previewLayout.findViewById(R.id.camera_ui_container);// 判断是否已经添加了
        if (existingView!=null) {// 已经添加过则移除
            previewLayout.removeView(existingView);
        }

        // With a non-null root, View.inflate attaches the overlay and returns that root, so
        // rootView is previewLayout itself and the lookups below search the whole layout.
        View rootView = View.inflate(requireContext(), R.layout.camera_ui_container,previewLayout);

        // 点击拍照
        rootView.findViewById(R.id.camera_capture_button).setOnClickListener( v-> {
            // Before bindCamera has run, imageCapture is null and the tap is ignored.
            if (imageCapture == null) {
                return;
            }

            setCapturing(true);

            File photoFile = CameraUtils.createPhotoFile(outputDirectory);

            ImageCapture.Metadata metadata = new ImageCapture.Metadata();

            // Marks the saved image as mirrored only when the front lens is selected.
            metadata.setReversedHorizontal(lenFacing == CameraSelector.LENS_FACING_FRONT);

            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build();

            // Callbacks run on cameraExecutor, not the main thread, so decoding and cropping stay
            // off the UI thread, and every view change below goes through setCapturing or post.
            imageCapture.takePicture(outputFileOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    setCapturing(false);
                    ToastUtil.show("拍照失败 "+ exception.getMessage());
                }

                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {

                    // When CameraX reports no saved Uri, the Uri of the file that was passed in is
                    // used instead.
                    Uri savedUri  = outputFileResults.getSavedUri() == null ? Uri.fromFile(photoFile) :outputFileResults.getSavedUri();

                    LogUtils.dTag(TAG, savedUri.toString());

                    if (idCardCropView != null) {
                        Bitmap originalBitmap = BitmapFactory.decodeFile(PathUtils.getPath(requireContext(), savedUri));

                        Point point = new Point();
                        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);

                        int[] cropViewLocation = new int[2];
                        idCardCropView.getLocationOnScreen(cropViewLocation);

                        // 按屏幕坐标的比例从原图中裁剪出身份证区域
                        int x = originalBitmap.getWidth() * cropViewLocation[0] / point.x;
                        // The guide frame's screen rectangle is scaled by bitmap size over screen
                        // size on each axis, multiplying before the integer division. For a
                        // 3000x4000 photo, a 1080x1920 screen and a 540x337 frame at (270, 800): x
                        // = 3000*270/1080 = 750, y = 4000*800/1920 = 1666, w = 3000*540/1080 =
                        // 1500, h = 4000*337/1920 = 702.
                        int y = originalBitmap.getHeight() * cropViewLocation[1] / point.y;
                        int w = originalBitmap.getWidth() * idCardCropView.getWidth() / point.x;
                        int h = originalBitmap.getHeight() * idCardCropView.getHeight() / point.y;

                        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, x, y, w, h);

                        File newFile = CameraUtils.saveBitmap(requireContext(), newBitmap);

                        // The full-size photo is released once the crop has been saved; only
                        // newFile is used after this.
                        originalBitmap.recycle();


                        // Posting to captureResultImage moves the result display onto the main
                        // thread.
                        captureResultImage.post(() -> {

                            Group groupCameraControl = (Group) cameraControlGroup;
                            groupCameraControl.setVisibility(View.GONE);

                            flCaptureResult.setVisibility(View.VISIBLE);

                            Glide.with(requireContext()).load(newFile).into(captureResultImage);

                            // The cropped result stays on screen for 2 seconds before the confirm
                            // screen opens, unless the camera has been left by then.
                            captureResultImage.postDelayed(()-> {
                                // Once the fragment is detached, requireContext below would throw,
                                // so the delayed task ends here.
                                if (!isAdded()) {
                                    return;
                                }

                                refreshingView.stopAnimation();

                                Intent intent = new Intent(requireContext(), ActivityIDCardConfirm.class);

                                intent.putExtra("path",PathUtils.getPath(requireContext(), Uri.fromFile(newFile)));

                                // 查看照片信息 是否满意
                                startActivityForResult(intent, REQUEST_FROM_CAPTURE_RESULT);

                                // Clears the progress overlay and shows the controls again while
                                // the confirm activity is open; onActivityResult then decides
                                // between another shot and finishing.
                                setCapturing(false);

                            }, 2000);
                        });



                    }
                }
            });
        });

        // 关闭闪光灯  或者打开闪光灯
        ImageView flashLight = rootView.findViewById(R.id.camera_flash_light);
        ImageView mIdCardCropView = rootView.findViewById(R.id.imgIdCardCropView);
        // idCardCropView has to be set before adjustPreviewSize, which resizes it, and the capture
        // callback crops against its position and size.
        idCardCropView = mIdCardCropView;

        captureResultImage = rootView.findViewById(R.id.imgCaptureResult);
        flCaptureResult = rootView.findViewById(R.id.flCaptureResult);

        cameraControlGroup = rootView.findViewById(R.id.groupCameraControl);

        flRefreshView =  rootView.findViewById(R.id.flRefreshView);
        refreshingView = (RefreshingView)rootView.findViewById(R.id.refreshingView);

        // Each tap flips the flash mode on the bound ImageCapture and swaps this icon to match.
        flashLight.setOnClickListener(v-> {
            toggleFlash(flashLight);
        });

        adjustPreviewSize();

        // 采光要求
        rootView.findViewById(R.id.tvCaptureRequired).setOnClickListener(v -> {
            // Opens the lighting requirements screen for the same card side.
            Intent intent = new Intent(requireActivity(), ActivityIDCardRequired.class);
            intent.putExtra("isFront", isFront);
            startActivity(intent);
        });

        // For the back side the label and guide image are swapped; the front-side look comes from
        // the layout.
        if (!isFront) {
            TextView tvIdCardOrientation = rootView.findViewById(R.id.tvIdCardOrientation);
            tvIdCardOrientation.setText("身份证国徽面");
            mIdCardCropView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.bg_camera_idcard_back));
        }

    }

    /**
     * Sizes the guide frame to half the screen width with a width-to-height shape of 8:5; on a
     * 1080-wide screen that is 540 by 540/2... that is, 540*5/8 = 337 after integer division.
     * These new params replace the ones the layout gave this view.
     */
    private void adjustPreviewSize() {
        WindowManager windowManager = requireActivity().getWindowManager();
        Point point = new Point();
        Display display = windowManager.getDefaultDisplay();
        display.getSize(point);
        idCardCropView.setLayoutParams(new FrameLayout.LayoutParams(point.x/2, point.x/2 *5/8));
    }

    /**
     *  Init camera controller
     */
    private void initCameraProvider() {

        // The provider arrives asynchronously. The listener runs on the main executor, which
        // CameraX requires for bindToLifecycle and which also serves the toast and finish() calls.
        ListenableFuture<ProcessCameraProvider> listenableFuture = ProcessCameraProvider.getInstance(requireContext());

        // 监听控制
        listenableFuture.addListener(() -> {
            try {
                cameraProvider = listenableFuture.get();

                // Select sensor
                if (cameraProvider != null && cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                    lenFacing = CameraSelector.LENS_FACING_BACK;
                } else {
                    ToastUtil.show("没有后置摄像头");
                    requireActivity().finish();
                    return;
                }
                bindCamera();

            } catch (ExecutionException | InterruptedException | CameraInfoUnavailableException e) {
                // On failure only a message is shown; nothing is bound, so the capture and flash
                // buttons do nothing.
                e.printStackTrace();
                ToastUtil.show(e.getMessage());
            }

        }, ContextCompat.getMainExecutor(requireContext()));
        // 传递主循环  mainLoop
    }

    /**
     * Declare and bind preview capture and analysis use cases
     */
    private void bindCamera() {

        // Get screen metrics used to setup camera for full sreen resolutions
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the areas under the system bars, so the ratio reflects the whole
        // screen; for example, 1080x2340 selects 16:9.
        previewView.getDisplay().getRealMetrics(metrics);

        LogUtils.dTag("CameraFragment","Screen metrics: " +  metrics.widthPixels + " x "+metrics.heightPixels);

        int screenAspectRatio = calculateAspectRatio(metrics.widthPixels, metrics.heightPixels);
        LogUtils.dTag("CameraFragment", "Preview aspect ratio: " + screenAspectRatio);

        // All three use cases start at the display's current rotation; later changes reach only
        // capture and analysis, through displayListener.
        int rotation = previewView.getDisplay().getRotation();

        if (cameraProvider != null) {
            // Select
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lenFacing).build();

            @SuppressLint("RestrictedApi") Preview preview = new Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();

            // Minimize-latency mode favours a fast shot over maximum image quality.
            imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();

            imageAnalysis = new ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();

            // 解绑定
            cameraProvider.unbindAll();

            // Earlier use cases are unbound first so that binding again does not clash with what
            // the camera already holds. Binding to the fragment ties the camera to the fragment's
            // lifecycle, so CameraX stops it when the fragment stops.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);// preview+ImageCapture+imageAnalysis

            // The surface provider connects the preview stream to previewView; no frames appear
            // until it is set.
            preview.setSurfaceProvider(previewView.createSurfaceProvider());
        }
    }

    /**
     * Only OFF switches to ON; ON or any other mode, such as auto, switches to OFF, and the icon
     * follows the new mode. Does nothing before the camera is bound.
     */
    private void toggleFlash(ImageView imageView) {
        if (imageCapture==null) {
            return;
        }

        if (imageCapture.getFlashMode() == ImageCapture.FLASH_MODE_OFF) {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_camera_flash_on));

        } else {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_camera_flash_off));
        }
    }

    /**
     * isFront is stored in the arguments so it is kept when the fragment is re-created and read
     * back in onViewCreated.
     */
    public static NewCameraFragment newInstance(boolean isFront) {
        NewCameraFragment newCameraFragment  = new NewCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFront", isFront);
        newCameraFragment.setArguments(bundle);
        return newCameraFragment;
    }


}
