/*
 * Declares the customer client's HTTP API as a Retrofit service interface. It covers login and
 * tokens, the user profile, shops, menus and search, cart pricing, orders and reviews, coupons,
 * addresses and geocoding, several payment providers, group ("friends") orders, ads and
 * configuration. Retrofit builds each request from the method's annotations: the path template,
 * @Path placeholders, @Query and @QueryMap values added to the URL, @Field and @FieldMap values
 * sent as a form-encoded body, and @Body objects passed through the configured converter. The
 * methods share no state beyond the path constants, so each call stands alone. The RxJava return
 * types start the request on subscription, and Call returns start it on execute or enqueue.
 */
package com.ralleria.customer.sdk.http;

import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.adv.LauchAdv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.BetaConfig;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.config.EASIRangeData;
import com.ralleria.customer.sdk.model.config.LocationAddressRequest;
import com.ralleria.customer.sdk.model.config.LocationCheckConfig;
import com.ralleria.customer.sdk.model.config.UpdateConfig;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartResult;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderLockData;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.home.response.DeliveryFeeDiscountResponse;
import com.ralleria.customer.sdk.model.impact.ImpactResponsesBean;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.order.CancelOrderBean;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.Feedback;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;
import com.ralleria.customer.sdk.model.order.Invoice;
import com.ralleria.customer.sdk.model.order.LastArticle;
import com.ralleria.customer.sdk.model.order.LastLocation;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.order.RateCourier;
import com.ralleria.customer.sdk.model.order.RateShop;
import com.ralleria.customer.sdk.model.order.SessionOrder;
import com.ralleria.customer.sdk.model.order.Tip;
import com.ralleria.customer.sdk.model.pay.AdyenConfirm;
import com.ralleria.customer.sdk.model.pay.AdyenDropInPayment;
import com.ralleria.customer.sdk.model.pay.AdyenSetup;
import com.ralleria.customer.sdk.model.pay.AdyenVerify;
import com.ralleria.customer.sdk.model.pay.AlipaySetup;
import com.ralleria.customer.sdk.model.pay.BraintreeSetup;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.sdk.model.pay.PayPalSetup;
import com.ralleria.customer.sdk.model.pay.PaySession;
import com.ralleria.customer.sdk.model.pay.PaySessionResult;
import com.ralleria.customer.sdk.model.pay.PaySessionV2;
import com.ralleria.customer.sdk.model.pay.PaymentCollect;
import com.ralleria.customer.sdk.model.pay.PaymentConf;
import com.ralleria.customer.sdk.model.pay.PaymentRequest;
import com.ralleria.customer.sdk.model.pay.PoliPay;
import com.ralleria.customer.sdk.model.pay.StripePay;
import com.ralleria.customer.sdk.model.pay.UnionPay;
import com.ralleria.customer.sdk.model.pay.WXCPay;
import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.sdk.model.scan.WXPayInfo;
import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.sdk.model.shop.AutoViewResponse;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.shop.FoodWithShop;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.sdk.model.shop.ShareShop;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.sdk.model.shop.ShopHotSaleInfo;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.sdk.model.shop.ShopReview;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.shop.TradeInShopFoodResponse;
import com.ralleria.customer.sdk.model.shop.order.ShopBaseInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopDes;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.CouponList;
import com.ralleria.customer.sdk.model.user.CustomerRegister;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.sdk.model.user.EASIPlusBonusInfo;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.sdk.model.user.RegisterVerify;
import com.ralleria.customer.sdk.model.user.SmsBody;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.model.user.UserLocationV2;
import com.ralleria.customer.sdk.model.user.Vip;
import com.ralleria.customer.sdk.modelwest.order.OrderEn;
import com.ralleria.customer.sdk.oauth.OAuthToken;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each abstract method maps to one HTTP exchange, and Retrofit.create generates the implementation
 * at runtime. Most methods return Flowable, some return Observable for RxJava chains built on that
 * type, and a few return Call for code that runs outside Rx. Many methods end with an easi
 * boolean, which Retrofit sends as the query parameter easi=true or easi=false. Overloads that
 * share a path but take different parameters produce different query strings for the same
 * endpoint.
 */
public interface HttpService {

   String API_VERSION_EN = "/api/v7/";

   /**
    * The prefix for most paths in this interface. The leading slash makes Retrofit resolve these
    * paths from the host root of the base URL, so any path segment in the base URL is dropped. The
    * payment paths written as "api/payment/v1/..." have no leading slash, so they resolve relative
    * to the full base URL instead.
    */
   String API_VERSION = "/api/v7/";

   /**
    * Concatenated into the multipart part name in uploaduserIcon, which closes the quoted name
    * early and appends a filename attribute to the Content-Disposition header. With this value
    * every avatar upload is sent as filename "p_123456.png", whatever image the RequestBody holds.
    * Because annotation values must be compile-time constants, changing the filename means
    * changing this field.
    */
   int payimg = 123456;

   /**
    * 登录
    */
   @FormUrlEncoded
   @POST(API_VERSION + "oauth/access_token")
   Flowable<Result<OAuthToken>> accessToken(
         @Field("country_code") String country_code, @Field("password") String password,
         @Field("number") String number, @Field("automatic_reg") int automatic_reg, @Field("code") String code,
         @Field("device_token") String device_token, @Query("easi") boolean easi
   );

   /**
    * 登录 V2
    */
   @FormUrlEncoded
   @POST(API_VERSION + "oauth/access_token/v2")
   Flowable<Result<OAuthToken>> accessTokenV2(
         @FieldMap Map<String, String> fieldMap, @Field("is_allow") boolean isAllow, @Query("easi") boolean easi
   );

   /**
    * Impact 渠道订单
    */
   @POST(API_VERSION + "impact/create/order")
   Flowable<Result> orderFromImpact(
         @Body Map<String, Object> map
   );

   /**
    * Impact 渠道安装
    */
   @POST(API_VERSION + "impact/install")
   Flowable<Result> appInstallFromImpact(
         @Body Map<String, Object> map
   );

   /**
    * 创建Impact 渠道账号
    */
   @POST(API_VERSION + "impact/create/account")
   Flowable<Result> accountCreationFromImpact(
         @Body Map<String, Object> map
   );

   /**
    * 创建Impact 渠道访问
    */
   @POST(API_VERSION + "impact/pageLoad")
   Flowable<Result<ImpactResponsesBean>> appPageLoadFromImpact(
         @Body Map<String, Object> map
   );

   /**
    * 响应token失效的同步接口
    */
   @FormUrlEncoded
   @PUT(API_VERSION + "oauth/access_token")
   Call<Result<OAuthToken>> refreshToken(
         @Field("refresh_token") String refresh_token, @Query("easi") boolean easi
   );

   /**
    * 上传用户头像
    */
   @Multipart
   @POST(API_VERSION + "/user/upload/headicon")
   Flowable<Result<String>> uploaduserIcon(
         @Part("file\"; filename=\"p_" + payimg + ".png") RequestBody creq, @Query("easi") boolean easi
   );

   /**
    * 个人个心-修改昵称
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/update/name")
   Flowable<Result> updateUserName(
         @Field("name") String name, @Query("easi") boolean easi
   );

   /**
    * 个人个心-修改性别
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/update/sex")
   Flowable<Result> updateUserGender(
         @Field("sex") int sex, @Query("easi") boolean easi
   );

   /**
    * 个人个心
    */
   @GET(API_VERSION + "user/info/v2")
   Flowable<Result<UserInfo>> getUserInfo(
         @Query("easi") boolean easi
   );

