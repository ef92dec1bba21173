/*
 * Shows a bitmap stretched over the whole view and keeps a crop rectangle in view coordinates,
 * drawn as a white outline. Touching within 48 px of a corner grabs that corner and moving drags
 * it, with the rectangle kept at least that size; any other action ends the drag. Because the
 * bitmap fills the view exactly, getCroppedImage maps the rectangle to bitmap pixels by plain
 * proportion. The rectangle resets to a 5% inset whenever the image or the view size changes,
 * discarding earlier adjustments.
 */
package com.melravan.driverapp.customview.camera.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片裁剪：显示拍到的图片和一个裁剪框，拖动框的角调整大小，getCroppedImage取框内的图片
 */
public class CropImageView extends AppCompatImageView {

    /**
     * In view pixels: both the half-width of a corner's touch area and the smallest side the frame
     * can shrink to.
     */
    private static final float HANDLE_TOUCH_RADIUS = 48f;

    public Bitmap bitmap;
    /** 裁剪框（视图坐标） */
    public RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corner being dragged, numbered as in findCorner; -1 when none.
     */
    private int draggingCorner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FIT_XY makes view and bitmap share their edges, which the proportional mapping in
        // getCroppedImage relies on.
        setScaleType(ScaleType.FIT_XY);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // getWidth and getHeight are 0 before layout, giving an empty frame until onSizeChanged
        // resets it with the real size.
        resetCropRect(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropRect(w, h);
    }

    private void resetCropRect(int w, int h) {
        // Example: a 1000x600 view gets the frame from (50, 30) to (950, 570).
        cropRect.set(w * 0.05f, h * 0.05f, w * 0.95f, h * 0.95f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No outline is drawn before a bitmap is set.
        if (bitmap != null) {
            canvas.drawRect(cropRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, touches go to the default handling and nothing is dragged.
        if (bitmap == null) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingCorner = findCorner(x, y);
                // Returning true only on a corner hit claims the gesture; otherwise the later
                // moves of this gesture are not delivered here.
                return draggingCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (draggingCorner < 0) return false;
                // Clamped to the view, so the frame never leaves the image.
                x = Math.max(0, Math.min(getWidth(), x));
                y = Math.max(0, Math.min(getHeight(), y));
                // Left corners (0, 2) move the left edge and right corners the right edge, each
                // stopping 48 px from the opposite edge. Example: with right = 500, a drag to x =
                // 480 sets left to 452.
                if (draggingCorner == 0 || draggingCorner == 2) cropRect.left = Math.min(x, cropRect.right - HANDLE_TOUCH_RADIUS);
                else cropRect.right = Math.max(x, cropRect.left + HANDLE_TOUCH_RADIUS);
                // The vertical edges follow the same rule: top corners (0, 1) move the top edge,
                // the others the bottom.
                if (draggingCorner == 0 || draggingCorner == 1) cropRect.top = Math.min(y, cropRect.bottom - HANDLE_TOUCH_RADIUS);
                else cropRect.bottom = Math.max(y, cropRect.top + HANDLE_TOUCH_RADIUS);
                invalidate();
                return true;
            default:
                // UP, CANCEL and any other action end the drag.
                draggingCorner = -1;
                return true;
        }
    }

    /**
     * 0 左上，1 右上，2 左下，3 右下；不在角上为-1
     */
    private int findCorner(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // Corners are tested in order 0 to 3, so when a small frame makes the touch areas
            // overlap, the lower-numbered corner wins.
            if (Math.abs(corners[i][0] - x) <= HANDLE_TOUCH_RADIUS && Math.abs(corners[i][1] - y) <= HANDLE_TOUCH_RADIUS) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按裁剪框在视图中的比例从原图中取出图片
     */
    public Bitmap getCroppedImage() {
        // Before layout or without a bitmap, the result is the bitmap itself, uncropped and
        // possibly null.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return bitmap;
        // View-to-bitmap mapping by ratio. Example: bitmap 1200x800 in a 600x400 view, frame left
        // 60, top 40, width 300, height 200 gives x=120, y=80, w=600, h=400.
        int x = (int) (bitmap.getWidth() * cropRect.left / getWidth());
        int y = (int) (bitmap.getHeight() * cropRect.top / getHeight());
        // The size is clipped to stay inside the bitmap and kept at least 1 px, since createBitmap
        // rejects a zero size.
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, (int) (bitmap.getWidth() * cropRect.width() / getWidth())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, (int) (bitmap.getHeight() * cropRect.height() / getHeight())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
