/*
 * Serializable crop settings built by chaining from a destination uri; the uri is kept in string
 * form and parsed back on each getDestination call.
 */
package com.ralleria.component.selector.boxing.model.config;

import android.net.Uri;

import java.io.Serializable;

/**
 * Crop settings: where the result is written, its aspect ratio and largest size (0: no limit).
 */
public class BoxingCropOption implements Serializable {

    /**
     * Kept as a string because android.net.Uri is Parcelable but not Serializable, which lets this
     * object travel inside BoxingConfig.
     */
    private final String destination;
    private float aspectRatioX;
    private float aspectRatioY;
    private int maxWidth;
    private int maxHeight;

    public BoxingCropOption(Uri destination) {
        // A null destination fails here with a NullPointerException.
        this.destination = destination.toString();
    }

    public BoxingCropOption aspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public Uri getDestination() {
        return Uri.parse(destination);
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
