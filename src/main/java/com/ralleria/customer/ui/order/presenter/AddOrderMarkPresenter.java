/*
 * Fetches the suggested order labels through the app's order API provider and passes them to the
 * AddOrderMarkView it was built with. The context given at construction goes to the request's
 * subscriber.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;

public class AddOrderMarkPresenter implements AddOrderMarkPresenterContract {

    private Context context;
    private AddOrderMarkView view;

    public AddOrderMarkPresenter(Context context, AddOrderMarkView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getLabel() {
        App.getInstance().getApiProvider().getOrderProvider().getOrderTags(new ProSub<>(new HttpOnNextListener<Results<String>>() {
            @Override
            public void onNext(Results<String> data) {
                // Labels reach the view only for code 0 with a non-empty list; any other code, an
                // empty list or an error leaves the tag area without an adapter.
                if (data.getCode() == 0) {
                    if (!data.getData().isEmpty()) {
                        view.showLabels(data.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, context,true));
    }
}
