/*
 * Advances the shared ViewFlipper to its next tip, then restarts the marquee scroll on the newly
 * shown child.
 */
package com.ralleria.customer.uiwest.order;

class FlipRunnable implements Runnable {
    final MarqueeListener listener;

    FlipRunnable(MarqueeListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.flipper.showNext();
        listener.activity.startMarquee(listener.flipper);
    }
}
