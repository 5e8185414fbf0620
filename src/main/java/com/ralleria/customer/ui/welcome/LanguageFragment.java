/*
 * Shows a list of languages read from a raw JSON resource and applies the chosen one only when the
 * host calls release(). A tap on a row just moves the adapter's selection. The LANGUAGE_SET_KEY
 * argument picks one of two paths. On the settings path, the choice is stored and the host
 * activity finishes with RESULT_OK. On the other path, the language is saved and the config
 * reloaded, then after a two-second delay the app restarts at the splash screen in a fresh task.
 * The pending delay is held in languageSubscription, which onDetach disposes.
 */
package com.ralleria.customer.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.SplashActivityV2;
import com.ralleria.customer.control.UserCommonTracker;
import com.ralleria.customer.model.HomeLoadDataActionEnum;
import com.ralleria.customer.model.me.LocalizedDescription;
import com.ralleria.customer.sdk.http.provider.SchedulerProvider;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.ui.welcome.adapter.LanguageAdapter;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallaza.ImpactUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class LanguageFragment extends BaseFragment implements Releasable {

    /**
     * Argument key; a true boolean under it selects the settings path in initView and release.
     */
    public static String LANGUAGE_SET_KEY = "BUNDLE_LANGUAGE_SET";

    @BindView(R.id.language_list)
    RecyclerView mLanguageList;
    LanguageAdapter languageAdapter;
    /**
     * Holds the delayed restart. Null or disposed means none is pending, which switchLanguage
     * checks so a second release() does not start a second timer.
     */
    Disposable languageSubscription;
    /**
     * Set once in initView from the arguments; it stays false when there are no arguments.
     */
    private boolean fromSettings = false;

    /**
     * Settings path. The install referrer report only starts here, and its result arrives later.
     * Preferences, the local context and the config change only when the language differs from the
     * provider's current one. The LanguageUtil save and the first-run flag are written in every
     * case.
     */
    private void applyLanguageAndFinish(String language) {
        reportInstallReferrer();
        if (!TextUtils.equals(App.getInstance().getLocalProvider().getLanguage(), language)) {
            PreferenceUtils.putForeverString(getContext(), getString(R.string.app_language_pref_key), language);
            App.getInstance().getLocalContext().setLanguage(language);
            App.getInstance().reloadConfig();
        }
        LanguageUtil.saveLanguage(App.getInstance(), language);
        // Marks the first-run flow as done, stored as the string "false".
        PreferenceUtils.putForeverString(getContext(), "is_first_in", "false");
        getLifecycleActivity().setResult(Activity.RESULT_OK);
        getLifecycleActivity().finish();
    }

    /**
     * Connects to the Play install referrer service asynchronously, so the listener may run after
     * the activity has finished. It does nothing when no activity is attached. Exceptions from
     * building or connecting are printed and swallowed, so applying the language goes on.
     */
    private void reportInstallReferrer() {
        if (getLifecycleActivity() != null
                && TextUtils.equals("googleplay", "googleplay")) {
            try {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(getLifecycleActivity()).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Only the OK response is handled; other response codes fall through the
                        // switch with no action.
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    ReferrerDetails response = referrerClient.getInstallReferrer();
                                    String referrerUrl = response.getInstallReferrer();
                                    // Forwards the referrer only when it is non-empty and is not
                                    // the exact string in which both utm fields are "(not%20set)".
                                    if (!TextUtils.isEmpty(referrerUrl)
                                            && !TextUtils.equals("utm_source=(not%20set)&utm_medium=(not%20set)", referrerUrl)) {
                                        ImpactUtil.reportAppInstall(referrerUrl);
                                    }
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                // Reached after the read whether or not it threw RemoteException,
                                // because the catch block falls through.
                                referrerClient.endConnection();
                                break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole resource as
     * one string, which Gson parses as a list of LocalizedDescription. An empty resource makes
     * next() throw NoSuchElementException.
     */
    private List<LocalizedDescription> loadLanguages() {
        InputStream inputStream = getResources().openRawResource(R.raw.languages);
        String json = new Scanner(inputStream).useDelimiter("\\A").next();
        Type type = new TypeToken<List<LocalizedDescription>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Non-settings path. If the choice equals the current language, the activity only finishes and
     * there is no restart. Otherwise it prefetches tracker keys for the current city, shows the
     * dialog, saves the language and reloads the config before starting the timer.
     */
    private void switchLanguage(String language) {
        if (TextUtils.equals(App.getInstance().getLocalProvider().getLanguage(), language)) {
            getLifecycleActivity().finish();
            return;
        }
        UserCommonTracker.getInstance().prefetchCommonKeys(App.getInstance().getLocalContext().load().getCityId());
        showDialog();
        LanguageUtil.saveLanguage(App.getInstance(), language);
        App.getInstance().reloadConfig();
        if (languageSubscription == null || languageSubscription.isDisposed()) {
            // interval(2, 1, SECONDS) first emits after 2 seconds, and the first tick disposes the
            // subscription, so this runs once as a 2-second delay. Ticks are delivered on the
            // Android main thread, which the last observeOn decides.
            languageSubscription = Observable.interval(2, 1, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            languageSubscription.dispose();
                            dismissDialog();
                            // Runs before the detach check, so "ad_launch" is removed even when
                            // the restart is skipped.
                            CustomerPrefs.remove(App.getInstance().getApplicationContext(), "ad_launch");
                            if (isDetached()) {
                                return;
                            }
                            // Tells the next home load that it follows a language switch.
                            CustomerPrefs.putString2(getRootActivity(), "HOME_LOAD_ACTION_KEY", HomeLoadDataActionEnum.SWITCH_LANGUAGE.getDes());
                            // Clears the static flag so the main activity initializes again after
                            // the restart.
                            MainActivityV2.initialized = false;
                            Intent intent = new Intent(App.getInstance().getApplicationContext(), SplashActivityV2.class);
                            // NEW_TASK together with CLEAR_TASK empties the existing task, so the
                            // splash screen is the only activity and every later screen is created
                            // again under the new language.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    });

        }
    }

    /**
     * The host's commit point. It does nothing while there is no adapter or the selected language
     * is empty. On the settings path the selection starts as "", so nothing is applied until a row
     * is tapped.
     */
    @Override
    public void release() {
        if (languageAdapter != null && !TextUtils.isEmpty(languageAdapter.getLanguage())) {
            if (fromSettings) {
                applyLanguageAndFinish(languageAdapter.getLanguage());
            } else {
                switchLanguage(languageAdapter.getLanguage());
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_language;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            fromSettings = getArguments().getBoolean(LANGUAGE_SET_KEY, false);
        }
        String language = PreferenceUtils.getForeverString(getContext(),
                getString(R.string.app_language_pref_key));
        // From settings, the stored language is blanked so no row starts selected, and the host
        // menu stays hidden until a tap reveals it.
        if (fromSettings) {
            if (getLifecycleActivity() instanceof SimpleBackActivity) {
                ((SimpleBackActivity) getLifecycleActivity()).setMenuVisible(false);
            }
            language = "";
        }
        languageAdapter = new LanguageAdapter(R.layout.item_language_info_my, loadLanguages(), language);
        // A tap stores that row's language as the selection and redraws the whole list. An
        // out-of-range position is printed and ignored.
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LocalizedDescription item = (LocalizedDescription) adapter.getData().get(position);
                    if (item == null) {
                        return;
                    }
                    languageAdapter.setLanguage(item.getLanguage());
                    languageAdapter.notifyDataSetChanged();
                    // Shows the host menu only once a choice exists.
                    if (getLifecycleActivity() instanceof SimpleBackActivity) {
                        ((SimpleBackActivity) getLifecycleActivity()).setMenuVisible(true);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mLanguageList.setLayoutManager(linearLayoutManager);
        mLanguageList.setAdapter(languageAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a pending restart so its callback cannot start the splash screen after the
        // fragment has detached.
        if (languageSubscription != null && !languageSubscription.isDisposed()) {
            languageSubscription.dispose();
        }
    }

}
