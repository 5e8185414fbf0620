/*
 * Adds 36dp of space below the last item of a RecyclerView and draws a rectangle at that item's
 * bottom edge. Items are identified by their adapter position from the layout manager and compared
 * with the total item count in the RecyclerView state. Only the final item in the data gets this
 * treatment, not just the last visible child.
 */
package com.ralleria.customer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

public class RedPkgItemDecoration extends RecyclerView.ItemDecoration {

    private float dividerHeight;
    private Paint paint = new Paint();

    public RedPkgItemDecoration() {
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.parseColor("#00000000"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getPosition gives the adapter position of the view, which does not depend on where it is
        // scrolled. Example: with 10 items, only position 9 gets the bottom offset.
        int position = parent.getLayoutManager().getPosition(view);
        if (position == state.getItemCount() -1) {
            outRect.set(0, 0,0, DimenUtils.dpToPx(view.getContext(),36.0F));
        }else {
            // Every other item gets zero offset, so items sit directly against each other.
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int itemPosition = parent.getLayoutManager().getPosition(view);
            // Only the child bound to the final position is drawn under. The other visible
            // children are skipped.
            if (itemPosition == state.getItemCount() -1){
                float topMargin = view.getBottom();
                float left = parent.getPaddingLeft();
                float right = parent.getWidth() - parent.getPaddingRight();
                float top = topMargin;
                float bottom = view.getBottom() + dividerHeight;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
        c.restore();
    }
}
