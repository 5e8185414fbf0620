/*
 * An abstract FrameLayout that keeps a pinned flag and lets a subclass supply a vertical distance
 * through getCanScrollY. updatePinState calls pin or unpin only when the requested state differs
 * from the flag. pin and unpin set that flag, so an override must still set it, or the
 * repeated-call guard stops working.
 */
package com.ralleria.customer.widget.shoplego.imp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DefaultScrollPinStatusView extends FrameLayout implements
        PinnedStatus {

    public DefaultScrollPinStatusView(@NonNull Context context) {
        super(context);
    }

    public DefaultScrollPinStatusView(@NonNull Context context,
                                      @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultScrollPinStatusView(@NonNull Context context,
                                      @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LegoNestedScrollLayout reads this in onMeasure as its pinnedOffset and adds it to the header
     * height in scrollToPinned.
     */
    public abstract int getCanScrollY();

    // 1 or more: pinned
    // below 1: unpinned
    public void updatePinState(int state) {
        // Zero and negative values both unpin. For example, the -1 sent by LegoNestedScrollLayout
        // below its threshold calls unpin once, and then returns early while already unpinned.
        if (state < 1) {
            if (!pinned) {
                return;
            }
            unpin();
        } else {
            if (pinned) {
                return;
            }
            pin();

        }
    }

    /**
     * This is the flag that the early returns in updatePinState test.
     */
    public boolean pinned = false;

    public void unpin() {
        pinned = false;

    }

    public void pin() {
        pinned = true;

    }

}
