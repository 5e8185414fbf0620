/*
 * Gives callers two ways to reach the shop, order, review, voucher and combo endpoints declared in
 * ToShopApi. Each interface override forwards its arguments unchanged to the ToShopApi instance
 * returned by the inherited baseServiceClient and returns that Flowable without subscribing. Each
 * overload that takes a BaseProgressSubscriber builds its Flowable through the matching override
 * in this class, then passes the Flowable and the subscriber to baseServiceClient.toFlowable. No
 * state is kept here beyond the client passed to the constructor, so calls may be made in any
 * order.
 */
package com.ralleria.customer.sdk.toshop.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDetailDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopDetailReviewDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopInfoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopListDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderDetailDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderListDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayInfoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayStateDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderSubmitDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderTabDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopPhotoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopPreOrderDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopReviewDetailDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopSearchHotKeyDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopShareDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopShopReviewListDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDetailDTO;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing ToShopApi lets one object act both as a drop-in ToShopApi and as a subscriber-based
 * facade, with both sides sharing one delegation path.
 */
public class ToShopService extends BaseService implements ToShopApi {

    /**
     * The client is handed to BaseService, and every method below reads it back as the inherited
     * baseServiceClient field.
     */
    public ToShopService(BaseServiceClient service) {
        super(service);
    }

    @Override
    public Flowable<Results<ToShopOrderListDTO>> getOrderList(Map<String, Object> params, boolean easi) {
        // getToShopApi() is called again on every request rather than being stored in a field
        // here, so whatever instance the client returns at that moment is the one used.
        return baseServiceClient.getToShopApi().getOrderList(params,easi);
    }

    @Override
    public Flowable<Results<ToShopOrderTabDTO>> getOrderListTabs(boolean easi) {
        return baseServiceClient.getToShopApi().getOrderListTabs(easi);
    }

    /**
     * Under the ToShopApi annotations, purchaseId 42 with easi true maps to GET
     * /api/ts/v1/purchase/42?easi=true.
     */
    @Override
    public Flowable<Result<ToShopOrderDetailDTO>> getOrderDetail(long purchaseId, boolean easi) {
        return baseServiceClient.getToShopApi().getOrderDetail(purchaseId,easi);
    }


    @Override
    public Flowable<Result<ToShopOrderPayInfoDTO>> getOrderPayInfo(long paymentId, boolean easi) {
        return baseServiceClient.getToShopApi().getOrderPayInfo(paymentId,easi);
    }

    @Override
    public Flowable<Result<ToShopOrderPayStateDTO>> getOrderPayState(long paymentId, boolean easi) {
        return baseServiceClient.getToShopApi().getOrderPayState(paymentId,easi);
    }

    /**
     * The raw Result type carries no payload type, so a caller only learns whether the close
     * request succeeded, not any updated order data.
     */
    @Override
    public Flowable<Result> closeOrder(long paymentId, boolean easi) {
        return baseServiceClient.getToShopApi().closeOrder(paymentId,easi);
    }

    @Override
    public Flowable<Result<ToShopOrderSubmitDTO>> createOrder(Map<String, Object> params, boolean easi) {
        return baseServiceClient.getToShopApi().createOrder(params, easi);
    }

    /**
     * The share, shop list, shop info, hot key and photo endpoints use the /api/v7/ prefix and
     * take no easi flag, while the purchase, review, voucher and combo endpoints use /api/ts/v1/.
     */
    @Override
    public Flowable<Result<ToShopShareDTO>> getShareShopData(int shopId) {
        return baseServiceClient.getToShopApi().getShareShopData(shopId);
    }

    /**
     * type fills a path segment, so it must be a value the server accepts there; shopId and itemId
     * travel as the shop_id and item_id query parameters.
     */
    @Override
    public Flowable<Result<ToShopShareDTO>> getShareItemData(String type, int shopId, String itemId) {
        return baseServiceClient.getToShopApi().getShareItemData(type, shopId, itemId);
    }

    @Override
    public Flowable<Result<ToShopListDTO>> getShopList(Map<String, Object> params) {
        return baseServiceClient.getToShopApi().getShopList(params);
    }

    @Override
    public Flowable<Result<ToShopInfoDTO>> getShopInfo(int shopId) {
        return baseServiceClient.getToShopApi().getShopInfo(shopId);
    }

    @Override
    public Flowable<Result<ToShopPreOrderDTO>> preOrder(Map<String, Object> params, boolean easi) {
        return baseServiceClient.getToShopApi().preOrder(params, easi);
    }

    @Override
    public Flowable<Result<ToShopPreOrderDTO>> repurchaseOrder(long purchaseId, boolean easi) {
        return baseServiceClient.getToShopApi().repurchaseOrder(purchaseId,easi);
    }

