/*
 * Spaces the items of a RecyclerView. getItemOffsets gives the first item 16dp above it and every
 * other item 10dp above. The last item also gets 16dp below. onDraw only calls the default
 * drawing.
 */
package com.ralleria.customer.ui.red;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.DimenUtils;

public class BlockItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * Top gap in pixels for the item being measured. It is rewritten on every getItemOffsets call,
     * so it carries nothing between items.
     */
    private float offset ;

    public BlockItemDecoration() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 当前位置
        int position = parent.getLayoutManager().getPosition(view);
        // Example with three items: position 0 gets 16dp on top, position 1 gets 10dp, and
        // position 2 gets 10dp on top plus 16dp at the bottom. A single item gets 16dp on both
        // sides.
        if (position == 0) {
            offset = DimenUtils.dpToPx(view.getContext(), 16);
        } else {
            offset = DimenUtils.dpToPx(view.getContext(), 10);
        }
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, (int) offset, 0, DimenUtils.dpToPx(view.getContext(), 16));
        } else {
            outRect.set(0, (int) offset, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
