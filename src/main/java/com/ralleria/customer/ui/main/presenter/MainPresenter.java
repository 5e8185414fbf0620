package com.ralleria.customer.ui.main.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.SimpleBackNavigator;

/**
 * The dialog chain moves through onDialogStep: 0 asks for the popup ad, 1 waits while it shows, 2
 * asks for the red packet, and a red packet image moves it to step 4 whether it loads or is
 * cleared.
 */
public class MainPresenter implements MainPresenterContract {

    MainView view;
    RedPkg redPkg;
    private Context context;

    int popCount = 0;

    long endTime;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        CityHelper.getInstance().loadIfNeeded(true);
    }

    @Override
    public void refresh(boolean clear) {
        if (clear) {
            endTime = 0L;
            view.hideCountDown();
            return;
        }
        App.getInstance().getSessionContext().getOrderApi()
                .getHalfOrderV2(new ProSub<>(new MainPresenter$4(this), context, false));
    }

    @Override
    public void loadExtraData() {
        onDialogStep(0);
    }

    @Override
    public void checkCity() {
        SimpleBackNavigator.startSimpleBack(context, SimpleBackPage.SELECT_CITY);
    }

    @Override
    public void requestDialogs(int step) {
        onDialogStep(step);
    }

    final void loadRedImage(RedPkg result) {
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

    public void onDialogStep(int step) {
        switch (step) {
            case 0:
                // The popup ad is asked for once per presenter.
                if (popCount > 0) {
                    return;
                }
                App.getInstance().getSessionContext().getAdvApi()
                        .getAdvPopup(new ProSub<>(new MainPresenter$1(this), context, false));
                break;
            case 2:
                App.getInstance().getSessionContext().getUserApi()
                        .getRedPkg(new BaseProgressSubscriber<>(new MainPresenter$2(this)));
                break;
            case 4:
                if (redPkg != null) {
                    view.showRedPacket(redPkg);
                }
                break;
            default:
                break;
        }
    }

}
