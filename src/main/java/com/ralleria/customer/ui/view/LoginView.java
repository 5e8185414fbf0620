/*
 * Callbacks the login presenter uses to show messages, start the SMS resend countdown, and report
 * a signed-in user or a newly registered account.
 */
package com.ralleria.customer.ui.view;

import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.base.ActivityProvider;

/**
 * The login page as LoginPresenter drives it.
 */
public interface LoginView extends ActivityProvider {

    /**
     * The page's title, also shown as the message when a login attempt fails.
     */
    String getTitle();

    void showMessage(String msg);

    /**
     * Starts the count down of the resend button; type is the one passed when the code was asked.
     */
    void startSmsCountdown(int type);

    /**
     * An existing account has signed in.
     */
    void onLoginSuccess(UserInfo user);

    /**
     * A new account was registered and its device token stored.
     */
    void onAccountReady(UserInfo user);
}
