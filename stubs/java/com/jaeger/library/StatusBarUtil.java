// Stand-in for StatusBarUtil (com.jaeger.library), which the registry does not serve.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/** Paints the status bar. */
public final class StatusBarUtil {
  private StatusBarUtil() {
  }

  /**
   * Gives the status bar the color, darkened by statusBarAlpha (0: the color itself, 255: black).
   */
  public static void setColor(Activity activity, int color, int statusBarAlpha) {
    // Only the API 21 call is made; the library also covers API 19 with a colored view under the
    // status bar.
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(darken(color, statusBarAlpha));
  }

  private static int darken(int color, int alpha) {
    if (alpha == 0) {
      return color;
    }
    float keep = 1 - alpha / 255f;
    return Color.argb(255, Math.round(Color.red(color) * keep), Math.round(Color.green(color) * keep),
        Math.round(Color.blue(color) * keep));
  }
}
