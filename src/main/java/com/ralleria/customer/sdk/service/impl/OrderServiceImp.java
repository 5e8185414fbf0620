/*
 * Covers an order's life: pre-check and price calc, delivery distance, placing the order and its
 * payment session, listing and loading, pickup and receipt, cancel and delete, rush requests,
 * surveys, reviews, and shop and courier ratings with rewards. Each method builds the matching
 * HttpService stream from its arguments and hands it, with the caller's subscriber, to toFlowable.
 * Only deleteOrder changes a stream's type. The class holds no state, so the order of steps such
 * as pre-check, calc and makeOrder is left to the caller.
 */
package com.ralleria.customer.sdk.service.impl;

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
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.OrderService;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Each method sends the matching HttpService route through the client and subscribes the caller's
 * subscriber to it.
 */
public class OrderServiceImp extends BaseService implements OrderService {

    public OrderServiceImp(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void getOrderPre(BaseProgressSubscriber<Result<OrderPreSult>> subscriber, PreItemBody body) {
        // PreItemBody is sent unchanged and the answer is an OrderPreSult. The calc step below
        // takes a PreOrderBody instead.
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderPre(body, true), subscriber);
    }

    @Override
    public void getOrderCalc(BaseProgressSubscriber<Result<OrderCalc>> subscriber, PreOrderBody body) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderCalc(body, true), subscriber);
    }

    @Override
    public void computeDeliveryDestination(BaseProgressSubscriber<Result<Distance>> subscriber, int shopId, String destination, String items, String deliveryTime, String userAddressId, String itemsTotalPrices) {
        // Every value except shopId is a string passed through as is. Items, deliveryTime,
        // userAddressId and itemsTotalPrices must already be in the form the route expects,
        // because nothing here parses or checks them.
        baseServiceClient.toFlowable(baseServiceClient.getService().computeDeliveryDestination(shopId, destination, items, deliveryTime, userAddressId, itemsTotalPrices, true), subscriber);
    }

    @Override
    public void getOrderTags(BaseProgressSubscriber<Results<String>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderTags(), subscriber);
    }

    @Override
    public void makeOrder(BaseProgressSubscriber<Result<Order>> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().makeOrder(params, true), subscriber);
    }

    @Override
    public void sessionOrder(BaseProgressSubscriber<Result<SessionOrder>> subscriber, PaySessionV2 session) {
        baseServiceClient.toFlowable(baseServiceClient.getService().sessionOrder(session, true), subscriber);
    }

    @Override
    public void cashiSessionStatus(BaseProgressSubscriber<Result> subscriber, int orderId, String txnNo) {
        // Calls the route named sessionStatus, passing orderId and txnNo unchanged.
        baseServiceClient.toFlowable(baseServiceClient.getService().sessionStatus(orderId, txnNo, true), subscriber);
    }

    @Override
    public void getOrderList(BaseProgressSubscriber<Results<Order>> subscriber, String type, int page, int pageSize) {
        // page and pageSize go out as given with no bounds check, and type is not validated.
        // getOrderListEn takes the same arguments but yields OrderEn rows.
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderList(type, page, pageSize, true), subscriber);
    }

    @Override
    public void getOrderListEn(BaseProgressSubscriber<Results<OrderEn>> subscriber, String type, int page, int pageSize) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderListEn(type, page, pageSize, true), subscriber);
    }

    @Override
    public void getOrderInfoById(BaseProgressSubscriber<Result<Order>> subscriber, int orderId) {
        // There are two detail variants: this one delivers an Order through getOrderInfoByOrderId,
        // and the V3 one below delivers an OrderV2.
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderInfoByOrderId(orderId, true), subscriber);
    }

    @Override
    public void getOrderInfoByIdV3(BaseProgressSubscriber<Result<OrderV2>> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getOrderInfoByOrderIdV3(orderId, true), subscriber);
    }

    @Override
    public void getHalfOrderV2(BaseProgressSubscriber<Result<HalfOrderCountDown>> subscriber) {
        // Despite its V2 name, this method calls the route named getHalfOrder.
        baseServiceClient.toFlowable(baseServiceClient.getService().getHalfOrder(true), subscriber);
    }

    @Override
    public void pickUpOrder(BaseProgressSubscriber<Result> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().pickUpOrder(orderId, true), subscriber);
    }

    @Override
    public void ackOrderReceive(BaseProgressSubscriber<Result> subscriber, int orderId, String bizType) {
        baseServiceClient.toFlowable(baseServiceClient.getService().ackOrderReceive(orderId, bizType, true), subscriber);
    }

    @Override
    public void cancelOrder(BaseProgressSubscriber<Result<CancelOrderBean>> subscriber, int orderId) {
        // Cancel and delete share one route that takes the action as a string. "cancel" here and
        // "delete" in deleteOrder are the only two values this class sends.
        baseServiceClient.toFlowable(baseServiceClient.getService().deleteOrCancelOrder(orderId, "cancel", true), subscriber);
    }

    /**
     * Removes the order from the user's list; the server answers with the cancel payload, which
     * the caller does not need.
     */
    @Override
    public void deleteOrder(BaseProgressSubscriber<Result> subscriber, int orderId) {
        // The identity map only changes the stream's element type. The same route feeds a
        // Result<CancelOrderBean> subscriber in cancelOrder, and because generics are invariant,
        // that Flowable cannot be passed where Flowable<Result> is expected. The map call lets
        // Java infer Result instead.
        Flowable<Result> delete = baseServiceClient.getService().deleteOrCancelOrder(orderId, "delete", true).map(result -> result);
        baseServiceClient.toFlowable(delete, subscriber);
    }

    @Override
    public void rushShop(BaseProgressSubscriber<Result> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().rushShop(orderId, true), subscriber);
    }

    @Override
    public void rushCourier(BaseProgressSubscriber<Result> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().rushCourier(orderId, true), subscriber);
    }

    @Override
    public void uploadWechat(BaseProgressSubscriber<Result> subscriber, int orderId, String couponImage) {
        baseServiceClient.toFlowable(baseServiceClient.getService().uploadWechat(orderId, couponImage, true), subscriber);
    }

    @Override
    public void postOrderSurvey(BaseProgressSubscriber<Result> subscriber, Survey survey) {
        // The Survey is unpacked into order_id, problem_id and reply_id. A null survey throws
        // before any request is built, and only those three fields reach the route.
        baseServiceClient.toFlowable(baseServiceClient.getService().postSurvey(survey.order_id, survey.problem_id, survey.reply_id, true), subscriber);
    }

    @Override
    public void postOrderLastArticle(BaseProgressSubscriber<Result> subscriber, String reportUrl) {
        baseServiceClient.toFlowable(baseServiceClient.getService().postLastArticle(reportUrl, true), subscriber);
    }

    @Override
    public void makeReview(BaseProgressSubscriber<Result> subscriber, Map<String, Object> params) {
        // makeReview takes a map with Object values, while the rate methods below take String
        // maps. Both kinds of map are forwarded as given.
        baseServiceClient.toFlowable(baseServiceClient.getService().makeReview(params, true), subscriber);
    }

    @Override
    public void getRateShop(BaseProgressSubscriber<Result<RateShop>> subscriber, String orderId, int type) {
        // orderId is a String here and in the other rate methods, although most order methods take
        // an int.
        baseServiceClient.toFlowable(baseServiceClient.getService().getRateShop(orderId, type, true), subscriber);
    }

    @Override
    public void postRateShop(BaseProgressSubscriber<Result> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().postRateShop(params, true), subscriber);
    }

    @Override
    public void putRateShop(BaseProgressSubscriber<Result> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().putRateShop(params, true), subscriber);
    }

    @Override
    public void addRateShop(BaseProgressSubscriber<Result> subscriber, Map<String, String> params) {
        // addRateShop posts through the route named postAddReview, not through a rate-shop route.
        baseServiceClient.toFlowable(baseServiceClient.getService().postAddReview(params, true), subscriber);
    }

    @Override
    public void delRateShop(BaseProgressSubscriber<Result> subscriber, String orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().delRateShop(orderId, true), subscriber);
    }

    @Override
    public void getRateCourier(BaseProgressSubscriber<Result<RateCourier>> subscriber, String orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getRateCourier(orderId, true), subscriber);
    }

    @Override
    public void postRateCourier(BaseProgressSubscriber<Result> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().postRateCourier(params, true), subscriber);
    }

    @Override
    public void putRateCourier(BaseProgressSubscriber<Result> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().putRateCourier(params, true), subscriber);
    }

    @Override
    public void delRateCourier(BaseProgressSubscriber<Result> subscriber, String orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().delRateCourier(orderId, true), subscriber);
    }

    @Override
    public void getCourierReward(BaseProgressSubscriber<Result<RateCourier.RewardState>> subscriber, long orderId) {
        // The long orderId is converted to its decimal string because the route takes the id as a
        // string. For example, 1234567890123 becomes "1234567890123".
        baseServiceClient.toFlowable(baseServiceClient.getService().getCourierReward(String.valueOf(orderId), true), subscriber);
    }

    @Override
    public void putCourierReward(BaseProgressSubscriber<Result<RateCourier.CourierRewardResult>> subscriber, RateCourier.CourierReward reward) {
        // reward.orderId supplies the id argument, and the whole reward is also sent as the body.
        // A null reward throws before the request is built, and its orderId decides which order
        // the request targets.
        baseServiceClient.toFlowable(baseServiceClient.getService().putCourierReward(String.valueOf(reward.orderId), reward, true), subscriber);
    }
}
