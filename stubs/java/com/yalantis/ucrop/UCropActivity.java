// Stand-in for uCrop (com.yalantis.ucrop; the tree holds its gesture package), which the registry
// does not serve.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the middle of the picture to the asked aspect ratio, scales it down to the maximum size
 * and writes it to the destination, then returns RESULT_OK with the output, or RESULT_ERROR
 * with the error. It has no screen of its own: the user does not move the crop frame.
 */
public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent request = getIntent();
    new Thread(() -> {
      Intent result = new Intent();
      int resultCode;
      try {
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        crop(request, output);
        // Only the output URI goes back in the result here, while uCrop's result also carries the
        // crop aspect ratio, the output image width and height and the crop offsets.
        result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        resultCode = RESULT_OK;
      } catch (IOException | RuntimeException e) {
        result.putExtra(UCrop.EXTRA_ERROR, e);
        resultCode = UCrop.RESULT_ERROR;
      }
      int code = resultCode;
      runOnUiThread(() -> {
        setResult(code, result);
        finish();
      });
    }, "UCropActivity").start();
  }

  private void crop(Intent request, Uri output) throws IOException {
    Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Bitmap source;
    try (InputStream in = getContentResolver().openInputStream(input)) {
      source = BitmapFactory.decodeStream(in);
    }
    if (source == null) {
      throw new IOException("cannot decode " + input);
    }
    int width = source.getWidth();
    int height = source.getHeight();
    float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
    float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
    if (ratioX > 0 && ratioY > 0) {
      if (width * ratioY > height * ratioX) {
        width = Math.round(height * ratioX / ratioY);
      } else {
        height = Math.round(width * ratioY / ratioX);
      }
    }
    Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
        width, height);
    int maxX = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
    int maxY = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
    if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
      float scale = Math.min((float) maxX / width, (float) maxY / height);
      cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
          Math.max(1, Math.round(height * scale)), true);
    }
    String format = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME);
    try (OutputStream out = getContentResolver().openOutputStream(output)) {
      cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, out);
    }
  }
}
