/*
 * Two-step crop contract: the picker calls startCrop with a request code, and when a result with
 * that code returns, it passes the code and intent to getCropResult.
 */
package com.ralleria.component.selector.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralleria.component.selector.boxing.model.config.BoxingCropOption;

/**
 * Crops the picked image: startCrop opens the cropper for a result, getCropResult reads the
 * cropped image's uri from it (null on failure).
 */
public interface CropProcessor {

    /**
     * The fragment is passed so the cropper's result returns to the picker fragment's
     * onActivityResult.
     */
    void startCrop(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption,
            @NonNull String picPath, int requestCode);

    /**
     * A file uri is turned into a plain path by the picker; other uris are kept as strings.
     */
    Uri getCropResult(int requestCode, Intent result);
}
