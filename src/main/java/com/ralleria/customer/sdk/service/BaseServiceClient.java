/*
 * The one client that services and DefaultOAuthProvider share; getService gives the Retrofit
 * interface through which DefaultOAuthProvider sends its token refresh.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.HttpService;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.oauth.OAuthProvider;
import com.ralleria.customer.sdk.toshop.service.ToShopApi;

import io.reactivex.Flowable;

/**
 * The HTTP client every service goes through: the Retrofit interfaces, the base URL and the
 * subscription helpers.
 */
public interface BaseServiceClient {

    HttpService getService();

    ToShopApi getToShopApi();

    String getBaseUrl();

    /**
     * The address can be changed at runtime, so getBaseUrl may differ from the one given at
     * construction.
     */
    void setBaseUrl(String baseUrl);

    void cleanGlobalUrl();

    String getChannel();

    String getUA();

    OAuthProvider getOAuthProvider();

    <T> void toFlowable(Flowable<T> flowable, BaseProgressSubscriber<T> subscriber);

    <T> void toFlowableIO(Flowable<T> flowable, BaseProgressSubscriber<T> subscriber);
}
