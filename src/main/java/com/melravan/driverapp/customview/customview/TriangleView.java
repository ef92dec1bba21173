/*
 * Draws one filled triangle inside a width by height box, with the apex pointing up, down, left or
 * right. The two-argument constructor reads the colour, size and direction from the TriangleView
 * XML attributes. onDraw builds the path for the chosen direction, and onMeasure forces the view
 * to exactly that size.
 */
package com.melravan.driverapp.customview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melravan.driverapp.R;

public class TriangleView extends View {
    /**
     * These are final instance fields with constant values, which Java accepts as case labels in
     * onDraw.
     */
    public final int DIRECTION_UP = 0;
    public final int DIRECTION_DOWN = 1;
    public final int DIRECTION_RIGHT = 2;
    public final int DIRECTION_LEFT = 3;

    public Paint paint = new Paint();
    public int color = 0xffffff;
    /**
     * Width and height are in pixels; dimension attributes are converted to pixels and truncated.
     */
    public int width = 24;
    public int height = 12;
    public int direction = DIRECTION_UP;

    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性资源
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TriangleView,
                0, 0);

        color = array.getColor(R.styleable.TriangleView_color, color);
        width = (int) array.getDimension(R.styleable.TriangleView_width, width);
        height = (int) array.getDimension(R.styleable.TriangleView_height, height);
        direction = array.getInt(R.styleable.TriangleView_direction, direction);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        // For UP with a 24 by 12 box, the base runs from (0,12) to (24,12) and the apex is at
        // (12,0). A direction outside 0 to 3 leaves the path empty, so nothing is drawn.
        switch (direction) {
            case DIRECTION_UP:
                path.moveTo(0, 0 + height);
                path.lineTo(0 + width, 0 + height);
                path.lineTo(0 + width / 2, 0);
                break;
            case DIRECTION_DOWN:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case DIRECTION_LEFT:
                // LEFT puts the apex at the middle of the left edge and the base along the right
                // edge; RIGHT mirrors it.
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            case DIRECTION_RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size super computed, so layout_width and layout_height do not change
        // the box.
        setMeasuredDimension(width, height);   //保存控件的宽高
    }
}
