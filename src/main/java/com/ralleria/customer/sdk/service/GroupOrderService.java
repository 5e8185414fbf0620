/*
 * Group order calls keyed by an int order id; most reply with a GroupOrder, while locking returns
 * GroupOrderLockData and cancelling returns a raw Result.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderLockData;
import com.ralleria.customer.sdk.model.order.PreItemBody;

/**
 * Group orders with friends: the last open one, its data, joining, locking and removing members.
 */
public interface GroupOrderService {

    void checkLastGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber);

    void loadGroupOrderData(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId);

    /**
     * Joining sends the caller's items as a PreItemBody, the same body type the shop cart and
     * group-creation calls use.
     */
    void joinGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId, PreItemBody body);

    void lockGroupOrder(BaseProgressSubscriber<Result<GroupOrderLockData>> subscriber, int orderId);

    void unlockGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId);

    void cancelGroupOrder(BaseProgressSubscriber<Result> subscriber, int orderId);

    /**
     * customerId is a String while orderId is an int; customerTotal and customerId are both passed
     * as given.
     */
    void groupOrderDeleteUser(BaseProgressSubscriber<Result<GroupOrder>> subscriber, int orderId, int customerTotal, String customerId);
}
