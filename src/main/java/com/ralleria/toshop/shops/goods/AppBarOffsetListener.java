/*
 * Resizes the spacer view as the app bar collapses, using heights cached on the activity. On the
 * first callback it records the spacer and bottom layout heights. It then sets the spacer to its
 * full height plus the zero-or-negative offset. If the bottom layout's height has since changed,
 * it collapses the spacer to zero, both now and again in a posted runnable.
 */
package com.ralleria.toshop.shops.goods;

import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final ToShopGoodsDetailActivity activity;
    final ViewGroup.LayoutParams params;

    AppBarOffsetListener(ToShopGoodsDetailActivity activity, ViewGroup.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (activity.spaceHeight == 0) {
            activity.spaceHeight = activity.mViewBinding.spacer.getHeight();
        }
        if (activity.contentHeight == 0) {
            activity.contentHeight = activity.mViewBinding.bottomLayout.getHeight();
        } else if (activity.contentHeight != activity.mViewBinding.bottomLayout.getHeight()) {
            //计算出当前数据的值，折叠spacer布局
            verticalOffset = -activity.spaceHeight;
            activity.mViewBinding.appBar.post(new CollapseSpaceRunnable(this));
        } else {
            verticalOffset = activity.canScroll ? verticalOffset : 0;
        }
        // Example: with spaceHeight 200 and offset -50 the spacer becomes 150; if canScroll is
        // false the offset is 0 and the spacer stays 200.
        params.height = activity.spaceHeight + verticalOffset;
        activity.mViewBinding.spacer.setLayoutParams(params);
    }
}
