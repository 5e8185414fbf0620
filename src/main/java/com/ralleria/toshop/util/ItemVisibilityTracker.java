/*
 * Only the rows the RecyclerView currently holds as child views are checked. Each reported row is
 * remembered by adapter position in a set that is never cleared, so a position is reported at most
 * once per tracker, even after it scrolls away and back. Subclasses receive the report through
 * onItemBecameVisible, which is called synchronously inside checkVisibleItems.
 */
package com.ralleria.toshop.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports each row of a list once, the first time at least half of it is on screen. The screen
 * calls checkVisibleItems whenever the list may have moved into view, e.g. on scroll.
 */
public abstract class ItemVisibilityTracker {
    private final RecyclerView recyclerView;
    private final Set<Integer> reported = new HashSet<>();
    private final Rect visibleRect = new Rect();

    public ItemVisibilityTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public abstract void onItemBecameVisible(int position);

    public void checkVisibleItems() {
        // isShown is false when the list or any of its ancestors is not visible, so a hidden list
        // reports nothing and its rows can still be reported later.
        if (recyclerView == null || !recyclerView.isShown()) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            // Rows without an adapter position, such as a row being removed, are skipped, as are
            // positions already reported.
            if (position == RecyclerView.NO_POSITION || reported.contains(position)) {
                continue;
            }
            // getGlobalVisibleRect returns false when no part of the row is on screen; otherwise
            // both the visible width and the visible height must be at least half the row's.
            // Example: a 300px tall row with 150px showing passes (300 >= 300), but with 149px
            // showing it does not.
            if (child.getGlobalVisibleRect(visibleRect)
                    && visibleRect.width() * 2 >= child.getWidth()
                    && visibleRect.height() * 2 >= child.getHeight()) {
                // The position is marked before the callback runs, so a callback that calls
                // checkVisibleItems again will not report it twice.
                reported.add(position);
                onItemBecameVisible(position);
            }
        }
    }
}
