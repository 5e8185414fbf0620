package com.ralleria.customer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a marker's layout into the bitmap used as its map icon.
 */
final class MarkerIconUtil {

  /**
   * Measures the view at its wanted size, lays it out and draws it.
   */
  static Bitmap createMarkerBitmap(View view) {
    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(spec, spec);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /**
   * Same drawing through the view's drawing cache, copied so the cache can be released.
   */
  static Bitmap createAlternateMarkerBitmap(View view) {
    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(spec, spec);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
    view.destroyDrawingCache();
    view.setDrawingCacheEnabled(false);
    return bitmap;
  }
}
