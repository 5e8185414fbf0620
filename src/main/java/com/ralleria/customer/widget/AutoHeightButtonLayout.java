/*
 * A ViewPager that, under an unspecified height, measures each page at its natural height and
 * takes the tallest as its own. The heights it records feed the inner page transformer, which
 * shares the same list and animates the pager's layout height between neighbouring pages while
 * swiping.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class AutoHeightButtonLayout extends ViewPager {

    private List<Integer> pageHeights = new ArrayList<>();

    public AutoHeightButtonLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoHeightButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an unspecified height triggers the per-page pass; in other modes the list keeps the
        // heights from the last such pass.
        if (mode == MeasureSpec.UNSPECIFIED) {
            int maxHeight = 0;
            pageHeights.clear();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child gets an unbounded height so its measured height is its natural
                // content height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                pageHeights.add(h);
                if (h > maxHeight) {
                    maxHeight = h;
                }
            }
            // With page heights 200, 350 and 280, the pager becomes exactly 350 tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Register it on this pager so the layout height follows the swipe.
     */
    public class ViewpagerTransformAnim implements PageTransformer {

        // 高度随翻页变化的 ViewPager
        AutoHeightButtonLayout pager = AutoHeightButtonLayout.this;

        // 数组 每页高度
        private List<Integer> heights = pageHeights;

        @Override
        public void transformPage(View page, float position) {
            if (heights == null || heights.isEmpty()) {
                return;
            }
            // Assumes the list is indexed in the same order as the current item.
            int currentH = heights.get(pager.getCurrentItem());
            int h;
            if (0 <= position && position <= 1) {
                if (pager.getCurrentItem() + 1 < pager.getChildCount()) {
                    h = heights.get(pager.getCurrentItem() + 1);
                } else {
                    h = currentH;
                }
            } else if (-1 <= position && position < 0) {
                if (pager.getCurrentItem() > 0) {
                    h = heights.get(pager.getCurrentItem() - 1);
                } else {
                    h = currentH;
                }
            } else {
                h = currentH;
            }
            // The height interpolates linearly: current 200, neighbour 300 and position 0.5 give
            // 200 + 100 * 0.5 = 250.
            int lastH = (int) (currentH + (h - currentH) * Math.abs(position));
            ViewGroup.LayoutParams lp = pager.getLayoutParams();
            lp.height = lastH;
            pager.setLayoutParams(lp);

        }
    }
}
