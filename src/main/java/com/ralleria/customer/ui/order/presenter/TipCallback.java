/*
 * Handles the order tip query. When data is present and its show flag equals 1, the tip text
 * appears through the presenter's view. Without data, the response message is toasted.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Tip;
import com.ralleria.customer.utils.ToastHelper;

class TipCallback implements INetCallBack<Result<Tip>> {
    
    private final SubmitOrderPresenter presenter;
    
    TipCallback(SubmitOrderPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onQueryReceived(Result<Tip> preResultResult) {
        if (preResultResult.getData() != null) {
            // Any flag other than 1, for example 0, shows nothing.
            if (preResultResult.getData().getShow_order_tip() != 1) {
                return;
            }
            presenter.view.showTips(preResultResult.getData().getOrder_tip_content());
        } else {
            ToastHelper.showToastIfNotEmpty(presenter.context, preResultResult.getMessage(), 0);
        }
    }
    
    @Override
    public void handleError(String errorMsg) {
    
    }
}
