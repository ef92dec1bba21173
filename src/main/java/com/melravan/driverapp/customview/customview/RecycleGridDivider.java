/*
 * A RecyclerView item decoration for a GridLayoutManager. It leaves horizontal gaps between
 * columns and a vertical gap above every row after the first. It only reserves space and paints
 * nothing of its own. Columns are found with position % spanCount, which matches the layout only
 * when every item takes one span.
 */
package com.melravan.driverapp.customview.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    public int dividerWidth;
    public int verticalOffset;
    public Paint paint;
    public int color;
    public RecycleGridDivider() {
        this(1);
    }

    public RecycleGridDivider(int dividerWidth) {
        this(dividerWidth, 0);
    }

    public RecycleGridDivider(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        // Unless the three-argument constructor sets it, the row gap equals the column gap.
        this.verticalOffset = dividerWidth;
        this.color = color;
        initPaint();
    }

    public RecycleGridDivider(int dividerWidth, int verticalOffset, int color) {
        this(dividerWidth, 0);
        this.verticalOffset = verticalOffset;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dividerWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Because of this cast, any other layout manager fails here with a ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        // Each neighbour gives half the gap, so two adjacent items add up to dividerWidth when it
        // is even; a width of 5 gives 2 + 2 = 4.
        int diff = dividerWidth / 2;
        int position = parent.getChildAdapterPosition(view);
        // Positions below spanCount form the first row and get no top offset.
        if (position < spanCount) {
            int mod = position % spanCount;
            // The first column has nothing to its left and the last column nothing to its right,
            // so those outer edges stay flush.
            if (mod == 0) {
                outRect.set(0, 0, diff, 0);
            } else if (mod == spanCount - 1) {
                outRect.set(diff, 0, 0, 0);
            } else {
                outRect.set(diff, 0, diff, 0);
            }

        } else {
            int mod = position % spanCount;
            if (mod == 0) {
                outRect.set(0, verticalOffset, diff, 0);
            } else if (mod == spanCount - 1) {
                outRect.set(diff, verticalOffset, 0, 0);
            } else {
                outRect.set(diff, verticalOffset, diff, 0);
            }
        }


    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
