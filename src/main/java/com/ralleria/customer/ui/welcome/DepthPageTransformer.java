package com.ralleria.customer.ui.welcome;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a ViewPager: pages sliding in from the left move normally, and pages
 * leaving to the right fade, shrink and stay in place.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Used only in the (0,1] range to cancel the pager's own horizontal slide.
        int pageWidth = view.getWidth();

        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) {
            // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1);
            // These properties are reset here because a recycled view may still hold the alpha,
            // scale or offset from the right-hand branch.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) {
            // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between 0.75 and 1)
            float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
