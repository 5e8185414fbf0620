// Stand-in for uCrop (com.yalantis.ucrop; the tree holds its gesture package), which the registry
// does not serve.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds the request for UCropActivity, which crops a picture to an aspect ratio and a maximum
 * size and writes it to the destination; reads its result back.
 */
public class UCrop {
  public static final int RESULT_ERROR = 96;

  static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
  static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
  static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
  static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
  static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
  static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";

  private final Bundle extras = new Bundle();

  private UCrop(Uri source, Uri destination) {
    extras.putParcelable(EXTRA_INPUT_URI, source);
    extras.putParcelable(EXTRA_OUTPUT_URI, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withOptions(Options options) {
    extras.putAll(options.getOptionBundle());
    return this;
  }

  public Intent getIntent(Context context) {
    return new Intent(context, UCropActivity.class).putExtras(extras);
  }

  public void start(Context context, Fragment fragment, int requestCode) {
    fragment.startActivityForResult(getIntent(context), requestCode);
  }

  public static Uri getOutput(Intent result) {
    return result.getParcelableExtra(EXTRA_OUTPUT_URI);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
  }

  public static class Options {
    private final Bundle optionBundle = new Bundle();

    public Bundle getOptionBundle() {
      return optionBundle;
    }

    public void setCompressionFormat(Bitmap.CompressFormat format) {
      optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
    }

    /** Width to height ratio of the result. */
    public void withAspectRatio(float x, float y) {
      optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
      optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
    }

    /** The result is scaled down to fit in width x height. */
    public void withMaxResultSize(int width, int height) {
      optionBundle.putInt(EXTRA_MAX_SIZE_X, width);
      optionBundle.putInt(EXTRA_MAX_SIZE_Y, height);
    }
  }
}
