/*
 * Collapses the spacer when run from the app bar's queue, setting the listener's shared layout
 * params to height zero and reapplying them.
 */
package com.ralleria.toshop.shops.goods;

class CollapseSpaceRunnable implements Runnable {
    final AppBarOffsetListener listener;

    CollapseSpaceRunnable(AppBarOffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.params.height = 0;
        listener.activity.mViewBinding.spacer.setLayoutParams(listener.params);
    }
}
