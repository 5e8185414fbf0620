package com.ralleria.customer.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads banner images as the view's background, so each image stretches to fill the banner.
 */
class FitBannerImageLoader {

  void displayImage(Object path, ImageView imageView) {
    Glide.with(imageView.getContext()).load(path).into(new FitBannerImageTarget(this, imageView));
  }
}
