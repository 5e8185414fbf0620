/*
 * Handles a shared group order: finding the user's last one, loading it, joining, locking,
 * unlocking, cancelling and removing a member. Every call after checkLastGroupOrder is keyed by
 * orderId, and all of them pass true as the route's last argument. The service holds no state, so
 * nothing here enforces an order between lock, unlock and cancel.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderLockData;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.GroupOrderService;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends the matching HttpService route through the client and subscribes the caller's
 * subscriber to it.
 */
public class GroupOrderServiceImp extends BaseService implements GroupOrderService {

    public GroupOrderServiceImp(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void checkLastGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().checkLastGroupOrder(true), subscriber);
    }

    @Override
    public void loadGroupOrderData(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().loadGroupOrderData(orderId, true), subscriber);
    }

    @Override
    public void joinGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId, PreItemBody body) {
        // body is sent unchanged together with orderId, and the reply is a GroupOrder.
        baseServiceClient.toFlowable(baseServiceClient.getService().joinGroupOrder(orderId, body, true), subscriber);
    }

    @Override
    public void lockGroupOrder(BaseProgressSubscriber<Result<GroupOrderLockData>> subscriber, int orderId) {
        // Lock delivers GroupOrderLockData, a different type from the GroupOrder that unlock
        // delivers.
        baseServiceClient.toFlowable(baseServiceClient.getService().lockGroupOrder(orderId, true), subscriber);
    }

    @Override
    public void unlockGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().unlockGroupOrder(orderId, true), subscriber);
    }

    @Override
    public void cancelGroupOrder(BaseProgressSubscriber<Result> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().cancelGroupOrder(orderId, true), subscriber);
    }

    @Override
    public void groupOrderDeleteUser(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId, int customerTotal, String customerId) {
        // Builds the two member keys into a new map on each call. That map is then sent with
        // orderId to the delete-user route.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", customerTotal);
        params.put("user_type", customerId);
        baseServiceClient.toFlowable(baseServiceClient.getService().groupOrderDeleteUser(orderId, params, true), subscriber);
    }
}
