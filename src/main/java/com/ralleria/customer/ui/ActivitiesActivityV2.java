/*
 * Shows a paged list of shops for an activity, with two filter bars, one scrolling with the
 * content and one pinned, that mirror each other and share one set of filter values. Request
 * parameters come from the "data" intent extra layered over ListParams defaults. initData and
 * loadFirstPage hand them to ActivitiesPresenter, which calls back onPageLoaded, onFilterLoaded or
 * onLoadError. Filter taps go through applyFilter, which resets to page 1, patches the shared
 * params map and reloads, while loadMore reuses that map with the next page number. errorFlags
 * collects failure bits and handledErrorFlags records which have since succeeded, driving the
 * error view and retry.
 */
package com.ralleria.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.ListParams;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.contract.ActivitiesView;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.food.ActivitiesPresenter;
import com.ralleria.customer.ui.food.FoodsAdapterV2;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.DirtyFilterView;
import com.ralleria.customer.widget.hotsale.HotSaleView;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.customer.widget.sourcefilter.PinSourceFilter;
import com.ralleria.customer.widget.sourcefilter.ScrollSourceFilter;
import com.sdata.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the presenter's view and listens for filter drops, list exposure and cart changes;
 * presenter is created in initView, so data and filter callbacks are expected only after that.
 */
public class ActivitiesActivityV2 extends BaseActivity implements ActivitiesView, DirtyFilterView.DropListener, ViewExposureTracker.ExposureListener, OrderCartManager.CartChangeListener {

    @BindView(R.id.scrollSourceFilter)
    ScrollSourceFilter scrollSourceFilter;
    @BindView(R.id.pinSourceFilter)
    PinSourceFilter pinSourceFilter;

