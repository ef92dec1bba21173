/*
 * A 32dp spinner of twelve spokes that get brighter around the circle and turn 30 degrees at a
 * time. An endless 600ms ValueAnimator counts frame from 0 to 11, and each update redraws. onDraw
 * rotates the spokes by frame times angleStep. The animator starts when the view is attached or
 * becomes visible, and stops when it is detached or hidden. Stopping discards the animator, so the
 * next start builds a new one.
 */
package com.melravan.driverapp.customview.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class RefreshingView extends View {
    public int count = 12;
    /**
     * 360 / 12 = 30 degrees between spokes and per frame.
     */
    public int angleStep = 360/count;
    public ValueAnimator animator;
    public Paint paint;
    public int frame = 0;
    public int size = ConvertUtils.dp2px(32);

    public RefreshingView(Context context) {
        this(context,null);
    }

    public RefreshingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RefreshingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeUpdateListener(updateListener);
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer save lets restoreToCount undo the rotations and translations that drawSpokes
        // leaves on the canvas.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawSpokes(canvas, frame * angleStep);
        canvas.restoreToCount(saveCount);
    }

    private void drawSpokes(Canvas canvas, int rotateAngle) {
        // With a size of 96px, spokes are 8px thick and 16px long.
        int rectWidth = size/12;
        int rectHeight = size /2/3;
        paint.setStrokeWidth(rectWidth);
        // Rotates the whole spinner about its centre, then moves the origin to that centre.
        canvas.rotate(rotateAngle, size/2f, size/2f);
        canvas.translate(size/2f, size/2f);
        for (int i = 0; i < count; i++) {
            canvas.rotate(angleStep);
            // Opacity climbs from 21 on the first spoke to 255 on the twelfth, so the sweep from
            // faint to bright marks the direction of turn.
            paint.setAlpha((int)(255f * (i+1) /count));
            // Moves out to the rim minus half the stroke so the round cap stays inside the view.
            // The spoke is drawn inward, then the origin moves back to the centre. The twelve
            // 30-degree turns add up to a full circle.
            canvas.translate(0, -size/2f+rectWidth/2f);
            canvas.drawLine(0, 0, 0, rectHeight, paint);
            canvas.translate(0, (size/2f-rectWidth/2f));

        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure spec is overridden; the view is always size by size.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, count - 1);
            animator.addUpdateListener(updateListener);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            // The second call finds the new animator not yet started and starts it.
            startAnimation();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Values cycle from 0 to 11 linearly over 600ms, and each new value is one more
            // rotation step.
            frame = (int) valueAnimator.getAnimatedValue();
            invalidate();
        }
    };
}
