/*
 * Screen contract for MainPresenterV2: showing, hiding and clearing a typed countdown, the four
 * startup dialogs it dispatches by queue id, and whether the view is active.
 */
package com.ralleria.customer.ui.main;

import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface MainView extends ActivityProvider {

    void showCountDown(int type, long millisUntilFinished, String imageUrl, String url);

    void hideCountDown(int type);

    void clearCountDown();

    void showDefaultDialog();

    void showAdvDialog(Adv adv);

    void showRedPkgDialog(RedPkg redPkg);

    void showPendingDialog();

    boolean isViewActive();
}
