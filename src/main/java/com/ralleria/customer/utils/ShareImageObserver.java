/*
 * Receives a share event, loads the image at the event's name field as a bitmap with Glide, and
 * passes it with the event to ImageShare.shareImage. When the context is a BaseActivity, a
 * finishing activity stops the work early. Otherwise the activity's loading indicator is shown
 * before the load and hidden when the load succeeds or fails. A failed load and a stream error
 * both show the timeout message as a toast, while completion and subscription do nothing.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ShareImageObserver implements Observer<RxBus.AddressEvent> {
    final Context context;

    ShareImageObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        Context context = this.context;
        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.popup_window_message_timeout), 0);
    }

    @Override
    public void onNext(final RxBus.AddressEvent eventShareImage) {
        Context context = this.context;
        if (context instanceof BaseActivity) {
            // A finishing activity gets neither the loading indicator nor the download.
            if (((BaseActivity) context).isFinishing()) {
                return;
            }
            ((BaseActivity) this.context).showLoading();
        }
        // The loading indicator is hidden on success and on failure. A failed load also shows a
        // toast.
        Glide.with(this.context).asBitmap().load(eventShareImage.name).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                super.onLoadFailed(drawable);
                // The toast comes before the indicator is hidden, and both use the context
                // captured at construction, not one from the load.
                ToastHelper.showToastIfNotEmpty(ShareImageObserver.this.context, ShareImageObserver.this.context.getString(R.string.popup_window_message_timeout), 0);
                if (ShareImageObserver.this.context instanceof BaseActivity) {
                    ((BaseActivity) ShareImageObserver.this.context).hideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The image is shared first, so the indicator stays up until shareImage returns.
                ImageShare.shareImage(ShareImageObserver.this.context, eventShareImage, bitmap);
                Context context = ShareImageObserver.this.context;
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoading();
                }
            }
        });
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
