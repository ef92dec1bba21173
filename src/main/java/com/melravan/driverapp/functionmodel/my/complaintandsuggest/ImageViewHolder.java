/*
 * Holds one image cell. Its root frame is sized from the shared imageSize: for example, 316px wide
 * gives 316 * 2 / 3 = 210px high. showImage loads a path with rounded corners and shows the zoom
 * icon. showPlaceholder shows the default picture with the zoom icon hidden.
 */
package com.melravan.driverapp.functionmodel.my.complaintandsuggest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melravan.driverapp.R;
import com.melravan.driverapp.utils.GlideUtils;

/**
 * 图片条目
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public ImageView zoomView;

    public ImageViewHolder(@NonNull View itemView, int imageSize) {
        super(itemView);
        image = itemView.findViewById(R.id.imgSelectImage);
        zoomView = itemView.findViewById(R.id.imgZoom);
        FrameLayout flRootView = itemView.findViewById(R.id.flRootView);
        // The integer division rounds the height down.
        flRootView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize * 2 / 3));
    }

    /**
     * 展示对应的图片
     */
    public void showImage(String path) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadCornerImage(image, path, 4);
        zoomView.setVisibility(View.VISIBLE);
    }

    public void setZoomOnClickListener(View.OnClickListener listener) {
        zoomView.setOnClickListener(listener);
    }

    /**
     * 展示占位图
     */
    public void showPlaceholder() {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.loadResImage(image, R.mipmap.ic_default_select_image, R.mipmap.ic_imgloadfail);
        zoomView.setVisibility(View.GONE);
    }
}
