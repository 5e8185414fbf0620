/*
 * Keeps the library DividerItemDecoration's drawable but replaces both its offset step and its
 * drawing step. As a result, the divider is measured and painted only after items that are not the
 * last. The orientation is stored in its own field because both overrides branch on it. Vertical
 * puts the divider below an item, horizontal puts it to the item's right.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The platform list divider, drawn between items only: the last item gets none.
 */
public class DefaultDividerItemDecorationV2 extends DividerItemDecoration {

    private final int orientation;
    private final Rect bounds = new Rect();

    public DefaultDividerItemDecorationV2(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the state's item count rather than the attached children, so only the
        // final adapter item counts as last, even while it is off screen.
        return parent.getChildAdapterPosition(view) >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = getDrawable();
        // With no drawable, or for the last item, no room is reserved, and onDraw skips the same
        // items.
        if (divider == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = getDrawable();
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // The decorated bounds include the room added in getItemOffsets. The divider's far
            // edge therefore sits at the end of that room, and its near edge sits one drawable
            // thickness before it.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the child's translation keeps the divider attached to an item while the
                // item is moved by an animation.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                // The horizontal case does the same along x, using the drawable's width and the
                // list's vertical padding.
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
