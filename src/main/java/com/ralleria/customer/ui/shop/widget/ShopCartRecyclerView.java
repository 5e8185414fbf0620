/*
 * RecyclerView that keeps a gesture to itself once it starts intercepting it. ShopCartView places
 * it inside a bottom sheet, and this stops the parents from taking over the scroll.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShopCartRecyclerView extends RecyclerView {
    public ShopCartRecyclerView(Context context) {
        super(context);
    }

    public ShopCartRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCartRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean b = super.onInterceptTouchEvent(event);
        // Only when the list has decided to intercept, for example after a drag passes the touch
        // slop, are ancestors asked to stop intercepting. The rest of that gesture then stays with
        // this list.
        if (b) {
            requestDisallowInterceptTouchEvent(true);
        }
        return b;
    }
}
