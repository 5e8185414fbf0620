/*
 * Helpers for image loading: a dp-to-pixel conversion, and a listener wrapper that moves callbacks
 * onto the main thread.
 */
package au.com.ralleria.component.image.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;

import app.image.ImageLoaderManager;
import app.image.ImageRequest;

public class ImageUtils {

  public static int dpToPx(int dp) {
    // Uses the system display density rather than a Context's density, and rounds to the nearest
    // pixel; for example, 3 dp at density 2.625 is 7.875, which gives 8.
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  /**
   * Wraps a listener so that its calls run on the main thread.
   */
  public static ImageRequest.ImageListener createMainThreadProxy(final ImageRequest.ImageListener listener) {
    // Null in gives null out, so callers can wrap a listener without checking it first.
    if (listener == null) {
      return null;
    }
    return new ImageRequest.ImageListener() {
      @Override
      public void onStart() {
        runOnMain(listener::onStart);
      }

      @Override
      public void onLoaded(Bitmap bitmap) {
        runOnMain(() -> listener.onLoaded(bitmap));
      }
    };
  }

  private static void runOnMain(Runnable runnable) {
    // On the main thread the call runs at once. Elsewhere it is posted to ImageLoaderManager's
    // handler and runs after the current call returns, in posting order.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      ImageLoaderManager.getHandler().post(runnable);
    }
  }
}
