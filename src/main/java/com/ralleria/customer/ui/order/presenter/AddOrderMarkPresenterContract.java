package com.ralleria.customer.ui.order.presenter;

/**
 * Actions of the order remark screen, implemented by AddOrderMarkPresenter.
 */
public interface AddOrderMarkPresenterContract {

    /**
     * Loads the suggested remark labels.
     */
    void getLabel();
}
