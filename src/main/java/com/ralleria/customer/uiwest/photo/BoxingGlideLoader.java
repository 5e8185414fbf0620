package com.ralleria.customer.uiwest.photo;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ralleria.component.selector.boxing.loader.ImageLoader;
import com.ralleria.component.selector.boxing.loader.LoadCallback;
import com.ralleria.component.selector.boxing.utils.AndroidVersions;
import com.ralleria.customer.R;

public class BoxingGlideLoader implements ImageLoader {

    @Override
    public void load2(@NonNull final ImageView img, @NonNull String path, int width, int height, final LoadCallback callback){
        if (AndroidVersions.isAndroidQ()) {
            Uri uri = Uri.parse(path);
            Glide.with(img.getContext())
                    .load(uri)
                    .into(new ImageViewTarget<Drawable>(img) {

                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            // The drawable is set even when it is null, which clears the view;
                            // onSuccess fires only for a non-null drawable, so a cleared load
                            // reports nothing to the callback.
                            img.setImageDrawable(resource);
                            if (callback != null && resource != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The super call lets ImageViewTarget show the error drawable, if
                            // there is one, before the caller is told; the exception passed on
                            // carries no cause from Glide.
                            super.onLoadFailed(errorDrawable);
                            if (callback != null) {
                                callback.onFail(new Exception("error"));
                            }
                        }
                    });
        }else {
            path = "file://" + path;
            Glide.with(img.getContext())
                    .load(path)
                    .into(new ImageViewTarget<Drawable>(img) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            img.setImageDrawable(resource);
                            if (callback != null && resource != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (callback != null) {
                                callback.onFail(new Exception("error"));
                            }
                        }
                    });

        }
    }

    @Override
    public void loadThumbnail(@NonNull ImageView img, @NonNull String path, int width, int height) {
        if (AndroidVersions.isAndroidQ()) {
            Uri uri = Uri.parse(path);
            // Decodes to exactly width by height and center-crops to fill, showing the default
            // avatar until the image arrives.
            Glide.with(img)
                    .load(uri)
                    .placeholder(R.drawable.default_avatar)
                    .centerCrop()
                    .override(width, height)
                    .into(img);
        } else {
            path = "file://" + path;
            try {
                // Same request as the Q branch, but keyed to the view's context rather than the
                // view. An IllegalArgumentException from building or starting the request is
                // caught and dropped, so thumbnail binding does not throw from here.
                Glide.with(img.getContext())
                        .load(path)
                        .placeholder(R.drawable.default_avatar)
                        .centerCrop()
                        .override(width, height)
                        .into(img);
            }catch (IllegalArgumentException e){

            }
        }
    }

}
