/*
 * Loads the customer profile into a UserInfoView, unbinds a linked account and uploads a new
 * avatar. Successful profile loads and avatar uploads store the email and avatar value in
 * CustomerPrefs under "user_email" and "head_icon", so other screens can read them without a
 * request. A successful unbind triggers a profile reload without forcing the progress flag.
 */
package com.ralleria.customer.ui.me.presenter;

import android.content.Context;
import android.net.Uri;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.UserInfoView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomerInfoPresenter extends BasePresenter<UserInfoView> {
    /**
     * Counts only up to 1 and is never reset, so only the presenter's first profile load is
     * affected.
     */
    int loadCount = 0;

    /**
     * After the first call, the caller's flag is passed to ProSub unchanged, so
     * getCustomerInfo(false) from unbindOtherAccount reloads quietly unless it is the first load.
     * Only a code 0 result updates the prefs and the view; errors are ignored.
     */
    public void getCustomerInfo(boolean showDialog) {
        // The first load always forces the flag on
        if (loadCount == 0) {
            loadCount++;
            showDialog = true;
        }

        App.getInstance().getSessionContext()
                .getAccountApi()
                .getUserInfo(new ProSub<>(new HttpOnNextListener<Result<UserInfo>>() {
                    @Override
                    public void onError(Throwable ex) {
                        if (mBaseView == null) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(Result<UserInfo> result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // Prefs are written before showUserInfo, so anything the view reads
                            // from them already holds the new values.
                            CustomerPrefs.putString2(App.getInstance().getApplicationContext(), "user_email", result.getData().getEmail());
                            CustomerPrefs.putString2(App.getInstance().getApplicationContext(), "head_icon", result.getData().getHead_icon());
                            mBaseView.showUserInfo(result.getData());
                        }
                    }
                }, mBaseView.getRootActivity(), showDialog));

    }

    /**
     * other names the linked account to unbind and is passed through as the request's last
     * argument. Errors toast the try-again string, and a non-zero code toasts the server message.
     */
    public void unbindOtherAccount(String other) {
        App.getInstance().getSessionContext()
                .getAccountApi()
                .unbindOtherAccount(new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable ex) {
                        if (mBaseView == null) {
                            return;
                        }
                        ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.error_try_again);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.operation_success);
                            getCustomerInfo(false);
                        } else {
                            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                        }
                    }
                }, mBaseView.getRootActivity(), true), other);
    }


    /**
     * iconPath takes precedence: iconUri is used only when iconPath is null, through the path part
     * of the parsed URI. If both are null, no body is built and the method returns without a
     * request. In either case the file is sent with the image/png media type.
     */
    public void uploadHeadIcon(String iconUri, String iconPath, final Context context) {
        RequestBody requestBody = null;
        if (iconPath == null) {
            if(iconUri != null){
                Uri uri = Uri.parse(iconUri);
                requestBody = RequestBody.create(MediaType.parse("image/png"), new File(uri.getPath()));
            }
        }else {
            File file = new File(iconPath);
            requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        }
        if (requestBody == null) {
            return;
        }

        App.getInstance().getSessionContext()
                .getAccountApi()
                .uploadUserIcon(new ProSub<>(new HttpOnNextListener<Result<String>>() {
                    @Override
                    public void onError(Throwable ex) {
                        if (mBaseView == null) {
                            return;
                        }
                        // The exception's message is toasted through the context passed by the
                        // caller rather than the view's activity.
                        ToastHelper.showToastIfNotEmpty(context, ex.getMessage(), 3);
                    }

                    @Override
                    public void onNext(Result<String> result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // On success, the returned string is shown as a message and saved as
                            // head_icon, and the "photo_uri" pref is removed.
                            mBaseView.showMessage(result.getData());
                            CustomerPrefs.remove(context, "photo_uri");
                            CustomerPrefs.putString2(context, "head_icon", result.getData());
                        }
                    }
                }, context, true), requestBody);
    }


}
