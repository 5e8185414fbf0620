/*
 * Final welcome page. It lists languages from a raw JSON resource with none selected. Tapping a
 * row selects it and reveals the confirm button, and confirm saves the choice and ends the welcome
 * activity with success. Saving starts an asynchronous install referrer report and updates the
 * stored language and config only when the language changed. It always records the language and
 * clears the first-run flag.
 */
package com.ralleria.customer.ui.welcome;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.LocalizedDescription;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.welcome.adapter.LanguageAdapter;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallaza.ImpactUtil;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Scanner;

public class WelcomeLanguageFragment extends BaseFragment {

    @BindView(R.id.lan_confirm)
    TextView mConfirm;
    @BindView(R.id.language_list)
    RecyclerView mLanguageList;
    LanguageAdapter languageAdapter;

    /**
     * Connects to the Play install referrer service asynchronously, so the result may arrive after
     * the activity finishes. It does nothing when the fragment has no activity. Exceptions from
     * building or connecting are printed and swallowed so saving goes on.
     */
    private void reportInstallReferrer() {
        if (getLifecycleActivity() != null
                && TextUtils.equals("googleplay", "googleplay")) {
            try {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(getLifecycleActivity()).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Only the OK response is handled; any other response code does nothing.
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    ReferrerDetails response = referrerClient.getInstallReferrer();
                                    String referrerUrl = response.getInstallReferrer();
                                    // Skips an empty referrer and the exact string in which both
                                    // utm fields are "(not%20set)".
                                    if (!TextUtils.isEmpty(referrerUrl)
                                            && !TextUtils.equals("utm_source=(not%20set)&utm_medium=(not%20set)", referrerUrl)) {
                                        ImpactUtil.reportAppInstall(referrerUrl);
                                    }
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                // Reached whether or not getInstallReferrer threw, since the catch
                                // block falls through.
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
     * The \A delimiter matches only at the start of input, so next() returns the whole file, which
     * Gson parses into a list of LocalizedDescription. An empty resource throws
     * NoSuchElementException.
     */
    private List<LocalizedDescription> loadLanguages() {
        InputStream inputStream = getResources().openRawResource(R.raw.languages);
        String json = new Scanner(inputStream).useDelimiter("\\A").next();
        Type type = new TypeToken<List<LocalizedDescription>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Wired through the binding class with a debouncing listener. The button becomes visible only
     * after a row is tapped, so by then the adapter holds that row's language.
     */
    @OnClick({R.id.lan_confirm})
    void onClick(View view) {
        saveLanguage(languageAdapter.getLanguage());
    }

    /**
     * Preferences, local context and config change only when the choice differs from the
     * provider's current language. The remaining writes happen every time.
     */
    private void saveLanguage(String language) {
        reportInstallReferrer();
        if (!TextUtils.equals(App.getInstance().getLocalProvider().getLanguage(), language)) {
            PreferenceUtils.putForeverString(getContext(), getString(R.string.app_language_pref_key), language);
            App.getInstance().getLocalContext().setLanguage(language);
            App.getInstance().reloadConfig();
        }
        LanguageUtil.saveLanguage(App.getInstance(), language);
        PreferenceUtils.putForeverString(getContext(), "is_first_in", "false");
        // Finishes only when hosted by WelcomeActivity; under any other host the language is saved
        // but nothing closes.
        if (getLifecycleActivity() instanceof WelcomeActivity) {
            ((WelcomeActivity) getLifecycleActivity()).finishWithSuccess();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_welcome_language;
    }

    @Override
    protected void initView() {

        // An empty selected language means no row is checked when the page first appears.
        languageAdapter = new LanguageAdapter(R.layout.item_language_info_my, loadLanguages(), "");
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LocalizedDescription item = (LocalizedDescription) adapter.getData().get(position);
                    if (item == null) {
                        return;
                    }
                    // Stores the tapped row's language as the selection and redraws the list so
                    // only that row shows as chosen. An out-of-range position is printed and
                    // ignored.
                    languageAdapter.setLanguage(item.getLanguage());
                    languageAdapter.notifyDataSetChanged();
                    // Reveals confirm only once a language has been picked.
                    mConfirm.setVisibility(View.VISIBLE);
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

}
