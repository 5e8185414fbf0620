/*
 * Glide target that rebuilds a map marker's icon from a marker view when an image load ends. On
 * success the bitmap goes into the ImageView, and the icon is then rendered from markerView.
 * Failure renders the icon from markerView without the image. Both paths leave markers with a null
 * tag untouched, and they print any exception instead of throwing it.
 */
package com.ralleria.customer.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

final class MarkerIconTarget extends CustomTarget<Bitmap> {
    final ImageView imageView;
    final Marker marker;
    final View markerView;
    final int type;

    MarkerIconTarget(ImageView imageView, Marker marker, int type, View markerView) {
        this.imageView = imageView;
        this.marker = marker;
        this.type = type;
        this.markerView = markerView;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        try {
            // A marker without a tag keeps whatever icon it already has.
            if (this.marker.getTag() != null) {
                this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(MarkerIconUtil.createMarkerBitmap(this.markerView)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        try {
            this.imageView.setImageBitmap(bitmap);
            if (this.marker.getTag() != null) {
                // Type 1 selects createMarkerBitmap and any other value selects
                // createAlternateMarkerBitmap, so type 2 gives the alternate bitmap.
                this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.type == 1 ? MarkerIconUtil.createMarkerBitmap(this.markerView) : MarkerIconUtil.createAlternateMarkerBitmap(this.markerView)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
