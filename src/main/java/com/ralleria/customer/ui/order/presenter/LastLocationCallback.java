/*
 * Handles the distance check for the last order's address. On a zero code the view gets that
 * address and then the distance. On any other code the server message is shown and the address is
 * reset. It reads the presenter's package-private view and context fields, which the presenter's
 * constructor sets.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.OrderPreSult;

class LastLocationCallback implements HttpOnNextListener<Result<Distance>> {
    
    private final SubmitOrderPresenter presenter;
    
    private final OrderPreSult.LastOrderBean lastLocation;
    
    /**
     * When true, a failed request also shows the last-order tip string before the address is
     * reset.
     */
    private final boolean isSecondOrder;
    
    LastLocationCallback(SubmitOrderPresenter presenter,
            OrderPreSult.LastOrderBean lastLocation,
            boolean isSecondOrder) {
        
        this.presenter = presenter;
        this.lastLocation = lastLocation;
        this.isSecondOrder = isSecondOrder;
    }
    
    @Override
    public void onError(Throwable e) {
        if (isSecondOrder) {
            presenter.view.showTips(presenter.context.getString(R.string.order_last_dial_out));
        }
        presenter.view.resetAddress();
        
    }
    
    @Override
    public void onNext(Result<Distance> result) {
        if (result.getCode() == 0) {
            // The address is set before the distance is delivered, so the view already holds the
            // matching address when it handles the distance.
            presenter.view.setReceiveAddress(this.lastLocation.addr);
            presenter.view.onDistanceLoaded(result.getData());
        } else {
            // A rejected address shows the server's message, and the address is then cleared.
            presenter.view.showTips(result.getMessage());
            presenter.view.resetAddress();
        }
    }
}
