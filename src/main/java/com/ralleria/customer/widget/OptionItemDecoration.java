/*
 * Draws a 1px line under RecyclerView rows, indented 16dp past the list's left padding, but not
 * under items of view type 1 or under the item just above one. getItemOffsets reserves one pixel
 * below every item regardless of type. onDraw then walks the visible children and checks each
 * child's view type and that of the child after it before painting into that space.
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

public class OptionItemDecoration extends RecyclerView.ItemDecoration {
    private float leftInset;
    private float dividerHeight;

    private Paint paint = new Paint();

    public OptionItemDecoration(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.parseColor("#DDDDDD"));
        this.dividerHeight = 1.0f;
        // Left indent in pixels, added to the RecyclerView's left padding when each line is drawn.
        leftInset = DimenUtils.dpToPx(context, 16.0F);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserved for every item, including type-1 items and the items above them, so those keep
        // an empty 1px gap.
        outRect.set(0, 0, 0, (int) dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // no divider for items of view type 1, nor right above them
            if (holder.getItemViewType() == 1) {
                continue;
            }
            // Only the next visible child is checked, so the last visible child gets a line unless
            // it is type 1 itself. Example: with visible types 0, 1, 0, child 0 is skipped because
            // child 1 is type 1, child 1 is skipped for being type 1, and child 2 gets a line.
            int next = i + 1;
            if (next <= childCount - 1) {
                View next_view = parent.getChildAt(next);
                RecyclerView.ViewHolder next_holder = parent.getChildViewHolder(next_view);
                if (next_holder.getItemViewType() == 1) {
                    continue;
                }
            }
            // The line begins at the child's bottom edge, inside the pixel reserved below it.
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
