package com.ralleria.customer.ui.main.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.utils.ImageLoader;

/**
 * Subclasses move through the dialog chain via onDialogStep; a red packet image moves it to step 4
 * whether it loads or is cleared.
 */
public abstract class MainPresenter {

    MainPresenterView view;
    RedPkg redPkg;
    private Context context;

    int popCount = 0;

    long endTime;

    final void loadRedImage(RedPkg result) {
        // context is never assigned in this class, so it must be set before this runs.
        ImageLoader.loadImageTo(context, result.header_img, new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                onDialogStep(4);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                onDialogStep(4);
            }
        });
    }

    public abstract void onDialogStep(int step);

}
