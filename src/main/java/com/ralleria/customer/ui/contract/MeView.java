/*
 * Contract between the account page and its presenter: user info, VIP state and menu options are
 * pushed in, the page is switched between logged-in and logged-out states, a pull refresh is ended
 * with stopRefreshing, and errors or messages are reported.
 */
package com.ralleria.customer.ui.contract;

import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The account page.
 */
public interface MeView extends ActivityProvider {

    void showUserInfo(UserInfo userInfo);

    void showVip(Vip vip);

    void showMenuOptions(List<MeOption> options);

    void showLoggedInState();

    void showLoggedOutState();

    void stopRefreshing();

    void showError(String msg);

    void showMessage(String msg);
}
