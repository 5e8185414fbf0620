/*
 * Works like the single-ad callback but for a list of ads: the list is cached in
 * AdvsHelper.advList and each entry in advListListeners hears the outcome.
 */
package com.ralleria.customer.control;

import com.ralleria.customer.control.AdvsHelper.OnAdvLoadListenner;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.base.Results;

class AdvListCallback implements INetCallBack<Results<Adv>> {
    final AdvsHelper advsHelper;

    AdvListCallback(AdvsHelper advsHelper) {
        this.advsHelper = advsHelper;
    }

    @Override
    public void handleError(String message) {
        for (OnAdvLoadListenner listenner : advsHelper.advListListeners) {
            listenner.onFailed(message);
        }
    }

    @Override
    public void onQueryReceived(Results<Adv> advs) {
        // Only code 0 replaces the cached list. On other codes or a transport error, the previous
        // advList stays and listeners get the message instead.
        if (advs.getCode() == 0) {
            advsHelper.advList = advs.getData();
            for (OnAdvLoadListenner listenner : advsHelper.advListListeners) {
                listenner.onAdvLoad(advsHelper.advList);
            }
        } else {
            for (OnAdvLoadListenner listenner : advsHelper.advListListeners)
                listenner.onFailed(advs.getMessage());
        }
    }
}
