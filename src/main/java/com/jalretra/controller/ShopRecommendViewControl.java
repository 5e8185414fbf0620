/*
 * Renders the shop recommendation block as a ShopRecommendLayout. createView sets the layout's
 * tracking source from the tab name and banner source, converts the block data into a HomeCard and
 * passes it to the layout. bindView sizes the layout's top margin spacer.
 */
package com.jalretra.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.jalretra.bean.ViewData;
import com.jalretra.bean.PooledRenderResult;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.widget.ShopRecommendLayout;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

@AutoService(ViewCreator.class)
public class ShopRecommendViewControl extends BaseViewControl implements ViewCreator {
    @Override
    public void bindView(Context context, View root, ViewData2 uiInfo) {
        ViewData viewData = (ViewData) uiInfo;
        ShopRecommendLayout container = (ShopRecommendLayout) root;

        View margin = container.getMarginView();
        if (margin != null) {
            // A zero margin hides the spacer; any other value becomes the spacer's height.
            if (viewData.getMargin_top() == 0) {
                margin.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams layoutParams = margin.getLayoutParams();
                layoutParams.height = viewData.getMargin_top();
                margin.setLayoutParams(layoutParams);
                margin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ViewResult createView(ViewData2 data2, Context context, LifecycleOwner lifecycleOwner) throws Exception {
        ViewData viewData = (ViewData) data2;

        // 店铺推荐
        ShopRecommendLayout shopRecommendLayout = (ShopRecommendLayout) getCachedView(viewData.hashCode());
        if (shopRecommendLayout == null) {
            shopRecommendLayout = new ShopRecommendLayout(context);
            // The tracking source is set before setData, so the layout already holds it when the
            // card data is applied.
            shopRecommendLayout.setTrackSource(viewData.getExtraData().getTabName(), viewData.getExtraData().getBannerSource());


            cacheView(viewData.hashCode(), shopRecommendLayout);

            // ViewData is serialized to JSON and parsed as a HomeCard, so only fields whose JSON
            // names match HomeCard's fields carry over, and the rest are dropped.
            HomeCard cardItem = (HomeCard) GsonUtils.fromJson(GsonUtils.toJson(viewData), new TypeToken<HomeCard>() {
            }.getType());
            shopRecommendLayout.setData(new HomeCardItem(cardItem));
        }

        PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
        pooledRenderResult.bind(data2.getUniQueName(), data2.getOrder(), shopRecommendLayout, viewData, this);
        return pooledRenderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.ShopRecommend;
    }

    @Override
    public void release() {
        releaseCache();
    }

    @Override
    public String getName() {
        return ModuleNameEnu.Supermarket.getDes();
    }
}
