/*
 * Reacts when a tip's marquee scroll stops by posting a FlipRunnable on the flipper 5000 ms later,
 * so each tip rests for five seconds before the flipper moves on and startMarquee repeats the
 * cycle.
 */
package com.ralleria.customer.uiwest.order;

import android.widget.ViewFlipper;

import com.ralleria.customer.widget.MyMarqueeTextView;
import com.xiaweizi.marquee.MarqueeTextView;

class MarqueeListener implements MyMarqueeTextView.OnScrollStopListener {
    final OrderDetailActivity activity;
    final ViewFlipper flipper;

    MarqueeListener(OrderDetailActivity activity, ViewFlipper flipper) {
        this.activity = activity;
        this.flipper = flipper;
    }
    @Override
    public void onScrollStopped(MarqueeTextView textview) {
        flipper.postDelayed(new FlipRunnable(this), 5000);
    }
}
