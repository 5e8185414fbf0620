/*
 * Adds one call to MainPresenterView: showRedPacket, through which the presenter hands the screen
 * a RedPkg to show.
 */
package com.ralleria.customer.ui.main.presenter;

import com.ralleria.customer.sdk.model.user.RedPkg;

/**
 * The old main screen (ui.main.MainActivity) as MainPresenter drives it: the countdown and popup
 * of MainPresenterView, plus the red packet at the end of the dialog chain.
 */
public interface MainView extends MainPresenterView {

    void showRedPacket(RedPkg pkg);
}
