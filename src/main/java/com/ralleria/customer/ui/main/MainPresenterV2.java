/*
 * Drives the main screen's startup popups and its half-order countdown. getPopADInfo fetches the
 * popup ad, its image load leads to getRedPkg, and the red packet image load follows; each image
 * that loads offers an id to the shared PendingIdQueue (2 for the ad, 3 for the red packet). The
 * queue listener set in onViewAttach calls showNextDialog, which polls ids one at a time and shows
 * the matching dialog from mAdv or mRedPkg, while isHomeDialogShowing keeps dialogs from
 * overlapping. getCountDown asks on its own for the remaining half-order time and tells the view
 * to show or hide it.
 */
package com.ralleria.customer.ui.main;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.control.PendingIdQueue;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ImageLoader;

import retrofit2.Call;
import retrofit2.Response;

public class MainPresenterV2 extends BasePresenter<MainView> {
    /**
     * Counts successful popup fetches; any value above zero stops getPopADInfo from asking again,
     * while a failed fetch leaves it at zero so a later call retries.
     */
    private int popNum = 0;
    /**
     * True from when showNextDialog dispatches a dialog until a poll finds the queue empty or an
     * unknown id; while true, queue notifications do not start another dialog.
     */
    private boolean isHomeDialogShowing = false;

    /**
     * Data for dialogs 2 and 3 (mAdv and mRedPkg), read when showNextDialog reaches their ids.
     */
    private Adv mAdv;
    private RedPkg mRedPkg;
    /**
     * Wall-clock time in ms when the countdown ends, or 0 when none runs; only the countdown reply
     * sets it.
     */
    private long endTime;

