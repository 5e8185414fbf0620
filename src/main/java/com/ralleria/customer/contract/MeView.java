/*
 * Declares a profile screen that shows UserInfo, a MeOption menu and Vip data. It also shows text
 * errors and messages and an empty state, and ends refresh and loading.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface MeView extends ActivityProvider {
    void showUserInfo(UserInfo data);

    void showMenu(List<MeOption> data);

    void showError(String text);

    void showMessage(String text);

    void showEmpty();

    void showVip(Vip data);

    void finishRefresh();

    void hideLoading();
}
