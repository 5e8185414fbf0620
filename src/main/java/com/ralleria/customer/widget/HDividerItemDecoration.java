/*
 * Adds a 7dp leading gap before the first item and a trailing gap after the last item of a
 * horizontal list. onDraw paints rectangles at those items with a fully transparent paint colour.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

public class HDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set in getItemOffsets on every call; onDraw uses whatever value was last set there, which is
     * 0 before any offsets have been computed.
     */
    private float dividerWidth;
    private Paint dividerPaint;

    public HDividerItemDecoration() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ColorUtils.parseColor("#00000000"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getLayoutManager().getPosition(view);
        Context context = view.getContext();
        dividerWidth = DimenUtils.dpToPx(context, 7);
        // In a one-item list, position 0 is both first and last, and the position == 0 branch
        // wins, so only the left gap is applied.
        if (position == 0 || position == parent.getAdapter().getItemCount() - 1) {
            if (position == 0) {
                outRect.set((int) dividerWidth, 0, 0, 0);
            } else {
                outRect.set(0, 0, (int) dividerWidth, 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        final int cCount = parent.getChildCount();
        for (int i = 0; i < cCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getLayoutManager().getPosition(child);
            if (position == 0) {
                // Top and bottom are both child.getTop(), so each rectangle drawn here has zero
                // height.
                float left = parent.getPaddingLeft() - dividerWidth;
                float top = child.getTop();
                float bottom = child.getTop();
                c.drawRect(left, top, parent.getWidth() - parent.getPaddingRight(), bottom, dividerPaint);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                float left = parent.getPaddingLeft();
                float top = child.getTop();
                float bottom = child.getTop();
                c.drawRect(left, top, parent.getWidth() + dividerWidth, bottom, dividerPaint);
            }
        }
        c.restore();
    }
}
