/*
 * Listener with a start callback and a loaded-bitmap callback for an image load.
 */
package app.image.callback;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onStart();

    void onLoaded(Bitmap bitmap);
}
