/*
 * Gives every item except the first a 4dp left inset, converted to pixels once when constructed.
 * Neighbours are therefore separated by one gap, and the strip's first item sits flush with the
 * list edge.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.DimenUtils;

/**
 * A 4dp gap between the labels of a horizontal strip, with no margin at its ends.
 */
public class CateFilterDecorationHome extends RecyclerView.ItemDecoration {

    private final int space;

    public CateFilterDecorationHome(Context context) {
        this.space = DimenUtils.dpToPx(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? space : 0, 0, 0, 0);
    }
}
