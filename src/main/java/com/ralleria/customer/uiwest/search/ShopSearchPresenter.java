/*
 * Backs the search screen with two ways of finding foods: an online paged search through the
 * session's OAuth context, and a local filter over the ShopData given to setData. Results go to
 * the attached ShopSearchView.
 */
package com.ralleria.customer.uiwest.search;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.ralleria.customer.App;
import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品搜索
 */
public class ShopSearchPresenter extends BasePresenter<ShopSearchView> {

    private ShopData mData;

    /**
     * Matches a case-insensitive substring of each food name; for example, keyword "rice" keeps
     * "Fried Rice". Categories with no match are dropped, and the rest keep their order with only
     * their matches as collapsed sub-items.
     */
    public void filterData(String keyword) {
        if (mData == null || mData.categories == null) {
            return;
        }
        // The keyword is saved to search history with the current time and shop id before
        // filtering, even when nothing matches.
        SearchHistoryManager.addRecord(keyword, DateUtils.now(), mData.shop_info.getId());
        List categoryList = new ArrayList<>();
        for (Object item : mData.categories) {
            List foodList = new ArrayList<>();
            if (item instanceof ShopData.CategoryData) {
                ShopData.CategoryData group = (ShopData.CategoryData) item;
                for (ShopFood food : group.items) {
                    if (food.getName().toLowerCase().contains(keyword.toLowerCase())) {
                        foodList.add(food);
                    }
                }
            }
            // Only CategoryData items can fill foodList, so the cast below never sees another
            // type; the categories from mData are modified in place.
            if (foodList.size() > 0) {
                AbstractExpandableItem newItem = (ShopData.CategoryData) item;
                newItem.setExpanded(false);
                newItem.setSubItems(foodList);
                categoryList.add(newItem);
            }
        }

        if (mBaseView != null) mBaseView.showFilteredCategories(categoryList);
    }

    public void searchItemOnline(int shopId, String keyword, int pageIndex,String source) {
        if (mBaseView == null) {
            return;
        }

        App.getInstance().getSessionContext().getOAuthContext().searchShopFoodByShopId(new ProSub<>(new HttpOnNextListener<Results<ShopFood>>() {
            @Override
            public void onError(Throwable e) {
                // Checked again because the view may detach before the response arrives; a
                // transport error reports an empty message.
                if (mBaseView == null) return;
                mBaseView.onFailed("");
            }
            @Override
            public void onNext(Results<ShopFood> shopFoodResults) {
                if (mBaseView == null) return;
                // Code 0 means success and passes on the page with its has-next flag; any other
                // code fails with the server's message.
                if (shopFoodResults.getCode() == 0) {
                    mBaseView.showSearchResults(shopFoodResults.getData(),shopFoodResults.isNext());
                } else {
                    mBaseView.onFailed(shopFoodResults.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), false), shopId, keyword, pageIndex, source);
    }

    public void setData(ShopData data) {
        this.mData = data;
    }
}
