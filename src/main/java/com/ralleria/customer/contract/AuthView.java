/*
 * Declares the display and token callbacks of an authorization screen. These cover messages,
 * errors, toasts and warnings, plus per-position status, visibility and item text. They also save,
 * clear and show access and refresh tokens, and show success and loading states.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface AuthView extends ActivityProvider {
    void showMessage(String text);

    void showError(String text);

    void showStatus(int pos, String status);

    void showToast(String text);

    void clearToken();

    void saveToken(OAuthToken token, String client);

    void showTokenResult(String access, String refresh);

    void setVisible(int pos, boolean visible);

    void showItem(int index, String text);

    void showSuccess();

    void showLoading4();

    void showWarning(String text);
}
