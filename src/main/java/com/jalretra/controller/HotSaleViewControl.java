/*
 * Shows the hot-sale block. createView builds a HotSaleView that starts hidden and is driven by
 * the data's hot-sale LiveData, observed with the given lifecycle owner. bindView sizes the view's
 * top margin spacer. Visibility, title and food list all come from each emitted HotSale value.
 */
package com.jalretra.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jalretra.bean.ViewData;
import com.jalretra.bean.PooledRenderResult;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.widget.hotsale.HotSaleView;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class HotSaleViewControl extends BaseViewControl implements ViewCreator {
    @Override
    public void bindView(Context context, View root, ViewData2 uiInfo) {
        ViewData viewData = (ViewData) uiInfo;
        HotSaleView hotSaleView = (HotSaleView) root;

        View margin = hotSaleView.getMarginView();
        if (margin != null) {
            // A zero margin hides the spacer; otherwise its height is set to margin_top, so 24
            // gives a spacer 24 high.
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
    public ViewResult createView(ViewData2 data2, Context context, LifecycleOwner lifecycleOwner) {
        ViewData viewData = (ViewData) data2;
        HotSaleView hotSaleView = (HotSaleView) getCachedView(viewData.hashCode());
        if (hotSaleView == null) {
            hotSaleView = new HotSaleView(context);
            // The view stays hidden until an emitted value marks it visible, so the block takes no
            // space before then.
            hotSaleView.setVisibility(View.GONE);

            cacheView(viewData.hashCode(), hotSaleView);

            // A final copy is needed so the anonymous observer can capture the view.
            HotSaleView finalHotSaleView = hotSaleView;
            // Binding the observer to lifecycleOwner limits updates to that owner's active
            // lifecycle. Each emission replaces visibility, title and foods together.
            viewData.getHotSaleMutableLiveData().observe(lifecycleOwner, new Observer<HotSale>() {
                @Override
                public void onChanged(HotSale hotSale) {
                    if (hotSale.visible) {
                        finalHotSaleView.setVisibility(View.VISIBLE);
                    } else {
                        finalHotSaleView.setVisibility(View.GONE);
                    }

                    finalHotSaleView.setSaleTitle(hotSale.sale_title);
                    finalHotSaleView.setFoods(hotSale.data);
                }
            });
        }

        PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
        pooledRenderResult.bind(data2.getUniQueName(), data2.getOrder(), hotSaleView, viewData, this);
        return pooledRenderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.HotSale;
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
