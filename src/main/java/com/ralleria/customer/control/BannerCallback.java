/*
 * Handles a banner-ad response for AdvsHelper. It writes the banner into the helper's
 * package-visible bannerAdv field and reports the outcome to every entry in bannerListeners.
 */
package com.ralleria.customer.control;

import com.ralleria.customer.control.AdvsHelper.OnAdvLoadListenner;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.base.Result;

class BannerCallback implements INetCallBack<Result<BannerAdv>> {
    final AdvsHelper advsHelper;

    BannerCallback(AdvsHelper advsHelper) {
        this.advsHelper = advsHelper;
    }

    @Override
    public void handleError(String message) {
        for (OnAdvLoadListenner listenner : advsHelper.bannerListeners) {
            listenner.onFailed(message);
        }
    }

    @Override
    public void onQueryReceived(Result<BannerAdv> bannerAdv) {
        // Code 0 stores the data, even when it is null, before notifying. Any other code leaves
        // the previous banner in place and passes the server message to onFailed.
        if (bannerAdv.getCode() == 0) {
            advsHelper.bannerAdv = bannerAdv.getData();
            for (OnAdvLoadListenner listenner : advsHelper.bannerListeners) {
                listenner.onAdvLoad(advsHelper. bannerAdv);
            }
        } else {
            for (OnAdvLoadListenner listenner : advsHelper.bannerListeners)
                listenner.onFailed(bannerAdv.getMessage());
        }
    }
}
