/*
 * Order calls, each reporting through its subscriber. The pre-order and calculation calls take a
 * cart body, makeOrder takes a flat parameter map, the list and detail calls read orders, and the
 * rest act on or rate one existing order.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.order.CancelOrderBean;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.order.RateCourier;
import com.ralleria.customer.sdk.model.order.RateShop;
import com.ralleria.customer.sdk.model.order.SessionOrder;
import com.ralleria.customer.sdk.model.order.Survey;
import com.ralleria.customer.sdk.model.pay.PaySessionV2;
import com.ralleria.customer.sdk.modelwest.order.OrderEn;

import java.util.Map;

/**
 * Ordering: pre-order and price checks, submitting, the order list and detail, order actions and
 * ratings.
 */
public interface OrderService {

    /**
     * getOrderPre takes a PreItemBody, the item body shared with the cart and group calls, while
     * getOrderCalc takes a PreOrderBody; the two types are not interchangeable.
     */
    void getOrderPre(BaseProgressSubscriber<Result<OrderPreSult>> subscriber, PreItemBody body);

    void getOrderCalc(BaseProgressSubscriber<Result<OrderCalc>> subscriber, PreOrderBody body);

    /**
     * Apart from shopId, every argument is a String, including the items and the total price, so
     * callers format them before the call.
     */
    void computeDeliveryDestination(BaseProgressSubscriber<Result<Distance>> subscriber, int shopId, String destination, String items, String deliveryTime, String userAddressId, String itemsTotalPrices);

    void getOrderTags(BaseProgressSubscriber<Results<String>> subscriber);

    /**
     * A Map of String to String, so the caller turns every value into text.
     */
    void makeOrder(BaseProgressSubscriber<Result<Order>> subscriber, Map<String, String> params);

    void sessionOrder(BaseProgressSubscriber<Result<SessionOrder>> subscriber, PaySessionV2 session);

    /**
     * Takes the order id with a transaction number string and returns only success or failure.
     */
    void cashiSessionStatus(BaseProgressSubscriber<Result> subscriber, int orderId, String txnNo);

    /**
     * Both lists take the same paging arguments; getOrderListEn parses each row as OrderEn, whose
     * clock pair stays empty after parsing until setAdjustTime is called.
     */
    void getOrderList(BaseProgressSubscriber<Results<Order>> subscriber, String type, int page, int pageSize);

    void getOrderListEn(BaseProgressSubscriber<Results<OrderEn>> subscriber, String type, int page, int pageSize);

    /**
     * Two detail reads for the same id: the plain one returns Order, the V3 one OrderV2.
     */
    void getOrderInfoById(BaseProgressSubscriber<Result<Order>> subscriber, int orderId);

    void getOrderInfoByIdV3(BaseProgressSubscriber<Result<OrderV2>> subscriber, int orderId);

    /**
     * Declared with the same signature in ShopService.
     */
    void getHalfOrderV2(BaseProgressSubscriber<Result<HalfOrderCountDown>> subscriber);

    void pickUpOrder(BaseProgressSubscriber<Result> subscriber, int orderId);

    void ackOrderReceive(BaseProgressSubscriber<Result> subscriber, int orderId, String bizType);

    void cancelOrder(BaseProgressSubscriber<Result<CancelOrderBean>> subscriber, int orderId);

    void deleteOrder(BaseProgressSubscriber<Result> subscriber, int orderId);

    void rushShop(BaseProgressSubscriber<Result> subscriber, int orderId);

    void rushCourier(BaseProgressSubscriber<Result> subscriber, int orderId);

    void uploadWechat(BaseProgressSubscriber<Result> subscriber, int orderId, String couponImage);

    void postOrderSurvey(BaseProgressSubscriber<Result> subscriber, Survey survey);

    void postOrderLastArticle(BaseProgressSubscriber<Result> subscriber, String reportUrl);

    /**
     * makeReview takes Map<String, Object>, while the rate calls take Map<String, String>.
     */
    void makeReview(BaseProgressSubscriber<Result> subscriber, Map<String, Object> params);

    /**
     * Order ids are Strings in the rating calls, ints in the order actions and a long in
     * getCourierReward, so callers convert between them.
     */
    void getRateShop(BaseProgressSubscriber<Result<RateShop>> subscriber, String orderId, int type);

    void postRateShop(BaseProgressSubscriber<Result> subscriber, Map<String, String> params);

    void putRateShop(BaseProgressSubscriber<Result> subscriber, Map<String, String> params);

    /**
     * Shop rating has get, post, put, add and delete; courier rating has all of these but add.
     */
    void addRateShop(BaseProgressSubscriber<Result> subscriber, Map<String, String> params);

    void delRateShop(BaseProgressSubscriber<Result> subscriber, String orderId);

    void getRateCourier(BaseProgressSubscriber<Result<RateCourier>> subscriber, String orderId);

    void postRateCourier(BaseProgressSubscriber<Result> subscriber, Map<String, String> params);

    void putRateCourier(BaseProgressSubscriber<Result> subscriber, Map<String, String> params);

    void delRateCourier(BaseProgressSubscriber<Result> subscriber, String orderId);

    void getCourierReward(BaseProgressSubscriber<Result<RateCourier.RewardState>> subscriber, long orderId);

    /**
     * Takes a RateCourier.CourierReward object rather than separate arguments, and replies with a
     * CourierRewardResult.
     */
    void putCourierReward(BaseProgressSubscriber<Result<RateCourier.CourierRewardResult>> subscriber, RateCourier.CourierReward reward);
}
