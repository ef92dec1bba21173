/*
 * getItemOffsets reserves dividerPx after every item, the last one included. onDraw paints a
 * rectangle in the paint's colour into that reserved strip for each visible child. Any orientation
 * other than RecyclerView.VERTICAL is treated as horizontal.
 */
package com.melravan.driverapp.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of dividerPx in color after every item of a linear list: below each row for
 * RecyclerView.VERTICAL (1), to the right of each column for RecyclerView.HORIZONTAL (0).
 */
public class RecyclerViewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int orientation;
    public int dividerPx;
    public Paint paint;

    public RecyclerViewSpaceItemDecoration(Context context, int orientation, int dividerPx, @ColorInt int color) {
        this.orientation = orientation;
        this.dividerPx = dividerPx;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Space goes below each row only, so nothing is added above the first row.
            outRect.set(0, 0, 0, dividerPx);
        } else {
            outRect.set(0, 0, dividerPx, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so rows scrolled out of view draw nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The strip starts below the child's bottom margin. Example: a child ending at 100
                // px with no margin and dividerPx 2 gets a strip from 100 to 102, spanning the
                // list's width minus its left and right padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerPx, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerPx, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
