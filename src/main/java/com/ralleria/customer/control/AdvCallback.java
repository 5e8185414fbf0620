/*
 * Handles the response for a single ad on behalf of AdvsHelper. It caches the ad in the helper's
 * adv field and passes the outcome to every entry in advListeners.
 */
package com.ralleria.customer.control;

import com.ralleria.customer.control.AdvsHelper.OnAdvLoadListenner;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.base.Result;

class AdvCallback implements INetCallBack<Result<Adv>> {
    final AdvsHelper advsHelper;

    AdvCallback(AdvsHelper advsHelper) {
        this.advsHelper = advsHelper;
    }

    @Override
    public void handleError(String message) {
        for (OnAdvLoadListenner listenner : advsHelper.advListeners) {
            listenner.onFailed(message);
        }
    }

    @Override
    public void onQueryReceived(Result<Adv> adv) {
        // Code 0 means success, and the data is stored before the loop so listeners that read
        // advsHelper.adv see it. Any other code reports the server message as a failure.
        if (adv.getCode() == 0) {
            advsHelper.adv = adv.getData();
            for (OnAdvLoadListenner listenner : advsHelper.advListeners) {
                listenner.onAdvLoad(advsHelper.adv);
            }
        } else {
            for (OnAdvLoadListenner listenner : advsHelper.advListeners)
                listenner.onFailed(adv.getMessage());
        }
    }
}
