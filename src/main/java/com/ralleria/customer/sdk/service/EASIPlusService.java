/*
 * Membership calls: three reads that each return a single object, and one write, bonusCoupon, that
 * takes an item id.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.sdk.model.user.EASIPlusBonusInfo;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;

/**
 * The EASI+ membership: its offer, banner, bonus items and redeeming one.
 */
public interface EASIPlusService {

    void getEASIPlusOpenInfo(BaseProgressSubscriber<Result<EASIPlusOpen>> subscriber);

    void getEASIPlusBanner(BaseProgressSubscriber<Result<EASIPlusBanner>> subscriber);

    void getEASIPlusBonusList(BaseProgressSubscriber<Result<EASIPlusBonusInfo>> subscriber);

    /**
     * The item id picks one of the bonus items; only success or failure comes back, as a raw
     * Result.
     */
    void bonusCoupon(BaseProgressSubscriber<Result> subscriber, int itemId);
}
