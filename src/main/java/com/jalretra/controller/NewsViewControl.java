/*
 * Builds the scrolling news ticker. createView inflates a ViewFlipper and adds one poster per
 * item, each with a title, an image and click routing. It reports an exposure for each item as the
 * poster is added. The flipper flips automatically only when there is more than one item. bindView
 * sizes the block's top margin spacer.
 */
package com.jalretra.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.LifecycleOwner;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.jalretra.bean.ViewData;
import com.jalretra.bean.PooledRenderResult;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@AutoService(ViewCreator.class)
public class NewsViewControl extends BaseViewControl implements ViewCreator {

    /**
     * Every exposure bean created in createView is appended here and kept for the life of this
     * controller.
     */
    private List<BannerExposureTrackBean> exposureBeans = new ArrayList<>();

    @Override
    public void bindView(Context context, View root, ViewData2 uiInfo) {
        ViewData viewData = (ViewData) uiInfo;

        View margin = root.findViewById(R.id.news_margin);
        if (margin != null) {
            // A zero margin hides the spacer; otherwise its height becomes margin_top, so 12 gives
            // a spacer 12 high.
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
        final ViewData data = (ViewData) data2;

        View news = getCachedView(data.hashCode());
        if (news == null) {
            news = View.inflate(context, R.layout.layout_home_news2, null);
            cacheView(data.hashCode(), news);

            ViewFlipper flipper = news.findViewById(R.id.view_flipper);
            // Clears any children the layout placed in the flipper, so only the posters added
            // below remain.
            flipper.removeAllViews();

            List<ViewData.ItemsDTO> items = data.getItems();

            Iterator<ViewData.ItemsDTO> iterator = items.iterator();
            int pos = 0;
            while (iterator.hasNext()) {
                final ViewData.ItemsDTO item = iterator.next();
                // The loop index is stored on the item itself, so the click listener reports the
                // item's position: the third item gets page 2.
                item.page = pos;
                View poster = View.inflate(context, R.layout.item_home_news_poster, null);
                TextView title = poster.findViewById(R.id.tv_title);
                ImageView img = poster.findViewById(R.id.iv_img);
                title.setText(item.getTitle());
                ImageLoader.loadImageToWithListener(context, item.getImage_new(), img, null);
                // A click sends tracking first, then opens the item's route with its click value
                // and title.
                poster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点
                        BannerClickTrackBean bannerClickTrackBean = new BannerClickTrackBean(
                                "home"
                                , "news_view"
                                , "text"
                                , item.getTitle()
                                , String.valueOf(item.getId())
                                , item.getClick(),
                                item.page,
                                data.getExtraData().getBannerSource()
                        );
                        CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(bannerClickTrackBean);

                        ItemRouter.openItemWithParam(context, item.getClick(), item.getTitle());
                    }
                });
                flipper.addView(poster);

                // 埋点 曝光
                BannerExposureTrackBean bean = new BannerExposureTrackBean(
                        "home"
                        , "news_view"
                        , "text"
                        , item.getTitle()
                        , String.valueOf(item.getId())
                        , item.getClick(),
                        item.page,
                        data.getExtraData().getBannerSource()
                );
                // Exposure is sent for each item when its poster is built, not when the flipper
                // shows it.
                CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(bean);
                exposureBeans.add(bean);
                pos++;
            }

            // With one item, flipping is stopped so the single poster stays still. With no items
            // the loop adds nothing and flipping is stopped too.
            if (items.size() > 1) {
                flipper.setAutoStart(true);
                flipper.startFlipping();
            } else {
                flipper.setAutoStart(false);
                flipper.stopFlipping();
            }
        }

        // The news view is returned in a PooledRenderResult together with the block's name, order,
        // data and this controller.
        PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
        pooledRenderResult.bind(data2.getUniQueName(), data2.getOrder(), news, data, this);
        return pooledRenderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.News;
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
