/*
 * Each call returns a new builder bound to the given context; nothing is cached between calls.
 */
package au.com.ralleria.component.image.loaders;

import android.content.Context;

import app.image.ImageRequest;

/**
 * Starts an image request builder, as ImageLoader.with does.
 */
public class ImageLoaderFactory {

  public static ImageRequest.Builder create(Context context) {
    return ImageLoader.with(context);
  }
}
