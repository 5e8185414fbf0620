/*
 * Adds no behaviour of its own to FrameLayout: each of the three constructors passes its arguments
 * unchanged to the matching FrameLayout constructor, so the layout can be built in code or
 * inflated from XML, with or without a default style attribute.
 */
package com.ralleria.feature.baseui.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root layout of the feature pages: its children are stacked as in a FrameLayout.
 */
public class BaseLayout extends FrameLayout {

    public BaseLayout(Context context) {
        super(context);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
