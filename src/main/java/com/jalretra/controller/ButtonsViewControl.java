/*
 * Builds the paged button module. createView inflates the layout once per distinct ViewData hash,
 * and buildPager splits the items into pages of rows times columns, sets each item's page and
 * heights, and adds one grid view per page to a pager with a page indicator. Each page's exposure
 * beans are kept in a map, and a page change reports the beans of the newly selected page.
 * bindView then sizes the top spacer from margin_top on every bind.
 */
package com.jalretra.controller;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.jalretra.bean.PooledRenderResult;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.ui.home.ButtonPageAdapter;
import com.ralleria.customer.widget.AutoHeightButtonLayout;
import com.ralleria.customer.widget.IndicatorView;
import com.ralleria.customer.widget.home.GridButtonRecyclerView;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AutoService lists this class as a ViewCreator provider so that ServiceLoader can find it.
 */
@AutoService(ViewCreator.class)
public class ButtonsViewControl extends BaseViewControl implements ViewCreator {
    private static final String TAG = "ButtonsViewControl";
    /**
     * Last page whose exposures were reported; it starts at 0 and changes only through
     * reportPageExposure.
     */
    private int currentPage = 0;
    /**
     * Maps a page index to the exposure beans of that page's grid and is filled by buildPager.
     * Building another pager overwrites entries with the same index.
     */
    private Map<Integer, List<BannerExposureTrackBean>> bannerExposures = new HashMap<>();

    /**
     * Reports only when the selected page differs from the last one, and only if beans were stored
     * for it; reselecting the same page sends nothing.
     */
    private void reportPageExposure(int newPage) {
        if (newPage == currentPage)
            return;
        currentPage = newPage;
        if (!bannerExposures.containsKey(currentPage))
            return;
        for (BannerExposureTrackBean bean : bannerExposures.get(currentPage)) {
            CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(bean);
        }
    }

    /**
     * Rows and columns must both be non-zero, which is checked before any division. Otherwise
     * IllegalArgumentException is thrown and nothing is laid out.
     */
    private void buildPager(View root, ViewData viewData, Context context) throws IllegalArgumentException {
        AutoHeightButtonLayout vp = root.findViewById(R.id.layout_button);
        ButtonPageAdapter bpa = new ButtonPageAdapter();
        // The item count is held as a double so that the page count division below is not
        // truncated.
        double rawRatio = (double) viewData.getItems().size();
        int rows = viewData.getRows();
        int cols = viewData.getColumns();
        if (rows == 0 || cols == 0) {
            throw new IllegalArgumentException("row and col cannot be zero");
        }
        // assign each item its page and row height; later pages reuse the row heights by row index
        for (int i = 0; i < rawRatio; i++) {
            ViewData.ItemsDTO item = viewData.getItems().get(i);
            // posRow counts rows across all pages, and page is the item's page. With 4 columns and
            // 2 rows, item 9 has posRow 2 and page 1.
            int posRow = i / cols;
            item.page = i / (rows * cols);
            if (viewData.getRows_height() != null) {
                if (posRow < viewData.getRows_height().size()) {
                    item.height = viewData.getRows_height().get(posRow);
                    if (item.page == 0) {
                        item.decorSize = viewData.getRows_height().get(posRow);
                    } else {
                        // Rows past the first page take decorSize from the matching row of page 0,
                        // while height above still uses the overall row index.
                        item.decorSize = viewData.getRows_height().get((posRow) % rows);
                    }
                } else {
                    // When the overall row index runs past rows_height, only items beyond page 0
                    // fall back to their row within the page, and page 0 items there keep the
                    // default 45. With rows_height [60, 50] and 2 rows, an item at posRow 2 on
                    // page 1 gets 60.
                    if (item.page != 0) {
                        int temp = posRow % rows;
                        if (temp < viewData.getRows_height().size()) {
                            item.height = viewData.getRows_height().get(temp);
                            item.decorSize = viewData.getRows_height().get(temp);
                        }
                    }
                }
            }
        }
        // Rounds up so that a partial last page still gets a page: 10 items at 2 by 4 give
        // ceil(1.25) = 2 pages.
        int pageCount = (int) Math.ceil(rawRatio / (rows * cols));
        List<View> pages = new ArrayList<>();

        // Converts the data to HomeCard by a JSON round trip, so only fields whose JSON names
        // match carry over.
        String json = GsonUtils.toJson(viewData);
        HomeCard viewBean = GsonUtils.fromJson(json, new TypeToken<HomeCard>() {
        }.getType());

        for (int i = 0; i < pageCount; i++) {
            GridButtonRecyclerView buttonView = new GridButtonRecyclerView(context, viewBean, i);
            buttonView.setTrackSource(viewData.getExtraData().getTabName(),
                    viewData.getExtraData().getBannerSource());
            pages.add(buttonView);
            bannerExposures.put(i, buttonView.getButtonSenData());
        }
        bpa.setPages(pages);
        vp.setAdapter(bpa);
        IndicatorView indicatorView = root.findViewById(R.id.indicatorview);
        indicatorView.setPageIndicators(pages.size());
        // The indicator is shown only when there is more than one page.
        root.findViewById(R.id.indicatorview)
                .setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        indicatorView.setCurrentPage(vp.getCurrentItem());

        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicatorView.setCurrentPage(position);
                reportPageExposure(position);
            }
        });
    }

    /**
     * Hides the spacer when margin_top converts to 0 pixels and otherwise sets its height to that
     * pixel value. It does nothing if the container has no spacer.
     */
    @Override
    public void bindView(Context context, View container, ViewData2 data) {
        ViewData viewData = (ViewData) data;
        View mt = container.findViewById(R.id.container_divide_margin_top);
        if (mt != null) {
            ViewGroup.LayoutParams lp = mt.getLayoutParams();
            if (viewData.getMargin_top() == 0) {
                mt.setVisibility(View.GONE);
            } else {
                lp.height = viewData.getMargin_top();
                mt.setLayoutParams(lp);
                mt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ViewResult createView(ViewData2 data, Context context, LifecycleOwner owner) {
        ViewData viewData = (ViewData) data;
        // Views are cached by the data's hashCode, so a module with equal content reuses both the
        // view and the pager built for it.
        View view = getCachedView(viewData.hashCode());
        if (view == null) {
            view = View.inflate(context, R.layout.part_home_buttons, null);
            cacheView(viewData.hashCode(), view);

            // A bad row or column count is only logged; the inflated view is still cached and
            // returned without pages.
            try {
                buildPager(view, viewData, context);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "ButtonsViewControl:" + e);
            }
        }
        // A pooled result is bound on every call, whether or not the cache had the view.
        PooledRenderResult renderResult = PooledRenderResult.obtain();
        renderResult.bind(data.getUniQueName(), data.getOrder(), view, viewData, this);
        return renderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.Button;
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
