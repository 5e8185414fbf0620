/*
 * Binds an email address to the signed-in account and pre-fills the input with any email already
 * bound. Both methods treat the view's keyword field as the email text, send an account API
 * request through ProSub tied to the view's root activity, and report the server's code and
 * message back through the view.
 */
package com.ralleria.customer.ui.me.presenter;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.SearchView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.base.BasePresenter;

public class BindEmailPresenter extends BasePresenter<SearchView> {

    /**
     * Reads the email from the view's keyword. An empty or null value shows the cannot-empty
     * string and sends no request. Otherwise the server result decides the feedback: code 0 shows
     * its message as a tip, and any other code shows it as an error.
     */
    public void bindEmail() {
        final String email = mBaseView.getKeyword();
        if (TextUtils.isEmpty(email)) {
            mBaseView.showError(mBaseView.getRootActivity().getString(R.string.cannot_empty));
            return;
        }
        App.getInstance().getSessionContext()
                .getAccountApi()
                .bindEmail(new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable ex) {
                        // The view or its activity may be gone by the time the request fails, so
                        // nothing is shown in that case.
                        if (mBaseView == null || mBaseView.getRootActivity() == null) {
                            return;
                        }
                        mBaseView.showError(mBaseView.getRootActivity().getString(R.string.error_try_again));
                    }

                    @Override
                    public void onNext(Result result) {
                        if (mBaseView.getRootActivity() == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            mBaseView.showTip(result.getMessage());

                        } else {
                            mBaseView.showError(result.getMessage());
                        }
                    }
                }, mBaseView.getRootActivity(), true), email);
    }

    /**
     * Fetches the user info and copies the email into the keyword field only when the code is 0
     * and the bind flag is nonzero, so an unbound account leaves the field as the user typed it.
     * Request errors are ignored.
     */
    public void checkUserInfo() {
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
                            if (result.getData().getEmail_bind() != 0) {
                                mBaseView.setKeyword(result.getData().getEmail());
                            }
                        }
                    }
                }, mBaseView.getRootActivity(), true));

    }
}
