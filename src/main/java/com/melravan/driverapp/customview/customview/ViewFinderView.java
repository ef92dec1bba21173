/*
 * Draws a viewfinder overlay: an opaque black mask over the whole view except a centered frame,
 * plus one line of white tip text centered in the band below that frame. The constructor loads the
 * default tip from resources, sets up both paints and computes frameRect and bottomRect once from
 * the screen's display metrics. onDraw then paints the mask and the tip from those stored
 * rectangles on each draw, and setTipContent swaps the text and asks for a redraw.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.melravan.driverapp.R;

public class ViewFinderView extends View {

    public int maskColor = Color.parseColor("#000000");
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copies maskPaint as built on the line above, so the text paint starts out anti-aliased;
     * initPaints later replaces its color.
     */
    public Paint textPaint = new Paint(maskPaint);
    public Rect frameRect;
    public Rect bottomRect;
    public String tipText;

    public Context context;

    public ViewFinderView(Context context) {
        this(context, null);
    }

    public ViewFinderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFinderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        tipText = context.getResources().getString(R.string.Tip_Take_Bank_Card_photo);
        initPaints();
    }

    private Rect initFrameRect() {
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // On a 1080 by 1920 screen this gives width 648, height 1344, left offset 216 and top
        // offset 288, so the frame is (216, 288, 864, 1632) and the bottom band is (0, 1632, 1080,
        // 1920).
        int width = screenWidth * 3 / 5;
        int height = screenHeight * 7 / 10;
        int leftOffset = (screenWidth - width) / 2;
        int topOffset = (screenHeight - height) / 2;
        Rect rect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);

        // drawTip depends on bottomRect, and it is only set here as a side effect of computing the
        // frame.
        bottomRect = new Rect(0, rect.bottom, screenWidth, screenHeight);
        return rect;
    }

    private void initPaints() {
        maskPaint.setColor(maskColor);

        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, context.getResources().getDisplayMetrics()));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        frameRect = initFrameRect();
    }

    public Rect getFrameRect() {
        return frameRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制遮掩层
        drawMask(canvas);
        drawTip(canvas);
    }

    private void drawTip(Canvas canvas) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline so the text's top-to-bottom box is centered on the band's middle;
        // with top -40 and bottom 10 the baseline lands 15 px below centerY.
        float textY = (metrics.bottom - metrics.top) / 2 - metrics.bottom + bottomRect.centerY();
        canvas.drawText(tipText, bottomRect.centerX(), textY, textPaint);
    }

    private void drawMask(Canvas canvas) {
        // Paints four bands: a full-width band above the frame, strips to its left and right, and
        // a full-width band below it. Columns from frame left through frame right and rows from
        // frame top through frame bottom stay unpainted.
        canvas.drawRect(0, 0, getWidth(), frameRect.top, maskPaint);
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom + 1, maskPaint);
        canvas.drawRect(frameRect.right + 1, frameRect.top, getWidth(), frameRect.bottom + 1, maskPaint);
        canvas.drawRect(0, frameRect.bottom + 1, getWidth(), getHeight(), maskPaint);
    }

    public void setTipContent(String content) {
        tipText = content;
        // postInvalidate only schedules the redraw, and it may be called from a thread other than
        // the UI thread.
        this.postInvalidate();
    }

}
