/*
 * Splits a horizontal gap between neighbouring items of a two-column list. Even positions get half
 * the spacing on their right, and odd positions get half on their left. With a spacing of 20, each
 * pair ends up 10 + 10 = 20 apart.
 */
package com.ralleria.customer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int childPosition = parent.getChildLayoutPosition(view);
        if (childPosition % 2 == 0) {
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }
    }

}
