/*
 * A Banner that drops touch events while it has no ViewPager2 and otherwise lets Banner handle
 * them.
 */
package com.ralleria.customer.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

public class FixBanner extends Banner {
    public FixBanner(Context context) {
        super(context);
    }

    public FixBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getViewPager2() == null) {
            // ignore touches until the view pager is available
            return false;
        }
        // Once the pager exists, touches are handled as usual.
        return super.dispatchTouchEvent(ev);
    }
}
