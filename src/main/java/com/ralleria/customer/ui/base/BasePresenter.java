package com.ralleria.customer.ui.base;

/**
 * Holds the page a presenter talks to. mBaseView is set by attachView and cleared by detachView,
 * so callbacks that come back after the page is gone must check it for null.
 */
public class BasePresenter<V> {

    protected V mBaseView;

    public void attachView(V view) {
        mBaseView = view;
        onViewAttach();
    }

    /**
     * Called once the view is set; subclasses start listening here.
     */
    protected void onViewAttach() {
    }

    public void detachView() {
        mBaseView = null;
    }
}
