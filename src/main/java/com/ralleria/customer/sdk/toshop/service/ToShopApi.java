package com.ralleria.customer.sdk.toshop.service;

import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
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

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * TOShop模块接口
 */
public interface ToShopApi {

    /**
     * Path prefix for the shop, share and search endpoints. Changing it moves every request that
     * uses API_VERSION.
     */
    String API_VERSION = "/api/v7/";
    /**
     * Path prefix for the purchase, review, voucher and combo endpoints.
     */
    String API_TS_VERSION = "/api/ts/v1/";


    /**
     * 订单列表接口
     *
     * @param params 参数
     * @param easi   默认为true
     * @return 订单列表
     */
    @GET(API_TS_VERSION + "purchase/purchases")
    Flowable<Results<ToShopOrderListDTO>> getOrderList(@QueryMap Map<String, Object> params, @Query("easi") boolean easi);

    /**
     * 订单列表tab
     *
     * @param easi 默认为true
     * @return 所有订单列表的Tab
     */
    @GET(API_TS_VERSION + "purchase/order_tab")
    Flowable<Results<ToShopOrderTabDTO>> getOrderListTabs(@Query("easi") boolean easi);


    /**
     * 单个订单详情
     *
     * @param purchaseId 订单ID
     * @param easi       默认为true
     * @return 订单详情
     */
    @GET(API_TS_VERSION + "purchase/{purchase_id}")
    Flowable<Result<ToShopOrderDetailDTO>> getOrderDetail(@Path("purchase_id") long purchaseId, @Query("easi") boolean easi);


    /**
     * 支付信息
     *
     * @param paymentId 订单ID
     * @param easi      默认为true
     * @return 支付信息
     */
    @GET(API_TS_VERSION + "purchase/{purchase_id}/pay_info")
    Flowable<Result<ToShopOrderPayInfoDTO>> getOrderPayInfo(@Path("purchase_id") long paymentId, @Query("easi") boolean easi);


    /**
     * 订单支付状态
     *
     * @param paymentId 订单ID
     * @param easi      默认为true
     * @return 做完支付操作后调这个接口重新获取订单状态，
     */
    @GET(API_TS_VERSION + "purchase/{purchase_id}/pay_status")
    Flowable<Result<ToShopOrderPayStateDTO>> getOrderPayState(@Path("purchase_id") long paymentId, @Query("easi") boolean easi);


    /**
     * 取消未支付订单
     *
     * @param paymentId 订单ID
     * @param easi      默认为true
     * @return 取消结果
     */
    @POST(API_TS_VERSION + "purchase/{purchase_id}/close")
    Flowable<Result> closeOrder(@Path("purchase_id") long paymentId, @Query("easi") boolean easi);

    /**
     * 创建订单
     *
     * @param params 参数
     * @param easi   默认为true
     * @return 创建订单
     */
    @POST(API_TS_VERSION + "purchase/purchases")
    Flowable<Result<ToShopOrderSubmitDTO>> createOrder(@Body Map<String, Object> params, @Query("easi") boolean easi);

    /**
     * 获取to shop店铺分享内容
     *
     * @param shopId 店铺shopId
     * @return 分享内容
     */

    @GET(API_VERSION + "share/to_store_shop")
    Flowable<Result<ToShopShareDTO>> getShareShopData(@Query("shop_id") int shopId);

    /**
     * 获取to shop商品（套餐、优惠券）内容
     *
     * @param type   商品类型
     * @param shopId 店铺id
     * @param itemId 商品id
     * @return 分享内容
     */
    @GET(API_VERSION + "share/to_store_item/{type}")
    Flowable<Result<ToShopShareDTO>> getShareItemData(@Path("type") String type,
                                                      @Query("shop_id") int shopId,
                                                      @Query("item_id") String itemId);

    /**
     * 商家列表
     *
     * @param params 参数
     * @return 商家列表
     */
    @GET(API_VERSION + "shop_to_store")
    Flowable<Result<ToShopListDTO>> getShopList(@QueryMap Map<String, Object> params);

