/*
 * Adds a fixed gap between RecyclerView items on one side, chosen by the direction code. Left (1)
 * and top (2) skip the first adapter item. Right (3) and bottom (4) skip the last item, judged by
 * state.getItemCount(). Any other code falls back to the default zero offsets. The dp value is
 * converted to pixels lazily, on the first offset request, using the parent's context.
 */
package com.ralleria.toshop.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.DimenUtils;

/**
 * A custom ItemDecoration extensions that is used to add a margin
 * to each item in RecyclerView.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    //间隔dp
    private int space;
    /**
     * A cache of the pixel gap, where 0 means not yet converted. If space converts to 0, it is
     * recomputed on each call, which still yields 0.
     */
    private int spacePx;
    /**
     * 间隔方向
     * 1：左 2：上 3：右 4：下
     */
    private int direction;

    /**
     *
     * @param space   （dp）
     * @param direction 间隔方向
     */
    public SpaceDecoration(int space, int direction) {
        this.space = space;
        this.direction = direction;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (spacePx == 0) {
            // Example: space 8 on a 3x density screen gives 24px. With direction 2 and three
            // items, positions 1 and 2 get a 24px top gap, and position 0 gets none.
            spacePx = DimenUtils.dpToPx(parent.getContext(), space);
        }
        // A view being removed reports -1 (NO_POSITION). That differs from 0 and from the last
        // index, so it still receives the gap.
        int position = parent.getChildAdapterPosition(view);

        switch (direction) {
            case 1:
                //left
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(spacePx, 0, 0, 0);
                }
                break;
            case 2:
                //top
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, spacePx, 0, 0);
                }
                break;
            case 3:
                //right
                if (position == state.getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, spacePx, 0);
                }
                break;
            case 4:
                //bottom
                if (position == state.getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, spacePx);
                }
                break;
            default:
                super.getItemOffsets(outRect, view, parent, state);
                break;
        }
    }

}
