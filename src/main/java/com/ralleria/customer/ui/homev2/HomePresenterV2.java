/*
 * Drives the second home screen by turning the city's home cards into card items for the attached
 * HomeView2. The cards come either from the cached config or from a fresh user-location request.
 * While parsing, it keeps the "ShopView" card, whose click URL seeds the shop list. After cards
 * are shown it requests task banners and, for logged-in users, checks for an open group order,
 * which opens GroupOrderActivity. loadShopList builds shop-list requests from a URL's query plus
 * the view's category and statistics, stores the joined query in savedUrl, and passes shops,
 * filters and tracking data back to the view. attachView must run first, since it creates the
 * SensorShopBean that each successful shop page updates.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.ConfigHomeDataHelper;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.user.UserLocationV2;
import com.ralleria.customer.ui.contract.HomeView2;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdata.SensorShopBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomePresenterV2 extends BasePresenter<HomeView2> {

    /**
     * Created anew on every attachView and updated after each successful shop page with the
     * response source and the view's category, tag and filter names.
     */
    private SensorShopBean mSensorShopBean;
    /**
     * Last "ShopView" card found by parsData; cleared at the start of loadData and loadPreData, so
     * a city without that card makes getDefURL return null.
     */
    private HomeCard dataView2;
    /**
     * Query of the last shop-list URL as key=value pairs joined by "&", rebuilt by getParam on
     * each loadShopList call.
     */
    private String savedUrl = "";
    private String savedTitle = "";

    /**
     * Asks the city API to record interest in service and shows a confirmation toast only for
     * response code 0; errors are ignored. The view must be attached, because its activity hosts
     * the subscriber.
     */
    public void customerNeedService() {
        App.getInstance().getHttpManager().getCityApi().hopeOpenCity(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (result.getCode() == 0) {
                    ToastHelper.showToastRes(null, R.string.msg_customer_needservice_done);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true));
    }

    /**
     * Reads the statistics query parameter of the ShopView click URL. For example,
     * "...?statistics=abc&page=1" yields "abc", while a missing URL or a missing parameter yields
     * "" rather than null.
     */
    public String getDefStatistic() {
        if (!TextUtils.isEmpty(getDefURL())) {
            Uri uri = Uri.parse(getDefURL());
            String statistics = uri.getQueryParameter("statistics");
            if (TextUtils.isEmpty(statistics)) {
                return "";
            }
            return statistics;
        }
        return "";
    }

    /**
     * Returns null, not an empty string, when no ShopView card was parsed or its click is empty,
     * so callers must check for null.
     */
    public String getDefURL() {
        if (dataView2 != null && !TextUtils.isEmpty(dataView2.click)) {
            return dataView2.click;
        }
        return null;
    }

    public HomeCard getMenu() {
        return dataView2;
    }

    /**
     * Composed from the view's current tag and filter names joined by "-"; for example, tag
     * "Nearby" and filter "Rating" give "Nearby-Rating".
     */
    public String getSavedTitle() {
        return mBaseView.getTagName() + "-" + mBaseView.getFilterName();
    }

    public String getSavedUrl() {
        return savedUrl;
    }

    public SensorShopBean getSensorShopBean() {
        return mSensorShopBean;
    }

    /**
     * 获取ShopRecommendView的数据
     *
     * @param card
     */
    public void getShopRecommendData(HomeCardItem card) {
        Map<String, String> map = paramUrl(card.getCard().click);//将click里面的参数转为map
        // Added after the card's own query parameters, so a same-named key from the click URL is
        // overwritten.
        map.put("request_source_code", "index_shop_recommend_view");
        App.getInstance().getHttpManager().getShopApi().getShopListV3(new BaseProgressSubscriber<Result<ShopV3>>(new HttpOnNextListener<Result<ShopV3>>() {
            @Override
            public void onNext(Result<ShopV3> shopV3Result) {
                if (shopV3Result.getCode() != 0) {
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }), map);
    }

    /**
     * Fetches shop details for shopId and opens the shop only when the code is 0 and shop_info is
     * present. The subscriber is bound to the given context rather than the view's activity, and
     * the trailing 0 is passed unchanged to getShopInfoByIdV2.
     */
    public void gotoShopWithData(int shopId, Context context) {
        App.instance.getHttpManager().getShopApi().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onNext(Result<ShopData> shopDataResult) {
                if (mBaseView == null)
                    return;
                if (shopDataResult.getCode() == 0) {//成功
                    if (shopDataResult.getData() != null && shopDataResult.getData().shop_info != null) {
                        com.ralleria.customer.ui.shop.ShopNavigator.openShop(context, shopDataResult.getData().shop_info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, context, true), shopId, 0);
    }

    /**
     * Order matters here. The old ShopView card is cleared first, and nothing happens without a
     * stored city id or an attached view. If config has not been loaded yet, the view shows its
     * error state while an address-change event and a location fetch are fired, instead of
     * requesting cards.
     */
    public void loadData() {

        dataView2 = null;

        if (TextUtils.isEmpty(App.getInstance().getLocationStore().load().getCityId()))
            return;
        if (mBaseView == null)
            return;

        if (ConfigHomeDataHelper.getInstance().getConfig() == null) {//当没有数据的时候 通知下 界面 显示加载 ， 请求数据
            if (mBaseView == null)
                return;
            mBaseView.showLoadError("");
            RxBus.getInstance().post(new RxBus.AddressChangedEvent());
            ConfigHomeDataHelper.getInstance().fetchUserLocation("");
            return;
        }


        // Concatenating the city id with "" sends it as text. Code 0 with data goes to parsData;
        // any other reply shows the server message through showLoadError.
        App.instance.getHttpManager().getUserApi().getUserLocation2(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<UserLocationV2>>() {
            @Override
            public void handleError(String string) {
                if (mBaseView == null)
                    return;
                mBaseView.showLoadError("");
            }

            @Override
            public void onQueryReceived(Result<UserLocationV2> data) {
                if (mBaseView == null)
                    return;
                if (data.getCode() == 0 && data.getData() != null) {
                    List<HomeCard> cards = data.getData().home;
                    parsData(cards);
                } else {
                    mBaseView.showLoadError(data.getMessage());
                }
            }
        }), mBaseView.getRootActivity(), false), ConfigHomeDataHelper.getInstance().getCityId2() + "");


    }


    /**
     * 拉取 本地记录的 数据  来源于 Config
     */
    public void loadPreData() {
        dataView2 = null;
        if (TextUtils.isEmpty(App.getInstance().getLocationStore().load().getCityId()))
            return;
        if (mBaseView == null)
            return;

        // With cached config, cards and the placeholder come straight from ConfigHomeDataHelper
        // without a network request.
        Config config = ConfigHomeDataHelper.getInstance().getConfig();
        if (config != null) {
            parsData(ConfigHomeDataHelper.getInstance().getHomeCards());
            mBaseView.showPlaceholder(config.placeholder);
            return;
        }

        // Without config, a helper status above 200 is shown as a load error; otherwise an
        // address-change event is posted, as loadData does when config is missing.
        if (ConfigHomeDataHelper.getInstance().getStatus() > 200) {
            mBaseView.showLoadError("");
        } else {
            RxBus.getInstance().post(new RxBus.AddressChangedEvent());
        }

    }

    /**
     * 解析 数据 显示到 界面进行加载
     *
     * @param cards
     */
    private void parsData(List<HomeCard> cards) {
        // TopView, DataView and DataView2 cards are dropped, and a ShopView card is kept only in
        // dataView2, so with several the last one wins. ShopRecommendView is always shown even
        // with no items, and any other type only when it has items. A null or empty list still
        // yields an empty showHomeCards call, and the banner and group-order requests run either
        // way.
        List<HomeCardItem> items = new ArrayList<>();
        if (cards != null && !cards.isEmpty()) {
            for (int i = 0; i < cards.size(); i++) {
                HomeCard homeCard = cards.get(i);
                if ("TopView".equals(homeCard.type)) {
                } else if ("DataView".equals(homeCard.type)) {
                } else if ("DataView2".equals(homeCard.type)) {
                } else if ("ShopView".equals(homeCard.type))
                    dataView2 = homeCard;
                else if ("ShopRecommendView".equals(homeCard.type)) {
                    items.add(new HomeCardItem(homeCard));
                } else if (homeCard.items != null && !homeCard.items.isEmpty()) {
                    items.add(new HomeCardItem(homeCard));
                }
            }
        }
        mBaseView.showHomeCards(items);
        getHomeTaskInfo();
        checkLastGroupOrder();
    }


    /**
     * Shows banners only for code 0 with data; request errors are ignored.
     */
    private void getHomeTaskInfo() {
        App.getInstance().getHttpManager().getUserApi().getTaskInfo(new ProSub<>(new HttpOnNextListener<Results<TaskBannerBean>>() {
            @Override
            public void onNext(Results<TaskBannerBean> beanResults) {
                if (mBaseView == null)
                    return;
                if (beanResults.getCode() == 0 && beanResults.getData() != null) {
                    mBaseView.showTaskBanners(beanResults.getData());
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        }, mBaseView.getRootActivity(), false));
    }

    /**
     * Runs on every parsData call for logged-in users; an open group order returned with code 0
     * launches its screen using the order's shop id and friends order id.
     */
    private void checkLastGroupOrder() {
        if (App.getInstance().isLoggedIn())
            App.getInstance().getHttpManager().getGroupOrderApi().checkLastGroupOrder(new ProSub<>(new HttpOnNextListener<Result<GroupOrder>>() {
                @Override
                public void onNext(Result<GroupOrder> groupOrderResult) {
                    if (mBaseView == null)
                        return;
                    int code = groupOrderResult.getCode();
                    if (code == 0) {
                        if (groupOrderResult.getData() != null) {
                            GroupOrderActivity.launch(mBaseView.getRootActivity(), groupOrderResult.getData().shop_id, groupOrderResult.getData().friends_order_id);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, mBaseView.getRootActivity(), false));
    }

    /**
     * 将URL解析成params
     *
     * @param paramsUrl
     * @return
     */
    private Map<String, String> paramUrl(String paramsUrl) {
        // Each parameter name maps to the first value from Uri.getQueryParameter, so repeated keys
        // keep one value, and a URL without a query gives an empty map.
        Map<String, String> map = new HashMap<>();
        Uri uri = Uri.parse(paramsUrl);
        Set<String> set = uri.getQueryParameterNames();
        for (String key : set) {
            String value = uri.getQueryParameter(key);
            map.put(key, value);
        }
        return map;
    }


    /**
     * An empty url returns without a request. Only page 1 shows filters, and the ProSub flag below
     * is true only for page 1.
     */
    public void loadShopList(String url, final int page) {
        if (TextUtils.isEmpty(url))
            return;
        Map<String, String> data = getParam(url);

        // These three keys override any same-named parameters taken from the URL.
        data.put("page", page + "");
        data.put("cate_id", mBaseView.getCateId() + "");
        data.put("statistics", mBaseView.getStatistics() + "");

        App.instance.getHttpManager().getShopApi().getShopListV3(new ProSub<>(new HttpOnNextListener<Result<ShopV3>>() {
            @Override
            public void onNext(Result<ShopV3> shopListResult) {
                if (mBaseView == null)
                    return;
                if (shopListResult.getCode() == 0) {//成功
                    // Shops are round-tripped through Gson to turn ShopV2 objects into MultiData
                    // by matching JSON field names; fields MultiData lacks are ignored by Gson's
                    // default parsing.
                    List<ShopV2> listBeanss = shopListResult.getData().shops;
                    Gson gson = new Gson();
                    String json = gson.toJson(listBeanss);
                    List<MultiData> listBeans = gson.fromJson(json, new TypeToken<List<MultiData>>() {
                    }.getType());
                    if (page == 1) {
                        if (shopListResult.getData().filters != null) {
                            mBaseView.showFilters(shopListResult.getData().filters);
                        }
                    }
                    mBaseView.showShops(listBeans, page, shopListResult.isNext());
                    // Relies on attachView having created mSensorShopBean.
                    mSensorShopBean.setSource(shopListResult.getData().source_id, shopListResult.getData().source_name);
                    mSensorShopBean.setTagFilter(mBaseView.getCateId(), mBaseView.getTagName(),
                            mBaseView.getFilterName());
                } else {
                    //具体错误信息
                    mBaseView.showShopListError(shopListResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null)
                    return;
                mBaseView.showShopListError("");
            }
        }, mBaseView == null ? null : (mBaseView.getRootActivity()), page == 1), data);
    }

    @NonNull
    private Map<String, String> getParam(String paramsUrl) {
        Uri uri = Uri.parse(paramsUrl);
        Set<String> set = uri.getQueryParameterNames();
        List<String> paramList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        for (String key : set) {
            String value = uri.getQueryParameter(key);
            map.put(key, value);
            paramList.add(key + "=" + value);
        }

        if (mBaseView != null) {
            paramList.add("cate_id=" + mBaseView.getCateId());
            paramList.add("statistics=" + mBaseView.getStatistics());
        }
        savedUrl = TextUtils.join("&", paramList);
        return map;
    }

    public void setSavedTitle(String title) {
        savedTitle = title;
    }

    @Override
    public void attachView(HomeView2 mBaseView) {
        super.attachView(mBaseView);
        mSensorShopBean = new SensorShopBean();

    }

}