    /**
     * 商家信息
     *
     * @param shopId 店铺id
     * @return 商家信息
     */
    @GET(API_VERSION + "shop_to_store/{shop_id}/v1")
    Flowable<Result<ToShopInfoDTO>> getShopInfo(@Path("shop_id") int shopId);

    /**
     * The pre-order request. The params map is sent as the request body and easi as a query
     * parameter. The response type is shared with repurchaseOrder.
     */
    @POST(API_TS_VERSION + "purchase/pre")
    Flowable<Result<ToShopPreOrderDTO>> preOrder(@Body Map<String, Object> params, @Query("easi") boolean easi);

    /**
     * Repurchases a previous order by id with a GET request. It returns a pre-order payload and
     * does not create a new order.
     */
    @GET(API_TS_VERSION + "purchase/{purchase_id}/purchase_more")
    Flowable<Result<ToShopPreOrderDTO>> repurchaseOrder(@Path("purchase_id") long purchaseId,
                                                        @Query("easi") boolean easi);

    /**
     * Hot search keywords for to-store shops. This endpoint takes no parameters.
     */
    @GET(API_VERSION + "shops/hot/search/to_store")
    Flowable<Results<ToShopSearchHotKeyDTO>> getHotKeys();


    /**
     * review页面概览
     *
     * @param shopId 店铺ID
     * @return review概览
     */
    @GET(API_TS_VERSION + "review/{shop_id}/shop_info")
    Flowable<Result<ToShopDetailReviewDTO>> getShopDetailReviews(@Path("shop_id") int shopId);


    /**
     * 获取review
     *
     * @param reviewId reviewId
     * @return 获取review
     */
    @GET(API_TS_VERSION + "review/{review_id}/info")
    Flowable<Result<ToShopReviewDetailDTO>> getReviewDetail(@Path("review_id") String reviewId);


    /**
     * review列表
     *
     * @param shopId 店铺id
     * @return 全部评论
     */
    @GET(API_TS_VERSION + "review/{shop_id}/review")
    Flowable<Result<ToShopShopReviewListDTO>> getShopReviewList(@Path("shop_id") int shopId, @QueryMap Map<String, String> params);


    /**
     * 获取个人review列表
     *
     * @param shopId   店铺id
     * @param startKey 起始key
     * @return 个人review列表
     */
    @GET(API_TS_VERSION + "review/user")
    Flowable<Results<ToShopReviewDetailDTO>> getUserReviewList(@Query("shop_id") int shopId, @Query("start_key") String startKey);


    /**
     * 获取图片列表
     *
     * @param shopId 店铺id
     * @return 图片列表
     */
    @GET(API_VERSION + "shop_to_store/{shop_id}/v1/image_item")
    Flowable<Result<ToShopPhotoDTO>> getShopPhoto(@Path("shop_id") int shopId);


    /**
     * 优惠券列表
     *
     * @param shopId 店铺id
     * @return 优惠券列表
     */
    @GET(API_TS_VERSION + "voucher/{shop_id}")
    Flowable<Results<ToShopVoucherDTO>> getVoucherList(@Path("shop_id") int shopId);

    /**
     * 优惠券详情
     *
     * @param shopId    店铺id
     * @param voucherId 优惠券ID
     * @return 优惠券详情
     */
    @GET(API_TS_VERSION + "voucher/{shop_id}/{voucher_id}")
    Flowable<Result<ToShopVoucherDetailDTO>> getVoucherDetail(@Path("shop_id") int shopId, @Path("voucher_id") String voucherId);

    /**
     * 套餐列表
     *
     * @param shopId 店铺id
     * @return 套餐列表
     */
    @GET(API_TS_VERSION + "combo/{shop_id}")
    Flowable<Results<ToShopComboDTO>> getComboList(@Path("shop_id") int shopId);

    /**
     * 套餐详情
     *
     * @param shopId  店铺id
     * @param comboId 套餐id
     * @return 套餐详情
     */
    @GET(API_TS_VERSION + "combo/{shop_id}/{combo_id}")
    Flowable<Result<ToShopComboDetailDTO>> getComboDetail(@Path("shop_id") int shopId, @Path("combo_id") String comboId);
}
