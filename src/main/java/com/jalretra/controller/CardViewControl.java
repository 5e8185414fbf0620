/*
 * Builds the card module in one of two layouts, chosen by hasImgRatio. With both image sizes set,
 * createCardView fills a grid RecyclerView with the items; otherwise a table widget is filled from
 * the whole data converted to HomeCard. Either view is cached by the data's hashCode and returned
 * in a pooled result. The table path adds the widget's exposure beans to a shared list, and
 * release empties the cache and drops that list.
 */
package com.jalretra.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.jalretra.bean.PooledRenderResult;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.ui.homev2.HomeCardViewAdapter;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.AdvTableLayout;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@AutoService(ViewCreator.class)
public class CardViewControl extends BaseViewControl implements ViewCreator {

    /**
     * Exposure beans gathered from every table view this instance builds. release sets the list to
     * null, so release must follow the last createView.
     */
    private List<BannerExposureTrackBean> exposures = new ArrayList<>();

    @Override
    public String getName() {
        return ModuleNameEnu.Supermarket.getDes();
    }

    /**
     * A margin of 0 hides the spacer, and any other value becomes its height in pixels; a
     * container without the spacer is left untouched.
     */
    @Override
    public void bindView(Context context, View container, ViewData2 data) {
        ViewData viewData = (ViewData) data;
        View mt = container.findViewById(R.id.card_divide_margin_top);
        if (mt != null) {
            if (viewData.getMargin_top() == 0) {
                mt.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams lp = mt.getLayoutParams();
                lp.height = viewData.getMargin_top();
                mt.setLayoutParams(lp);
                mt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ViewResult createView(ViewData2 data, Context context, LifecycleOwner owner) throws Exception {
        ViewData viewData = (ViewData) data;
        // Width and height both above zero select the image grid; for example, 0 by 200 falls
        // through to the table layout.
        if (viewData.hasImgRatio()) {
            PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
            pooledRenderResult.bind(data.getUniQueName(), data.getOrder(), createCardView(viewData, context), viewData, this);
            return pooledRenderResult;
        } else {
            // Table views are built only on a cache miss, so exposures are added once per distinct
            // data hash.
            View view = getCachedView(viewData.hashCode());
            if (view == null) {
                view = View.inflate(context, R.layout.part_card_social_ad, null);

                cacheView(viewData.hashCode(), view);

                View dividerTop = view.findViewById(R.id.card_divide_margin_top);
                // The spacer starts visible here; bindView later hides or sizes it from
                // margin_top.
                dividerTop.setVisibility(View.VISIBLE);
                AdvTableLayout grid = view.findViewById(R.id.grid_socials);

                grid.setTrackSource(viewData.getExtraData().getTabName(), viewData.getExtraData().getBannerSource());
                // The JSON round trip maps this data onto HomeCard by matching field names before
                // the table reads it.
                String json = GsonUtils.toJson(viewData);
                HomeCard viewBean = GsonUtils.fromJson(json, new TypeToken<HomeCard>() {
                }.getType());

                grid.setCard(viewBean);
                // analytic data
                exposures.addAll(grid.getCardSenData());
            }
            PooledRenderResult renderResult = PooledRenderResult.obtain();
            renderResult.bind(data.getUniQueName(), data.getOrder(), view, viewData, this);
            return renderResult;
        }
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.Card;
    }

    @Override
    public void release() {
        releaseCache();
        if (exposures != null) {
            exposures.clear();
            exposures = null;
        }
    }

    /**
     * Returns the cached view for this hash, or inflates a new one and wires its grid, adapter and
     * click handling once. The cache is shared with the table path in createView.
     */
    public View createCardView(ViewData viewData, Context context) {
        View view = getCachedView(viewData.hashCode());
        if (view == null) {
            view = View.inflate(context, R.layout.part_card_socials, null);
            cacheView(viewData.hashCode(), view);
            View dividerTop = view.findViewById(R.id.card_divide_margin_top);
            dividerTop.setVisibility(View.VISIBLE);

            RecyclerView recyclerView = view.findViewById(R.id.recycler_view_home_socials);
            // The span count is the module's column count; GridLayoutManager rejects values below
            // 1 with IllegalArgumentException.
            recyclerView.setLayoutManager(new GridLayoutManager(context, viewData.getColumns()));
            List<HomeCard.ItemsBean> socialList = new ArrayList<>();
            List<ViewData.ItemsDTO> items = viewData.getItems();
            // A null item list leaves the adapter with an empty list. Otherwise each item is
            // copied into a HomeCard.ItemsBean by a JSON round trip.
            if (items != null) {
                socialList = items.stream().map(item -> {
                    String json = GsonUtils.toJson(item);
                    HomeCard.ItemsBean itemsBean = GsonUtils.fromJson(json, new TypeToken<HomeCard.ItemsBean>() {
                    }.getType());
                    return itemsBean;
                }).collect(Collectors.toList());
            }
            // The image width and height are passed to the adapter unchanged.
            HomeCardViewAdapter adapter = new HomeCardViewAdapter(socialList, viewData.getImage_width(), viewData.getImage_height());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked bean is read from the adapter's data by position. A click track
                    // bean with that position and the banner source is sent before the item's
                    // click target is opened with its title.
                    HomeCard.ItemsBean itemsBean = (HomeCard.ItemsBean) adapter.getData().get(position);
                    BannerClickTrackBean bannerClickTrackBean = new BannerClickTrackBean(
                            "home",
                            "card_view",
                            "png",
                            itemsBean.title,
                            String.valueOf(itemsBean.id),
                            itemsBean.click,
                            position,
                            viewData.getExtraData().getBannerSource());
                    CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(bannerClickTrackBean);
                    ItemRouter.openItemWithParam(context, itemsBean.click, itemsBean.title);
                }
            });
        }
        return view;
    }
}