   /**
    * 找回密码发送验证码
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/forgot/password/send/verify/code")
   Flowable<Result<String>> fixSms(
         @Field("country_code") String country_code, @Field("number") String number
   );

   /**
    * 找回密码修改密码
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/forgot/password")
   Flowable<Result<String>> fixOrForgetPwd(
         @Field("country_code") String country_code, @FieldMap Map<String, String> fieldMap
   );

   /**
    * 获取店铺信息-shop
    */
   @GET(API_VERSION + "shops/{id}/v3")
   Flowable<Result<ShopData>> getShopInfoById(
         @Path("id") int id, @Query("order_id") int
         orderId, @Query("query_category") int query_category, @Query("load") boolean load
   );

   /**
    * Calls the same shops/{id}/v3 endpoint as getShopInfoById, but without the order_id query
    * parameter. Use it when there is no existing order whose items should be reflected in the shop
    * data.
    */
   @GET(API_VERSION + "shops/{id}/v3")
   Flowable<Result<ShopData>> getShopInfoByIdV2(
         @Path("id") int id, @Query("query_category") int query_category, @Query("load") boolean load
   );

   /**
    * Loads the newer v4 shop description as ShopBaseInfo, separate from the v3 ShopData calls. The
    * item_query_param_version integer is sent as a query value, so callers choose which item-query
    * format the server should expect.
    */
   @GET(API_VERSION + "shops/{shop_id}/v4")
   Flowable<Result<ShopBaseInfo>> getShopBaseInfoById(
         @Path("shop_id") int shop_id, @Query("item_query_param_version") int item_query_param_version
   );

   /**
    * Returns the shop's business hours in a Results wrapper. Only the shop id goes into the path;
    * there is no easi flag and no other query parameter.
    */
   @GET(API_VERSION + "shops/{shop_id}/business_time")
   Flowable<Results<ShopBusiness>> getShopBusiness(
         @Path("shop_id") int shop_id
   );

   /**
    * Fetches the ShopDes description from the shops/en/{shop_id} path, which is separate from the
    * numbered shop-info versions above.
    */
   @GET(API_VERSION + "shops/en/{shop_id}")
   Flowable<Result<ShopDes>> getShopDes(
         @Path("shop_id") int shop_id
   );

   /**
    * Lists a shop's images in a Results wrapper, keyed only by the shop id in the path.
    */
   @GET(API_VERSION + "shops/{shop_id}/image")
   Flowable<Results<ShopImage>> getShopImageList(
         @Path("shop_id") int shop_id
   );

   /**
    * 所有开启营业店铺接口
    */
   @GET(API_VERSION + "shops")
   Flowable<Results<Shop>> getShopList(
         @Query("page") int page, @Query("page_size") int page_size, @Query("tag") String tag,
         @Query("style") String style, @Query("statistics") String statistics,
         @Query("s") String s, @Query("activity") int activity, @Query("online") int online
         , @Query("easi") boolean easi
   );

   /**
    * 获取用户收藏店铺
    */
   @Deprecated
   @GET(API_VERSION + "favs")
   Flowable<Results<Shop>> getFavShopList(
         @Query("page") int page, @Query("easi") boolean easi
   );

   /**
    * 获取用户收藏店铺 V2
    */
   @GET(API_VERSION + "favs/v3")
   Flowable<Results<ShopV2>> getFavShopListV2(
         @Query("page") int page, @Query("easi") boolean easi
   );

   /**
    * sms
    */
   @POST(API_VERSION + "sms")
   Flowable<Result<String>> sms(
         @Body SmsBody requestBody
   );

   /**
    * 获取店铺信息-product
    */
   @GET(API_VERSION + "shops/{id}/v3")
   Flowable<Result<ShopData>> getEnShopInfoById(
         @Path("id") int id, @Query("order_id") int
         orderId, @Query("friends_order_id") int friendsOrderId, @Query("query_category") int
         query_category, @Query("load") boolean load
   );

   /**
    * 获取店铺信息-product
    */
   @GET(API_VERSION + "shops/{id}/v3")
   Flowable<Result<ShopData>> getEnShopInfoById(
         @Path("id") int id, @Query("query_category") int query_category, @Query("load") boolean load
   );

   /**
    * 分类商品
    */
   @Deprecated
   @POST(API_VERSION + "orders/items/pre")
   Flowable<Result<ShopData.CategoryData>> getOrderItemPre(
         @Body PreOrderBody body, @Query("easi") boolean easi
   );

   /**
    * 计算配送费
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/v2/delivery/fee")
   Flowable<Result<Distance>> computeDeliveryDestination(
         @Field("shop_id") int shop_id, @Field("destination") String destination,
         @Field("items") String items, @Field("delivery_time") String delivery_time,
         @Field("user_address_id") String user_address_id, @Field("items_total_prices") String items_total_prices
         , @Query("easi") boolean easi
   );

   /**
    * 优惠券
    */
   @FormUrlEncoded
   @POST(API_VERSION + "coupons")
   Flowable<Result> coupon(
         @Field("promo_code") String promo_code, @Query("easi") boolean easi
   );

   /**
    * 优惠券领取-商家
    */
   @POST(API_VERSION + "coupons/merchant/{id}")
   Flowable<Result> couponMerchant(
         @Path("id") int id, @Query("easi") boolean easi
   );

   /**
    * 删除收货地址
    */
   @POST(API_VERSION + "user_address/v3/{address_id}/remove")
   Flowable<Result<ReceiveAddress>> delAddress2(
         @Path("address_id") int address_id, @Query("easi") boolean easi
   );

