/*
 * Declares how the picker draws images: load2 loads an image at the given size and reports the
 * outcome through LoadCallback, while loadThumbnail loads a preview and reports nothing.
 */
package com.ralleria.component.selector.boxing.loader;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Shows the picker's images; path is a file path, or a content uri string on Android Q and later.
 */
public interface ImageLoader {

    void load2(@NonNull ImageView img, @NonNull String path, int width, int height, LoadCallback callback);

    void loadThumbnail(@NonNull ImageView img, @NonNull String path, int width, int height);
}
