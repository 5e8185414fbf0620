/*
 * App-wide settings calls, each reporting through its subscriber. Results carries lists such as
 * countries and home cards, Result carries a single object, and the raw Result calls declare no
 * typed data.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.BetaConfig;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.config.UpdateConfig;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.location.Country;

import java.util.Map;

/**
 * App-level settings: the config, home cards, update and beta notices, installed-app report and
 * countries.
 */
public interface ConfigService {

    void getConfig(BaseProgressSubscriber<Result<Config>> subscriber);

    void getConfigHome(BaseProgressSubscriber<Results<HomeCard>> subscriber);

    void getUpdateInfo(BaseProgressSubscriber<Result<UpdateConfig>> subscriber);

    void uploadApps(BaseProgressSubscriber<Result> subscriber, String apps);

    void getBetaInfo(BaseProgressSubscriber<Result<BetaConfig>> subscriber, String build);

    /**
     * Sends the version and the int feedback type as given; nothing here checks the range of
     * feedbackType.
     */
    void feedbackBeta(BaseProgressSubscriber<Result> subscriber, String version, int feedbackType);

    /**
     * Three overloads for the same list: by type alone, by type plus a country abbreviation, or by
     * a parameter map the caller fills.
     */
    void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, int type);

    void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, int type, String geoCountryAbbr);

    void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, Map<String, Object> params);
}
