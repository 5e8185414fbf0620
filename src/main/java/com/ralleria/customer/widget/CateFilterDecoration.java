/*
 * Sets the offsets of each item in a horizontal RecyclerView. The dp values are converted to
 * pixels once, in the constructor. Each item's left and right insets are then chosen from its
 * adapter position and the state's item count.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.DimenUtils;

/**
 * Spacing of a horizontal strip of category items: a margin before the first item, a gap between
 * items, a margin after the last one, and space above and below each item (all in dp).
 */
public class CateFilterDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int space;
    private final int end;
    private final int vertical;

    /**
     * The same spacing at both ends and between items, none above or below.
     */
    public CateFilterDecoration(Context context, int spaceDp) {
        this(context, spaceDp, spaceDp, spaceDp, 0);
    }

    public CateFilterDecoration(Context context, int startDp, int spaceDp, int endDp, int verticalDp) {
        this.start = DimenUtils.dpToPx(context, startDp);
        this.space = DimenUtils.dpToPx(context, spaceDp);
        this.end = DimenUtils.dpToPx(context, endDp);
        this.vertical = DimenUtils.dpToPx(context, verticalDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Each item takes the gap only on its left, so two neighbours are separated by exactly one
        // gap. The first item gets the start margin in place of the gap, and the last item adds
        // the end margin on its right. Example: with 5 items, item 0 gets start on the left, items
        // 1 to 4 get space, and item 4 also gets end.
        int left = position == 0 ? start : space;
        int right = position == count - 1 ? end : 0;
        // The same vertical inset goes above and below every item.
        outRect.set(left, vertical, right, vertical);
    }
}
