/*
 * Each method builds one Glide request through GlideApp, tied to the view's lifecycle, and loads
 * it into the view, which replaces any request already running on that view. Radii pass through
 * ConvertUtils.dp2px, so 8 dp becomes 16 px on an xhdpi screen.
 */
package com.melravan.driverapp.utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melravan.driverapp.functionmodel.glide.GlideApp;

/**
 * Image loading through Glide. Corner radii are given in dp.
 */
public class GlideUtils {

    /**
     * Loads url, showing placeholderRes while it loads and when it cannot be loaded (an empty url
     * shows placeholderRes only).
     */
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        // The placeholder doubles as the error image, so a failed load looks the same as one still
        // in progress.
        GlideApp.with(imageView)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * Loads path cropped to the view with rounded corners, showing errorRes when it cannot be
     * loaded.
     */
    public static void loadImage(ImageView imageView, String path, int radiusDp, @DrawableRes int errorRes) {
        GlideApp.with(imageView)
                .load(path)
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radiusDp)))
                .error(errorRes)
                .into(imageView);
    }

    /**
     * Loads path cropped to the view with rounded corners.
     */
    public static void loadCornerImage(ImageView imageView, String path, int radiusDp) {
        // Same crop and corners as the four-argument loadImage, but with no error image.
        GlideApp.with(imageView)
                .load(path)
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radiusDp)))
                .into(imageView);
    }

    /**
     * Loads a drawable resource, showing errorRes if it cannot be decoded.
     */
    public static void loadResImage(ImageView imageView, @DrawableRes int resId, @DrawableRes int errorRes) {
        GlideApp.with(imageView)
                .load(resId)
                .error(errorRes)
                .into(imageView);
    }

    /**
     * Loads a drawable resource with rounded corners.
     */
    public static void loadResource(ImageView imageView, @DrawableRes int resId, int radiusDp) {
        GlideApp.with(imageView)
                .load(resId)
                .transform(new RoundedCorners(ConvertUtils.dp2px(radiusDp)))
                .into(imageView);
    }
}
