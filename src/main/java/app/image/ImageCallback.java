/*
 * Callback that answers whether a given url or drawable matches.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
    boolean matchesUrl(String url);

    boolean matchesDrawable(Drawable drawable);
}
