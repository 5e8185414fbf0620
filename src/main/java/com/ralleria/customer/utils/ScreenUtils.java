package com.ralleria.customer.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenUtils {

  /**
   * The display size in pixels: x is the width, y the height.
   */
  public static Point getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  public static int getScreenWidth(Context context) {
    return getScreenSize(context).x;
  }

  public static int getScreenHeight(Context context) {
    return getScreenSize(context).y;
  }
}
