/*
 * Screen contract for showing or hiding a countdown and showing an ad dialog.
 */
package com.ralleria.customer.ui.main.presenter;

import com.ralleria.customer.sdk.model.adv.Adv;

public interface MainPresenterView {

    void showCountDown(long millisUntilFinished, String iconImage);

    void hideCountDown();

    void showAdvDialog(Adv adv);
}
