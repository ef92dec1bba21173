/*
 * Draws a horizontal progress bar with a fixed 20dp height. It paints a rounded background, then a
 * rounded gradient fill whose width is the progress fraction of the inner width. A row of slanted
 * lines goes over both, and the whole-number percentage is centred on top. setProgress takes 0 to
 * 100, stores it as a fraction in progress and requests a redraw. onDraw reads only that field and
 * the paints built once in initPaints.
 */
package com.melravan.driverapp.customview.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class DownloadProgressView extends View {
    public int height;
    public int textColor = Color.parseColor("#44C81A");
    public int radius;
    public float progress = 0;// progress 0 ~ 1
    public int[] gradientColors = new int[]{
            Color.parseColor("#D2E8B5"),
            Color.parseColor("#A9D272"),
    };
    public Context context;
    public Paint linePaint;
    public Paint bgPaint;
    public Paint progressPaint;
    public TextPaint textPaint;
    /**
     * Reused by drawGrid on every frame instead of allocating points while drawing.
     */
    public Point startPoint = new Point(0,0);
    public Point endPoint = new Point(0,0);
    public DownloadProgressView(Context context) {
        this(context,null);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        height = ConvertUtils.dp2px(20);
        // Half the bar height, so the rounded rectangles get fully round ends.
        radius = height / 2;
        initPaints();
    }

    private void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#F5F5F3"));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#A9D272"));

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.parseColor("#f4f4f4"));

    }

    private void drawProgressText(Canvas canvas, RectF bgRect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifts the baseline so the glyph box is centred on centerY; with top -30 and bottom 8
        // the offset is 19 - 8 = 11 below the centre.
        float offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLineY = offset + bgRect.centerY();
        // The cast truncates, so 0.999 shows as 99%.
        String text = (int) (progress * 100) + "%";
        canvas.drawText(text, bgRect.centerX(), baseLineY, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        @SuppressLint("DrawAllocation") int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        int width = getWidth() - left - right;
        // The drawing size comes from the measured size minus padding, not from the height field.
        int height = getHeight() - top - bottom;

        @SuppressLint("DrawAllocation") RectF bgRect = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);

        // At progress 0 this rectangle has zero width and draws nothing.
        RectF progressRect = new RectF(left, top, left + width * progress, top + height);
        // A vertical gradient from the first colour at the top to the second at the bottom,
        // clamped outside the rectangle.
        @SuppressLint("DrawAllocation") LinearGradient gradient = new LinearGradient(
                progressRect.centerX(),
                progressRect.top,
                progressRect.centerX(),
                progressRect.bottom,
                gradientColors,
                null,
                Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradient);

        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        drawGrid(canvas,bgRect);
        drawProgressText(canvas, bgRect);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The parent's height spec is ignored; the bar is always the 20dp height set in the
        // constructor.
        int height = this.height;
        setMeasuredDimension(width, height);
    }

    public void setProgress(int progress) {
        // Out-of-range values are ignored and leave the previous progress shown.
        if (progress > 100 || progress < 0){
            return;
        }
        this.progress = (progress / 100f);
        // postInvalidate lets this be called from a thread other than the main thread.
        postInvalidate();
    }
    private void drawGrid(Canvas canvas, RectF bgRect){
        int width = (int) bgRect.width();
        int startSpacing = radius;
        // Integer division; with a width of 560 and a radius of 30, spacing is 500 / 25 = 20.
        int spacing = (width-startSpacing*2)/25;
        // Each line's top point is one spacing to the right of its bottom point, which makes the
        // lines slant. In the example above, the first line runs from left + 50 at the top to left
        // + 30 at the bottom.
        startPoint.x = (int) bgRect.left + startSpacing + spacing;
        startPoint.y = (int)bgRect.top;
        endPoint.x = (int) bgRect.left + startSpacing;
        endPoint.y = (int)bgRect.bottom;
        canvas.drawLine(startPoint.x,startPoint.y,endPoint.x,endPoint.y,linePaint);
        // Each pass moves both ends one spacing to the right, giving 26 lines in all, including
        // the first.
        for (int i = 0; i < 25; i++) {
            endPoint.x = startPoint.x;
            startPoint.x = startPoint.x + spacing;
            canvas.drawLine(startPoint.x,startPoint.y,endPoint.x,endPoint.y,linePaint);
        }
    }
}
