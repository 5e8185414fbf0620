/*
 * Runs the shop search screen. On start it fills the hint, hot keywords and saved history, then it
 * runs paged keyword searches and opens a chosen shop after fetching its details. All results go
 * back through SearchShopView, while search history is read, written and cleared through
 * SearchHistoryStore. searchSource is the one piece of state kept between calls: searchShops only
 * replaces it when given a non-negative source, so later pages reuse the source of the first
 * search.
 */
package com.ralleria.customer.ui.shop.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.storage.SearchHistoryStore;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.model.shop.SearchShopV2;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdata.Analytics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchShopPresenter implements SearchActions {

    private SearchShopView view;
    private Context context;
    /**
     * Starts at 0 and is only replaced by a non-negative s passed to searchShops.
     */
    int searchSource = 0;

    public SearchShopPresenter(SearchShopView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Fetches the shop by id. If the response has a code of 0 and shop data, it records an
     * analytics click using the view's keyword, seed and index, then opens the shop. Errors from
     * the request are ignored.
     */
    @Override
    public void openShopByKeyword(int shopId, int index, String seed) {
        App.getInstance().getHttpManager().getShopApi().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Result<ShopData> shopDataResult) {
                // A success code without a data body is treated like a failure.
                if (shopDataResult.getCode() == 0 && shopDataResult.getData() != null && shopDataResult.getData().shop_info != null) {


                    Analytics.trackShopClick(view.getKeyword2(), seed, index, String.valueOf(shopDataResult.getData().shop_info.getId()),
                            shopDataResult.getData().shop_info.getName(),
                            shopDataResult.getData().shop_info.getShop_type(),
                            "","");
                    ShopNavigator.openShop(context, shopDataResult.getData().shop_info);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, "\u83b7\u53d6\u5546\u5bb6\u5931\u8d25\uff01", 0);
                }
            }
        }, context, true), shopId, 0);
    }

    @Override
    public void loadInitialData() {

        // The search hint is set only when a config is already loaded.
        Config config = CusLocationManager.getInstance().getConfig();
        if(config != null){
            view.setHint(config.placeholder);
        }

        App.getInstance().getHttpManager().getShopApi().getHotSearch(new ProSub<>(new HttpOnNextListener<Results<SearchKey>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Results<SearchKey> searchKeyResults) {
                // Hot keywords are pushed only when the list is non-empty.
                if (searchKeyResults.getData() != null && searchKeyResults.getData().size() >0 ) {
                    view.showHotKeys(searchKeyResults.getData());
                }
            }
        }, context, true));

        // History is read straight from the store, not over the network, and is shown only when
        // entries exist.
        List<SearchHistory> searchHistories = SearchHistoryStore.getHistories();
        if(searchHistories != null && !searchHistories.isEmpty()){
            view.showHistory(searchHistories);
        }
    }

    @Override
    public void searchShops(String keyword, int page, int s) {
        // For example, searchShops("tea", 1, 3) stores 3; a following searchShops("tea", 2, -1)
        // keeps 3 for the next page.
        if(s > -1){
            this.searchSource = s;
        }
        // An empty keyword exits after the source update, sending no request and saving no
        // history.
        if(TextUtils.isEmpty(keyword))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Results are requested ten at a time; page numbers are passed through unchanged from the
        // caller.
        params.put("page_size", String.valueOf(10));
        params.put("tag", "");
        params.put("area", "-1");
        params.put("style", "0");
        params.put("s", keyword);
        if(searchSource > -1){
            params.put("search_source", String.valueOf(searchSource));
        }
        // The keyword is saved before the request, so failed or cancelled searches still appear in
        // history.
        SearchHistoryStore.addHistory(keyword, DateUtils.now());
        App.getInstance().getHttpManager().getShopApi().getShopListV3(new ProSub<>(new HttpOnNextListener<Result<ShopV3>>() {
            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }

            @Override
            public void onNext(Result<ShopV3> shopV2) {
                if (shopV2.getCode() == 0) {
                    List<ShopV2> shops = shopV2.getData().shops;
                    if (shops == null) {
                        view.showLoadError();
                    } else {
                        // Serializing the ShopV2 list to JSON and reading it back as SearchShopV2
                        // copies every field whose JSON name matches; SearchShopV2 fields with no
                        // match keep their defaults.
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<SearchShopV2>>() {
                        }.getType();
                        ArrayList<SearchShopV2> shopItems = gson.fromJson(gson.toJson(shops), type);
                        // Page 1 replaces the list and any other page appends to it; isNext tells
                        // the view whether another page can be loaded.
                        if (page == 1) {
                            view.showShops(shopItems, shopV2.isNext());
                        } else {
                            view.appendShops(shopItems, shopV2.isNext());
                        }
                    }
                } else {
                    // A non-zero code is treated as a failed load, and the server's message is
                    // shown as a toast.
                    view.showLoadError();
                    ToastHelper.showToastIfNotEmpty(context, shopV2.getMessage(), 0);
                }
            }
        }, new HttpCancelListener() {
            // Cancelling the request is reported to the view in the same way as an error.
            @Override
            public void onCancel() {
                view.showLoadError();
            }
        }, context, false), params);
    }

    @Override
    public void openShopDetail(int shopId, int source, int index, String sourceName) {
        App.getInstance().getHttpManager().getShopApi().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Result<ShopData> shopDataResult) {
                if (shopDataResult.getCode() == 0 && shopDataResult.getData() != null && shopDataResult.getData().shop_info != null) {

                    Analytics.trackShopClick(view.getKeyword2(), Analytics.CLASSIFY_ITEM, index, String.valueOf(shopDataResult.getData().shop_info.getId()),
                            shopDataResult.getData().shop_info.getName(),
                            shopDataResult.getData().shop_info.getShop_type(),
                            String.valueOf(source), sourceName);

                    ShopNavigator.openShopById(context, shopDataResult.getData().shop_info,
                            String.format("au.com.ralleria.customer://shop/%s?item_id=%s", shopId + "", source + ""));
                } else {
                    ToastHelper.showToastIfNotEmpty(context, "\u83b7\u53d6\u5546\u5bb6\u5931\u8d25\uff01", 0);
                }
            }
        }, context, true), shopId, 0);
    }

    @Override
    public void showClearHistoryDialog() {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.clear_search_hitory_title))
                .setMessage(context.getString(R.string.clear_search_history_tips))
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the store is cleared, an empty list is pushed so the view drops
                        // the entries it is showing.
                        SearchHistoryStore.clearHistories();
                        List<SearchHistory> searchHistories = new ArrayList<>();
                        view.showHistory(searchHistories);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }
}
