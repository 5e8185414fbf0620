/*
 * Base presenter that holds the attached view. attachView and detachView mark the start and end of
 * the screen's life and set nullObject's flag to match.
 */
package com.beltenix.cashier.ui.base;

import com.beltenix.cashier.http.provider.NullObject;

/**
 * Holds the screen a cashier presenter talks to. Requests are made with a weak reference to
 * nullObject, which detachView marks as gone, so replies that arrive after the screen has closed
 * are dropped; mBaseView is null from then on.
 */
public class BasePresenter<V extends BaseView> {

    protected V mBaseView;
    protected NullObject nullObject = new NullObject();

    public void attachView(V view) {
        mBaseView = view;
        // Attaching clears the flag again, so a presenter attached after a detach takes replies
        // once more.
        nullObject.setNull(false);
    }

    public void detachView() {
        nullObject.setNull(true);
        // Subclasses must check mBaseView for null before using it once detachView has run.
        mBaseView = null;
    }
}
