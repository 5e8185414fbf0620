/*
 * Shows a paged list of shops under a header that an auto-layout engine builds, with two
 * synchronized filter bars: one that scrolls inside the header and one pinned above the list. On
 * first resume or on refresh, requestAutoHeader asks the presenter for header data. The presenter
 * answers through showTags or showEmpty, which start the shop load, and the shops come back
 * through showShops. Filter state lives in the tag, style, statistics and cateId fields and is
 * written into the shared requestParams map before each filtered or paged load. A page counter,
 * the loadingMore and hasMore flags, and an error bit mask coordinate paging and retries.
 */
package com.ralleria.customer.ui.food;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalretra.bean.ViewData;
import com.jalretra.engine.AutoViewEngineImpl;
import com.jalretra.engine.CreateResultCallback;
import com.jalretra.engine.ICreateResultEnu;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewTypeEnu;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.HomeView;
import com.ralleria.customer.model.PageQuery;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.search.SearchActivity;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.customer.widget.sourcefilter.PinSourceFilter;
import com.ralleria.customer.widget.sourcefilter.ScrollSourceFilter;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdata.SensorShopBean;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新 餐馆列表
 */
public class FoodsFragmentV2 extends BaseFragment
        implements HomeView, ViewExposureTracker.ExposureListener {

    @BindView(R.id.scrollView)
    LegoNestedScrollLayout scrollView;
    @BindView(R.id.action_back)
    ImageView actionBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.ll_add_head_container)
    LinearLayout llAddHeadContainer;//  自动化布局 container
    @BindView(R.id.pin_source_filter)
    PinSourceFilter pinSourceFilter;
    /**
     * Created in initFilters rather than inflated; attachScrollFilter reparents it into the header
     * container after each header build.
     */
    private ScrollSourceFilter scrollSourceFilter;

    private FoodsAdapterV2 adapter;

    /**
     * Arguments read in initView from the keys written by createInstance; tab is also sent as the
     * "tabbar" request and search parameter.
     */
    protected String tab;
    protected String titleArg;
    protected String sourceUrl;
    private String sourceId;
    private FoodsPresenter presenter;
    /**
     * Shared request map that fillRequestParams mutates in place before each filtered or paged
     * load; it is replaced wholesale by initData and requestAutoHeader.
     */
    private Map<String, String> requestParams;
    private HotSale hotSale = new HotSale();
    /**
     * Bits ORed in by setSortOrder and setSortType and never cleared here; retryLoad tests bits 4
     * and 2 to decide which requests to repeat.
     */
    private int errorMask;
    /**
     * Subset of errorMask bits already passed to updateErrorView; once it matches errorMask, or
     * holds bit 2, the error view is hidden.
     */
    private int pendingErrorMask;
    /**
     * Number of the next page to request: reset to 1 for a fresh load and incremented after every
     * showShops, so after the first page arrives it is 2.
     */
    private int page = 1;
    private String tag = "";
    private String style = "0";
    private String statistics = "";
    private String cateId = "";
    private String tagTitle = "";
    private String styleTitle = "";
    private String statisticsTitle = "";
    private String cateName = "";
    /**
     * Views from the last header build, kept so that the next mergeViews can drop them before
     * adding the new set.
     */
    private List<View> headViews;

    private boolean loadingMore = false;
    private boolean hasMore = false;
    private boolean firstResume = true;
    /**
     * Set by applyFilter so that the showSelectedFilter reply to that filtered load does not
     * rebind both bars and overwrite the selection the user just made.
     */
    private boolean skipNextFilter = false;

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * Handed to every HotSale header item in buildAutoHeaderView, so showHotSale and refresh can
     * update those header views by posting a value here.
     */
    MutableLiveData<HotSale> hotSaleLiveData = new MutableLiveData<>();
    ViewExposureTracker exposureTracker;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_foods_v2;
    }

    public static FoodsFragmentV2 newInstance(String tab, String title, String source) {
        return createInstance(tab, title, source, false);
    }

    /**
     * Packs the arguments that initView unpacks; canBack decides whether the back button is shown.
     */
    public static FoodsFragmentV2 createInstance(String tab, String title, String source, boolean canBack) {
        FoodsFragmentV2 fragment = new FoodsFragmentV2();
        Bundle args = new Bundle();
        args.putString("ARG_KEY_TAB", tab);
        args.putString("ARG_KEY_TITLE", title);
        args.putString("ARG_KEY_SOURCE", source);
        args.putBoolean("ARG_KEY_HAS_BACK", canBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is attached to this view and registered as a lifecycle observer so that it
        // can follow the fragment's lifecycle.
        presenter = new FoodsPresenter();
        presenter.attachView(this);
        getLifecycle().addObserver(presenter);
        return presenter;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            tab = args.getString("ARG_KEY_TAB", null);
            titleArg = args.getString("ARG_KEY_TITLE", null);
            sourceUrl = args.getString("ARG_KEY_SOURCE", null);
            boolean hasBar = args.getBoolean("ARG_KEY_HAS_BACK", false);
            actionBack.setVisibility(hasBar ? View.VISIBLE : View.GONE);
        }

        // The error action restores the init state and posts FoodsFragmentRunner with a 1500 ms
        // delay rather than reloading at once.
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new FoodsFragmentRunner(this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        updateTitle();
        initRecyclerView();
        initFilters();
        // Pull-to-refresh rebuilds the header from scratch, which also restores the filter fields
        // from the source URL through buildRequestParams.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            requestAutoHeader();
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceDecoration(8, 4));
        adapter = new FoodsAdapterV2(App.getInstance().isEnglish());
        recyclerView.setAdapter(adapter);
        // The position can be stale once the data has been replaced, so an
        // IndexOutOfBoundsException is caught instead of crashing. A shop with an empty jump_url
        // opens by id; any other shop is routed through its URL.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                ShopV2 shop = this.adapter.getData().get(position);
                ShopCartTracker.track(SensorShopBean.EventType.SHOP_CLICK, presenter.getSensorShopBean().bindClickShop(position, shop));
                if (TextUtils.isEmpty(shop.jump_url)) {
                    ShopNavigator.openShop(getContext(), shop.id, 0);
                } else {
                    DeepLinkRouter.openUrl(getContext(), shop.jump_url);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        });
        adapter.setOnLoadMoreListener(this::loadMore2, recyclerView);
        adapter.setEmptyView(R.layout.view_empty);
        adapter.isUseEmpty(false);
        // While the list moves, the host BaseActivity's bar is hidden, and it is shown again once
        // scrolling goes idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getRootActivity() != null && getRootActivity() instanceof BaseActivity) {
                        ((BaseActivity) getRootActivity()).setBarShown(true);
                    }
                } else {
                    if (getRootActivity() != null && getRootActivity() instanceof BaseActivity) {
                        ((BaseActivity) getRootActivity()).setBarShown(false);
                    }
                }
            }
        });
        // Reports each visible row position to onViewShow, which sends an exposure event for that
        // shop.
        exposureTracker = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        exposureTracker.attachToRecyclerView(this.recyclerView);

        pinSourceFilter.attachScrollListener(recyclerView);
    }

    private void initFilters() {
        scrollSourceFilter = new ScrollSourceFilter(mActivity);
        // The scroll bar and the pin bar mirror each other: each click on one copies its selection
        // onto the other before applyFilter runs, so both bars show the same state.
        scrollSourceFilter.setOnFilterClickListener(new ScrollSourceFilter.ScrollFilterClickListener() {
            @Override
            public void onDefaultCateLoaded(String val, String name) {
                cateId = val;
                cateName = name;
            }

            @Override
            public void onCateClick(String key, String value, String title, View itemView, int pos) {
                /**
                 * cid 传递
                 * UI点击状态传递
                 * 点击事件传递
                 */
                pinSourceFilter.setLastSel(pos);
                applyFilter(key, value, title);
            }

            @Override
            public void onPinStateChanged(boolean isPin) {
                pinSourceFilter.setVisibility(isPin ? View.VISIBLE : View.INVISIBLE);
                if (!isPin && pinSourceFilter.isExpanded()) {
                    pinSourceFilter.collapse();
                }
            }

            @Override
            public void onTabTextClick() {
                // The fling is stopped first so it does not move the list while scrollToPinned runs.
                recyclerView.stopScroll();

                // Brings the scroll filter to its pinned position so that the pin bar's menu can
                // open in place.
                scrollView.scrollToPinned();
                if (!pinSourceFilter.isExpanded()) {
                    pinSourceFilter.expand();
                }
            }

            @Override
            public void onFilterClick(String key, String value, String title, int pos) {
                recyclerView.stopScroll();
                pinSourceFilter.setFilterExtLastSel(pos);
                pinSourceFilter.resetTabStyle();
                applyFilter(key, value, title);

                if (pinSourceFilter.isExpanded()) {
                    pinSourceFilter.collapse();
                }
            }
        });

        pinSourceFilter.setOnFilterClickListener(new PinSourceFilter.PinFilterClickListener() {
            @Override
            public void onDefaultCateLoaded(String val, String name) {
                cateId = val;
                cateName = name;
            }

            @Override
            public void onCateClick(String key, String value, String title, View itemView, int pos) {
                scrollSourceFilter.setLastSel(pos);
                applyFilter(key, value, title);

            }

            @Override
            public void onFilterClick(String key, String value, String title, int pos, boolean fromHeader) {
                recyclerView.stopScroll();
                if (fromHeader) {
                    scrollSourceFilter.resetFilterExt();
                    scrollSourceFilter.setTabText(title);
                } else {
                    scrollSourceFilter.resetTabStyle();
                    scrollSourceFilter.setFilterExtLastSel(pos);
                }
                applyFilter(key, value, title);
            }
        });
    }


    private void updateTitle() {
        title.setText(getTitleText());
    }

    @Override
    public String getCity() {
        return statisticsTitle;
    }

    @Override
    public String getLocation() {
        return cateName;
    }

    @Override
    public boolean onBackPressed() {
        if (pinSourceFilter != null && pinSourceFilter.isExpanded()) {
            pinSourceFilter.collapse();
            return true;
        }
        return super.onBackPressed();
    }

    @OnClick({R.id.action_retry, R.id.action_back, R.id.tv_search})
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_search) {
            // The source URL query is added after tabbar, so a "tabbar" key in that query
            // overrides the tab argument.
            HashMap<String, String> paramMap = new HashMap<>();
            if (!TextUtils.isEmpty(tab)) paramMap.put("tabbar", tab);
            paramMap.putAll(parseSourceQuery());

            SearchActivity.launch(getContext(), paramMap);
        } else if (viewId == R.id.action_back) {
            getLifecycleActivity().finish();
        } else if (viewId == R.id.action_retry) {
            retryLoad();
        }
    }

    private void buildAutoHeaderView(List<ViewData2> viewDatas) {
        // Only HotSale items get the live data, and they are cast to ViewData for that, so every
        // HotSale item here must be a ViewData.
        viewDatas.stream()
                .filter(item -> item.getItemViewType().equals(ViewTypeEnu.HotSale))
                .forEach(item -> {
                    ViewData viewData = (ViewData) item;
                    viewData.setHotSaleMutableLiveData(hotSaleLiveData);
                });


        AutoViewEngineImpl.getInstance().createViewAsync(getContext(), this, viewDatas, new CreateResultCallback() {
            @Override
            public void onStatusChanged(ICreateResultEnu resultEnu) {
                // On success the filter goes below the new header views with its margin view
                // shown; on failure the header is cleared and only the filter is attached.
                if (ICreateResultEnu.SUCCESS.equals(resultEnu)) {
                    attachScrollFilter(llAddHeadContainer);
                    scrollSourceFilter.setMarginViewVisible(View.VISIBLE);
                } else {
                    llAddHeadContainer.removeAllViews();
                    attachScrollFilter(llAddHeadContainer);
                }

            }

            @Override
            public View mergeViews(List<View> views) {
                // Each header merge also requests hot-sale data; buildRequestParams resets the
                // filter fields to the source URL values as a side effect.
                presenter.getHosSale(buildRequestParams());
                if (headViews != null && !headViews.isEmpty()) {
                    headViews.stream().forEach(headView -> {
                    });
                    headViews.clear();
                }

                headViews = views;
                llAddHeadContainer.removeAllViews();
                for (View headView : views) {
                    // A view cannot be added while it still has a parent, so each one is detached
                    // from any previous parent before being added to the container.
                    ViewGroup parent = (ViewGroup) headView.getParent();
                    if (parent != null) {
                        parent.removeView(headView);
                    }
                    llAddHeadContainer.addView(headView);
                }

                return llAddHeadContainer;
            }

            @Override
            public void onViewCreated(View view) {

            }
        });
    }

    @Override
    public void showTags(List<ViewData2> viewDatas) {
        // The header build and the first shop load start together; the shop request uses the map
        // that requestAutoHeader prepared.
        buildAutoHeaderView(viewDatas);
        presenter.loadData(requestParams);
    }

    void requestAutoHeader() {
        // Resets paging so that the reply is treated as a first page that replaces the list.
        page = 1;
        loadingMore = false;
        /**
         * 自动化布局 + filter 布局 + 分页数据加载整合
         * 自动化布局刷新才需要重新传自动化参数,
         * 分页不需要
         */
        requestParams = buildRequestParams();
        // The source id is parsed from the source URL's "source_id" query parameter only once and
        // then reused by later refreshes.
        if (sourceId == null) {
            if (sourceUrl != null) {
                Uri uri = Uri.parse(sourceUrl);
                if (uri != null) {
                    sourceId = uri.getQueryParameter("source_id");
                }
            }
        }
        if (presenter != null) {
            presenter.getAutoHeaderView(tab, sourceId, sourceUrl);
        }
    }

    @Override
    @Deprecated
    public void showFilters(List<Filter> filters) {
        List<String> tagNames = new ArrayList<>();
        List<String> tabLabels = new ArrayList<>();
        // Runs once and reads only the first filter, so filters must be non-empty.
        for (int i = 0; i < 1; i++) {
            Filter filter = filters.get(0);
            List<Filter.Sort> sorts = filter.getValues();
            int sel = -1;
            // Finds the value that matches the current tag, style or statistics selection for that
            // filter's name; when none matches, the first value's name is used, which needs at
            // least one value.
            for (int j = 0; j < sorts.size(); j++) {
                String sortName = sorts.get(j).getName();
                String sortVal = sorts.get(j).getValue();
                if (("tag".equals(filter.getName()) && tag.equals(sortVal))
                        || ("style".equals(filter.getName()) && style.equals(sortVal))
                        || ("statistics".equals(filter.getName()) && statistics.equals(sortVal))) {
                    sel = j;
                    tagNames.add(sortName);
                    break;
                }
            }
            if (sel == -1) {
                tagNames.add(sorts.get(0).getName());
            }
        }
        ViewGroup tabView = (ViewGroup) recyclerView.getParent();
        // Marks error bit 1 as handled, which may hide the error view.
        updateErrorView(1);
    }

    /**
     * Only one key changes per call, and only when its value differs, so repeating the same choice
     * sends no request. For example, key "style" with value "0" while style is already "0" does
     * nothing.
     */
    private void applyFilter(String key, String value, String title) {
        boolean modified = false;
        if ("tag".equals(key) && !tag.equals(value)) {
            tag = value;
            tagTitle = title;
            modified = true;
        } else if ("style".equals(key) && !style.equals(value)) {
            style = value;
            styleTitle = title;
            modified = true;
        } else if ("statistics".equals(key) && !statistics.equals(value)) {
            statistics = value;
            statisticsTitle = title;
            modified = true;
        } else if ("cate_id".equals(key) && !cateId.equals(value)) {
            cateId = value;
            cateName = title;
            modified = true;
        }
        if (modified) {
            stateLayout.showLoading();
            skipNextFilter = true;
            page = 1;
            loadingMore = false;
            // Writes the new selection and page 1 into requestParams; the true flag passed to
            // loadData marks the load as a filter change.
            fillRequestParams();
            if (presenter != null) {
                presenter.loadData(requestParams, true);
            }
        }
    }

    private void refreshData() {
        requestAutoHeader();
    }

    @Override
    public void setSortOrder(int error, String msg) {
        adapter.isUseEmpty(true);
        errorMask |= error;

        refreshLayout.finishRefresh();
        stateLayout.showError(msg);
    }

    @Override
    public void setSortType(int error, String msg) {
        errorMask |= error;
    }

    private void updateSavedTitle() {
        // Joins the base title and each non-empty filter title with "-", for example "Food",
        // "Spicy" and "Noodles" give "Food-Spicy-Noodles".
        List<String> total = new ArrayList<>();
        total.add(getTitleText());
        if (!TextUtils.isEmpty(tagTitle)) {
            total.add(tagTitle);
        }
        if (!TextUtils.isEmpty(styleTitle)) {
            total.add(styleTitle);
        }
        if (!TextUtils.isEmpty(statisticsTitle)) {
            total.add(statisticsTitle);
        }
        if (!TextUtils.isEmpty(cateName)) {
            total.add(cateName);
        }
        presenter.setSavedTitle(TextUtils.join("-", total));
    }

    private void updateErrorView(int error) {
        // An error bit counts as pending only if errorMask already holds it.
        if ((errorMask & error) > 0) {
            pendingErrorMask |= error;
        }
        if (errorMask == 0 || (errorMask == pendingErrorMask || (pendingErrorMask & 2) > 0)) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String titlestr) {
        if (!TextUtils.isEmpty(titlestr)) {
            title.setText(titlestr);
        }
    }

    @Override
    public void showShops(List<ShopV2> shops, boolean more) {
        // The state layout shows empty only when the first page has no items; later pages always
        // show content.
        boolean hasItems = shops != null && !shops.isEmpty();
        if (page == 1) {
            if (!hasItems) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
            }
        } else {
            stateLayout.showContent();
        }
        hasMore = more;
        // A null list or a more flag keeps paging open; any other reply ends it, with true passed
        // to loadMoreEnd.
        if (shops == null || more) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
        // A load-more reply appends and clears the flag; any other reply replaces the list, jumps
        // to the top and resets the pin bar's offset.
        if (loadingMore) {
            if (shops != null) {
                adapter.addData(shops);
            }
            loadingMore = false;
        } else {
            adapter.setNewData(shops);
            recyclerView.scrollToPosition(0);
            pinSourceFilter.resetPinTranslation();
        }
        // Incremented after every reply, including empty ones, so the next loadMore2 asks for the
        // following page.
        page++;
        refreshLayout.finishRefresh();
    }

    @Override
    public void showBanner(BannerAdv data) {
    }

    @Override
    public void showHotSale(HotSale hotSale) {
        // The hot-sale object is marked visible and posted to the live data shared with the
        // header's HotSale views.
        this.hotSale = hotSale;
        this.hotSale.setVisible(true);
        hotSaleLiveData.setValue(hotSale);
    }

    @Override
    public void refresh() {
        // Hides the hot-sale section by reposting the same object with visible set to false.
        this.hotSale.setVisible(false);
        hotSaleLiveData.setValue(hotSale);
    }

    @Override
    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        if (scrollView != null) {
            // The outer scroll layout is moved inside a posted runnable, so it scrolls after the
            // list scroll has started.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
        }

    }

    @Override
    public void showSelectedFilter(ShopV3.Filter filter) {
        // Ignores exactly one reply after applyFilter, because that reply answers the user's own
        // selection.
        if (skipNextFilter) {
            skipNextFilter = false;
            return;
        }
        scrollSourceFilter.bindFilter(filter, cateId);
        pinSourceFilter.bindFilter(filter, cateId);
        // Without category filters, the pin bar's show/hide behaviour is turned off.
        if (filter.cate_filter == null || filter.cate_filter.size() == 0) {
            pinSourceFilter.setEnableShowHide(false);
        }

        if (filter.sort_filter == null) {
            pinSourceFilter.setSortEmpty(true);
            scrollSourceFilter.setSortEmpty(true);
        } else {
            scrollSourceFilter.setFilterData(filter.sort_filter.explicit);
            pinSourceFilter.setFilterData(filter.sort_filter.explicit);
            // Both bars show the explicit filter row only when it has at least one entry.
            scrollSourceFilter.setFilterVisible(filter.sort_filter.explicit != null && filter.sort_filter.explicit.size() > 0);
            pinSourceFilter.setFilterVisible(filter.sort_filter.explicit != null && filter.sort_filter.explicit.size() > 0);

            /**
             * 菜品统计量筛选
             */
            if (filter.sort_filter.value != null && filter.sort_filter.value.size() > 0) {
                int index = 0;
                // Picks the statistics option equal to the current selection, or the first option
                // if none matches. For example, with options "a", "b" and "c" and statistics "b",
                // index is 1; with statistics "" it is 0, and statistics then becomes "a".
                for (int i = 0; i < filter.sort_filter.value.size(); i++) {
                    if (statistics.equals(filter.sort_filter.value.get(i).val)) {
                        index = i;
                        break;
                    }
                }
                pinSourceFilter.setTabText(filter.sort_filter.value.get(index).name);
                scrollSourceFilter.setTabText(filter.sort_filter.value.get(index).name);
                statistics = filter.sort_filter.value.get(index).val;
                statisticsTitle = filter.sort_filter.value.get(index).name;
                pinSourceFilter.setMenuData(filter.sort_filter.value, index);
            } else {
                pinSourceFilter.hideTabText();
                scrollSourceFilter.hideTabText();
            }
            pinSourceFilter.setSortEmpty(!filter.sort_filter.hasData());
            scrollSourceFilter.setSortEmpty(!filter.sort_filter.hasData());

            updateSavedTitle();
        }
        // Runs on every bind so that the scroll layout's pin height matches the pin bar's height
        // after its contents change.
        pinSourceFilter.resetPinTranslation();
        scrollView.setPinHeight(pinSourceFilter.getPinHeight());
    }

    private void loadMore2() {
        // With no more pages, a running load-more spinner is ended instead of sending a request.
        if (!hasMore) {
            if (adapter.isLoading()) {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        // Marks the reply as an append, then sends the current filters with the next page number.
        loadingMore = true;
        fillRequestParams();
        presenter.loadData(requestParams);
    }

    protected String getTitleText() {
        if (!TextUtils.isEmpty(titleArg)) {
            return titleArg;
        }
        // getString needs a live host, so a finishing or destroyed activity gets an empty title.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && !getLifecycleActivity().isDestroyed()) {
            return getString(R.string.app_food);
        }
        return "";
    }

    @Override
    public String getKeyword() {
        return cateId;
    }

    @Override
    public void showEmpty() {
        // With no header to build, the shop list is still loaded and the filter is attached to an
        // empty header container.
        presenter.loadData(requestParams);
        llAddHeadContainer.removeAllViews();
        attachScrollFilter(llAddHeadContainer);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public boolean showPopGlobalCart() {
        return true;
    }

    @Override
    protected void initData() {
        // On the first call firstResume is still true, so loading waits for onResume; on later
        // calls initData refreshes straight away.
        requestParams = initRequestParams();
        if (!firstResume) {
            refreshData();
        }
    }

    private void attachScrollFilter(LinearLayout linearLayout) {
        // Moves the scroll filter into the given header container and lets the scroll layout update its pin state
        scrollSourceFilter.setMarginViewVisible(View.GONE);
        ViewGroup viewParent = (ViewGroup) scrollSourceFilter.getParent();
        if (viewParent != null) {
            viewParent.removeView(scrollSourceFilter);
        }
        linearLayout.addView(scrollSourceFilter);
        if (scrollView != null) {
            // The scroll layout reinitializes after the filter changes parent, and the refresh
            // layout lays out again with the new header height.
            scrollView.initViews();
        }
        refreshLayout.requestLayout();
    }

    @Override
    public void finishLoading() {
        // paging goes through loadMore2
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads data; later resumes keep what is already shown.
        if (firstResume) {
            refreshData();
            firstResume = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewShow(int position) {
        if (adapter == null) return;
        // Exposure callbacks may carry positions outside the current data, so any exception is
        // swallowed and no event is sent for them.
        try {
            List<ShopV2> list = adapter.getData();
            ShopV2 shop = list.get(position);
            ShopCartTracker.track(SensorShopBean.EventType.SHOP_EXPOSURE, presenter.getSensorShopBean().bindClickShop(position, shop));
        } catch (Exception e) {

        }
    }

    private Map<String, String> buildRequestParams() {
        // Source URL query values are put in after the base defaults, so they override keys such
        // as tag, style and statistics.
        Map<String, String> params = new HashMap<>();
        Map<String, String> param = buildBaseParams();
        Map<String, String> sourceArgs = parseSourceParams(sourceUrl);
        params.putAll(param);
        params.putAll(sourceArgs);
        return params;
    }

    private Map<String, String> parseSourceParams(String sourceUrl) {
        Map<String, String> sourceArgs = new HashMap<>();
        if (sourceUrl != null) {
            Uri source = Uri.parse(sourceUrl);
            if (source != null) {
                Set<String> names = source.getQueryParameterNames();
                for (String n : names) {
                    sourceArgs.put(n, source.getQueryParameter(n));
                }
            }
        }
        // Resets the four filter fields from the URL, with missing keys giving "" or, for style,
        // "0"; any call of this method discards the user's current selections.
        tag = sourceArgs.get("tag") == null ? "" : sourceArgs.get("tag");
        style = sourceArgs.get("style") == null ? "0" : sourceArgs.get("style");
        statistics = sourceArgs.get("statistics") == null ? "" : sourceArgs.get("statistics");
        cateId = sourceArgs.get("cate_id") != null ? sourceArgs.get("cate_id") : "";
        return sourceArgs;
    }


    private Map<String, String> initRequestParams() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> param = buildBaseParams();
        Map<String, String> sourceArgs = parseSourceParams(sourceUrl);
        params.putAll(param);
        params.putAll(sourceArgs);
        // Assigns the field itself as well as returning the map, so initData's assignment stores
        // the same map.
        requestParams = params;
        return requestParams;
    }

    private void fillRequestParams() {
        // Does nothing until initData or requestAutoHeader has built the map.
        if (requestParams == null) {
            return;
        }
        // Recomputes the saved title from the current filter titles before the request goes out.
        updateSavedTitle();
        if (requestParams == null) {
            requestParams = initRequestParams();
        }
        requestParams.put("tag", tag);
        requestParams.put("style", style);
        requestParams.put("statistics", statistics);
        requestParams.put("cate_id", cateId);//筛选项目点击传递
        requestParams.put("cate_name", cateName);
        // Sends the page counter as a string, for example "1" after a reset or "2" for the first
        // load-more.
        requestParams.put("page", page + "");
    }

    private void retryLoad() {
        // With no error recorded, a retry is a plain refresh. Otherwise bit 4 repeats the ad
        // request and bit 2 triggers a refresh, and both can run.
        if (errorMask == 0) {
            refreshLayout.autoRefresh();
            return;
        }
        if ((errorMask & 4) > 0) {
            presenter.getAdvData(requestParams);
        }
        if ((errorMask & 2) > 0) {
            refreshLayout.autoRefresh();
        }
    }

    private Map<String, String> parseSourceQuery() {
        Map<String, String> params = new HashMap<>();
        if (sourceUrl != null) {
            Uri source = Uri.parse(sourceUrl);
            if (source != null) {
                Set<String> names = source.getQueryParameterNames();
                for (String n : names) {
                    params.put(n, source.getQueryParameter(n));
                }
            }
        }
        return params;
    }

    private Map<String, String> buildBaseParams() {
        // Default values come from a freshly built PageQuery; tabbar is added only when tab is
        // non-empty.
        PageQuery pageQuery = new PageQuery();
        Map<String, String> params = new HashMap<>();
        params.put("page", pageQuery.page + "");
        params.put("page_size", pageQuery.pageSize + "");
        params.put("online", pageQuery.totalPages + "");
        params.put("activity", pageQuery.totalCount + "");
        params.put("tag", pageQuery.keyword);
        params.put("style", pageQuery.sortType);
        params.put("statistics", pageQuery.city);
        params.put("s", pageQuery.area);
        if (!TextUtils.isEmpty(tab)) params.put("tabbar", tab);
        // These resets take effect because both builders call parseSourceParams right after this
        // method, which sets the fields again from the source URL.
        statistics = "";
        cateId = "";
        return params;
    }
}
