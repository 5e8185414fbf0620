/*
 * Reads the EASIPlus open info, banner and bonus list, and claims a bonus coupon by item id. Each
 * call is an independent request, and the class keeps no state between calls.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.sdk.model.user.EASIPlusBonusInfo;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.EASIPlusService;

/**
 * Each method sends the matching HttpService route through the client and subscribes the caller's
 * subscriber to it.
 */
public class EASIPlusServiceImpl extends BaseService implements EASIPlusService {

    public EASIPlusServiceImpl(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void getEASIPlusOpenInfo(BaseProgressSubscriber<Result<EASIPlusOpen>> subscriber) {
        // This is the only route in this class called without the trailing true argument that the
        // other three pass.
        baseServiceClient.toFlowable(baseServiceClient.getService().getEASIPlusOpenInfo(), subscriber);
    }

    @Override
    public void getEASIPlusBanner(BaseProgressSubscriber<Result<EASIPlusBanner>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getEASIPlusBanner(true), subscriber);
    }

    @Override
    public void getEASIPlusBonusList(BaseProgressSubscriber<Result<EASIPlusBonusInfo>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getEASIPlusBonusList(true), subscriber);
    }

    @Override
    public void bonusCoupon(BaseProgressSubscriber<Result> subscriber, int itemId) {
        // itemId is forwarded unchanged. The subscriber gets a plain Result with no typed payload,
        // so only the status comes back.
        baseServiceClient.toFlowable(baseServiceClient.getService().bonusCoupon(itemId, true), subscriber);
    }
}
