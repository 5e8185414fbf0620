/*
 * Draws the dots as plain fixed-size views, 6dp wide with 3dp on each side, built once per
 * setPageIndicators call. Every dot is repainted whenever the page changes. The only state is the
 * index held in current.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralleria.customer.utils.DimenUtils;

/**
 * A row of dots, one per page, the current page's dot dark and the others light.
 */
public class IndicatorView extends LinearLayout {

    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows count dots; the first is current.
     */
    public void setPageIndicators(int count) {
        // Old dots are removed first, so a second call with a new count replaces the row rather
        // than adding to it.
        removeAllViews();
        int size = DimenUtils.dpToPx(getContext(), 6);
        int margin = DimenUtils.dpToPx(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // Resets to the first page, because a previous index could be past the new count.
        current = 0;
        refresh();
    }

    public void setCurrentPage(int page) {
        // The page is not range-checked, so a page outside 0 to count - 1 leaves every dot light.
        current = page;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own new oval, coloured by comparing its index with current.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