    @Override
    public Flowable<Results<ToShopSearchHotKeyDTO>> getHotKeys() {
        return baseServiceClient.getToShopApi().getHotKeys();
    }

    @Override
    public Flowable<Result<ToShopDetailReviewDTO>> getShopDetailReviews(int shopId) {
        return baseServiceClient.getToShopApi().getShopDetailReviews(shopId);
    }

    @Override
    public Flowable<Result<ToShopReviewDetailDTO>> getReviewDetail(String reviewId) {
        return baseServiceClient.getToShopApi().getReviewDetail(reviewId);
    }

    /**
     * Unlike getOrderList, the query map here is typed Map<String, String>, so numeric paging
     * values must be turned into strings before the call.
     */
    @Override
    public Flowable<Result<ToShopShopReviewListDTO>> getShopReviewList(int shopId, Map<String, String> params) {
        return baseServiceClient.getToShopApi().getShopReviewList(shopId,params);
    }

    @Override
    public Flowable<Results<ToShopReviewDetailDTO>> getUserReviewList(int shopId, String startKey) {
        return baseServiceClient.getToShopApi().getUserReviewList(shopId,startKey);
    }

    @Override
    public Flowable<Result<ToShopPhotoDTO>> getShopPhoto(int shopId) {
        return baseServiceClient.getToShopApi().getShopPhoto(shopId);
    }

    @Override
    public Flowable<Results<ToShopVoucherDTO>> getVoucherList(int shopId) {
        return baseServiceClient.getToShopApi().getVoucherList(shopId);
    }

    @Override
    public Flowable<Result<ToShopVoucherDetailDTO>> getVoucherDetail(int shopId, String voucherId) {
        return baseServiceClient.getToShopApi().getVoucherDetail(shopId,voucherId);
    }

    @Override
    public Flowable<Results<ToShopComboDTO>> getComboList(int shopId) {
        return baseServiceClient.getToShopApi().getComboList(shopId);
    }

    @Override
    public Flowable<Result<ToShopComboDetailDTO>> getComboDetail(int shopId, String comboId) {
        return baseServiceClient.getToShopApi().getComboDetail(shopId, comboId);
    }

