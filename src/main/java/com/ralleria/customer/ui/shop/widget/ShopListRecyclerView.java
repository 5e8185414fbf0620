/*
 * RecyclerView whose nested pre-scroll step can be taken over. Once setUpFetch(true) is called,
 * downward drags (negative dy) at or across the top of the list are reported as consumed before
 * any nested parent is asked; otherwise the standard dispatch runs.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ShopListRecyclerView extends RecyclerView {
    public ShopListRecyclerView(@NonNull @NotNull Context context) {
        super(context);
    }

    public ShopListRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopListRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean fetchEnabled = false;

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        int offset = computeVerticalScrollOffset();
        if (fetchEnabled) {
            // At the top (offset 0 or 1), the whole downward dy is reported as consumed, so the
            // list does not move and no parent sees the drag.
            if (dy < 0 && offset <= 1) {
                consumed[1] = dy;
                return true;
            } else if (-dy >= offset) {
                int rest = -dy - offset;
                consumed[1] = -(rest);
                return true;
            }
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setUpFetch(boolean fetch) {
        fetchEnabled = fetch;
    }

}
