/*
 * Shop, menu, review, cart and search requests all pass through here to the client's HttpService
 * routes. Most methods build the route call from their arguments, add a constant last argument
 * where the route takes one, and give it with the caller's subscriber to toFlowable, which runs it
 * and reports the result; they return nothing. Three methods instead return the route's Observable
 * without subscribing, so the caller composes it and subscribes itself. Apart from the client held
 * by BaseService and one constant, the class keeps no state.
 */
package com.ralleria.customer.sdk.service.impl;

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
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.ShopService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method sends the matching HttpService route through the client and subscribes the caller's
 * subscriber to it.
 */
public class ShopServiceImpl extends BaseService implements ShopService {

    /**
     * Sent with every getShopBaseInfoById call as the item query parameter version, so changing it
     * changes what every caller of that method asks for.
     */
    private static final int ITEM_QUERY_PARAM_VERSION = 1;

    /**
     * The client is the only dependency, and every method reads its service afresh through
     * getService on each call rather than caching it.
     */
    public ShopServiceImpl(BaseServiceClient client) {
        super(client);
    }

    /**
     * The V2 lookup takes no order id; like the other shop info calls, it passes false as the
     * route's last argument, which is fixed here and not chosen by the caller.
     */
    @Override
    public void getShopInfoByIdV2(BaseProgressSubscriber<Result<ShopData>> subscriber, int shopId, int queryCategory) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopInfoByIdV2(shopId, queryCategory, false), subscriber);
    }

    /**
     * Takes an order id between the shop id and the category, unlike getShopInfoByIdV2; the route
     * again gets false as its last argument.
     */
    @Override
    public void getShopInfoById(BaseProgressSubscriber<Result<ShopData>> subscriber, int shopId, int orderId, int queryCategory) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopInfoById(shopId, orderId, queryCategory, false), subscriber);
    }

    /**
     * Takes an order id and then a friends order id, besides the shop and the category; swapping
     * the two ints still compiles but sends the wrong ids.
     */
    @Override
    public void getEnShopInfoById(BaseProgressSubscriber<Result<ShopData>> subscriber, int shopId, int orderId, int friendsOrderId, int queryCategory) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getEnShopInfoById(shopId, orderId, friendsOrderId, queryCategory, false), subscriber);
    }

    /**
     * Asks the v4 shop route for the item query parameters in their current version.
     */
    @Override
    public void getShopBaseInfoById(BaseProgressSubscriber<Result<ShopBaseInfo>> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopBaseInfoById(shopId, ITEM_QUERY_PARAM_VERSION), subscriber);
    }

    @Override
    public void getShopListV2(BaseProgressSubscriber<Results<ShopV2>> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopListV2(params, false), subscriber);
    }

    @Override
    public void getShopListV3(BaseProgressSubscriber<Result<ShopV3>> subscriber, Map<String, ?> params) {
        // The route gets a new HashMap holding the caller's entries, so it receives a concrete map
        // type instead of Map<String, ?>, and later changes to the caller's map do not reach the
        // request.
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopListV3(new HashMap<>(params), false), subscriber);
    }

    @Override
    public void getFavShopListV2(BaseProgressSubscriber<Results<ShopV2>> subscriber, int page) {
        // The favourite list, add and delete calls pass true as the last argument, where the shop
        // listing calls pass false.
        baseServiceClient.toFlowable(baseServiceClient.getService().getFavShopListV2(page, true), subscriber);
    }

    @Override
    public void getHalfShopListV2(BaseProgressSubscriber<Results<ShopV2>> subscriber, int page) {
        // Here the constant true comes before the page number, the reverse of getFavShopListV2's
        // argument order.
        baseServiceClient.toFlowable(baseServiceClient.getService().getHalfShopListV2(true, page), subscriber);
    }

    @Override
    public void addFavShop(BaseProgressSubscriber<Result> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().addFavShop(shopId, true), subscriber);
    }

    @Override
    public void delFavShop(BaseProgressSubscriber<Result> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().delFavShop(shopId, true), subscriber);
    }

    @Override
    public void getShopFilter(BaseProgressSubscriber<Results<Filter>> subscriber, Map<String, String> params) {
        // The params map is handed over as it is, not copied as in getShopListV3.
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopFilter(params, false), subscriber);
    }

    @Override
    public void getHotSale(BaseProgressSubscriber<Result<HotSale>> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getHotSale(params), subscriber);
    }

    /**
     * Unlike the other methods, the parameters come before the subscriber; the call goes to the
     * getShopHeadData route.
     */
    @Override
    public void getAutoHeaderData(Map<String, Object> params, BaseProgressSubscriber<Result<AutoViewResponse>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopHeadData(params), subscriber);
    }

    @Override
    public void getAutoHeaderDataInToStore(Map<String, Object> params, BaseProgressSubscriber<Result<AutoViewResponse>> subscriber) {
        // Same shape as getAutoHeaderData, but sent to the getToShopHeadData route.
        baseServiceClient.toFlowable(baseServiceClient.getService().getToShopHeadData(params), subscriber);
    }

    @Override
    public void getShopBusiness(BaseProgressSubscriber<Results<ShopBusiness>> subscriber, int shopId) {
        // The business info, description and image calls each take only the shop id, and their
        // routes have no constant argument.
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopBusiness(shopId), subscriber);
    }

    @Override
    public void getShopDes(BaseProgressSubscriber<Result<ShopDes>> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopDes(shopId), subscriber);
    }

    @Override
    public void getShopImageList(BaseProgressSubscriber<Results<ShopImage>> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopImageList(shopId), subscriber);
    }

    @Override
    public void getShareShop(BaseProgressSubscriber<Result<ShareShop>> subscriber, int shopId) {
        // Sharing a shop and sharing an item through getShareFood both deliver a ShareShop; the
        // item call also sends the item id.
        baseServiceClient.toFlowable(baseServiceClient.getService().getShareShop(shopId, false), subscriber);
    }

    @Override
    public void getShareFood(BaseProgressSubscriber<Result<ShareShop>> subscriber, int shopId, int itemId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShareFood(shopId, itemId, false), subscriber);
    }

    /**
     * Delivers only the rating header; the reviews themselves come through getShopReview with the
     * caller's query params.
     */
    @Override
    public void getShopReviewScore(BaseProgressSubscriber<Result<ShopReview.RateHeader>> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopReviewScore(shopId), subscriber);
    }

    @Override
    public void getShopReview(BaseProgressSubscriber<Results<ShopReview.ReviewsBean>> subscriber, int shopId, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopReview(shopId, params), subscriber);
    }

    @Override
    public void getLikeFoods(BaseProgressSubscriber<Results<ShopFood>> subscriber, int reviewId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getLikeFoods(reviewId, false), subscriber);
    }

    @Override
    public void postReviewLike(BaseProgressSubscriber<Result> subscriber, int reviewId, boolean like) {
        // The body is built here as a map with two keys, review_id and is_like. The like flag is
        // sent as a boolean, so passing false sends is_like false rather than leaving the key out.
        Map<String, Object> body = new HashMap<>();
        body.put("review_id", reviewId);
        body.put("is_like", like);
        baseServiceClient.toFlowable(baseServiceClient.getService().reviewLike(body, true), subscriber);
    }

    @Override
    public void postReviewTrans(BaseProgressSubscriber<Result<ShopReview.ReviewTrans>> subscriber, int reviewId, String language) {
        // The language string is passed through unchecked, so null or empty values reach the route
        // as they are.
        baseServiceClient.toFlowable(baseServiceClient.getService().reviewTrans(reviewId, language, false), subscriber);
    }

    @Override
    public void getShopMiniDiscount(BaseProgressSubscriber<Results<ShopFood>> subscriber, int shopId, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopMiniDiscount(shopId, params), subscriber);
    }

    @Override
    public void getShopHotSaleInfo(BaseProgressSubscriber<Result<ShopHotSaleInfo>> subscriber, int shopId, PreItemBody body, String itemListQueryParam) {
        // The cart body, the item list query parameter and the shop id all go to the route
        // together in one request.
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopHotSaleInfo(shopId, body, itemListQueryParam), subscriber);
    }

    @Override
    public void getShopHotSaleList(BaseProgressSubscriber<Results<ShopFood>> subscriber, int shopId, String pageQueryParam, int page) {
        // Paging uses an explicit page number together with the page query parameter, and both are
        // passed through as given.
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopHotSaleList(shopId, pageQueryParam, page), subscriber);
    }

    @Override
    public void getShopTradeInFoodInfo(BaseProgressSubscriber<Result<TradeInShopFoodResponse>> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getShopTradeInFoodInfo(shopId), subscriber);
    }

    @Override
    public Observable<Results<ShopFood>> getShopFoodByPageObservable(int shopId, String itemsQueryParam) {
        // Returns the route's Observable without subscribing, so no request goes out until the
        // caller subscribes, and neither a progress subscriber nor toFlowable is involved.
        return baseServiceClient.getService().getShopFoodByPageObservable(shopId, itemsQueryParam);
    }

    @Override
    public void searchShopFoodByShopId(BaseProgressSubscriber<Results<ShopFood>> subscriber, int shopId, String keyword, int page, String itemListQueryParam) {
        // The keyword, page and item list query parameter are sent together; an empty keyword is
        // not filtered out here.
        baseServiceClient.toFlowable(baseServiceClient.getService().searchShopFoodByShopId(shopId, keyword, page, itemListQueryParam), subscriber);
    }

    @Override
    public void getFoodItem(BaseProgressSubscriber<Result<ShopFood>> subscriber, int itemId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getFoodItem(itemId), subscriber);
    }

    @Override
    public void getFoodWithShop(BaseProgressSubscriber<Result<FoodWithShop>> subscriber, int itemId) {
        // Delivers the item together with its shop, where getFoodItem delivers the item alone.
        baseServiceClient.toFlowable(baseServiceClient.getService().getFoodWithShop(itemId), subscriber);
    }

    @Override
    public void checkShopCart(BaseProgressSubscriber<Result<ShopData.OrderItem>> subscriber, int shopId, PreItemBody body) {
        // The cart check, reorder and group order menu calls all deliver a ShopData.OrderItem;
        // only orderAgain and getEditGroupOrderMenu add the constant true.
        baseServiceClient.toFlowable(baseServiceClient.getService().checkShopCart(shopId, body), subscriber);
    }

    @Override
    public void orderAgain(BaseProgressSubscriber<Result<ShopData.OrderItem>> subscriber, int shopId, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().orderAgain(shopId, orderId, true), subscriber);
    }

    @Override
    public void getEditGroupOrderMenu(BaseProgressSubscriber<Result<ShopData.OrderItem>> subscriber, int shopId, int friendsOrderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getEditGroupOrderMenu(shopId, friendsOrderId, true), subscriber);
    }

    @Override
    public void createGroupOrder(BaseProgressSubscriber<Result<GroupOrder>> subscriber, PreItemBody body) {
        // Group order creation and the global cart both take only a PreItemBody, with no separate
        // shop id argument.
        baseServiceClient.toFlowable(baseServiceClient.getService().createGroupOrder(body, true), subscriber);
    }

    @Override
    public void getGlobalCartData(BaseProgressSubscriber<Result<GlobalCartResult>> subscriber, PreItemBody body) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getGlobalCartData(body, true), subscriber);
    }

    @Override
    public void readShopNotice(BaseProgressSubscriber<Result> subscriber, int shopId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().readShopNotice(shopId, true), subscriber);
    }

    @Override
    public void getDeliveryTime(BaseProgressSubscriber<Results<DeliveryTime>> subscriber, int shopId, String deliveryType) {
        // The delivery type string is forwarded as given and is not checked here.
        baseServiceClient.toFlowable(baseServiceClient.getService().getDeliveryTime(shopId, deliveryType), subscriber);
    }

    @Override
    public void getHalfOrderV2(BaseProgressSubscriber<Result<HalfOrderCountDown>> subscriber) {
        // Sent to the getHalfOrder route with true as its only argument.
        baseServiceClient.toFlowable(baseServiceClient.getService().getHalfOrder(true), subscriber);
    }

    @Override
    public void getHotSearch(BaseProgressSubscriber<Results<SearchKey>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getHotSearch(), subscriber);
    }

    @Override
    public void getSearchData(BaseProgressSubscriber<Results<SearchData>> subscriber, Map<String, String> params) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getSearchData(params, false), subscriber);
    }

    @Override
    public Observable<Results<SearchData>> getSearchDataObservable(Map<String, String> params) {
        // Uses the same params as getSearchData, but returns the Observable unsubscribed for
        // callers that combine it or subscribe to it themselves.
        return baseServiceClient.getService().getSearchDataObservable(params, false);
    }

    @Override
    public Observable<Results<SearchAutoWord>> getSearchAutoWord(Map<String, String> params) {
        // Returns the getSearchAutoWordObservable route's Observable unsubscribed, so a caller
        // must subscribe for the request to go out.
        return baseServiceClient.getService().getSearchAutoWordObservable(params, false);
    }
}
