/*
 * Fetches app configuration, home cards, update and beta info, and country lists, and uploads the
 * app list and beta feedback. Every method except getConfig forwards the HttpService stream
 * unchanged. getConfig reshapes a location answer into a Result<Config> before subscribing, so
 * callers receive config without dealing with the location payload it arrives in.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.BetaConfig;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.config.UpdateConfig;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.ConfigService;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends the matching HttpService route through the client and subscribes the caller's
 * subscriber to it.
 */
public class ConfigServiceImpl extends BaseService implements ConfigService {

    public ConfigServiceImpl(BaseServiceClient client) {
        super(client);
    }

    /**
     * The config arrives inside the location answer for the city and position the request headers
     * carry, so this asks cities/location3 and hands on its config part.
     */
    @Override
    public void getConfig(BaseProgressSubscriber<Result<Config>> subscriber) {
        // A new empty map is built on each call, so this method adds no query values to the
        // request.
        Flowable<Result<Config>> config = baseServiceClient.getService()
                .getHomeAndConfigByParam(new HashMap<>())
                .map(location -> {
                    // A new Result is built because the payload type changes from the location
                    // data to Config. Code and message are copied so the subscriber sees the same
                    // status and text as the original answer.
                    Result<Config> result = new Result<>();
                    result.setCode(location.getCode());
                    result.setMessage(location.getMessage());
                    // Guards a null payload: reading conf from null would throw inside map and end
                    // the stream with an error, and the code and message would never be delivered.
                    result.setData(location.getData() == null ? null : location.getData().conf);
                    return result;
                });
        baseServiceClient.toFlowable(config, subscriber);
    }

    @Override
    public void getConfigHome(BaseProgressSubscriber<Results<HomeCard>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getConfigHome(), subscriber);
    }

    @Override
    public void getUpdateInfo(BaseProgressSubscriber<Result<UpdateConfig>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getUpdateInfo(), subscriber);
    }

    @Override
    public void uploadApps(BaseProgressSubscriber<Result> subscriber, String apps) {
        // The second argument is always true here, and apps is sent as one string.
        baseServiceClient.toFlowable(baseServiceClient.getService().uploadApps(apps, true), subscriber);
    }

    @Override
    public void getBetaInfo(BaseProgressSubscriber<Result<BetaConfig>> subscriber, String build) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getBetaInfo(build), subscriber);
    }

    @Override
    public void feedbackBeta(BaseProgressSubscriber<Result> subscriber, String version, int feedbackType) {
        baseServiceClient.toFlowable(baseServiceClient.getService().feedbackBeta(version, feedbackType), subscriber);
    }

    /**
     * All three getCountries overloads reach the getCountry route: by type, by type plus geo
     * country abbreviation, or with a free parameter map.
     */
    @Override
    public void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, int type) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getCountry(type), subscriber);
    }

    @Override
    public void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, int type, String geoCountryAbbr) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getCountry(type, geoCountryAbbr), subscriber);
    }

    @Override
    public void getCountries(BaseProgressSubscriber<Results<Country>> subscriber, Map<String, Object> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getCountry(params), subscriber);
    }
}
