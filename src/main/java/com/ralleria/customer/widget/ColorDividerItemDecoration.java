/*
 * Reserves one pixel below each item except the last and paints that strip light grey.
 * getItemOffsets makes the room and onDraw fills it for each attached child. Both find the last
 * item from the state's item count.
 */
package com.ralleria.customer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;

/**
 * A one pixel light grey line below every item of a vertical list but the last.
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;
    private final Paint paint = new Paint();

    public ColorDividerItemDecoration() {
        paint.setColor(ColorUtils.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 3 items, positions 0 and 1 get a 1px bottom inset and position 2 gets
        // none.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? HEIGHT : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last item, matching the zero offset it was given.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // The line starts at the child's bottom edge, inside the space the offset added, and
            // spans the list's width minus its horizontal padding.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + HEIGHT, paint);
        }
    }
}
