/*
 * Builds the home carousel block. createView inflates the banner container and sizes it by image
 * ratio or by a fixed height. It then sets up a ViewPager2 carousel that shows the edges of
 * neighbouring pages, with an indicator and loop timing, and reports an exposure for each selected
 * page. bindBannerItems then supplies the images and click routing and starts the carousel.
 * bindView is called separately to set spacing from the block's order and top margin.
 */
package com.jalretra.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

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
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.homev2.BannerItemAdapter;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.banner.DefBanner;
import com.ralleria.customer.widget.banner.FixBanner;
import com.google.auto.service.AutoService;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

@AutoService(ViewCreator.class)
public class BannerViewControl extends BaseViewControl implements ViewCreator {
    /**
     * Images are added in item order, so adapter position i and the click index both refer to
     * items.get(i). The banner gets its adapter before start(), so the loop begins with data in
     * place.
     */
    private void bindBannerItems(final List<ViewData.ItemsDTO> items, final FixBanner banner, final Context context, final ViewData data) {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            dataList.add(items.get(i).getImage());
        }

        BannerItemAdapter adapter;
        banner.setVisibility(View.VISIBLE);
        adapter = new BannerItemAdapter(dataList);
        banner.setAdapter(adapter);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int index) {
                // The click index is the data position, so tapping the second image reads
                // items.get(1), and the same dto supplies the tracking fields and the route.
                final ViewData.ItemsDTO dto = items.get(index);

                //埋点
                try {
                    // Tracking has its own try block, so any exception (for example missing extra
                    // data) is printed and the navigation below still runs.
                    BannerClickTrackBean bannerClickTrackBean = new BannerClickTrackBean(
                            "home"
                            , "carousel_view"
                            , "png"
                            , dto.getTitle()
                            , String.valueOf(dto.getId())
                            , dto.getClick(),
                            index,
                            data.getExtraData().getBannerSource()
                    );
                    CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(bannerClickTrackBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ItemRouter.openItemWithParam(context, dto.getClick(), dto.getTitle());
            }
        });
        banner.start();
    }


    @Override
    public void bindView(Context context, View rootView, ViewData2 uiInfo) {
        ViewData viewData2 = (ViewData) uiInfo;

        // The first block (order 0) with no configured margin gets 12dp padding above and below.
        // Every other case copies margin_top unchanged into the top margin.
        if (viewData2.getOrder() == 0 && viewData2.getMargin_top() == 0) {
            rootView.setPadding(0, DimenUtils.dpToPx(context, 12), 0, DimenUtils.dpToPx(context, 12));
        } else {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // When the layout params are null or lack margins, the instanceof test fails and the
            // margin is left as it is.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = viewData2.getMargin_top();
                rootView.requestLayout();
            }
        }
    }


    @Override
    public ViewResult createView(ViewData2 data2, Context context, LifecycleOwner lifecycleOwner) {
        final ViewData data = (ViewData) data2;
        // The base class getCachedView returns null, so a fresh view is inflated and configured on
        // each call.
        View banner_content = getCachedView(data.hashCode());
        if (banner_content == null) {
            View view = View.inflate(context, R.layout.layout_banner_container, null);
            banner_content = view;
            view.getLayoutParams();
            cacheView(data.hashCode(), view);

            DefBanner defBanner = view.findViewById(R.id.banner_default);
            if (data.hasImgRatio()) {
                defBanner.setRatio(data.getImage_width(), data.getImage_height());
            } else {
                defBanner.setHeight(data.getHeight());
            }

            FixBanner mFixBanner = view.findViewById(R.id.fix_banner);
            mFixBanner.setIndicator(new RectangleIndicator(context));
            // The 12dp side padding on the pager, with clipping turned off below, lets
            // neighbouring pages show at the edges. The transformer adds a 12dp gap between pages.
            mFixBanner.addPageTransformer(new MarginPageTransformer(BannerUtils.dp2px(12)));
            mFixBanner.getViewPager2().setPadding(BannerUtils.dp2px(12), 0, BannerUtils.dp2px(12), 0);
            // Child 0 of the ViewPager2 is cast to RecyclerView and has nested scrolling turned
            // off, so it takes no part in an outer nested scroll.
            RecyclerView recyclerView = (RecyclerView) mFixBanner.getViewPager2().getChildAt(0);
            recyclerView.setNestedScrollingEnabled(false);
            mFixBanner.getViewPager2().setClipToPadding(false);
            mFixBanner.getViewPager2().setClipChildren(false);
            // Scroll settings are given in seconds and converted to milliseconds: an interval of 4
            // gives a 4000ms loop, and an animateDuration of 0.3 gives 300ms, with the cast
            // truncating any fraction. Without settings the carousel loops every 3000ms with 500ms
            // animations.
            if (data.getScroll() != null) {
                mFixBanner.isAutoLoop(data.getScroll().getAutoScroll() == 1);
                mFixBanner.setLoopTime(data.getScroll().getInterval() * 1000);
                mFixBanner.setScrollTime((int) (data.getScroll().getAnimateDuration() * 1000));
            } else {
                mFixBanner.isAutoLoop(true);
                mFixBanner.setLoopTime(3000);
                mFixBanner.setScrollTime(500);
            }
            mFixBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (!getEnabled()) {
                        return;
                    }
                    try {
                        // The position indexes data.getItems() directly. Any exception from the
                        // lookup or from sending the event is printed and swallowed, so paging
                        // goes on.
                        ViewData.ItemsDTO dto = data.getItems().get(position);
                        // 埋点 曝光
                        BannerExposureTrackBean bean = new BannerExposureTrackBean(
                                "home"
                                , "carousel_view"
                                , "png"
                                , dto.getTitle()
                                , String.valueOf(dto.getId())
                                , dto.getClick(),
                                position,
                                data.getExtraData().getBannerSource()
                        );
                        CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Items are bound last, after the page listener is registered, so selections raised
            // once the banner starts reach the exposure tracker.
            bindBannerItems(data.getItems(), mFixBanner, context, data);
        }

        PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
        pooledRenderResult.bind(data2.getUniQueName(), data2.getOrder(), banner_content, data, this);
        return pooledRenderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.Banner;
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
