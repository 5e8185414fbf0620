/*
 * Connects the picker's crop step to uCrop. startCrop opens the uCrop screen for a local picture,
 * using the size and aspect limits from BoxingCropOption. getCropResult later reads the cropped
 * file's Uri out of the returned Intent.
 */
package com.ralleria.customer.uiwest.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralleria.component.selector.boxing.loader.CropProcessor;
import com.ralleria.component.selector.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

public class BoxingUcropProcessor implements CropProcessor {
    @Override
    public void startCrop(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String picPath, int requestCode) {
        Uri sourceUri = new Uri.Builder().scheme("file").appendPath(picPath).build();
        UCrop.Options options = new UCrop.Options();
        // Output is PNG, capped at the option's max width and height and locked to its aspect
        // ratio.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.withMaxResultSize(cropOption.getMaxWidth(), cropOption.getMaxHeight());
        options.withAspectRatio(cropOption.getAspectRatioX(), cropOption.getAspectRatioY());

        UCrop ucrop = UCrop.of(sourceUri, cropOption.getDestination());
        ucrop.withOptions(options);
        ucrop.start(context,fragment, requestCode);
    }

    @Override
    public Uri getCropResult(int requestCode, Intent result) {
        // A missing Intent and a crop error both yield null, so callers cannot tell a cancellation
        // from a failure.
        if (result == null) return null;
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            return null;
        }
        return UCrop.getOutput(result);
    }
}
