/*
 * Supplies the launch, popup and carousel ad calls. The client given to the constructor is passed
 * to BaseService and read back as baseServiceClient by every method.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.adv.LauchAdv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.service.AdvService;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;

import java.util.Map;

/**
 * Each method sends the matching HttpService route through the client and subscribes the caller's
 * subscriber to it.
 */
public class AdvServiceImpl extends BaseService implements AdvService {

    /**
     * ImpactServiceImpl extends this class, so this constructor also sets up the client for the
     * attribution reports.
     */
    public AdvServiceImpl(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void getAdvLaunch(BaseProgressSubscriber<Result<LauchAdv>> subscriber) {
        // Takes no arguments, so the request carries no ad selection of its own.
        baseServiceClient.toFlowable(baseServiceClient.getService().getAdvLaunch(), subscriber);
    }

    @Override
    public void getAdvPopup(BaseProgressSubscriber<Result<Adv>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getAdvPopup(), subscriber);
    }

    @Override
    public void getAdvCarousel(BaseProgressSubscriber<Result<BannerAdv>> subscriber, Map<String, String> params) {
        // params is handed to the route unchanged; this class adds no keys to it.
        baseServiceClient.toFlowable(baseServiceClient.getService().getAdvCarousel(params), subscriber);
    }
}
