/*
 * Presenter for SearchResultView. doSearch checks the keyword, saves it to search history, sends
 * it with the base parameters to the search endpoint, and reports results or failure to the view.
 * getShopInfoById fetches a single shop, records a search-result click with the tracking service
 * and opens the shop. Each response callback returns early if mBaseView is null by the time the
 * response arrives.
 */
package com.ralleria.customer.search;

import android.text.TextUtils;
import android.widget.Toast;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class SearchShowPresenter extends BasePresenter<SearchResultView> {


    /**
     * mBaseView must be non-null when this is called, because its activity is passed to the
     * subscriber. The keyword, the classification and the result position are used only for the
     * click tracking record.
     */
    public void getShopInfoById(int shopId, int position, String keyword, String key_word_classify) {
        App.getInstance().getSessionContext().getOAuthContext().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onNext(Result<ShopData> httpResult) {
                if (mBaseView == null) return;

                // A shop counts as found only when the code is 0 and both the data and its
                // shop_info are non-null; every other response shows a toast instead.
                if (httpResult.getCode() == 0 && httpResult.getData() != null && httpResult.getData().shop_info != null) {
                    SearchResultClickTrackBean trackBean = new SearchResultClickTrackBean(keyword, key_word_classify, position,
                            String.valueOf(httpResult.getData().shop_info.getId()), httpResult.getData().shop_info.getName(),
                            httpResult.getData().shop_info.getShop_type(), "", "");
                    CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(trackBean);
                    ShopNavigator.openShop(mBaseView.getRootActivity(), httpResult.getData().shop_info);
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), "获取商家失败！", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true), shopId, 0);
    }

    /**
     * A null, empty or whitespace-only key shows a toast and returns before anything is saved or
     * requested.
     */
    public void doSearch(Map<String, String> param, String key, int source) {
        if (mBaseView == null) return;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim())) {
            ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.check_content);
            return;
        }

        // History is written before the request, so a keyword stays in history even when the
        // search fails.
        SearchHistoryManager.saveKeyword(key, DateUtils.now());
        // The copy leaves the caller's map untouched; "s" and "search_source" overwrite any keys
        // of the same name in param. param must not be null, because HashMap.putAll throws
        // NullPointerException on null.
        final Map<String, String> param2 = new HashMap<>();
        param2.putAll(param);
        param2.put("s", key);
        param2.put("search_source", "" + source);
        App.getInstance().getSessionContext().getOAuthContext().getSearchData(new BaseProgressSubscriber<>(new HttpOnNextListener<Results<SearchData>>() {
            @Override
            public void onNext(Results<SearchData> httpResult) {
                if (mBaseView == null) return;


                // On success, param2 is passed along so the view knows the exact request;
                // otherwise the server's message is used.
                if (httpResult.getCode() == 0) {
                    mBaseView.showSearchData(httpResult.getData(), param2);
                } else {
                    mBaseView.searchFailed(httpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                // An empty message lets SearchShowActivity fall back to its default error view.
                mBaseView.searchFailed("");
            }
        }), param2);
    }
}
