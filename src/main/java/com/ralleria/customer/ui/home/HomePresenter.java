/*
 * Loads the home screen's content for the current city and feeds it to the attached HomeView.
 * loadData sends two requests. The first fetches the home-card list, and each DataView card in it
 * fans out through requstShop and getShops into one shop-list request per item. The second fetches
 * the app config, which supplies the search placeholder. Non-empty cards of other types go to
 * showShops in a single list, while shop results arrive separately through insertItem. Every
 * callback first checks mBaseView, so responses that come back after the view is detached are
 * dropped.
 */
package com.ralleria.customer.ui.home;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.contract.HomeView;
import com.ralleria.customer.ui.shop.ShopNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Holds only the last DataView card passed to requstShop; each shop request keeps the card
     * that was current when it was sent and builds its response from that card.
     */
    private HomeCard dataCard;

    /**
     * Turns the query string of url into a name-to-value map, which getShopListV2 uses as its
     * request parameters. For a repeated name, getQueryParameter returns only the first value, so
     * "?cat=1&cat=2" yields {cat=1}. A url with no query yields an empty map.
     */
    private Map<String, String> getParam(String url) {
        Uri uri = Uri.parse(url);
        Set<String> paraNames = uri.getQueryParameterNames();
        Map<String, String> builder = new HashMap();

        for (String paraName : paraNames) {
            String value = uri.getQueryParameter(paraName);
            builder.put(paraName, value);
        }

        return builder;
    }


    /**
     * Requests the shops for one item of a DataView card, using the query parameters of the item's
     * click url. index is the card's position in the home-card list and subIndex is the item's
     * position within the card. Both are passed unchanged to insertItem so the view can place the
     * result.
     */
    private void getShops(final int index, final int subIndex, final HomeCard.ItemsBean item) {
        final HomeCard card = dataCard;

        App.instance.getApiProvider().getShopService().getShopListV2(new ProSub<>(new DefaultOnNextListener<>(new INetCallBack<Results<ShopV2>>() {
            @Override
            public void handleError(String msg) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showError(msg);
            }

            @Override
            public void onQueryReceived(Results<ShopV2> result) {
                if (mBaseView == null) {
                    return;
                }
                // A non-zero code or an empty shop list inserts nothing and shows no error, so
                // that item's slot stays without content.
                if (result.getCode() == 0) {
                    if (result.getData().size() > 0) {
                        if (mBaseView == null) {
                            return;
                        }
                        HomeCardItem homeItem = new HomeCardItem(card);
                        homeItem.setShops(result.getData());
                        homeItem.setItem(item);
                        mBaseView.insertItem(index, subIndex, homeItem);
                    }
                }
            }
        }), mBaseView.getRootActivity(), false), getParam(item.click));
    }

    /**
     * The view check comes first because getShops reads mBaseView.getRootActivity() while building
     * each request. Example: a card with three items at list position 2 calls setItemCount(3). It
     * then sends requests for (2,0), (2,1) and (2,2), and each of them may later call insertItem.
     */
    private void requstShop(int index, HomeCard card) {
        if (mBaseView == null) {
            return;
        }
        this.dataCard = card;
        List<HomeCard.ItemsBean> items = card.items;
        mBaseView.setItemCount(items.size());
        for (int i = 0; i < items.size(); ++i) {
            getShops(index, i, items.get(i));
        }


    }

    /**
     * Fetches one shop by id and opens it with the caller's context when the response has code 0
     * and carries shop_info. Any other response, or an error, does nothing visible. The result is
     * still dropped if the view has detached, even though the context comes from the caller.
     */
    public void gotoShopWithData(int shopId, Context context) {


        App.instance.getApiProvider().getShopService().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onNext(Result<ShopData> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    if (result.getData() != null && result.getData().shop_info != null) {
                        ShopNavigator.openShop(context, result.getData().shop_info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {


            }
        }, context, true), shopId, 0);
    }

    /**
     * Nothing is requested while no city id is saved (null or empty) or while CityHelper reports
     * the city as unavailable, so the view keeps whatever it showed before.
     */
    public void loadData() {
        if (TextUtils.isEmpty(App.getInstance().getLocationPreference().load().getCityId())) {
            return;
        }

        if (CityHelper.getInstance().isUnavailable()) {
            return;
        }
        App.instance.getApiProvider().getConfigService().getConfigHome(new ProSub<>(new DefaultOnNextListener<>(new INetCallBack<Results<HomeCard>>() {
            @Override
            public void handleError(String msg) {

                if (mBaseView == null) {
                    return;
                }
                mBaseView.showError(msg);
            }

            @Override
            public void onQueryReceived(Results<HomeCard> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    List<HomeCard> datas = result.getData();
                    List<HomeCardItem> real = new ArrayList<>();

                    if (datas != null && !datas.isEmpty()) {
                        // i counts positions in the raw server list, including TopView and skipped
                        // cards. DataView inserts therefore use that numbering, not positions in
                        // real.
                        for (int i = 0; i < datas.size(); i++) {
                            HomeCard datum = datas.get(i);
                            if ("TopView".equals(datum.type)) {
                                //TopView 卡片在这里不处理
                            } else if ("DataView".equals(datum.type)) {
                                //网络请求根据key获取各种类型商家
                                requstShop(i, datum);
                            } else {
                                // Cards of any other type are kept only when they have at least
                                // one item.
                                List<HomeCard.ItemsBean> items = datum.items;
                                if (items != null && !items.isEmpty()) {
                                    real.add(new HomeCardItem(datum));
                                }
                            }
                        }
                    }

                    // Runs even when real is empty. The DataView shop requests have already been
                    // sent during the loop above.
                    mBaseView.showShops(real);


                } else {
                    mBaseView.showError(result.getMessage());
                }
            }
        }), mBaseView.getRootActivity(), false));


        // Sent alongside the home-card request without waiting for it; its errors leave the view
        // unchanged.
        App.getInstance().getApiProvider().getConfigService().getConfig(new ProSub<>(new HttpOnNextListener<Result<Config>>() {
            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
            }

            @Override
            public void onNext(Result<Config> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    Config config = result.getData();
                    if (config != null) {
                        // The config is stored in CusLocationManager before the placeholder is
                        // shown; when data is null, neither step happens.
                        CusLocationManager.getInstance().setConfig(config);
                        mBaseView.setSearchText(config.placeholder);
                    }
                }

            }
        }, mBaseView.getRootActivity(), false));

    }
}
