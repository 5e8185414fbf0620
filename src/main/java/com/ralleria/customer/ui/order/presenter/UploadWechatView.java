/*
 * Callbacks that UploadWechatPresenter reports to; ActivityProvider supplies the root activity it
 * uses for strings and subscribers.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface UploadWechatView extends ActivityProvider {
    void showError(String msg);

    void showOfflineDiscount(int status, String image, String reason);

    void onUploadSuccess();
}
