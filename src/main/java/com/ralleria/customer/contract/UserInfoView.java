/*
 * Declares a screen that shows UserInfo and plain text messages.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface UserInfoView extends ActivityProvider {
    void showMessage(String text);

    void showUserInfo(UserInfo data);
}