    @BindView(R.id.hotSaleView)
    HotSaleView hotSaleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activityImg)
    ImageView activityImg;
    @BindView(R.id.errorView)
    View errorView;
    @BindView(R.id.scrollView)
    LegoNestedScrollLayout scrollView;

    /**
     * Reports list positions that come on screen to onViewShow for exposure tracking.
     */
    private ViewExposureTracker exposureTracker;

    private ActivitiesPresenter presenter;

    /**
     * Bitmask OR-ed together by onLoadError; nothing here clears it, so a bit once set stays set
     * for the life of the screen.
     */
    private int errorFlags;
    /**
     * Bits of errorFlags whose load later succeeded; when it equals errorFlags the error view is
     * hidden.
     */
    private int handledErrorFlags;
    /**
     * Next page to request: reset to 1 for a fresh load and incremented after every result, so
     * once page 1 arrives it holds 2.
     */
    private int page = 1;
    /**
     * Current filter keys sent in params; the matching *Name fields hold display labels used only
     * to build the saved title.
     */
    private String tag = "";
    private String style = "0";
    private String statistics = "";
    private String cateId = "";
    private String tagName = "";
    private String styleName = "";
    private String statisticsName = "";
    private String cateName = "";

    private boolean loadingMore = false; // 是否正在加载更多，true:加载更多，false:重新加载
    private boolean activityImageLoaded = false;
    private boolean hasMore = false; // 是否有更多，true:有更多，false 没有更多

    private FoodsAdapterV2 adapter;

    /**
     * Shared request map: built from the intent by initData and loadFirstPage, then patched in
     * place by fillParams for filter changes and later pages.
     */
    private Map<String, String> params;

    // 筛选项改变后重新加载时，跳过下一次筛选数据回调
    private boolean skipNextFilter = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activities;
    }

    @Override
    public String getCateId() {
        return cateId;
    }

    @Override
    public String getCateName() {
        return cateName;
    }

    @Override
    public String getStatisticsName() {
        return statisticsName;
    }

    /**
     * An empty title is ignored, so the current text stays.
     */
    @Override
    public void setTitle(String t) {
        if (!TextUtils.isEmpty(t)) {
            title.setText(t);
        }
    }

    @Override
    protected void beforeInitView(Bundle savedInstanceState) {

    }

    /**
     * Joins the non-empty parts with "-": shown title "Lunch", statisticsName "Sales" and cateName
     * "Rice" give "Lunch-Sales-Rice", which the presenter keeps as the saved title.
     */
    private void saveTitle() {
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(title.getText().toString())) {
            parts.add(title.getText().toString());
        }
        if (!TextUtils.isEmpty(tagName)) {
            parts.add(tagName);
        }
        if (!TextUtils.isEmpty(styleName)) {
            parts.add(styleName);
        }
        if (!TextUtils.isEmpty(statisticsName)) {
            parts.add(statisticsName);
        }
        if (!TextUtils.isEmpty(cateName)) {
            parts.add(cateName);
        }
        presenter.setSavedTitle(TextUtils.join("-", parts));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is attached before initTitle, which calls presenter.setSavedTitle.
        presenter = new ActivitiesPresenter();
        presenter.attachView(this);
        initTitle();
        initRecyclerView();
        initFilters();
        // Applies the current cart total once, with no anchor and shop id 0, so the count matches
        // the cart before any change arrives.
        onFoodAdded(null, 0,
                OrderCartManager.getInstance().getTotalCount());
    }

    @Override
    protected void afterInitView(Bundle state) {

    }

    @Override
    protected void initData() {
        params = buildParams();
        presenter.loadData(params);
    }

    /**
     * Marks f as handled only if it had failed, and hides the error view once every failed bit is
     * handled. Example: errorFlags 3 and f 2 make handled 2, so the view stays; a later f 1 makes
     * it 3 and hides it.
     */
    private void markErrorFlag(int f) {
        if ((errorFlags & f) > 0) {
            handledErrorFlags |= f;
        }
        if (errorFlags == 0 || errorFlags == handledErrorFlags) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the first page when nothing failed or when bit 2 is set; other failure bits on their
     * own trigger no reload.
     */
    private void retryLoad() {
        if (errorFlags == 0) {
            loadFirstPage();
        } else {
            if ((errorFlags & 2) > 0) {
                loadFirstPage();
            }
        }
    }

    /**
     * Also clears statistics and cateId, so they stay empty unless the URI or a filter callback
     * sets them again; tag and style are left as they are.
     */
    private Map<String, String> buildDefaultParams() {
        ListParams defaults = new ListParams();
        Map<String, String> p = new HashMap<>();
        p.put("page", "" + defaults.page);
        p.put("page_size", "" + defaults.pageSize);
        p.put("online", "" + defaults.online);
        p.put("activity", "" + defaults.activity);
        p.put("tag", defaults.tag);
        p.put("style", defaults.style);
        p.put("statistics", defaults.statistics);
        p.put("s", defaults.s);
        statistics = "";
        cateId = "";
        return p;
    }

    /**
     * URI query values override defaults with the same key; with no "data" extra only the defaults
     * are sent.
     */
    private Map<String, String> buildParams() {
        String uri = getIntent().getStringExtra("data");
        Map<String, String> p = new HashMap<>();
        p.putAll(buildDefaultParams());
        if (uri != null) {
            p.putAll(parseUriParams(uri));
        }
        return p;
    }

    /**
     * Copies every query parameter into the map and refreshes the filter fields from it; an absent
     * key falls back to "" or, for style, "0". For a repeated key, getQueryParameter returns the
     * first value.
     */
    private Map<String, String> parseUriParams(String uri) {
        Uri parsed = Uri.parse(uri);
        Set<String> names = parsed.getQueryParameterNames();
        Map<String, String> p = new HashMap<>();
        for (String k : names) {
            String v = parsed.getQueryParameter(k);
            p.put(k, v);
        }
        tag = p.get("tag") == null ? "" : p.get("tag");
        style = p.get("style") == null ? "0" : p.get("style");
        statistics = p.get("statistics") == null ? "" : p.get("statistics");
        cateId = p.get("cate_id") == null ? "" : p.get("cate_id");
        return p;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration d = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        d.setDrawable(getResources().getDrawable(R.drawable.line_white_10));
        recyclerView.addItemDecoration(d);
        adapter = new FoodsAdapterV2(App.getInstance().isEnglish());
        recyclerView.setAdapter(adapter);
        // The shop is read from the adapter field, not the listener argument; a position outside
        // the data is caught and only logged. An empty jump_url opens the shop by id, otherwise
        // the URL is routed.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    ShopV2 shop = ActivitiesActivityV2.this.adapter.getData().get(position);
                    Analytics.track("shopClick", presenter.getSensorShopBean().bindClickShop(position, shop));
                    if (TextUtils.isEmpty(shop.jump_url)) {
                        ShopNavigator.openShop(ActivitiesActivityV2.this, shop.id, 0);
                    } else {
                        ItemRouter.openItem(ActivitiesActivityV2.this, shop.jump_url);
                    }
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ActivitiesActivityV2.this.loadMore();
            }
        }, recyclerView);
        adapter.setEmptyView(R.layout.empty_view_white_bg);
        // The empty view is registered but switched off, so an empty result shows no placeholder.
        adapter.isUseEmpty(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is SCROLL_STATE_IDLE: the floating button shows when scrolling stops and
                // hides while dragging or settling.
                if (newState == 0) {
                    if (getRootActivity() != null && getRootActivity() instanceof BaseActivity) {
                        (((BaseActivity) getRootActivity())).showFloatButton(true);
                    }
                } else {
                    if (getRootActivity() != null && getRootActivity() instanceof BaseActivity) {
                        (((BaseActivity) getRootActivity())).showFloatButton(false);
                    }
                }
            }
        });
        exposureTracker = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        exposureTracker.attachToRecyclerView(recyclerView);
        // Lets the pinned bar follow the list's scroll position.
        pinSourceFilter.attachScrollListener(recyclerView);
    }

    private void initFilters() {
        // A pick in one bar updates the other bar's selection or tab text before applyFilter runs,
        // keeping both in step.
        scrollSourceFilter.setOnFilterClickListener(new ScrollSourceFilter.ScrollFilterClickListener() {
            @Override
            public void onDefaultCateLoaded(String ci, String cn) {
                cateId = ci;
                cateName = cn;
            }

            @Override
            public void onCateClick(String id, String key, String name, View view, int index) {
                pinSourceFilter.setLastSel(index);
                applyFilter(id, key, name);
            }

            @Override
            public void onPinStateChanged(boolean expanded) {
                pinSourceFilter.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
                if (!expanded && pinSourceFilter.isExpanded()) {
                    pinSourceFilter.collapse();
                }
            }

            @Override
            public void onTabTextClick() {
                // Stops any fling, scrolls until the bar is pinned, then opens the pinned menu.
                recyclerView.stopScroll();
                scrollView.scrollToPinned();
                if (!pinSourceFilter.isExpanded()) {
                    pinSourceFilter.expand();
                }
            }

            @Override
            public void onFilterClick(String id, String key, String name, int i) {
                recyclerView.stopScroll();
                pinSourceFilter.setFilterExtLastSel(i);
                pinSourceFilter.resetTabStyle();
                applyFilter(id, key, name);
                if (pinSourceFilter.isExpanded()) {
                    pinSourceFilter.collapse();
                }
            }
        });
        pinSourceFilter.setOnFilterClickListener(new PinSourceFilter.PinFilterClickListener() {
            @Override
            public void onDefaultCateLoaded(String ci, String cn) {
                cateId = ci;
                cateName = cn;
            }

            @Override
            public void onCateClick(String id, String key, String name, View v, int i) {
                scrollSourceFilter.setLastSel(i);
                applyFilter(id, key, name);
            }

            @Override
            public void onFilterClick(String id, String key, String name, int i, boolean isTab) {
                recyclerView.stopScroll();
                // A tab pick puts its name on the scrolling bar's tab and clears its extra
                // selection; any other pick does the reverse.
                if (isTab) {
                    scrollSourceFilter.resetFilterExt();
                    scrollSourceFilter.setTabText(name);
                } else {
                    scrollSourceFilter.resetTabStyle();
                    scrollSourceFilter.setFilterExtLastSel(i);
                }
                applyFilter(id, key, name);
            }
        });
    }

    private void initTitle() {
        String t = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(t)) {
            title.setText(t);
            presenter.setSavedTitle(t);
        }
    }

    @OnClick({
            R.id.backView,
            R.id.retryView
    })
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                onBackPressed();
                break;
            case R.id.retryView:
                retryLoad();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An expanded pinned filter is closed first and consumes the back press.
        if (pinSourceFilter.isExpanded()) {
            pinSourceFilter.collapse();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Rebuilding from the intent drops filter changes made since, because tag, style, statistics
     * and cateId are reset from the URI and defaults.
     */
    private void loadFirstPage() {
        page = 1;
        loadingMore = false;
        params = buildParams();
        presenter.loadData(params);
    }

    /**
     * Writes the current filter fields and page into params and refreshes the saved title; params
     * must already exist, which initData ensures.
     */
    private void fillParams() {
        saveTitle();
        params.put("tag", tag);
        params.put("style", style);
        params.put("statistics", statistics);
        params.put("cate_id", cateId);
        params.put("page", "" + page);
    }

    /**
     * With no more pages, only ends the footer if it is showing; otherwise requests page "page"
     * and marks the result to be appended.
     */
    private void loadMore() {
        if (!hasMore) {
            if (adapter.isLoading()) {
                adapter.loadMoreEnd(true);
            }
        } else {
            loadingMore = true;
            fillParams();
            presenter.loadData(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BasePresenter current = presenter;
        if (current != null) {
            current.detachView();
        }
        // Unregisters from the OrderCartManager singleton so it stops calling this destroyed
        // activity.
        OrderCartManager.getInstance().removeListener(this);
    }

    /**
     * A position outside the data, or any other exception from tracking, is swallowed without
     * logging.
     */
    @Override
    public void onViewShow(int i) {
        if (adapter == null) {
            return;
        }
        try {
            ShopV2 shop = adapter.getData().get(i);
            Analytics.track("shop_exposure", presenter.getSensorShopBean().bindClickShop(i, shop));
        } catch (Exception e2) {
        }
    }

    /**
     * A null list still completes the loading footer. When loadingMore, results are appended;
     * otherwise they replace the list and the view returns to the top. page grows after every
     * call, including a null list.
     */
    private void onDataLoaded(List<ShopV2> list, String url, boolean hasMore) {
        this.hasMore = hasMore;
        if (list != null) {
            if (!hasMore) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreComplete();
        }
        if (loadingMore) {
            if (list != null) {
                adapter.addData(list);
            }
            loadingMore = false;
        } else {
            adapter.setNewData(list);
            recyclerView.scrollToPosition(0);
            pinSourceFilter.resetPinTranslation();
        }
        page++;
        if (TextUtils.isEmpty(url)) {
            activityImg.setVisibility(View.GONE);
        } else {
            activityImg.setVisibility(View.VISIBLE);
            // The banner image is loaded once per screen; later results with a URL only toggle
            // visibility.
            if (!activityImageLoaded) {
                ImageLoader.loadImageWithListener(this, url, R.drawable.img_loading_5x1, activityImg, null);
                activityImageLoaded = true;
            }
        }
        // A successful load counts bit 2 as handled.
        markErrorFlag(2);
    }

    @Override
    public void onFilterLoaded(ShopV3.Filter f) {
        // Skipped once after a filter change, so the bars are not rebuilt over the user's pick.
        if (skipNextFilter) {
            skipNextFilter = false;
            return;
        }
        scrollSourceFilter.bindFilter(f, cateId);
        pinSourceFilter.bindFilter(f, cateId);
        if (f.cate_filter == null || f.cate_filter.size() == 0) {
            pinSourceFilter.setEnableShowHide(false);
        }
        if (f.sort_filter != null) {
            scrollSourceFilter.setFilterData(f.sort_filter.explicit);
            pinSourceFilter.setFilterData(f.sort_filter.explicit);
            scrollSourceFilter.setFilterVisible(f.sort_filter.explicit != null && f.sort_filter.explicit.size() > 0);
            pinSourceFilter.setFilterVisible(f.sort_filter.explicit != null && f.sort_filter.explicit.size() > 0);
            // Picks the sort option whose val equals statistics; if none matches, index 0 is used
            // and statistics is overwritten with its val, so an empty statistics selects the first
            // option.
            if (f.sort_filter.value != null && f.sort_filter.value.size() > 0) {
                int sel = 0;
                for (int i = 0; i < f.sort_filter.value.size(); i++) {
                    String s = f.sort_filter.value.get(i).val;
                    if (statistics.equals(s)) {
                        sel = i;
                        break;
                    }
                }
                pinSourceFilter.setTabText(f.sort_filter.value.get(sel).name);
                scrollSourceFilter.setTabText(f.sort_filter.value.get(sel).name);
                statistics = f.sort_filter.value.get(sel).val;
                statisticsName = f.sort_filter.value.get(sel).name;
                pinSourceFilter.setMenuData(f.sort_filter.value, sel);
            } else {
                pinSourceFilter.hideTabText();
                scrollSourceFilter.hideTabText();
            }
            pinSourceFilter.setSortEmpty(!f.sort_filter.hasData());
            scrollSourceFilter.setSortEmpty(!f.sort_filter.hasData());
            // Runs after statisticsName is updated so the saved title includes it.
            saveTitle();
        } else {
            pinSourceFilter.setSortEmpty(true);
            scrollSourceFilter.setSortEmpty(true);
        }
        pinSourceFilter.resetPinTranslation();
    }

    /**
     * Each call checks only the key named by id; repeating the current key, or an unknown id,
     * leaves diff false and loads nothing. Example: id "style", key "2" with style "0" sets style
     * to "2", resets page to 1 and reloads.
     */
    private void applyFilter(String id, String key, String name) {
        boolean diff = false;
        if ("tag".equals(id) && !tag.equals(key)) {
            tag = key;
            tagName = name;
            diff = true;
        } else if ("style".equals(id) && !style.equals(key)) {
            style = key;
            styleName = name;
            diff = true;
        } else if ("statistics".equals(id) && !statistics.equals(key)) {
            statistics = key;
            statisticsName = name;
            diff = true;
        } else if ("cate_id".equals(id) && !cateId.equals(key)) {
            cateId = key;
            cateName = name;
            diff = true;
        }
        if (diff) {
            // The reload also returns filter data, which the skip keeps from resetting the bars.
            skipNextFilter = true;
            page = 1;
            loadingMore = false;
            fillParams();
            if (presenter != null) {
                presenter.loadData(params);
            }
        }
    }

    @Override
    public void onFoodAdded(View anchor, int shopId, int totalCount) {
        // Zero or negative totals hide the count; totals above 99 show as "99+".
        if (totalCount < 1) {
            cartCountLayout.setVisibility(View.GONE);
            cartCountText.setText("");
        } else {
            String count = totalCount > 99 ? "99+" : String.valueOf(totalCount);
            cartCountText.setText(count);
            cartCountLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabClick(View anchor) {

    }

    @Override
    public void onPageLoaded(List<ShopV2> list, String url, String t, boolean hasMore) {
        onDataLoaded(list, url, hasMore);
        // A non-empty server title replaces the shown one.
        if (!TextUtils.isEmpty(t)) {
            title.setText(t);
        }
    }

    @Override
    public void onLoadError(int errorFlag, String message) {
        // Bits accumulate across calls; the message is not shown.
        errorFlags |= errorFlag;
        errorView.setVisibility(View.VISIBLE);
    }

    public void onLoadingChanged(boolean loading) {

    }

    private Context getContext() {
        return this;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }
}
