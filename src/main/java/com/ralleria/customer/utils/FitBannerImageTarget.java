package com.ralleria.customer.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that paints the loaded drawable as the view background, so the banner image
 * stretches to the view's bounds.
 */
class FitBannerImageTarget extends CustomTarget<Drawable> {
    final FitBannerImageLoader loader;
    final ImageView imageView;

    FitBannerImageTarget(FitBannerImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    /**
     * Replaces the background with the placeholder drawable when Glide clears the request, so the
     * released resource is no longer drawn.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        this.imageView.setBackground(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        this.imageView.setBackground(drawable);
    }
}