    /**
     * Requires a HashMap, not any Map, so this overload is chosen over getOrderList(Map, boolean)
     * by the second argument's type; easi is always fixed to true.
     */
    public void getOrderList(HashMap<String, Object> params, BaseProgressSubscriber<Results<ToShopOrderListDTO>> subscriber) {

        Flowable<Results<ToShopOrderListDTO>> flowable = getOrderList(params, true);

        // Nothing in this class subscribes to the Flowable, so the result and any error reach the
        // subscriber only through toFlowable.
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Worked example: getOrderDetail(42L, subscriber) calls getOrderDetail(42L, true), which
     * fetches /api/ts/v1/purchase/42?easi=true and passes the stream on to toFlowable.
     */
    public void getOrderDetail(long purchaseId, BaseProgressSubscriber<Result<ToShopOrderDetailDTO>> subscriber) {


        Flowable<Result<ToShopOrderDetailDTO>> flowable = getOrderDetail(purchaseId, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getOrderPayInfo(long paymentId, BaseProgressSubscriber<Result<ToShopOrderPayInfoDTO>> subscriber) {


        Flowable<Result<ToShopOrderPayInfoDTO>> flowable = getOrderPayInfo(paymentId, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }
    public void getOrderPayState(long paymentId, BaseProgressSubscriber<Result<ToShopOrderPayStateDTO>> subscriber) {


        Flowable<Result<ToShopOrderPayStateDTO>> flowable = getOrderPayState(paymentId, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Fixes easi to true and otherwise behaves like the other purchase overloads, with the
     * subscriber typed on the raw Result.
     */
    public void closeOrder(long paymentId, BaseProgressSubscriber<Result> subscriber) {


        Flowable<Result> flowable = closeOrder(paymentId, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Like getOrderList, this overload demands a HashMap; here the map becomes the JSON body of
     * the POST rather than query parameters.
     */
    public void createOrder(HashMap<String, Object> params, BaseProgressSubscriber<Result<ToShopOrderSubmitDTO>> subscriber) {


        Flowable<Result<ToShopOrderSubmitDTO>> flowable = createOrder(params, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * This is the only subscriber overload that lets the caller choose easi, and the only one that
     * takes the subscriber as its first argument.
     */
    public void getOrderListTabs(BaseProgressSubscriber<Results<ToShopOrderTabDTO>> subscriber,boolean easi) {


        Flowable<Results<ToShopOrderTabDTO>> flowable = getOrderListTabs(easi);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * The share and shop overloads pass their arguments straight through, since their endpoints
     * have no easi parameter.
     */
    public void getShareShopData(int shopId, BaseProgressSubscriber<Result<ToShopShareDTO>> subscriber) {


        Flowable<Result<ToShopShareDTO>> flowable = getShareShopData(shopId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getShareItemData(String type, int shopId, String itemId, BaseProgressSubscriber<Result<ToShopShareDTO>> subscriber) {


        Flowable<Result<ToShopShareDTO>> flowable = getShareItemData(type,shopId,itemId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Accepts any Map, unlike the order overloads above, because it matches the Map parameter of
     * getShopList in ToShopApi.
     */
    public void getShopList(Map<String,Object> params, BaseProgressSubscriber<Result<ToShopListDTO>> subscriber) {

        Flowable<Result<ToShopListDTO>> flowable = getShopList(params);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getShopInfo(int shopId, BaseProgressSubscriber<Result<ToShopInfoDTO>> subscriber) {

        Flowable<Result<ToShopInfoDTO>> flowable = getShopInfo(shopId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Fixes easi to true; the params map is sent as the POST body to purchase/pre.
     */
    public void preOrder(Map<String, Object> params, BaseProgressSubscriber<Result<ToShopPreOrderDTO>> subscriber) {


        Flowable<Result<ToShopPreOrderDTO>> flowable = preOrder(params, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Shares ToShopPreOrderDTO as its result type with preOrder, so one subscriber type can handle
     * both a fresh pre-order and a repeat of purchaseId.
     */
    public void repurchaseOrder(long purchaseId, BaseProgressSubscriber<Result<ToShopPreOrderDTO>> subscriber) {


        Flowable<Result<ToShopPreOrderDTO>> flowable = repurchaseOrder(purchaseId, true);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Takes no arguments besides the subscriber because the hot key endpoint has no path or query
     * parameters.
     */
    public void getHotKeys(BaseProgressSubscriber<Results<ToShopSearchHotKeyDTO>> subscriber) {

        Flowable<Results<ToShopSearchHotKeyDTO>> flowable = getHotKeys();

        baseServiceClient.toFlowable(flowable, subscriber);
    }


    public void getShopDetailReviews(int shopId, BaseProgressSubscriber<Result<ToShopDetailReviewDTO>> subscriber) {

        Flowable<Result<ToShopDetailReviewDTO>> flowable = getShopDetailReviews(shopId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getReviewDetail(String reviewId, BaseProgressSubscriber<Result<ToShopReviewDetailDTO>> subscriber) {

        Flowable<Result<ToShopReviewDetailDTO>> flowable = getReviewDetail(reviewId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * shopId fills the path, while the params map supplies every other query value unchanged.
     */
    public void getShopReviewList(int shopId, Map<String, String> params, BaseProgressSubscriber<Result<ToShopShopReviewListDTO>> subscriber) {

        Flowable<Result<ToShopShopReviewListDTO>> flowable = getShopReviewList(shopId,params);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * The subscriber comes last, after shopId and startKey, matching the argument order of the
     * overridden getUserReviewList.
     */
    public void getUserReviewList(int shopId, String startKey,BaseProgressSubscriber<Results<ToShopReviewDetailDTO>> subscriber) {

        Flowable<Results<ToShopReviewDetailDTO>> flowable = getUserReviewList(shopId,startKey);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getShopPhoto(int shopId, BaseProgressSubscriber<Result<ToShopPhotoDTO>> subscriber) {

        Flowable<Result<ToShopPhotoDTO>> flowable = getShopPhoto(shopId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getVoucherList(int shopId, BaseProgressSubscriber<Results<ToShopVoucherDTO>> subscriber) {

        Flowable<Results<ToShopVoucherDTO>> flowable = getVoucherList(shopId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * voucherID fills the second path segment after shopId, giving
     * /api/ts/v1/voucher/{shop_id}/{voucher_id}.
     */
    public void getVoucherDetail(int shopId, String voucherID,BaseProgressSubscriber<Result<ToShopVoucherDetailDTO>> subscriber) {

        Flowable<Result<ToShopVoucherDetailDTO>> flowable = getVoucherDetail(shopId,voucherID);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    public void getComboList(int shopId,BaseProgressSubscriber<Results<ToShopComboDTO>> subscriber) {

        Flowable<Results<ToShopComboDTO>> flowable = getComboList(shopId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * comboId fills the second path segment after shopId, the same layout as the voucher detail
     * path.
     */
    public void getComboDetail(int shopId, String comboId,BaseProgressSubscriber<Result<ToShopComboDetailDTO>> subscriber) {

        Flowable<Result<ToShopComboDetailDTO>> flowable = getComboDetail(shopId,comboId);

        baseServiceClient.toFlowable(flowable, subscriber);
    }

}
