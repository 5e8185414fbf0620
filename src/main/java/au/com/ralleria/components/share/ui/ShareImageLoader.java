/*
 * Loads a menu icon from a URL into the given ImageView.
 */
package au.com.ralleria.components.share.ui;

import android.content.Context;
import android.widget.ImageView;

public interface ShareImageLoader {

    void loadImage(Context context,String url, ImageView view);

}
