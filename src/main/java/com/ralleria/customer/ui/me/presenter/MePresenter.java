/*
 * Backs the profile screen. loadUpdate starts four loads, user info, language name, menu options
 * and VIP status, and each one updates its own part of MeView, so the network responses can arrive
 * in any order. getUserInfo also caches profile fields in CustomerPrefs, and uploadHeadIcon sends
 * a picture file and stores the returned icon value. Callbacks return early once mBaseView is
 * null.
 */
package com.ralleria.customer.ui.me.presenter;

import android.content.Context;
import android.net.Uri;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.MeView;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.welcome.adapter.LanguageConfigUtil;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.PreferenceUtils;
import com.ralleria.customer.utils.ToastHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MePresenter extends BasePresenter<MeView> {
    public String easiPlusBottomLeftUrl;
    public String easiPlusBottomRightUrl;
    public String easiPlusViewUrl;
    public String easiPlusButtonUrl;

    /**
     * Opens the configured help_url through ItemRouter; with no Config loaded nothing happens.
     */
    public void contactOnlineService(Context context) {
        Config config = ConfigHolder.getInstance().getConfig();
        if (config == null) return;

        ItemRouter.openItem(context, config.help_url);
    }

    public void getUserInfo() {
        // Without a stored OAuth login the view shows its empty state and no request is made.
        if (App.getInstance().getOAuthContext().load() == null) {
            mBaseView.showEmpty();
            return;
        }

        mBaseView.hideLoading();
        App.getInstance().getSessionContext().getApiService().getUserInfo(new ProSub<>(
                new HttpOnNextListener<Result<UserInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null==mBaseView){
                            return;
                        }
                        // The refresh indicator is stopped on error as well as on success; an
                        // error shows no message.
                        mBaseView.finishRefresh();
                    }


                    @Override
                    public void onNext(Result<UserInfo> result) {
                        if (null==mBaseView){
                            return;
                        }
                        mBaseView.finishRefresh();
                        if (result.getCode() == 0) {
                            // On a zero code the banner, email, head icon and whole UserInfo
                            // object are cached under these keys before the view is updated; a
                            // non-zero code only stops the refresh.
                            CustomerPrefs.putString2(App.getInstance(), "profile_banner", result.getData().invite_banner);
                            CustomerPrefs.putString2(App.getInstance().getApplicationContext(), "user_email", result.getData().getEmail());
                            CustomerPrefs.putString2(App.getInstance().getApplicationContext(), "head_icon", result.getData().getHead_icon());
                            CustomerPrefs.putObject(App.getInstance().getApplicationContext(), "user_info", result.getData());

                            mBaseView.showUserInfo(result.getData());
                        }
                    }
                }, null, false));
    }

    private void getVipInfo() {
        App.getInstance().getSessionContext().getApiService().getVipInfo(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<Vip>>() {

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    mBaseView.showVip(null);
                }
            }

            @Override
            public void onNext(Result<Vip> result) {
                // A null result returns without touching the view; a failed call, a non-zero code
                // or null data all pass null to showVip.
                if (mBaseView == null || result == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null) {
                    mBaseView.showVip(result.getData());
                } else {
                    mBaseView.showVip(null);
                }
            }
        }));
    }

    private void loadUserInfo() {
        getUserInfo();
    }

    public void loadOption() {
        App.getInstance().getSessionContext().getApiService().getMeOption(
                new BaseProgressSubscriber<>(new HttpOnNextListener<Results<MeOption>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed call or a non-zero code passes null to showMenu.
                        if (mBaseView != null) mBaseView.showMenu(null);
                    }

                    @Override
                    public void onNext(Results<MeOption> results) {
                        if (mBaseView == null) return;
                        if (results.getCode() == 0) {

                            mBaseView.showMenu(results.getData());
                        } else {
                            mBaseView.showMenu(null);
                        }
                    }
                }));
    }

    private void loadLanguage() {
        if (mBaseView == null) return;
        // The stored language code is read under a key taken from a string resource, mapped to a
        // display name, and passed to the view through showError.
        String languageCode = PreferenceUtils.getForeverString(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.app_current_language));
        mBaseView.showError(LanguageConfigUtil.getlanguageName(languageCode));
    }

    public void loadUpdate() {
        loadUserInfo();
        loadLanguage();
        loadOption();
        getVipInfo();
    }

    public void uploadHeadIcon(String photoUri, String photoPath, Context context) {
        // photoPath wins when set; otherwise photoUri is parsed and its path used as the file;
        // with both null no request is sent. The body is typed image/png whatever the file holds.
        RequestBody body = null;
        if (photoPath == null) {
            if (photoUri != null) {
                Uri uri = Uri.parse(photoUri);
                body = RequestBody.create(MediaType.parse("image/png"), new File(uri.getPath()));
            }
        } else {
            File file = new File(photoPath);
            body = RequestBody.create(MediaType.parse("image/png"), file);
        }
        if (body == null) {
            return;
        }

        App.getInstance().getSessionContext().getApiService().uploadUserIcon(new ProSub<>(new HttpOnNextListener<Result<String>>() {
            @Override
            public void onError(Throwable e) {

                if(mBaseView==null){
                    return;
                }

                // The exception message is toasted as is.
                ToastHelper.showToastIfNotEmpty(context, e.getMessage(), 3);
            }

            @Override
            public void onNext(Result<String> result) {
                if(mBaseView==null){
                    return;
                }
                // On a zero code the returned string is shown, the photo_uri entry removed and
                // head_icon replaced with that string; a non-zero code changes nothing.
                if (result.getCode() == 0) {
                    mBaseView.showMessage(result.getData());
                    CustomerPrefs.remove(context, "photo_uri");
                    CustomerPrefs.putString2(context, "head_icon", result.getData());
                }
            }
        }, context, true), body);
    }
}
