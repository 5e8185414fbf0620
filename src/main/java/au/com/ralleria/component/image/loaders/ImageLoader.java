/*
 * Base of the image loaders: a subclass sets up the image library once through init and runs each
 * built request through load, while with() is the entry point that the builder helpers delegate
 * to.
 */
package au.com.ralleria.component.image.loaders;

import android.content.Context;

import app.image.ImageRequest;

import com.bumptech.glide.MemoryCategory;

/**
 * Loads the requests that ImageRequest.Builder builds; with() starts a builder.
 */
public abstract class ImageLoader {

  public static ImageRequest.Builder with(Context context) {
    return new ImageRequest.Builder(context);
  }

  public abstract void init(Context context, MemoryCategory memoryCategory);

  public abstract void load(ImageRequest request);
}
