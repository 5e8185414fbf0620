/*
 * A LinearLayout that slides itself upward by the scroll it has gathered from onScrollOffset. The
 * offset is held between zero and the view's own height, so the view can move fully out of sight
 * but never below where it rests.
 */
package com.ralleria.customer.widget.shoplego.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.widget.shoplego.imp.NestedScrollConsumer;

public class FlowScrollView extends LinearLayout implements NestedScrollConsumer {
    private int scrollOffset = 0;

    public FlowScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onScrollOffset(int dx, int dy) {
        // Example: height 200, offset 150 and dy 80 give 230, which is capped to 200, so
        // translationY becomes -200. A later dy of -250 gives -50, which is raised to 0.
        scrollOffset += dy;
        if (scrollOffset >= getHeight()) {
            scrollOffset = getHeight();
        } else if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        setTranslationY(-scrollOffset);
    }

    public FlowScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
