/*
 * Adds a 24dp gap below the items of a vertical list and fills it with #EEEEEE between the list's
 * horizontal padding. getItemOffsets reserves the space and onDraw paints it. Both skip the item
 * at adapter position 1 when its view type is 1.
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

public class HomeDecoration extends RecyclerView.ItemDecoration {
    private float dividerHeight;
    private Paint dividerPaint;

    public HomeDecoration(Context context) {
        dividerHeight = DimenUtils.dpToPx(context, 24);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ColorUtils.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getLayoutManager().getPosition(view);

        int itemType = parent.getChildViewHolder(view).getItemViewType();
        // The gap is skipped only when both conditions hold; a type-1 item at any other position
        // still gets it.
        if (position == 1 && itemType == 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            int dp24 = (int) dividerHeight;
            outRect.set(0, 0, 0, dp24);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The save and restore pair keeps the canvas state unchanged for any later drawing.
        c.save();
        final int cCount = parent.getChildCount();
        for (int i = 0; i < cCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getLayoutManager().getPosition(child);

            int itemType = parent.getChildViewHolder(child).getItemViewType();
            // This is the negation of the skip condition in getItemOffsets, so paint goes only
            // where space was reserved.
            if (position != 1 || itemType != 1) {
                float left = parent.getPaddingLeft();
                // The band runs from the child's bottom down by dividerHeight and exactly fills
                // the reserved offset.
                float top = child.getBottom();
                float bottom = child.getBottom() + dividerHeight;
                c.drawRect(left, top, parent.getWidth() - parent.getPaddingRight(), bottom, dividerPaint);
            }
        }
        c.restore();
    }
}
