/*
 * Draws a thin horizontal line under each visible row of a RecyclerView except the last visible
 * child, indented on the left. getItemOffsets reserves the line's height below every item and
 * onDraw paints into that gap, so both must use the same dividerHeight for the line to land in the
 * space.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

public class MeOptionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Left indent in pixels, converted from 60dp in the constructor and added after the list's own
     * left padding.
     */
    private float leftInset;
    private float dividerHeight;

    private Paint paint = new Paint();

    public MeOptionDecoration(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.parseColor("#EDEDF0"));
        // One pixel. getItemOffsets truncates it to int, so a value below 1 would reserve no
        // space.
        this.dividerHeight = 1.0f;
        leftInset = DimenUtils.dpToPx(context, 60.0F);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Applied to every item, so the last item also keeps a 1px gap, which stays empty.
        outRect.set(0, 0, 0, (int) dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // item最后一个不画分割线
            if (i + 1 >= childCount) {
                continue;
            }

            View view = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the offset area reserved by
            // getItemOffsets.
            float topMargin = view.getBottom();
            float left = parent.getPaddingLeft() + leftInset;
            float right = parent.getWidth() - parent.getPaddingRight();
            float top = topMargin;
            float bottom = topMargin + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }

        c.restore();
    }
}
