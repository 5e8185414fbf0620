/*
 * Runs the main-screen flow: start asks CityHelper to load if needed, refresh fetches or clears
 * the half-order countdown, and loadExtraData starts the dialog chain held in onDialogStep.
 * Network replies come back through three static listener classes. Each holds the presenter and
 * either writes its package-visible fields (popCount, redPkg, endTime) or calls onDialogStep to
 * move the chain on. The view and context are fixed at construction and used for every request and
 * callback.
 */
package com.ralleria.customer.ui.main.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;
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

    /**
     * Raised only after an ad is shown, so a failed popup request lets step 0 ask again.
     */
    int popCount = 0;

    /**
     * Countdown end time in ms, or 0 when none runs; refresh(true) and the countdown reply write
     * it.
     */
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
        // Clearing resets endTime and hides the countdown without any request.
        if (clear) {
            endTime = 0L;
            view.hideCountDown();
            return;
        }
        App.getInstance().getSessionContext().getOrderApi()
                .getHalfOrderV2(new ProSub<>(new CountDownReplyListener(this), context, false));
    }

    @Override
    public void loadExtraData() {
        onDialogStep(0);
    }

    @Override
    public void checkCity() {
        SimpleBackNavigator.startSimpleBack(context, SimpleBackPage.SELECT_CITY);
    }

    /**
     * Step 1 does nothing in onDialogStep, so after an ad dialog the chain continues only when
     * this is called with a later step, such as 2 for the red packet.
     */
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
                        .getAdvPopup(new ProSub<>(new PopupReplyListener(this), context, false));
                break;
            case 2:
                App.getInstance().getSessionContext().getUserApi()
                        .getRedPkg(new BaseProgressSubscriber<>(new RedPacketReplyListener(this)));
                break;
            case 4:
                // The null check covers a direct requestDialogs(4) before any red packet reply has
                // stored redPkg.
                if (redPkg != null) {
                    view.showRedPacket(redPkg);
                }
                break;
            // Step 1, step 3 and any other value do nothing.
            default:
                break;
        }
    }

    /**
     * Turns the popup reply into the next step: a shown ad parks the chain at step 1, while an
     * error, a non-zero code or empty data goes to step 2.
     */
    static class PopupReplyListener
            implements HttpOnNextListener<Result<Adv>> {

        PopupReplyListener(MainPresenter mainPresenter) {
            this.mainPresenter = mainPresenter;
        }

        @Override
        public void onError(Throwable e) {
            this.mainPresenter.onDialogStep(2);
        }

        @Override
        public void onNext(Result<Adv> result) {
            if (result.getCode() == 0 && result.getData() != null) {
                this.mainPresenter.view.showAdvDialog(result.getData());
                this.mainPresenter.popCount++;
                this.mainPresenter.onDialogStep(1);
            } else {
                this.mainPresenter.onDialogStep(2);
            }
        }

        private final MainPresenter mainPresenter;
    }

    /**
     * Stores the red packet and starts its image load; an error or empty reply moves the chain to
     * no further step.
     */
    static class RedPacketReplyListener
            implements HttpOnNextListener<Result<RedPkg>> {

        RedPacketReplyListener(MainPresenter mainPresenter) {
            this.mainPresenter = mainPresenter;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Result<RedPkg> result) {
            if (result.getCode() == 0 && result.getData() != null) {
                this.mainPresenter.redPkg = result.getData();
                this.mainPresenter.loadRedImage(result.getData());
            }
        }

        private final MainPresenter mainPresenter;
    }

    /**
     * Turns remaining_time seconds into an end time, e.g. 30 s at now gives endTime now + 30000
     * and a 30000 ms countdown. A zero time, a non-zero code or no data resets endTime and hides
     * the countdown, and errors change nothing.
     */
    static class CountDownReplyListener
            implements HttpOnNextListener<Result<HalfOrderCountDown>> {

        CountDownReplyListener(MainPresenter mainPresenter) {
            this.mainPresenter = mainPresenter;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Result<HalfOrderCountDown> result) {
            if (result.getCode() == 0 && result.getData() != null) {
                if (result.getData().remaining_time > 0L) {
                    long remainingMillis = result.getData().remaining_time * 1000L;
                    long now = System.currentTimeMillis();
                    this.mainPresenter.endTime = now + remainingMillis;
                    this.mainPresenter.view.showCountDown(remainingMillis, result.getData().icon_image);
                } else {
                    this.mainPresenter.endTime = 0L;
                    this.mainPresenter.view.hideCountDown();
                }

            } else {
                this.mainPresenter.endTime = 0L;
                this.mainPresenter.view.hideCountDown();
            }
        }

        private final MainPresenter mainPresenter;
    }
}
