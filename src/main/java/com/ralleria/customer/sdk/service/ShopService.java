/*
 * Shop calls mostly take an int shop id and report through the subscriber. Three instead return an
 * RxJava Observable, which the caller must subscribe to on threads it chooses.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartResult;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.sdk.model.shop.AutoViewResponse;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.shop.FoodWithShop;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.sdk.model.shop.ShareShop;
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

import io.reactivex.Observable;

import java.util.Map;

/**
 * Shops, their menus, reviews, search and the cart checks made from a shop page. Each call sends
 * one request and hands the result to the subscriber on the main thread.
 */
public interface ShopService {

    /**
     * Three shop-page reads share ShopData: the V2 call takes only the shop and category,
     * getShopInfoById adds an order id, and getEnShopInfoById also adds friendsOrderId.
     */
    void getShopInfoByIdV2(BaseProgressSubscriber<Result<ShopData>> subscriber, int shopId, int queryCategory);

    void getShopInfoById(BaseProgressSubscriber<Result<ShopData>> subscriber, int shopId, int orderId, int queryCategory);

    void getEnShopInfoById(BaseProgressSubscriber<Result<ShopData>> subscriber, int shopId, int orderId, int friendsOrderId, int queryCategory);

    void getShopBaseInfoById(BaseProgressSubscriber<Result<ShopBaseInfo>> subscriber, int shopId);

    /**
     * V2 returns a list of ShopV2 in Results, while V3 returns one ShopV3 in Result and accepts
     * any value type in its map.
     */
    void getShopListV2(BaseProgressSubscriber<Results<ShopV2>> subscriber, Map<String, String> params);

    void getShopListV3(BaseProgressSubscriber<Result<ShopV3>> subscriber, Map<String, ?> params);

    void getFavShopListV2(BaseProgressSubscriber<Results<ShopV2>> subscriber, int page);

    void getHalfShopListV2(BaseProgressSubscriber<Results<ShopV2>> subscriber, int page);

    void addFavShop(BaseProgressSubscriber<Result> subscriber, int shopId);

    void delFavShop(BaseProgressSubscriber<Result> subscriber, int shopId);

    void getShopFilter(BaseProgressSubscriber<Results<Filter>> subscriber, Map<String, String> params);

    void getHotSale(BaseProgressSubscriber<Result<HotSale>> subscriber, Map<String, String> params);

    /**
     * Unlike the other methods, these two take params first and the subscriber second.
     */
    void getAutoHeaderData(Map<String, Object> params, BaseProgressSubscriber<Result<AutoViewResponse>> subscriber);

    void getAutoHeaderDataInToStore(Map<String, Object> params, BaseProgressSubscriber<Result<AutoViewResponse>> subscriber);

    void getShopBusiness(BaseProgressSubscriber<Results<ShopBusiness>> subscriber, int shopId);

    void getShopDes(BaseProgressSubscriber<Result<ShopDes>> subscriber, int shopId);

    /**
     * Results here wraps a list of ShopImage, each exposing only getImage.
     */
    void getShopImageList(BaseProgressSubscriber<Results<ShopImage>> subscriber, int shopId);

    void getShareShop(BaseProgressSubscriber<Result<ShareShop>> subscriber, int shopId);

    void getShareFood(BaseProgressSubscriber<Result<ShareShop>> subscriber, int shopId, int itemId);

    /**
     * The score and the review list come from two separate calls; the list also takes a parameter
     * map.
     */
    void getShopReviewScore(BaseProgressSubscriber<Result<ShopReview.RateHeader>> subscriber, int shopId);

    void getShopReview(BaseProgressSubscriber<Results<ShopReview.ReviewsBean>> subscriber, int shopId, Map<String, String> params);

    void getLikeFoods(BaseProgressSubscriber<Results<ShopFood>> subscriber, int reviewId);

    void postReviewLike(BaseProgressSubscriber<Result> subscriber, int reviewId, boolean like);

    /**
     * The language is passed as given, and the translation comes back as ShopReview.ReviewTrans.
     */
    void postReviewTrans(BaseProgressSubscriber<Result<ShopReview.ReviewTrans>> subscriber, int reviewId, String language);

    void getShopMiniDiscount(BaseProgressSubscriber<Results<ShopFood>> subscriber, int shopId, Map<String, String> params);

    /**
     * Hot-sale info and list both take a query parameter string as given; the list is also paged
     * by page number.
     */
    void getShopHotSaleInfo(BaseProgressSubscriber<Result<ShopHotSaleInfo>> subscriber, int shopId, PreItemBody body, String itemListQueryParam);

    void getShopHotSaleList(BaseProgressSubscriber<Results<ShopFood>> subscriber, int shopId, String pageQueryParam, int page);

    void getShopTradeInFoodInfo(BaseProgressSubscriber<Result<TradeInShopFoodResponse>> subscriber, int shopId);

    /**
     * Not subscribed here: the caller must subscribe and pick the threads.
     */
    Observable<Results<ShopFood>> getShopFoodByPageObservable(int shopId, String itemsQueryParam);

    void searchShopFoodByShopId(BaseProgressSubscriber<Results<ShopFood>> subscriber, int shopId, String keyword, int page, String itemListQueryParam);

    void getFoodItem(BaseProgressSubscriber<Result<ShopFood>> subscriber, int itemId);

    void getFoodWithShop(BaseProgressSubscriber<Result<FoodWithShop>> subscriber, int itemId);

    /**
     * checkShopCart, orderAgain and getEditGroupOrderMenu all return ShopData.OrderItem, so one
     * handler can read each reply.
     */
    void checkShopCart(BaseProgressSubscriber<Result<ShopData.OrderItem>> subscriber, int shopId, PreItemBody body);

    void orderAgain(BaseProgressSubscriber<Result<ShopData.OrderItem>> subscriber, int shopId, int orderId);

    void getEditGroupOrderMenu(BaseProgressSubscriber<Result<ShopData.OrderItem>> subscriber, int shopId, int friendsOrderId);

    /**
     * Creating a group order and loading the global cart also take a PreItemBody, the same body
     * type as checkShopCart.
     */
    void createGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber, PreItemBody body);

    void getGlobalCartData(BaseProgressSubscriber<Result<GlobalCartResult>> subscriber, PreItemBody body);

    void readShopNotice(BaseProgressSubscriber<Result> subscriber, int shopId);

    /**
     * deliveryType is a String passed as given; the reply is a list of DeliveryTime.
     */
    void getDeliveryTime(BaseProgressSubscriber<Results<DeliveryTime>> subscriber, int shopId, String deliveryType);

    /**
     * Same signature as OrderService.getHalfOrderV2.
     */
    void getHalfOrderV2(BaseProgressSubscriber<Result<HalfOrderCountDown>> subscriber);

    void getHotSearch(BaseProgressSubscriber<Results<SearchKey>> subscriber);

    /**
     * Search data comes two ways, as a subscriber call and as an Observable with the same map and
     * result; auto words come only as an Observable.
     */
    void getSearchData(BaseProgressSubscriber<Results<SearchData>> subscriber, Map<String, String> params);

    Observable<Results<SearchData>> getSearchDataObservable(Map<String, String> params);

    Observable<Results<SearchAutoWord>> getSearchAutoWord(Map<String, String> params);
}