   /**
    * 取消订单
    */
   @DELETE(API_VERSION + "orders/{order_id}")
   Flowable<Result<String>> cancelOrder(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 获取user收货地址
    */
   @GET(API_VERSION + "user_address/v3")
   Flowable<Results<ReceiveAddress>> getUserAddress(
         @Query("shop_id") int shop_id, @Query("city_mode") String city_mode, @Query("easi") boolean easi
   );

   /**
    * 获取所有食品三类列表
    */
   @GET(API_VERSION + "items/shop/{shop_id}/items")
   Flowable<Results<ShopFood>> getShopFoodByPage(
         @Path("shop_id") int shop_id, @Query("items_query_param") String items_query_param
   );

   /**
    * 获取所有食品三类列表
    */
   @GET(API_VERSION + "items/shop/{shop_id}/items")
   Observable<Results<ShopFood>> getShopFoodByPageObservable(
         @Path("shop_id") int shop_id, @Query("items_query_param") String items_query_param
   );

   /**
    * 凑单商品列表
    */
   @GET(API_VERSION + "items/shop/{shop_id}/collect_bill")
   Flowable<Results<ShopFood>> getShopMiniDiscount(
         @Path("shop_id") int shop_id, @QueryMap Map<String, String> querys
   );

   /**
    * 获取热门食品列表的基本信息
    */
   @POST(API_VERSION + "items/shop/{shop_id}/popularize_items")
   Flowable<Result<ShopHotSaleInfo>> getShopHotSaleInfo(
         @Path("shop_id") int shop_id, @Body PreItemBody body, @Query("item_list_query_param") String item_list_query_param
   );

   /**
    * 获取热门食品列表
    */
   @GET(API_VERSION + "items/shop/{shop_id}/popularize_items")
   Flowable<Results<ShopFood>> getShopHotSaleList(
         @Path("shop_id") int shop_id, @Query("page_query_param") String page_query_param,
         @Query("page") int page
   );

   /**
    * 获取店铺的商品信息
    */
   @GET(API_VERSION + "items/{item_id}/info")
   Flowable<Result<ShopFood>> getFoodItem(
         @Path("item_id") int item_id
   );

   /**
    * Looks up the shop that owns an item, starting from the item id alone. This lets a screen that
    * only knows an item open its shop without first knowing the shop id.
    */
   @GET(API_VERSION + "shops/info_by_item_id/{item_id}")
   Flowable<Result<FoodWithShop>> getFoodWithShop(
         @Path("item_id") int item_id
   );

   /**
    * 其他-报告
    */
   @POST(API_VERSION + "orders/{report_rul}")
   Flowable<Result> postLastArticle(
         @Path(value = "report_rul", encoded = true) String report_rul, @Query("easi") boolean easi
   );

   /**
    * 获取店铺评论
    */
   @GET(API_VERSION + "shops/{shop_id}/review")
   Flowable<Results<ShopReview.ReviewsBean>> getShopReview(
         @Path("shop_id") int shop_id
   );

   /**
    * 获取店铺评论
    */
   @GET(API_VERSION + "shops/{shop_id}/review")
   Flowable<Results<ShopReview.ReviewsBean>> getShopReview(
         @Path("shop_id") int shop_id, @QueryMap Map<String, String> querys
   );

   /**
    * 获取评论评分
    */
   @GET(API_VERSION + "shops/shop/rate/{shop_id}")
   Flowable<Result<ShopReview.RateHeader>> getShopReviewScore(
         @Path("shop_id") int shop_id
   );

   /**
    * 评论翻译
    */
   @GET(API_VERSION + "translate")
   Flowable<Result<ShopReview.ReviewTrans>> reviewTrans(
         @Query("review_id") int review_id, @Query("language") String language,
         @Query("easi") boolean easi
   );

   /**
    * 提交回馈
    */
   @POST(API_VERSION + "orders/feedback")
   Flowable<Result> feedBack(
         @Body Feedback feedback, @Query("easi") boolean easi
   );

   /**
    * 催单
    */
   @POST(API_VERSION + "orders/remind/{order_id}/shop")
   Flowable<Result> rushShop(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 催单-骑手
    */
   @POST(API_VERSION + "orders/remind/{order_id}/courier")
   Flowable<Result> rushCourier(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 开票
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/invoice")
   Flowable<Result> makeInvoice(
         @Field("order_ids") String order_ids, @Field("email") String email, @Query("easi") boolean easi
   );

   /**
    * 用户领取优惠券列表
    */
   @GET(API_VERSION + "coupons/v2")
   Flowable<Results<Coupon>> getCouponList(
         @QueryMap Map<String, String> map, @Query("page") int page
         , @Query("page_size") int page_size, @Query("easi") boolean easi
   );

   /**
    * 获取购物车的优惠券
    */
   @GET(API_VERSION + "coupons/v2" + "")
   Flowable<Results<Coupon>> getCouponListV2(
         @Query("is_usable") String is_usable, @Query("shop_id") String shop_id,
         @Query("item_fee") String item_fee, @Query("delivery_type") String delivery_type
         , @Query("page") int page, @Query("page_size") int page_size, @Query("easi") boolean easi
   );

   /**
    * 优惠券数量
    */
   @GET(API_VERSION + "coupons/count")
   Flowable<Result<Integer>> getCouponCount(
         @QueryMap Map<String, String> map, @Query("easi") boolean easi
   );

   /**
    * 订单列表
    */
   @GET(API_VERSION + "orders/v2")
   Flowable<Results<Order>> getOrderList(
         @Query("type") String type, @Query("page") int page, @Query("page_size") int page_size,
         @Query("easi") boolean easi
   );

   /**
    * Sends the same query parameters as getOrderList but to the orders/en path, and returns the
    * results as OrderEn models instead of Order. Callers choose between the two by the model type
    * they need.
    */
   @GET(API_VERSION + "orders/en")
   Flowable<Results<OrderEn>> getOrderListEn(
         @Query("type") String type, @Query("page") int page, @Query("page_size") int page_size,
         @Query("easi") boolean easi
   );

   /**
    * 订单预处理
    */
   @POST(API_VERSION + "orders/pre/v3")
   Flowable<Result<OrderPreSult>> getOrderPre(
         @Body PreItemBody body, @Query("easi") boolean easi
   );

   /**
    * 获取订单内部
    */
   @GET(API_VERSION + "orders/{order_id}")
   Flowable<Result<Order>> getOrderInfoByOrderId(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 获取订单内部 v3
    */
   @GET(API_VERSION + "orders/v3/{order_id}")
   Flowable<Result<OrderV2>> getOrderInfoByOrderIdV3(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 自提-确认收货
    */
   @PUT(API_VERSION + "orders/{order_id}")
   Flowable<Result> pickUpOrder(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 评价
    */
   @GET(API_VERSION + "orders/review/shop")
   Flowable<Result<RateShop>> getRateShop(
         @Query("order_id") String order_id, @Query("type") int type, @Query("easi") boolean easi
   );

   /**
    * 准备评价快递员
    */
   @GET(API_VERSION + "orders/review/courier")
   Flowable<Result<RateCourier>> getRateCourier(
         @Query("order_id") String order_id, @Query("easi") boolean easi
   );

   /**
    * Creates a shop review. The form keys come entirely from the caller's map, so a wrong key
    * reaches the server unchecked. The PUT variant on the same path updates a review, and the
    * DELETE variant removes one by order_id.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/review/shop")
   Flowable<Result> postRateShop(
         @FieldMap Map<String, String> fieldMap, @Query("easi") boolean easi
   );

   /**
    * Creates a courier review using caller-supplied form keys. The POST, PUT and DELETE methods on
    * orders/review/courier together create, update and remove the same review.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/review/courier")
   Flowable<Result> postRateCourier(
         @FieldMap Map<String, String> fieldMap, @Query("easi") boolean easi
   );

   /**
    * 上家店评论
    */
   @FormUrlEncoded
   @PUT(API_VERSION + "orders/review/shop")
   Flowable<Result> putRateShop(
         @FieldMap Map<String, String> fieldMap, @Query("easi") boolean easi
   );

   /**
    * 上传快递员评论
    */
   @FormUrlEncoded
   @PUT(API_VERSION + "orders/review/courier")
   Flowable<Result> putRateCourier(
         @FieldMap Map<String, String> fieldMap, @Query("easi") boolean easi
   );

   /**
    * 清除评论
    */
   @DELETE(API_VERSION + "orders/review/shop")
   Flowable<Result> delRateShop(
         @Query("order_id") String order_id, @Query("easi") boolean easi
   );

   /**
    * 清除评论-快递员
    */
   @DELETE(API_VERSION + "orders/review/courier")
   Flowable<Result> delRateCourier(
         @Query("order_id") String order_id, @Query("easi") boolean easi
   );

   /**
    * 提交问卷
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/survey")
   Flowable<Result> postSurvey(
         @Field("order_id") String order_id, @Field("problem_id") String problem_id,
         @Field("reply_id") String reply_id, @Query("easi") boolean easi
   );

   /**
    * 订单评论
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/review")
   Flowable<Result> makeReview(
         @FieldMap Map<String, Object> fieldMap, @Query("easi") boolean easi
   );

   /**
    * 更新地址
    */
   @POST(API_VERSION + "user_address/v3/{address_id}")
   Flowable<Result<ReceiveAddress>> updateAddress2(
         @Path("address_id") int address_id, @Body ReceiveAddress requestBody, @Query("easi") boolean easi
   );

   /**
    * 取消订单原因
    */
   @GET(API_VERSION + "orders/comment/tags")
   Flowable<Results<String>> getOrderTags();

   /**
    * 获取地址
    */
   @GET(API_VERSION + "geo_address/place_fromtext")
   Flowable<Results<EASIAddress>> latlngToAddress(
         @Query("location") String geo_location,
         @Query("ignore_filter_geo_country_abbr") int ignoreFilterGeoCountry,
         @Query("ignore_filter_address_street_number") int ignoreFilterAddress,
         @Query("ignore_empty_message") int ignoreEmptyMessage
   );

   /**
    * 获取地址
    */
   @GET(API_VERSION + "geo_address/place_fromtext")
   Observable<Results<EASIAddress>> latlngToAddressReturnObservable(
         @Query("location") String geo_location,
         @Query("ignore_filter_geo_country_abbr") int ignoreFilterGeoCountry,
         @Query("ignore_filter_address_street_number") int ignoreFilterAddress,
         @Query("ignore_empty_message") int ignoreEmptyMessage
   );

   /**
    * 获取文本
    */
   @POST(API_VERSION + "geo_address/location_address")
   Flowable<Results<EASIAddress>> geoLocationAddress(
         @Body LocationAddressRequest geo_location
   );

   /**
    * 获取文本
    */
   @POST(API_VERSION + "geo_address/location_address")
   Observable<Results<EASIAddress>> geoLocationAddressReturnObservable(
         @Body LocationAddressRequest geo_location
   );

   /**
    * Fetches EASIRangeData for the geo_address/location_language path. This call sends no
    * parameters at all, not even the easi flag.
    */
   @GET(API_VERSION + "geo_address/location_language")
   Flowable<Results<EASIRangeData>> getLocationLanguage();

   /**
    * 搜索地址
    */
   @GET(API_VERSION + "geo_address/text_search")
   Flowable<Results<EASIAddress>> searchAddress(
         @Query("geo_country_abbr") String geo_country_abbr, @Query("address") String address
   );

   /**
    * 搜索地址
    */
   @GET(API_VERSION + "geo_address/text_search")
   Observable<Results<EASIAddress>> searchAddressToObservable(
         @Query("geo_country_abbr") String geo_country_abbr, @Query("address") String address
   );

   /**
    * 增加地址
    */
   @POST(API_VERSION + "user_address/v3")
   Flowable<Result<ReceiveAddress>> addNewAddress(
         @Body ReceiveAddress requestBody, @Query("easi") boolean easi
   );

   /**
    * 待付款订单
    */
   @GET("api/payment/v1/collect")
   Flowable<Result<PaymentCollect>> getPaymentCollect(
         @Query("easi") boolean easi
   );

   /**
    * 支付方式
    */
   @GET("api/payment/v1/{order_id}")
   Flowable<Result<PayMethod>> getPaymentMethod(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 拒绝注册协议
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/registry/reject")
   Flowable<Result> disagreeRes(@Field("number") String number);

   /**
    * 登记
    */
   @POST(API_VERSION + "user/signup/send/verify/code")
   @FormUrlEncoded
   Flowable<Result<String>> regSms(
         @Field("country_code") String country_code, @Field("number") String number,
         @Field("valid_user") int page_size
   );

   /**
    * 登记
    */
   @POST(API_VERSION + "oauth/register")
   @FormUrlEncoded
   Flowable<Result<CustomerRegister>> register(
         @FieldMap Map<String, String> fieldMap, @Field("is_allow") boolean
         is_allow, @Query("easi") boolean easi
   );

   /**
    * 登记验证
    */
   @POST(API_VERSION + "oauth/register/verify")
   @FormUrlEncoded
   Flowable<Result<RegisterVerify>> registerVerify(
         @FieldMap Map<String, String> fieldMap, @Field("is_allow") boolean
         is_allow, @Query("easi") boolean easi
   );

   /**
    * 绑定邮箱
    */
   @POST(API_VERSION + "user/send/email/code")
   @FormUrlEncoded
   Flowable<Result> bindEmail(
         @Field("email") String email, @Query("easi") boolean easi
   );

   /**
    * 解绑邮箱
    */
   @DELETE(API_VERSION + "user/delete/email")
   Flowable<Result> unbindEmail(
         @Query("easi") boolean easi
   );

   /**
    * 上报app信息
    */
   @POST(API_VERSION + "user/apps")
   @FormUrlEncoded
   Flowable<Result> uploadApps(
         @Field("i") String i, @Query("easi") boolean easi
   );

   /**
    * 删除favshop
    */
   @DELETE(API_VERSION + "favs")
   Flowable<Result> delFavShop(
         @Query("shop_id") int shop_id, @Query("easi") boolean easi
   );

   /**
    * 新增favshop
    */
   @POST(API_VERSION + "favs")
   @FormUrlEncoded
   Flowable<Result> addFavShop(
         @Field("shop_id") int shop_id, @Query("easi") boolean easi
   );

   /**
    * 扫码校验
    */
   @GET(API_VERSION + "scan/check")
   Flowable<Result<QRValue>> check(
         @Query("qrcode_val") String qrcode_val
   );

   /**
    * 充电宝租借时长与价格
    */
   @GET(API_VERSION + "scan/xdd/pay_types")
   Flowable<Results<XddPayType>> getPayTypeXdd();

   /**
    * 充电宝下单
    */
   @FormUrlEncoded
   @POST(API_VERSION + "scan/xdd/orders")
   Flowable<Result<XddScanResult>> postOrderXdd(
         @Field("qrcode_val") String qrcode_val, @Field("pay_type") String pay_type
   );

   /**
    * 充电宝订单详情
    */
   @GET(API_VERSION + "scan/xdd/orders/{order_id}")
   Flowable<Result<XddScanResult>> getXddOrderDetail(
         @Path("order_id") String order_id
   );

   /**
    * 充电宝订单微信支付
    */
   @FormUrlEncoded
   @POST(API_VERSION + "scan/xdd/wechat/setup")
   Flowable<Result<WXPayInfo>> postWechatPayXdd(
         @Field("order_id") String order_id
   );

   /**
    * 充电宝订单修改密码
    */
   @FormUrlEncoded
   @POST(API_VERSION + "scan/xdd/orders/{order_id}/pwd")
   Flowable<Result<XddScanResult>> updatePwdXdd(
         @Path("order_id") String order_id, @Field("pwd") String pwd
   );

   /**
    * 开票详情
    */
   @GET(API_VERSION + "orders/invoice")
   Flowable<Results<Invoice>> getInvoice(
         @Query("page") int page
         , @Query("page_size") int
         page_size, @Query("easi") boolean easi
   );

   /**
    * 再次下单
    */
   @GET(API_VERSION + "items/shop/{id}/order_duplicate")
   Flowable<Result<ShopData.OrderItem>> orderAgain(
         @Path("id") int shop_id,
         @Query("order_id") int order_id,
         @Query("easi") boolean easi
   );

   /**
    * 半价配送费机会
    */
   @GET(API_VERSION + "half_delivery_fee/chance/v2")
   Flowable<Result<HalfOrderCountDown>> getHalfOrder(
         @Query("easi") boolean easi
   );

   /**
    * Note the parameter order: the easi boolean comes before page, unlike most list calls here,
    * which take page first. Swapping the arguments fails to compile because the types differ, but
    * it is easy to misread at call sites.
    */
   @GET(API_VERSION + "half_delivery_fee/shops")
   Flowable<Results<Shop>> getHalfShopList(
         @Query("easi") boolean easi, @Query("page") int page
   );

   /**
    * The v3 version of getHalfShopList, returning ShopV2 items instead of Shop. It keeps the same
    * easi-then-page parameter order.
    */
   @GET(API_VERSION + "half_delivery_fee/shops/v3")
   Flowable<Results<ShopV2>> getHalfShopListV2(
         @Query("easi") boolean easi, @Query("page") int page
   );

   /**
    * 获取分享的店铺
    */
   @GET(API_VERSION + "share/shop")
   Flowable<Result<ShareShop>> getShareShop(
         @Query("shop_id") int shop_id, @Query("easi") boolean easi
   );

   /**
    * 获取分享的食物
    */
   @GET(API_VERSION + "share/shop_item")
   Flowable<Result<ShareShop>> getShareFood(
         @Query("shop_id") int shop_id, @Query("item_id") int item_id, @Query("easi") boolean easi
   );

   /**
    * 获取上次使用的地址
    */
   @GET(API_VERSION + "orders/delivery/last_address")
   Flowable<Result<LastLocation>> getLastReceiveAddress(
         @Query("easi") boolean easi
   );

   /**
    * 检查订单最新文章 ID
    */
   @GET(API_VERSION + "orders/latest/article")
   Flowable<Result<LastArticle>> getOrderLastArticle(
         @Query("easi") boolean easi
   );

   /**
    * 获取配置
    */
   @GET(API_VERSION + "configurations/home")
   Flowable<Results<HomeCard>> getConfigHome();

   /**
    * 微信等待支付
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/wechat/setup")
   Flowable<Result<WXCPay>> wxSetup(
         @Field("order_id") String order_id, @Field("method_type") int method_type,
         @Query("easi") boolean easi
   );

   /**
    * 微信等待支付状态
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/wechat/verify")
   Flowable<Result<AdyenVerify>> wxVerify(
         @Field("order_id") String order_id, @Query("easi") boolean easi
   );

   /**
    * Submits a coupon image for an order as the form field coupon_image, not as a multipart file.
    * The caller must therefore turn the image into a string first, for example an uploaded URL or
    * encoded data, and the order id goes in the path.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "orders/{order_id}/offline_coupon/upload")
   Flowable<Result> uploadWechat(
         @Path("order_id") int order_id, @Field("coupon_image") String coupon_image,
         @Query("easi") boolean easi
   );

   /**
    * Adyen准备付款
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/adyen/setup")
   Flowable<Result<AdyenSetup>> adyenSetup(
         @Field("order_id") int order_id, @Field("token") String token, @Field("return_url")
               String return_url,
         @Query("easi") boolean easi
   );

   /**
    * Verify付款确认
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/adyen/verify")
   Flowable<Result<AdyenVerify>> adyenVerify(
         @Field("order_id") int order_id, @Field("payload") String payload, @Field("status") String status,
         @Query("easi") boolean easi
   );

   /**
    * adyen状态
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/adyen/confirm")
   Flowable<Result<AdyenConfirm>> adyenConfirm(
         @Field("status") String status, @Field("order_id") int order_id, @Field("message")
               String message
   );

   /**
    * 支付宝启动支付
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/alipay/setup")
   Flowable<Result<AlipaySetup>> alipaySetup(
         @Field("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * 银联卡
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/union/setup")
   Flowable<Result<UnionPay>> getUnionPayTn(
         @Field("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Sends the union-pay payload for an order back to the server. It takes the same integer
    * order_id that getUnionPayTn uses to set up the payment, and it returns a bare Result with no
    * typed data.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/union/verify")
   Flowable<Result> verifyUnion(
         @Field("order_id") int order_id, @Field("payload") String payload,
         @Query("easi") boolean easi
   );

   /**
    * Paypal准备付款
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/paypal/setup")
   Flowable<Result<PayPalSetup>> paypalSetup(
         @Field("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * PayPal verification with form keys built by the caller, unlike the other verify calls, which
    * declare their fields. The server's expected keys are therefore not visible from this
    * signature.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/paypal/verify")
   Flowable<Result> paypalFuture(
         @FieldMap Map<String, String> fieldMap,
         @Query("easi") boolean easi
   );

   /**
    * Braintree准备付款
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/braintree/setup")
   Flowable<Result<BraintreeSetup>> braintreeSetup(
         @Field("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Braintree verification sends the order id together with the client-side nonce and device_data
    * strings, and returns a bare Result.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/braintree/verify")
   Flowable<Result> braintreeVerify(
         @Field("order_id") int order_id, @Field("nonce") String nonce,
         @Field("device_data") String device_data, @Query("easi") boolean easi
   );

   /**
    * POLi准备付款
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/poli/setup")
   Flowable<Result<PoliPay>> poliSetup(
         @Field("order_id") String order_id, @Field("result_url") String result_url,
         @Query("easi") boolean easi
   );

   /**
    * Sends the same two fields as poliSetup, order_id and result_url, both as strings, and parses
    * the reply as AdyenVerify. The wechat verify call uses that same response model.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/poli/verify")
   Flowable<Result<AdyenVerify>> poliVerify(
         @Field("order_id") String order_id, @Field("result_url") String result_url,
         @Query("easi") boolean easi
   );

   /**
    * 支付结果
    */
   @POST("api/payment/v1/result")
   Flowable<Result> paymentResult(@Body PaymentRequest paymentRequest, @Query("easi") boolean easi);

   /**
    * Posts a raw OkHttp RequestBody, so Retrofit applies no converter. The caller supplies both
    * the bytes and the media type. The path has no leading slash and resolves relative to the base
    * URL. paymentResult, getStripeSecret and the two Adyen drop-in calls share this path; only the
    * body and the response model differ.
    */
   @POST("api/payment/v1/result")
   Flowable<Result> adyenWechatResult(@Body RequestBody requestBody, @Query("easi") boolean easi);

   /**
    * Same path as adyenWechatResult, but the return type is Call, so the request runs only when
    * the caller invokes execute(), which blocks, or enqueue(). This suits callback-based SDK hooks
    * that need a result outside an Rx chain. The response is parsed as AdyenDropInPayment.
    */
   @POST("api/payment/v1/result")
   Call<Result<AdyenDropInPayment>> adyenmakePaymentsCall(@Body RequestBody requestBody, @Query("easi") boolean easi);

   /**
    * Signature is identical to adyenmakePaymentsCall, with the same path, raw body, Call return
    * and AdyenDropInPayment model. Only the method name tells the two steps apart, so callers
    * choose the step by which method they invoke.
    */
   @POST("api/payment/v1/result")
   Call<Result<AdyenDropInPayment>> adyenMakeDetailsCall(@Body RequestBody requestBody, @Query("easi") boolean easi);

   /**
    * 支付配置
    */
   @POST("api/payment/v1/conf")
   Flowable<Result<PaymentConf>> paymentConf(@Body PaymentRequest paymentRequest, @Query("easi") boolean easi);

   /**
    * Stripe支付
    */
   @POST("api/payment/v1/result")
   Flowable<Result<StripePay>> getStripeSecret(@Body PaymentRequest paymentRequest, @Query("easi") boolean easi);

   /**
    * The v2 payment session path starts with a slash, so it resolves from the host root. The v1
    * session path below has no leading slash and resolves relative to the base URL. The request
    * body is PaySessionV2, and the reply is a SessionOrder.
    */
   @POST("/api/payment/v2/session")
   Flowable<Result<SessionOrder>> sessionOrder(@Body PaySessionV2 paySessionV2, @Query("easi") boolean easi);

   /**
    * Polls the status of a v2 payment session. The order id goes in the path and txn_no goes in
    * the query; if txnNo is null, Retrofit leaves that query parameter out.
    */
   @GET("/api/payment/v2/session/{order_id}/status")
   Flowable<Result> sessionStatus(@Path("order_id") int orderId, @Query("txn_no") String txnNo, @Query("easi") boolean easi);

   /**
    * The v1 payment session call: it posts a PaySession and returns PaySessionResult. It sits
    * beside the v2 sessionOrder call with a different path base and different models.
    */
   @POST("api/payment/v1/session")
   Flowable<Result<PaySessionResult>> paymentSession(@Body PaySession paySession, @Query("easi") boolean easi);

   /**
    * 广告位
    */
   @GET(API_VERSION + "advs/carousel/v2")
   Flowable<Result<BannerAdv>> getAdvCarousel(
         @QueryMap Map<String, String> map
   );

   /**
    * 获取成功页面障碍物广告图片
    */
   @GET(API_VERSION + "advs/order")
   Flowable<Results<Adv>> getAdvOrder();

   /**
    * 获取启动页广告
    */
   @GET(API_VERSION + "advs/launch")
   Flowable<Result<LauchAdv>> getAdvLaunch();

   /**
    * 获取城市配置信息
    */
   @GET(API_VERSION + "cities/location3")
   Flowable<Result<UserLocationV2>> getHomeAndConfigByCityId(
         @Query("city_id") String city_id
   );

   /**
    * Sends whatever entries the map holds as query parameters on cities/location3. The
    * getHomeAndConfigByCityId and getHomeAndConfigByLatlng overloads send only city_id or only lat
    * to the same path. Retrofit converts each Object value with toString, so for example an
    * Integer 12 becomes "12".
    */
   @GET(API_VERSION + "cities/location3")
   Flowable<Result<UserLocationV2>> getHomeAndConfigByParam(@QueryMap Map<String, Object> params);

   /**
    * 获取配置信息当前定位
    */
   @GET(API_VERSION + "cities/location3")
   Flowable<Result<UserLocationV2>> getHomeAndConfigByLatlng(
         @Query("lat") String lat
   );

   /**
    * 定位变化提示
    */
   @GET(API_VERSION + "home/location_tips")
   Flowable<Result<LocationCheckConfig>> checkLocation(
         @Query("old_location") String old_location, @Query("new_location") String new_location
   );

   /**
    * Alipay验证支付状态
    */
   @FormUrlEncoded
   @POST(API_VERSION + "payments/alipay/verify")
   Flowable<Result> alipayVerify(
         @Field("order_id") int order_id, @Field("result_data") String result_data, @Query("easi") boolean easi
   );

   /**
    * 食品列表加和
    */
   @POST(API_VERSION + "orders/unified_calc")
   Flowable<Result<OrderCalc>> getOrderCalc(
         @Body PreOrderBody preOrderBody, @Query("easi") boolean easi
   );

   /**
    * 领取[EASI+]卡券
    */
   @FormUrlEncoded
   @POST(API_VERSION + "vip/bonus_item")
   Flowable<Result> bonusCoupon(
         @Field("item_id") int item_id, @Query("easi") boolean easi
   );

   /**
    * 获取用户版本更新
    */
   @GET(API_VERSION + "user/force/update")
   Flowable<Result<UpdateConfig>> getUpdateInfo();

   /**
    * 短信确认
    */
   @FormUrlEncoded
   @POST("/api/v7/user/login/sms")
   Flowable<Result<String>> loginSms(
         @Field("country_code") String country_code, @Field("number") String number
   );

   /**
    * 删除其他账号登录
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/account_unbind")
   Flowable<Result> unbindOtherAccount(
         @Field("account_type") String account_type,
         @Query("easi") boolean easi
   );

   /**
    * 提交beta的反馈
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/android/beta/feedback")
   Flowable<Result> feedbackBeta(
         @Field("version") String version, @Field("feedback_type") int feedback_type
   );

   /**
    * 获取beta信息
    */
   @FormUrlEncoded
   @POST(API_VERSION + "user/android/beta")
   Flowable<Result<BetaConfig>> getBetaInfo(
         @Field("build") String build
   );

   /**
    * 添加评论
    */
   @POST(API_VERSION + "orders/additional/review")
   @FormUrlEncoded
   Flowable<Result> postAddReview(
         @FieldMap Map<String, String> map,
         @Query("easi") boolean easi
   );

   /**
    * 评论点赞
    */
   @POST(API_VERSION + "orders/review/like")
   Flowable<Result> reviewLike(
         @Body Map<String, Object> map,
         @Query("easi") boolean easi
   );

   /**
    * 弹窗广告
    */
   @GET(API_VERSION + "advs/popup")
   Flowable<Result<Adv>> getAdvPopup();

   /**
    * 上传DEVICE TOKEN , 是否同意权限
    */
   @POST(API_VERSION + "user/device_token")
   @FormUrlEncoded
   Flowable<Result> uploadDeviceToken(
         @Field("device_token") String device_token,
         @Field("android_device_service_type") String androidDeviceServiceType,
         @Field("is_allow") boolean is_allow,
         @Field("idfa_adid") String idfa_adid,
         @Query("load") boolean load
   );

   /**
    * Form-encoded close notice whose keys come only from the map. Values are Objects that Retrofit
    * converts to strings, and no easi flag is added.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "reminder/close")
   Flowable<Result> uploadCloseReminder(
         @FieldMap Map<String, Object> map
   );

   /**
    * Records search keywords as one form field, keywords. Callers that have several words must
    * join them into a single string before the call.
    */
   @FormUrlEncoded
   @POST(API_VERSION + "analysis/search/keyword")
   Flowable<Result> uploadSearchKeyword(
         @Field("keywords") String keywords, @Query("easi") boolean easi
   );

   /**
    * 获取骑手打赏状态
    */
   @GET(API_VERSION + "orders/reward/courier/paid/{order_id}")
   Flowable<Result<RateCourier.RewardState>> getCourierReward(
         @Path("order_id") String order_id,
         @Query("easi") boolean easi
   );

   /**
    * 打赏骑手
    */
   @PUT(API_VERSION + "orders/reward/courier/{order_id}")
   Flowable<Result<RateCourier.CourierRewardResult>> putCourierReward(
         @Path("order_id") String order_id,
         @Body RateCourier.CourierReward courierReward,
         @Query("easi") boolean easi
   );

   /**
    * Fetches ShopFood items tied to a review, with the review id in the path. This lets a review
    * screen show the items it mentions.
    */
   @GET(API_VERSION + "shops/review/car/{review_id}")
   Flowable<Results<ShopFood>> getLikeFoods(
         @Path("review_id") int review_id, @Query("easi") boolean easi
   );

   /**
    * 首页头部数据
    */
   @GET("/api/v7/home/home_data/v3")
   Flowable<Result<AutoViewResponse>> getShopHeadData(@QueryMap Map<String, Object> map);

   /**
    * 到店首页头部数据
    */
   @GET("/api/v7/home/home_data/to_store")
   Flowable<Result<AutoViewResponse>> getToShopHeadData(@QueryMap Map<String, Object> map);

   /**
    * 首页任务横幅
    */
   @GET(API_VERSION + "configurations/home/task/info")
   Flowable<Results<TaskBannerBean>> getHomeTaskBanner();

   /**
    * First of three overloads on the countries endpoint. This one sends only the integer type
    * query parameter.
    */
   @GET(API_VERSION + "countries")
   Flowable<Results<Country>> getCountry(@Query("type") int type);

   /**
    * Adds geo_country_abbr next to type, to narrow the country list. If geo_country_abbr is null,
    * Retrofit omits it and the request matches the single-parameter overload.
    */
   @GET(API_VERSION + "countries")
   Flowable<Results<Country>> getCountry(@Query("type") int type, @Query("geo_country_abbr") String geo_country_abbr);

   /**
    * Sends any combination of query keys, converting each value with toString. Use this overload
    * when the fixed-parameter overloads do not cover the filter needed.
    */
   @GET(API_VERSION + "countries")
   Flowable<Results<Country>> getCountry(@QueryMap Map<String, Object> map);

   /**
    * Requests the cities endpoint with no query parameters. The overloads below add a type
    * parameter or an arbitrary query map to the same path.
    */
   @GET(API_VERSION + "cities")
   Flowable<Results<City>> getCity();

   /**
    * Filters the cities list by the integer type query parameter.
    */
   @GET(API_VERSION + "cities")
   Flowable<Results<City>> getCity(@Query("type") int type);

   /**
    * Passes all query keys through the map. Values are Objects that Retrofit converts to strings.
    */
   @GET(API_VERSION + "cities")
   Flowable<Results<City>> getCity(@QueryMap Map<String, Object> map);

   /**
    * Loads the filter options for shop lists. The map supplies context such as location or
    * category keys, and easi is sent as a separate query parameter.
    */
   @GET(API_VERSION + "shops/filters")
   Flowable<Results<Filter>> getShopFilter(@QueryMap Map<String, String> map, @Query("easi") boolean easi);

   /**
    * Map-driven shop list on the v2 path, returning ShopV2 items in a Results list wrapper.
    */
   @GET(API_VERSION + "shops/v2")
   Flowable<Results<ShopV2>> getShopListV2(@QueryMap Map<String, String> map, @Query("easi") boolean easi);

   /**
    * The v3 shop list returns a single ShopV3 object in a Result, not a Results list. Callers get
    * the shops from inside that object, not as the top-level list.
    */
   @GET(API_VERSION + "shops/v3")
   Flowable<Result<ShopV3>> getShopListV3(@QueryMap Map<String, Object> map, @Query("easi") boolean easi);

   /**
    * Map-based overload of getShopList on the same shops path. Any of the explicit parameters of
    * the other overload, such as page, page_size or tag, can be supplied here as map keys instead.
    */
   @GET(API_VERSION + "shops")
   Flowable<Results<Shop>> getShopList(@QueryMap Map<String, String> map, @Query("easi") boolean easi);

   /**
    * Autocomplete suggestions for the search box. It returns an Observable, which fits operators
    * that cancel an earlier request while the user keeps typing.
    */
   @GET(API_VERSION + "smartbox/search")
   Observable<Results<SearchAutoWord>> getSearchAutoWordObservable(@QueryMap Map<String, String> map, @Query("easi") boolean easi);

   /**
    * Full search results as a Flowable. getSearchDataObservable sends the same request to the same
    * path for Observable-based chains.
    */
   @GET(API_VERSION + "shops/search")
   Flowable<Results<SearchData>> getSearchData(@QueryMap Map<String, String> map, @Query("easi") boolean easi);

   /**
    * Observable twin of getSearchData, with the same path, parameters and models.
    */
   @GET(API_VERSION + "shops/search")
   Observable<Results<SearchData>> getSearchDataObservable(@QueryMap Map<String, String> map, @Query("easi") boolean easi);

   /**
    * Creates a group order from a cart body (PreItemBody). The returned GroupOrder carries the
    * state that the lock, unlock, join and cancel calls below act on through its order id.
    */
   @POST(API_VERSION + "friends_orders/create")
   Flowable<Result<GroupOrder>> createGroupOrder(
         @Body PreItemBody preItemBody, @Query("easi") boolean easi
   );

   /**
    * Validates a cart against a shop's current menu and returns the adjusted order items. There is
    * no easi flag on this call.
    */
   @POST(API_VERSION + "items/shop/{id}/check")
   Flowable<Result<ShopData.OrderItem>> checkShopCart(
         @Path("id") int id,
         @Body PreItemBody preItemBody
   );

   /**
    * Posts the cart body to the global shopping cart endpoint and returns a GlobalCartResult.
    * Unlike checkShopCart, it has no shop id in the path.
    */
   @POST(API_VERSION + "shops/global_shopping_cart")
   Flowable<Result<GlobalCartResult>> getGlobalCartData(
         @Body PreItemBody preItemBody,
         @Query("easi") boolean easi
   );

   /**
    * Searches one shop's items, paged. item_list_query_param is passed through as an opaque
    * string, and the page number counts separately for each search_val.
    */
   @GET(API_VERSION + "items/shop/{shop_id}/search")
   Flowable<Results<ShopFood>> searchShopFoodByShopId(
         @Path("shop_id") int shop_id,
         @Query("search_val") String search_val,
         @Query("page") int page,
         @Query("item_list_query_param") String item_list_query_param
   );

   /**
    * This path is written out in full with a leading slash, so it resolves the same way as
    * API_VERSION paths. It returns the shop's menu state for editing a given group order,
    * identified by friends_order_id.
    */
   @GET("/api/v7/items/shop/{shop_id}/friends_order")
   Flowable<Result<ShopData.OrderItem>> getEditGroupOrderMenu(
         @Path("shop_id") int shop_id,
         @Query("friends_order_id") int friends_order_id,
         @Query("easi") boolean easi
   );

   /**
    * Locks a group order and returns GroupOrderLockData, which is a different model from the
    * GroupOrder that unlock returns.
    */
   @POST(API_VERSION + "friends_orders/{order_id}/lock")
   Flowable<Result<GroupOrderLockData>> lockGroupOrder(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Unlocks a group order and returns the updated GroupOrder, so callers can refresh their view
    * from the reply without reloading.
    */
   @POST(API_VERSION + "friends_orders/{order_id}/unlock")
   Flowable<Result<GroupOrder>> unlockGroupOrder(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Cancels a group order by id and returns a bare Result with no order data.
    */
   @POST(API_VERSION + "friends_orders/{order_id}/canceled")
   Flowable<Result> cancelGroupOrder(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Fetches the user's most recent group order, if any, with no id needed. This lets the app
    * resume an open group order.
    */
   @GET(API_VERSION + "friends_orders/last")
   Flowable<Result<GroupOrder>> checkLastGroupOrder(
         @Query("easi") boolean easi
   );

   /**
    * Loads the full GroupOrder by id. It returns the same model as create, unlock and join.
    */
   @GET(API_VERSION + "friends_orders/{order_id}")
   Flowable<Result<GroupOrder>> loadGroupOrderData(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Returns the items of the group order keyed by order id, using the GroupOrderLockData model
    * that lock also returns.
    */
   @GET(API_VERSION + "friends_orders/{order_id}/join_item")
   Flowable<Result<GroupOrderLockData>> getGroupOrderItemsByUser(
         @Path("order_id") int order_id, @Query("easi") boolean easi
   );

   /**
    * Joins a group order by posting the participant's cart body. The path id selects the order,
    * and the reply is the updated GroupOrder.
    */
   @POST(API_VERSION + "friends_orders/{order_id}/join")
   Flowable<Result<GroupOrder>> joinGroupOrder(
         @Path("order_id") int order_id,
         @Body PreItemBody preItemBody,
         @Query("easi") boolean easi
   );

   /**
    * Removes a participant from a group order. The user and any other keys come from the params
    * map, which is sent as the JSON or converter body, not as form fields.
    */
   @POST(API_VERSION + "friends_orders/{order_id}/delete_user")
   Flowable<Result<GroupOrder>> groupOrderDeleteUser(
         @Path("order_id") int order_id, @Body Map<String, Object> params,
         @Query("easi") boolean easi
   );

   /**
    * History coupons, paged. The map supplies the filter keys, while page and page_size are
    * explicit query parameters added after the map's entries.
    */
   @GET("/api/v7/coupons/v3/history")
   Flowable<Results<Coupon>> getHistoryCouponList(
         @QueryMap Map<String, String> map, @Query("page") int page, @Query("page_size") int page_size,
         @Query("easi") boolean easi
   );

   /**
    * 店铺常存通知，看过之后请求后台
    */
   @POST(API_VERSION + "shops/{shop_id}/read_shop_notice")
   Flowable<Result> readShopNotice(
         @Path("shop_id") int shop_id, @Query("easi") boolean easi
   );

   /**
    * Loads the hot search keywords, with no parameters.
    */
   @GET(API_VERSION + "shops/hot/search")
   Flowable<Results<SearchKey>> getHotSearch();

   /**
    * Hot-sale activity data. The whole query comes from the caller's map, and no easi flag is
    * added.
    */
   @GET(API_VERSION + "act/hot_sale")
   Flowable<Result<HotSale>> getHotSale(@QueryMap Map<String, String> map);

   /**
    * Loads the data for the membership open flow. This call takes no parameters.
    */
   @GET("/api/v7/vip/mini_open")
   Flowable<Result<EASIPlusOpen>> getEASIPlusOpenInfo();

   /**
    * Returns the current user's membership status as a Vip model from the v2 banner endpoint.
    */
   @GET("/api/v7/vip/user/status/banner/v2")
   Flowable<Result<Vip>> getVipInfo();

   /**
    * The boolean parameter named flag is sent as the load query parameter, not as easi.
    */
   @GET("/api/v7/vip/user/status/banner/mini")
   Flowable<Result<EASIPlusBanner>> getEASIPlusBanner(@Query("load") boolean flag);

   /**
    * Here flag is sent as easi=true or easi=false, the same as the easi parameter elsewhere.
    */
   @GET("/api/v7/vip/mini_bonus_item")
   Flowable<Result<EASIPlusBonusInfo>> getEASIPlusBonusList(@Query("easi") boolean flag);

   /**
    * The v2 order delete path. biz_type tells the server which kind of order the id refers to, and
    * the reply is a CancelOrderBean, not a bare Result.
    */
   @DELETE("/api/v7/orders/v2/{order_id}")
   Flowable<Result<CancelOrderBean>> deleteOrCancelOrder(
         @Path("order_id") int order_id,
         @Query("biz_type") String biz_type,
         @Query("easi") boolean flag
   );

   /**
    * A PUT to the same v2 order path that deleteOrCancelOrder uses with DELETE. Here it
    * acknowledges receipt, with biz_type again selecting the order kind.
    */
   @PUT("/api/v7/orders/v2/{order_id}")
   Flowable<Result> ackOrderReceive(
         @Path("order_id") int order_id, @Query("biz_type") String biz_type, @Query("easi") boolean flag
   );

   /**
    * Merchant coupons, paged, with filters from the map. It has the same shape as
    * getHistoryCouponList but a different path.
    */
   @GET("/api/v7/coupons/merchant")
   Flowable<Results<Coupon>> getMerchantCouponList(
         @QueryMap Map<String, String> map, @Query("page") int page, @Query("page_size") int page_size,
         @Query("easi") boolean flag
   );

   /**
    * Loads the tip options for a shop's order screen. The id in the path is a shop id, not an
    * order id.
    */
   @GET(API_VERSION + "shops/{id}/order/tip/v2")
   Flowable<Result<Tip>> getOrderTip(
         @Path("id") int id, @Query("easi") boolean flag
   );

   /**
    * Places an order from a flat map of form fields. The server validates the keys, so whoever
    * builds the map must match the expected field names. A successful call returns the created
    * Order.
    */
   @FormUrlEncoded
   @POST("/api/v7/orders/v3")
   Flowable<Result<Order>> makeOrder(
         @FieldMap Map<String, String> params,
         @Query("easi") boolean easi
   );

   /**
    * Builds exactly the same request as makeOrder: same path, same form map and same easi query.
    * Only the deprecation marker sets it apart.
    */
   @FormUrlEncoded
   @POST("/api/v7/orders/v3")
   @Deprecated
   Flowable<Result<Order>> makeOrderEn(
         @FieldMap Map<String, String> params,
         @Query("easi") boolean easi
   );

   /**
    * 用户专属优惠券
    */
   @GET(API_VERSION + "coupons/user/exclusive")
   Flowable<Result<RedPkg>> getRedPkg(
         @Query("easi") boolean easi
   );

   /**
    * 获取新版优惠券
    */
   @GET(API_VERSION + "coupons/v3")
   Flowable<Result<CouponList>> getEnCouponList(
         @QueryMap Map<String, String> type, @Query("page") int page,
         @Query("page_size") int page_size, @Query("easi") boolean easi
   );

   /**
    * POSTs with no parameters or declared body, so Retrofit sends an empty request body. The call
    * registers interest in service opening in the city.
    */
   @POST(API_VERSION + "cities/hope_open_city")
   Flowable<Result> hopeOpenCity();

   /**
    * Marks a red-dot indicator as read. The click string identifies which indicator, and it is
    * form-encoded.
    */
   @POST(API_VERSION + "cities/red_point_read")
   @FormUrlEncoded
   Flowable<Result> clearRedPoint(
         @Field("click") String click, @Query("easi") boolean easi
   );

   /**
    * Ends the session on the server. Any locally stored token is left untouched by this call.
    */
   @POST(API_VERSION + "user/logout")
   Flowable<Result> logout(
         @Query("easi") boolean easi
   );

   /**
    * Fetches the trade-in item data for a shop, keyed only by the shop id.
    */
   @GET("/api/v7/shops/full_change/{shop_id}")
   Flowable<Result<TradeInShopFoodResponse>> getShopTradeInFoodInfo(
         @Path("shop_id") int shop_id
   );

   /**
    * Returns the list of options shown on the user's "me" screen. This call sends no parameters.
    */
   @GET("/api/v7/user/me")
   Flowable<Results<MeOption>> getMeOption();

   /**
    * Sends easi as its own query parameter alongside whatever keys the map supplies. If the map
    * also holds an easi key, both values are added to the URL.
    */
   @GET("/api/v7/delivery_fee_discount")
   Flowable<Results<DeliveryFeeDiscountResponse>> getDeliveryFeeDiscount(
         @Query("easi") boolean easi,
         @QueryMap Map<String, Object> map
   );

   /**
    * Claims a delivery fee discount using form fields taken only from the map. No easi flag is
    * added here.
    */
   @FormUrlEncoded
   @POST("/api/v7/delivery_fee_discount/collect")
   Flowable<Result> receiveDeliveryFeeDiscount(
         @FieldMap Map<String, Object> map
   );

   /**
    * Returns the available delivery time slots for a shop. delivery_type is passed as a string, so
    * the same call can serve more than one delivery mode.
    */
   @GET("/api/v7/shops/{shop_id}/delivery_time")
   Flowable<Results<DeliveryTime>> getDeliveryTime(
         @Path("shop_id") int shop_id,
         @Query("delivery_type") String delivery_type
   );

   /**
    * The only path in this interface under /api/v5/ rather than v7 or the payment prefixes. It
    * returns an untyped Result.
    */
   @GET("/api/v5/home/configuration")
   Flowable<Result> test(
         @Query("easi") boolean easi
   );
}
