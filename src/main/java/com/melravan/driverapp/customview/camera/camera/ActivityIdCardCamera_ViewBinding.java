/*
 * Connects ActivityIdCardCamera's fields to views in its layout and sends clicks back to it, in
 * the Butter Knife view-binding style. The constructor looks up each required view by id, fails if
 * one is missing or of the wrong type, and stores it on the target. For the flash, take, preview
 * and take1 views it also installs a debouncing listener that forwards to target.onViewClicked. It
 * keeps its own references to those four views so unbind can detach their listeners after nulling
 * the target's fields. unbind may succeed only once per binding.
 */
package com.melravan.driverapp.customview.camera.camera;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melravan.driverapp.R;
import com.melravan.driverapp.customview.camera.cropper.CropImageView;

public class ActivityIdCardCamera_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which treats null here as a sign that the bindings were already released.
     */
    public ActivityIdCardCamera target;

    /**
     * Held apart from the target's fields so unbind can still reach these views to remove their
     * listeners after those fields are nulled.
     */
    public View flashView;
    public View takeView;
    public View previewView;
    public View take1View;

    @UiThread
    public ActivityIdCardCamera_ViewBinding(ActivityIdCardCamera target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityIdCardCamera_ViewBinding(final ActivityIdCardCamera target, View source) {
        this.target = target;

        // findRequiredView throws instead of returning null when the id is absent; the quoted text
        // names the field in that error.
        target.mViewCameraCropLeft = Utils.findRequiredView(source, R.id.activity_idcardcamera_view_camera_crop_left, "field 'mViewCameraCropLeft'");
        target.mViewCameraCropTop = Utils.findRequiredView(source, R.id.activity_idcardcamera_view_camera_crop_top, "field 'mViewCameraCropTop'");
        target.mIvCameraCrop = Utils.findRequiredViewAsType(source, R.id.activity_idcardcamera_iv_camera_crop, "field 'mIvCameraCrop'", ImageView.class);
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.activity_idcardcamera_crop_image_view, "field 'mCropImageView'", CropImageView.class);
        target.mViewCameraCropBottom = Utils.findRequiredViewAsType(source, R.id.activity_idcardcamera_view_camera_crop_bottom, "field 'mViewCameraCropBottom'", TextView.class);
        target.mLlCameraCropContainer = Utils.findRequiredViewAsType(source, R.id.activity_idcardcamera_ll_camera_crop_container, "field 'mLlCameraCropContainer'", LinearLayout.class);
        View view;
        // Each clickable view is fetched once untyped and then cast, so one lookup serves both the
        // typed field and the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.activity_idcardcamera_iv_camera_flash, "field 'mIvCameraFlash' and method 'onViewClicked'");
        target.mIvCameraFlash = Utils.castView(view, R.id.activity_idcardcamera_iv_camera_flash, "field 'mIvCameraFlash'", ImageView.class);
        flashView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a rapid double tap reaches the target once; all four views share onViewClicked, which
        // must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_idcardcamera_iv_camera_take, "field 'ivCameraTake' and method 'onViewClicked'");
        target.ivCameraTake = Utils.castView(view, R.id.activity_idcardcamera_iv_camera_take, "field 'ivCameraTake'", Button.class);
        takeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlCameraOption = Utils.findRequiredViewAsType(source, R.id.activity_idcardcamera_ll_camera_option, "field 'mLlCameraOption'", LinearLayout.class);
        target.mFlCameraOption = Utils.findRequiredViewAsType(source, R.id.activity_idcardcamera_fl_camera_option, "field 'mFlCameraOption'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_idcardcamera_camera_preview, "field 'mCameraPreview' and method 'onViewClicked'");
        target.mCameraPreview = Utils.castView(view, R.id.activity_idcardcamera_camera_preview, "field 'mCameraPreview'", CameraPreview.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_idcardcamera_iv_camera_take1, "field 'take1' and method 'onViewClicked'");
        target.take1 = Utils.castView(view, R.id.activity_idcardcamera_iv_camera_take1, "field 'take1'", Button.class);
        take1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        ActivityIdCardCamera target = this.target;
        // A repeated unbind fails at once instead of writing to an activity whose bindings were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields lets those views be released even while the activity
        // object itself is still referenced.
        target.mViewCameraCropLeft = null;
        target.mViewCameraCropTop = null;
        target.mIvCameraCrop = null;
        target.mCropImageView = null;
        target.mViewCameraCropBottom = null;
        target.mLlCameraCropContainer = null;
        target.mIvCameraFlash = null;
        target.ivCameraTake = null;
        target.mLlCameraOption = null;
        target.mFlCameraOption = null;
        target.mCameraPreview = null;
        target.take1 = null;

        // Listeners are removed through the saved references because the target's matching fields
        // were set to null just above.
        flashView.setOnClickListener(null);
        flashView = null;
        takeView.setOnClickListener(null);
        takeView = null;
        previewView.setOnClickListener(null);
        previewView = null;
        take1View.setOnClickListener(null);
        take1View = null;
    }
}
