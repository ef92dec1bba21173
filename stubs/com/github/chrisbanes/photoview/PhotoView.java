/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves: an image
 * view fitted to its bounds that can be scaled and rotated about its centre.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, this class has no touch handling: pinch, drag and double tap do nothing.
 */
public class PhotoView extends AppCompatImageView {

    private float scale = 1f;
    private float rotation = 0f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        super.setScaleType(ScaleType.MATRIX);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Any value is kept; PhotoView throws IllegalArgumentException for a scale outside its
        // minimum and maximum scale.
        this.scale = scale;
        updateMatrix();
    }

    /** Turns the image to this many degrees. */
    public void setRotationTo(float rotationDegree) {
        this.rotation = rotationDegree % 360;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        matrix.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f);
        matrix.postRotate(rotation, viewWidth / 2f, viewHeight / 2f);
        setImageMatrix(matrix);
    }
}
