/*
 * Calls the old main screen makes on its presenter; requestDialogs lets a closing dialog move the
 * chain on by step number.
 */
package com.ralleria.customer.ui.main.presenter;

/**
 * What the old main screen asks of its presenter (MainPresenter).
 */
public interface MainPresenterContract {

    void start();

    /**
     * Reloads the half-order countdown; true only hides it.
     */
    void refresh(boolean clear);

    void loadExtraData();

    void checkCity();

    /**
     * Moves the dialog chain to the given step, as the ad dialog does when it closes.
     */
    void requestDialogs(int step);
}
