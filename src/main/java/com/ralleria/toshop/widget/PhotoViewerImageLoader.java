/*
 * Loads each page of the full-screen viewer opened by ImageNineBlockLayout. A tl query parameter
 * holding the app's current language is appended to the URL, the result goes through
 * getResizedImageUrl with 300, and the image is drawn with loadCircleImage. The layout argument is
 * not stored.
 */
package com.ralleria.toshop.widget;

import android.widget.ImageView;

import com.ralleria.customer.App;
import com.ralleria.customer.utils.ImageLoader;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import org.jetbrains.annotations.NotNull;

class PhotoViewerImageLoader implements PhotoViewer.ShowImageViewInterface {

    PhotoViewerImageLoader(ImageNineBlockLayout layout) {}

    @Override
    public void show(@NotNull ImageView imageView, @NotNull String imageUrl) {
        ImageLoader.loadCircleImage(
                imageView.getContext(),
                ImageLoader.getResizedImageUrl(
                        imageUrl + "?tl=" + App.getInstance().getLocalProvider().getLanguage(), 300),
                0, imageView, false);
    }
}
