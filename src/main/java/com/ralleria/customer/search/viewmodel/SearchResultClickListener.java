/*
 * Handles the shop lookup that follows a tap on a search result. With a zero code and shop info
 * present, it reports a result-click tracking event and then opens the shop. The event is built
 * from the stored keyword, category and position plus the shop's id, name and type. Otherwise it
 * shows the server message, and transport errors show a fixed server-error string.
 */
package com.ralleria.customer.search.viewmodel;

import android.content.Context;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ToastHelper;

class SearchResultClickListener implements HttpOnNextListener<Result<ShopData>> {
    /**
     * Every value is captured at tap time because onNext runs later, after the response arrives.
     */
    SearchResultClickListener(SearchDataShowViewModel viewModel, String keyWord, String keyWordClassify, int position, Context context) {
        this.viewModel = viewModel;
        this.keyWord = keyWord;
        this.keyWordClassify = keyWordClassify;
        this.position = position;
        this.context = context;
    }

    final SearchDataShowViewModel viewModel;
    final String keyWord;
    final String keyWordClassify;
    final int position;
    final Context context;

    @Override
    public void onError(Throwable e) {
        ToastHelper.showToastRes(context, R.string.cs_platform_server_error);
    }

    @Override
    public void onNext(Result<ShopData> result) {
        // Each check guards the next dereference; a zero code with null data or null shop_info
        // falls through to the message branch.
        if ((result.getCode()) == 0 && result.getData() != null && result.getData().shop_info != null) {
            // shop click
            SearchResultClickTrackBean trackBean = new SearchResultClickTrackBean(keyWord, keyWordClassify, position, String.valueOf(result.getData().shop_info.getId()), result.getData().shop_info.getName(), result.getData().shop_info.getShop_type(),
                    // 数据中心 shop, item， 以下字段默认空字符串
                    "", "");
            CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(trackBean);

            // The track call is made before navigation, so the click event is sent before the shop
            // screen opens.
            ShopNavigator.openShop(context, result.getData().shop_info);
        } else {
            ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
        }
    }
}
