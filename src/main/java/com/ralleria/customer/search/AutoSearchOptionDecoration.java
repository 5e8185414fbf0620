/*
 * Draws a thin grey divider under each attached RecyclerView row except the bottom one, starting
 * 12dp in from the left padding. getItemOffsets reserves dividerHeight pixels below every row and
 * onDraw paints into that gap, so both read the same field.
 */
package com.ralleria.customer.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

public class AutoSearchOptionDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();

    private float leftInset;

    private float dividerHeight;

    public AutoSearchOptionDecoration(Context context) {
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ColorUtils.parseColor("#EDEDF0"));
        // Height is raw pixels, while the inset is converted from dp.
        dividerHeight = 1f;
        leftInset = DimenUtils.dpToPx(context, 12f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // The cast truncates, so 1f reserves exactly 1 pixel below each row, including the last.
        outRect.set(0, 0, 0, (int) dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,
            RecyclerView.State state) {
        canvas.save();
        final int childCount = parent.getChildCount() ;
        // Stopping at childCount - 1 leaves the bottom-most attached child without a line; with 0
        // or 1 children nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the space reserved by
            // getItemOffsets.
            float top = child.getBottom();
            float left = parent.getPaddingLeft() + leftInset;
                float bottom = top + dividerHeight;
                float right = parent.getWidth() - parent.getPaddingRight();
                canvas.drawRect(left, top, right,
                        bottom, dividerPaint);

        }
        canvas.restore();
    }
}
