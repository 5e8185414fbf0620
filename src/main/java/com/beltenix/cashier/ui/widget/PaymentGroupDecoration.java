/*
 * Draws a thin divider under RecyclerView rows, skipping rows whose view type is 1 or 2.
 * getItemOffsets reserves dividerHeight pixels below each qualifying row, and onDraw paints a
 * rectangle into exactly that gap, inset by dividerPadding on both sides.
 */
package com.beltenix.cashier.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaymentGroupDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private float dividerHeight;
    private int dividerPadding;

    /**
     * Leaves dividerPadding at 0, so the lines run all the way between the parent's left and right
     * padding.
     */
    public PaymentGroupDecoration() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#EDEDF0"));
        dividerHeight = 1;
    }

    public PaymentGroupDecoration(int padding) {
        this.dividerPadding = padding;
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#EDEDF0"));
        dividerHeight = 1;
    }

    /**
     * The 1-pixel bottom offset is what makes room for the line drawn in onDraw; types 1 and 2 get
     * zero offsets, so they sit flush against the next row.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getLayoutManager().getPosition(view);
        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int type = viewHolder.getItemViewType();

        // view types 1 and 2 get no divider
        if (type == 1 || type == 2)
            outRect.set(0, 0, 0, 0);
        else outRect.set(0, 0, 0, (int) dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        int left;
        int right;
        final int childCount = parent.getChildCount();
        // Stops before the last attached child, so the bottom-most visible row gets its reserved
        // gap but no line.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getPosition(child);
            final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            int type = viewHolder.getItemViewType();
            if (type == 1 || type == 2)
                continue;

            // For example, a 1080 px wide parent with no padding and dividerPadding 32 gives left
            // 32 and right 1048.
            left = parent.getPaddingLeft() + dividerPadding;
            right = parent.getWidth() - parent.getPaddingRight() - dividerPadding;
            int top = child.getBottom();
            // The rectangle runs from the child's bottom to dividerHeight below it, filling the
            // offset set in getItemOffsets.
            float bottom = child.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }

        c.restore();
    }
}
