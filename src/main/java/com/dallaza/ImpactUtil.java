/*
 * Sends tracking events (app install, account creation, page load and placed order) to the API
 * provider, each with a click id and the device id and advertising id held by the app's impact
 * manager. initTracking fetches the advertising id on an IO thread and hands it to the manager on
 * the main thread, then restores a stored click id from preferences. reportPageLoad needs the
 * advertising id, so when it is still empty the click id is parked in static fields and the page
 * load is sent once initTracking's fetch arrives. Successful install and page-load responses
 * persist the click id under the same preference key that initTracking reads.
 */
package com.dallaza;

import android.content.Context;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.impact.ImpactResponsesBean;
import com.ralleria.customer.utils.PreferenceUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ImpactUtil {

    /**
     * Click id of a page load that reportPageLoad deferred because the advertising id was empty;
     * initTracking's subscriber reads it.
     */
    private static String pendingClickId;
    /**
     * Set by reportPageLoad when it defers; the subscriber in initTracking resends only when this
     * is true and pendingClickId is non-empty.
     */
    private static boolean pendingPageLoad;

    public static void initTracking(Context context) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Blocking Play services call, which is why subscribe runs on Schedulers.io(); if
                // it throws, onError ignores it, so the advertising id stays unset and no deferred
                // page load is sent.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                String advertisingId = adInfo.getId();
                emitter.onNext(advertisingId);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(String advertisingId) {
                        // Runs on the main thread because of observeOn; storing the id first lets
                        // the reportPageLoad call below find it non-empty and send the event
                        // instead of deferring again.
                        App.getInstance().getImpactManager().setAdvertisingId(advertisingId);
                        if (pendingPageLoad) {
                            if (!TextUtils.isEmpty(pendingClickId)) {
                                reportPageLoad(pendingClickId);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Runs straight after subscribing, without waiting for the advertising id, so later report
        // calls find the stored click id in the manager.
        String ClickId = PreferenceUtils.getForeverString(context, "impact_click_id");
        if (!TextUtils.isEmpty(ClickId)) {
            App.getInstance().getImpactManager().setClickId(ClickId);
        }

    }

    public static void reportAppInstall(final String ClickId) {
        // Nothing is sent without a click id.
        if (TextUtils.isEmpty(ClickId)) {
            return;
        }
        App.getInstance().getSessionContext().getApiProvider().reportAppInstallEvent(
                new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // Only a zero result code counts as success; only then is the click id
                        // kept in memory and persisted for the next start.
                        if (result.getCode() == 0){
                            App.getInstance().getImpactManager().setClickId(ClickId);
                            PreferenceUtils.putForeverString(App.getInstance(), "impact_click_id", ClickId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, null, false),
                ClickId,
                App.getInstance().getLocalProvider().getDeviceId(), App.getInstance().getImpactManager().getAdvertisingId());
    }


    public static void reportAccountCreation() {
        // Uses the click id the manager already holds, as set by initTracking, reportAppInstall or
        // reportPageLoad; with none, nothing is sent.
        String clickId = App.getInstance().getImpactManager().getClickId();
        if (TextUtils.isEmpty(clickId)) {
            return;
        }
        App.getInstance().getSessionContext().getApiProvider().reportCreateAccountEvent(
                new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onNext(Result result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, null, false),
                clickId,
                App.getInstance().getLocalProvider().getDeviceId(), App.getInstance().getImpactManager().getAdvertisingId());
    }

    public static void reportPageLoad(String clickId) {
        String advertisingId = App.getInstance().getImpactManager().getAdvertisingId();
        if (TextUtils.isEmpty(advertisingId)) {
            // Advertising id not known yet; retried once it has been fetched
            pendingPageLoad = true;
            pendingClickId = clickId;
            return;
        }
        // Argument order here is click id, advertising id, device id, while the other reports pass
        // the device id before the advertising id.
        App.getInstance().getSessionContext().getApiProvider().reportPageLoadEvent(
                new ProSub<>(new HttpOnNextListener<Result<ImpactResponsesBean>>() {
                    @Override
                    public void onNext(Result<ImpactResponsesBean> result) {
                        if (result != null && result.getCode() == 0) {
                            // On success the click id returned by the server replaces the one
                            // passed in, both in memory and under impact_click_id.
                            App.getInstance().getImpactManager().setClickId(result.getData().getClick_id());
                            PreferenceUtils.putForeverString(App.getInstance(), "impact_click_id", result.getData().getClick_id());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, null, false),
                clickId,
                advertisingId,
                App.getInstance().getLocalProvider().getDeviceId());
    }

    public static void reportPlaceOrder(int transactionNumber, String price, String pos) {
        String clickId = App.getInstance().getImpactManager().getClickId();
        // Returns only when both price and click id are empty, so a call with a price but no click
        // id is still sent.
        if (TextUtils.isEmpty(price) && TextUtils.isEmpty(clickId)) {
            return;
        }
        App.getInstance().getSessionContext().getApiProvider().reportPlaceOrderEvent(
                new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onNext(Result result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, null, false),
                clickId,
                App.getInstance().getLocalProvider().getDeviceId(), App.getInstance().getImpactManager().getAdvertisingId(), transactionNumber, price, pos);
    }

    /**
     * Only sets the values on the manager in memory; nothing is persisted or sent.
     */
    public static void saveTrackingIds(String campaign, String channel) {
        App.getInstance().getImpactManager().setCampaign(campaign);
        App.getInstance().getImpactManager().setChannel(channel);
    }
}
