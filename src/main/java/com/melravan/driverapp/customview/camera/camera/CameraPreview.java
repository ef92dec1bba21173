/*
 * Owns an android.hardware.Camera for the lifetime of its surface: surfaceCreated opens the
 * default camera, selects auto focus when supported, starts the preview on this holder and creates
 * an AutoFocusManager. surfaceDestroyed, or any failure during that setup, calls release. Every
 * other method checks camera first, so calls made before the surface exists or after release do
 * nothing or return false.
 */
package com.melravan.driverapp.customview.camera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * 相机预览：打开后置摄像头并把预览画在这个SurfaceView上，点击对焦、开关闪光灯、取一帧预览画面
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera;
    public AutoFocusManager autoFocusManager;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null on a device
            // without one, hence the check.
            camera = Camera.open();
            if (camera == null) return;
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // The focus mode is only changed when auto is listed, since setting an unsupported
            // mode makes setParameters throw.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
            // The display must be attached before startPreview, or no frames reach this surface.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Created last, so it only exists when every setup step above succeeded.
            autoFocusManager = new AutoFocusManager(camera);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure anywhere above frees the camera and leaves it null, so later calls become
            // no-ops.
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    /**
     * 对焦
     */
    public void focus() {
        if (camera == null) return;
        try {
            // A null callback ignores the focus result; a RuntimeException from autoFocus is
            // swallowed, so a tap never crashes the screen.
            camera.autoFocus(null);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * 开关闪光灯，返回开关后的状态：true 打开
     */
    public boolean switchFlashLight() {
        if (camera == null) return false;
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Without torch support the flash is left as it is and false is returned, so the caller
        // shows it as off.
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) return false;
        // The toggle is decided from the current mode: anything other than torch, including off,
        // auto or null, turns the torch on.
        boolean turnOn = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(turnOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return turnOn;
    }

    /**
     * 取下一帧预览画面（NV21数据）
     */
    public void takePhoto(Camera.PreviewCallback callback) {
        if (camera == null) return;
        // One-shot: the callback receives only the next frame, not a stream.
        camera.setOneShotPreviewCallback(callback);
    }

    /**
     * 重新开始预览
     */
    public void startPreview() {
        if (camera != null) camera.startPreview();
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        if (camera != null) camera.stopPreview();
    }

    public void release() {
        // Order matters: the focus manager is stopped first, then callbacks are cleared, the
        // preview stopped and the camera freed and nulled, so every guard in this class sees it
        // gone.
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
