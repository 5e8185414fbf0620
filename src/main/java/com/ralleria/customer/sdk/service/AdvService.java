/*
 * Each method starts a request and reports the parsed result through the subscriber instead of
 * returning it; only the carousel takes extra parameters.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.adv.LauchAdv;
import com.ralleria.customer.sdk.model.base.Result;

import java.util.Map;

/**
 * Ads: the launch ad, the home pop-up and the banner carousel.
 */
public interface AdvService {

    /**
     * Result wraps a single object here; none of these calls returns a list.
     */
    void getAdvLaunch(BaseProgressSubscriber<Result<LauchAdv>> subscriber);

    void getAdvPopup(BaseProgressSubscriber<Result<Adv>> subscriber);

    void getAdvCarousel(BaseProgressSubscriber<Result<BannerAdv>> subscriber, Map<String, String> params);
}