    /**
     * 加载广告图片
     */
    private void loadADImage(Adv adv) {
        // Without a view the chain stops here and the red packet is not fetched.
        if (mBaseView == null) {
            return;
        }

        // A loaded ad image queues dialog 2 before the red packet is fetched; a cleared or failed
        // load still fetches the red packet, so the chain always moves on.
        ImageLoader.loadImageTo(App.getInstance(), adv.image, new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                getRedPkg();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                getRedPkg();
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                PendingIdQueue.getInstance().offer(2);
                getRedPkg();
            }
        });
    }

    /**
     * 加载红包图片
     */
    private void loadRedImage(RedPkg pkg) {
        if (mBaseView == null) {
            return;
        }

        // A ready image queues dialog 3; the cleared callback does nothing, and no further request
        // follows from this step.
        ImageLoader.loadImageTo(App.getInstance(), pkg.header_img, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                PendingIdQueue.getInstance().offer(3);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 清理小红点
     *
     * @param mod 类型
     */
    public void clearRedPoint(String mod) {
        // The reply and any error are ignored; mod is passed to the user API unchanged.
        App.getInstance().getSessionContext().getUserApi().clearRedPoint(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Result result) {
            }
        }), mod);
    }

    /**
     * 获取半单倒计时
     */
    public void getCountDown(boolean clearCountDownAhead) {
        if (mBaseView == null) {
            return;
        }

        // Without a stored token the countdown is cleared and no request is made.
        OAuthToken oAuthToken = App.getInstance().getOAuthContext().load();
        if (oAuthToken == null) {
            mBaseView.clearCountDown();
            return;
        }

        // Clearing skips the request and leaves endTime as it was.
        if (clearCountDownAhead) {
            mBaseView.clearCountDown();
            return;
        }

        App.getInstance().getSessionContext().getOrderApi().getHalfOrderV2(new ProSub<>(new HttpOnNextListener<Result<HalfOrderCountDown>>() {
            @Override
            public void onNext(Result<HalfOrderCountDown> result) {
                if (mBaseView == null) {
                    return;
                }

                if (result.getCode() == 0 && result.getData() != null) {
                    if (result.getData().remaining_time > 0) {
                        // remaining_time is in seconds: 90 gives 90000 ms, so a reply handled at
                        // now sets endTime to now + 90000.
                        long milliSecondRemaining = result.getData().remaining_time * 1000L;//秒转毫秒
                        long curTime = System.currentTimeMillis();
                        endTime = curTime + milliSecondRemaining;
                        //显示半单
                        mBaseView.showCountDown(1, milliSecondRemaining, result.getData().icon_image, result.getData().url);
                    } else {
                        endTime = 0;
                        mBaseView.hideCountDown(1);
                    }
                } else {
                    endTime = 0;
                    mBaseView.hideCountDown(1);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), false));
    }

    /**
     * 请求首页弹窗
     */
    public void getPopADInfo() {
        if (mBaseView == null) {
            return;
        }

        if (popNum > 0) {//首页弹窗只获取一次哦
            return;
        }

        // A failed request skips the ad and goes straight to the red packet, so the chain keeps
        // going.
        App.instance.getSessionContext().getAdvApi().getAdvPopup(new ProSub<>(new HttpOnNextListener<Result<Adv>>() {
            @Override
            public void onError(Throwable e) {
                getRedPkg();
            }

            @Override
            public void onNext(Result<Adv> result) {
                if (mBaseView == null) {
                    return;
                }

                // The counter rises here, before the image loads, so an ad whose image later fails
                // is still not fetched again.
                if (result.getCode() == 0 && result.getData() != null) {
                    popNum++;//弹窗次数自增
                    mAdv = result.getData();
                    loadADImage(mAdv);
                } else {// 获取首页弹窗失败或数据为空，直接请求下个方法
                    getRedPkg();
                }
            }
        }, mBaseView.getRootActivity(), false));
    }

    /**
     * 获取红包
     */
    public void getRedPkg() {
        if (mBaseView == null) {
            return;
        }

        // A failed or empty reply ends the chain without queueing dialog 3.
        App.getInstance().getSessionContext().getUserApi().getRedPkg(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<RedPkg>>() {
            @Override
            public void onNext(Result<RedPkg> result) {
                if (mBaseView == null) {
                    return;
                }

                if (result.getCode() == 0 && result.getData() != null) {
                    mRedPkg = result.getData();
                    loadRedImage(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Blocks the calling thread on a synchronous refresh call, stores the new token on success and
     * returns its access token. Returns an empty string when not logged in, and null when the
     * reply fails, has a non-zero code, has no data or throws.
     */
    public String getRefreshToken() {
        if (App.getInstance().isLoggedIn()) {
            final String TOKEN = App.getInstance().getOAuthContext().load().getRefreshToken();
            Call<Result<OAuthToken>> call = App.getInstance().getSessionContext().getUserApi().refreshToken(TOKEN);
            try {
                // 同步请求
                Response<Result<OAuthToken>> response = call.execute();
                if (response.isSuccessful() && response.body().getCode() == 0) {
                    OAuthToken body = response.body().getData();
                    if (body == null) {
                        return null;
                    } else {
                        App.getInstance().getOAuthContext().store(body);
                        return body.getAccessToken();
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return "";
        }
    }

    public boolean isHomeDialogShowing() {
        return isHomeDialogShowing;
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        // Notifications that arrive while a dialog is showing are ignored, and their ids are not
        // polled here.
        PendingIdQueue.getInstance().setListener(() -> {
            if (!isHomeDialogShowing) {
                showNextDialog();
            }
        });
    }

    public void showNextDialog() {
        // An attached but inactive view leaves the queue untouched; with no view at all, one id is
        // still polled and dropped and the flag is reset.
        if (this.mBaseView != null && !this.mBaseView.isViewActive()) {
            return;
        }

        Integer type = PendingIdQueue.getInstance().poll();
        if (type == null || this.mBaseView == null) {
            this.isHomeDialogShowing = false;
            return;
        }

        // Set before dispatch so a notification raised while the dialog opens does not start a
        // second one.
        this.isHomeDialogShowing = true;
        switch (type) {
            case 1:
                this.mBaseView.showDefaultDialog();
                break;
            // Ids 2 and 3 need their stored data; if it is missing, the id is skipped and the next
            // one is polled at once, e.g. queue [2, 1] with no ad shows the default dialog.
            case 2:
                if (mAdv != null) {
                    this.mBaseView.showAdvDialog(mAdv);
                } else {
                    showNextDialog();
                }
                break;
            case 3:
                if (mRedPkg != null) {
                    this.mBaseView.showRedPkgDialog(mRedPkg);
                } else {
                    showNextDialog();
                }
                break;
            case 4:
                this.mBaseView.showPendingDialog();
                break;
            // An unknown id ends the walk without showing anything, even if more ids are queued.
            default:
                this.isHomeDialogShowing = false;
                break;
        }
    }
}
