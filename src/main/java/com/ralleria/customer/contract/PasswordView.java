/*
 * Declares a password screen that shows a result with a flag, verification for a phone and
 * account, success, loading and a dialog.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface PasswordView extends ActivityProvider {
    void showResult(String result, boolean b);

    void showLoading3();

    void hideLoading();

    void showVerify(String phone, String account);

    void showSuccess();

    void showDialog2();
}
