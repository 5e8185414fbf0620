/*
 * Adds a bottom gap of dividerHeight pixels at the end of a vertical list, choosing which items
 * get it from the adapter's view types 546 and 273.
 */
package com.ralleria.customer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeBottomDecoration extends RecyclerView.ItemDecoration {
    private float dividerHeight;

    public HomeBottomDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getLayoutManager().getPosition(view);
        int itemType = parent.getChildViewHolder(view).getItemViewType();
        // When the last adapter item has view type 546, the second-to-last item also gets the gap.
        if (position == state.getItemCount() - 2 && parent.getAdapter().getItemViewType(state.getItemCount() - 1) == 546) {
            outRect.set(0, 0, 0, (int) dividerHeight);
        } else if (position < state.getItemCount() - 1 || itemType == 273) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, (int) dividerHeight);
        }
    }
}
