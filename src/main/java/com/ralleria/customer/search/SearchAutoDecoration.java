/*
 * Paints a 1-pixel divider below every attached row but the lowest, inset 12dp past the
 * RecyclerView's left padding and ending at its right padding. getItemOffsets makes room for the
 * line and onDraw fills that room, so dividerHeight drives both.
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

public class SearchAutoDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    private float leftInset;
    private float dividerHeight;

    public SearchAutoDecoration(Context context) {
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ColorUtils.parseColor("#EDEDF0"));
        // This stays in pixels; only the left inset goes through dp conversion.
        dividerHeight = 1f;
        leftInset = DimenUtils.dpToPx(context, 12f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // Truncating 1f gives a 1-pixel bottom gap for every row, even the last one.
        outRect.set(0, 0, 0, (int) dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,
            RecyclerView.State state) {
        canvas.save();
        final int childCount = parent.getChildCount() ;
        // The loop bound skips the lowest attached child, so zero or one child draws nothing.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            float top = child.getBottom();
            // The line begins 12dp to the right of the left padding and spans to the right padding
            // edge.
            float left = parent.getPaddingLeft() + leftInset;
            float bottom = top + dividerHeight;
            float right = parent.getWidth() - parent.getPaddingRight();
            canvas.drawRect(left, top, right,
                    bottom, dividerPaint);

        }
        canvas.restore();
    }
}
