/*
 * Extends the ad service with four attribution reports. Each report builds a map through event,
 * holding the click id, device id and advertising id, and posts it to its own route. The order
 * report adds transaction_number, price and pos on top. Nothing is cached, so every report is a
 * separate request.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.impact.ImpactResponsesBean;
import com.ralleria.customer.sdk.service.BaseServiceClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad services plus the Impact attribution reports: install, account creation, page load and
 * placed order, each carrying the Impact click id and the device's ids.
 */
public class ImpactServiceImpl extends AdvServiceImpl {

    public ImpactServiceImpl(BaseServiceClient client) {
        super(client);
    }

    /**
     * Returns a new mutable HashMap on each call, so reportPlaceOrderEvent can add its keys
     * without affecting any other report. Null ids are stored as null values, since HashMap allows
     * them.
     */
    private static Map<String, Object> event(String clickId, String deviceId, String advertisingId) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_id", clickId);
        map.put("device_id", deviceId);
        map.put("advertising_id", advertisingId);
        return map;
    }

    public void reportAppInstallEvent(BaseProgressSubscriber<Result> subscriber, String clickId, String deviceId, String advertisingId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().appInstallFromImpact(event(clickId, deviceId, advertisingId)), subscriber);
    }

    public void reportCreateAccountEvent(BaseProgressSubscriber<Result> subscriber, String clickId, String deviceId, String advertisingId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().accountCreationFromImpact(event(clickId, deviceId, advertisingId)), subscriber);
    }

    /**
     * Its parameters come in the order clickId, advertisingId, deviceId, unlike the other reports.
     * The call to event passes them in event's own order, so each id still lands under its
     * matching key.
     */
    public void reportPageLoadEvent(BaseProgressSubscriber<Result<ImpactResponsesBean>> subscriber, String clickId, String advertisingId, String deviceId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().appPageLoadFromImpact(event(clickId, deviceId, advertisingId)), subscriber);
    }

    /**
     * transactionNumber is stored as an int, while price and pos stay strings exactly as the
     * caller passes them.
     */
    public void reportPlaceOrderEvent(BaseProgressSubscriber<Result> subscriber, String clickId, String deviceId, String advertisingId, int transactionNumber, String price, String pos) {
        Map<String, Object> map = event(clickId, deviceId, advertisingId);
        map.put("transaction_number", transactionNumber);
        map.put("price", price);
        map.put("pos", pos);
        baseServiceClient.toFlowable(baseServiceClient.getService().orderFromImpact(map), subscriber);
    }
}
