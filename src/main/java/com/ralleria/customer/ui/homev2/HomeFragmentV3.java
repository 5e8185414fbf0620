/*
 * Home screen fragment that assembles a feed of server-driven components and a paged shop list,
 * and rebuilds both whenever the location state changes. Location updates arrive through
 * MainLocationControl live data and steer the state layout. They also hand config to the
 * presenter, which answers through setSortOption. That call clears the list, starts the first shop
 * page and builds the header views asynchronously. Filter clicks in either the inline
 * ScrollSourceFilter or the pinned PinSourceFilter mirror their selection into the other bar and
 * reload page 1. All shop requests share one requestParams map, which fillShopParams overlays with
 * the current filter fields and page number.
 */
package com.ralleria.customer.ui.homev2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.AutoViewEngineImpl;
import com.jalretra.engine.CreateResultCallback;
import com.jalretra.engine.ICreateResultEnu;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewTypeEnu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.ShopListView;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.model.HomeBanners;
import com.ralleria.customer.model.PageQuery;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.search.SearchActivity;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.AppBarStateChangeListener;
import com.ralleria.customer.widget.HomeBottomDecoration;
import com.ralleria.customer.widget.banner.FixBanner;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.customer.widget.sourcefilter.PinSourceFilter;
import com.ralleria.customer.widget.sourcefilter.ScrollSourceFilter;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sdata.SensorShopBean;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import easi.customer.statelayout.StateLayout;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 主页首页
 */

public class HomeFragmentV3 extends BaseFragment implements ShopListView, ViewExposureTracker.ExposureListener {

    @BindView(R.id.scrollView)
    LegoNestedScrollLayout scrollView;
    @BindView(R.id.mStateLayout)
    StateLayout stateLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mScrollSourceFilter)
    PinSourceFilter pinSourceFilter;
    @BindView(R.id.top_img)
    View topImg;
    @BindView(R.id.mGroup_Location)
    ViewGroup groupLocation;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mLocation)
    TextView location;
    @BindView(R.id.mSearch)
    TextView mSearch;

    @BindView(R.id.mAddrChangeMsg)
    TextView addrChangeMsg;

    @BindView(R.id.cl_container)
    CoordinatorLayout clContainer;


    @BindView(R.id.appBarLayout1)
    AppBarLayout appBarLayout;

    @BindView(R.id.ll_add_head_container)
    LinearLayout llAddHeadContainer;
    /**
     * Adapter for the shop rows; data positions are offset by its header count whenever they are
     * mapped to adapter positions.
     */
    private MyAdapter adapter;
    HomePresenterV3 presenter;
    /**
     * Read from the homeSchemeUrl argument in initView, passed to the presenter and used as the
     * page key for banner exposure stats.
     */
    protected String channelKey = "";
    /**
     * True while a next-page request is in flight, so showMultiData appends rather than replaces
     * the list.
     */
    private boolean loadingMore = false;
    /**
     * Last hasMoreData flag reported by showMultiData; loadMoreShops ends the load-more footer
     * instead of requesting when it is false.
     */
    private boolean hasMoreData = false;
    /**
     * Set false in setSortOption; scrollToTargetPosition acts only while it is true.
     */
    private boolean needsScroll = false;
    /**
     * sortKey, searchKey and filterKey are cleared on pull-to-refresh and handed back through
     * getKeyword, getLocation and getCity.
     */
    String sortKey = "";
    String searchKey = "";
    String filterKey = "";

    /**
     * Next page to request; reset to 1 on a filter change or a new component load, and set to the
     * returned page plus one after each result.
     */
    private int pageIndex = 1;
    private String tagFilter = "";
    /**
     * Defaults to "0", the same fallback parseUrlParams uses when the URL has no style parameter.
     */
    private String styleFilter = "0";
    private String statisticsFilter = "";
    private String cateId = "";
    private String cateName = "";

    private int locationType;
    /**
     * Set when a filter click triggers a reload, so the next showFilter call leaves the already
     * chosen filter bars as they are and just clears the flag.
     */
    private boolean skipFilterUpdate = false;
    /**
     * Lets the address-change tip from onLocationMessage show at most once; state 11 in
     * onLocationChanged also clears it.
     */
    private boolean firstLocationPending = true;
    private MyLinearLayoutManager layoutManager;
    private HomeBottomDecoration bottomDecoration;
    private View headerView;
    private PlanBannerAdapter bannerAdapter;
    private FixBanner topBanner;

    ScrollSourceFilter scrollFilter;
    private List<View> bannerViews;
    private BannerExposureTracker statTracker;
    /**
     * 12dp in pixels, used as the scroll offset when a row or the first data row is aligned under
     * the pinned filter.
     */
    private int headerOffset;

    /**
     * Shared request map; built by buildShopParams, then overwritten in place by fillShopParams
     * before each loadShopList call.
     */
    private Map<String, String> requestParams;

    /**
     * Default URL from the presenter whose query parameters seed requestParams and the initial
     * filter values.
     */
    private String urlParams;
    ViewExposureTracker sourceHelper;
    String shopCategory;

    private String searchHint;

    /**
     * Passed into every HotSale component's ViewData, so later showHotSale and refresh calls
     * update those views without rebuilding them.
     */
    MutableLiveData<HotSale> hotSaleLiveData = new MutableLiveData<>();
    private HotSale hotSale = new HotSale();

    static {
        new HomeFragmentV3();
    }

    /**
     * Moves the plan banner (only when there are banners) and then the inline filter bar to the
     * end of the header container, so the filter always sits below the banner. Each view is
     * detached from its current parent first, because addView rejects a child that already has
     * one. The margin view is hidden here; the success path of showAutoViews turns it back on
     * afterwards.
     */
    private void addBannerToLayout(LinearLayout llAddHeadContainer, List<TaskBannerBean> bannerBeans) {
        scrollFilter.setMarginViewVisible(View.GONE);
        Optional.ofNullable(bannerBeans).filter(it -> !it.isEmpty()).ifPresent(it -> {
            // createBanner returns the cached headerView, so this detaches the same view that is
            // added on the next line.
            Optional.ofNullable((ViewGroup) createBanner(it).getParent()).ifPresent(it1 -> it1.removeView(headerView));
            llAddHeadContainer.addView(headerView);
        });
        ViewGroup parentView = (ViewGroup) scrollFilter.getParent();
        if (parentView != null) {
            parentView.removeView(scrollFilter);
        }
        llAddHeadContainer.addView(scrollFilter);

        if (scrollView != null) {
            // The nested scroll layout re-reads its children after the header content changed.
            scrollView.initViews();
        }

        refreshLayout.requestLayout();
    }

    /**
     * Hot-sale items are wired to the shared live data before the engine builds the views. When
     * the async build succeeds, mergeViews has already filled the container with the built views,
     * and the banner and filter are appended after them. On failure the container is cleared, so
     * only the banner and filter remain.
     */
    private void showAutoViews(List<ViewData2> viewData, List<TaskBannerBean> bannerBeans) {
        viewData.stream()
                .filter(it -> ViewTypeEnu.HotSale.equals(it.getItemViewType()))
                .forEach(it -> ((ViewData) it).setHotSaleMutableLiveData(hotSaleLiveData));

        AutoViewEngineImpl.getInstance().createViewAsync(getContext(), this, viewData, new CreateResultCallback() {
            @Override
            public void onViewCreated(View view) {
            }

            @Override
            public void onStatusChanged(ICreateResultEnu status) {
                if (ICreateResultEnu.SUCCESS.equals(status)) {
                    addBannerToLayout(llAddHeadContainer, bannerBeans);
                    scrollFilter.setMarginViewVisible(View.VISIBLE);
                } else {
                    llAddHeadContainer.removeAllViews();
                    addBannerToLayout(llAddHeadContainer, bannerBeans);
                }
            }

            // Runs when the engine hands over the built views. It starts the hot-sale request,
            // swaps the kept view list, and refills the container in the given order, detaching
            // each view from any old parent first.
            @Override
            public View mergeViews(List<View> views) {
                presenter.getHosSale(buildShopParams());
                if (bannerViews != null && !bannerViews.isEmpty()) {
                    bannerViews.stream().forEach(view -> {
                    });
                    bannerViews.clear();
                }
                bannerViews = views;
                llAddHeadContainer.removeAllViews();
                for (View view : views) {
                    ViewGroup parentView = (ViewGroup) view.getParent();
                    if (parentView != null) {
                        parentView.removeView(view);
                    }
                    llAddHeadContainer.addView(view);
                }
                return llAddHeadContainer;
            }
        });
    }

    /**
     * Debounce for the title bar: each scroll event hides the bar and reschedules message 100, so
     * the bar reappears only after 300ms without further scroll events.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                updateTitleBar(true);
            }
        }
    };


    /**
     * Ends the load-more footer when the last page is already shown; otherwise it marks the
     * request as a next-page load, so the result is appended, and requests the current pageIndex.
     */
    private void loadMoreShops() {
        if (!hasMoreData) {
            if (this.adapter.isLoading()) {
                this.adapter.loadMoreEnd(true);
            }
            return;
        }
        if (presenter != null) {
            loadingMore = true;
            fillShopParams();
            presenter.loadShopList(requestParams);
        }
    }

    /**
     * After 50ms, and only if the list can still scroll down, aligns the first data row (the
     * position right after the headers) at minus headerOffset.
     */
    private void scrollToTargetPosition() {
        if (needsScroll) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.canScrollVertically(1)) {
                        layoutManager.scrollToPositionWithOffset(adapter.getHeaderLayoutCount(), -headerOffset);
                    }
                }
            }, 50);
        }
    }

    /**
     * Request code 120 is the one onActivityResult checks for an address pick.
     */
    private void openAddressSelect() {
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 120, SimpleBackPage.ADDRESS_SEL, null);
    }

    /**
     * Base request map taken from the field values of a fresh PageQuery; any key that also appears
     * in the URL query is overwritten by buildShopParams.
     */
    private Map<String, String> buildDefaultParams() {
        PageQuery query = new PageQuery();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + query.page);
        params.put("page_size", "" + query.pageSize);
        params.put("online", "" + query.totalPages);
        params.put("activity", "" + query.totalCount);
        params.put("tag", query.keyword);
        params.put("style", query.sortType);
        params.put("statistics", query.city);
        params.put("s", query.area);
        return params;
    }

    /**
     * Returns every query parameter of the URL and, as a side effect, resets the tag, style,
     * statistics and category filters from it. Missing keys fall back to "" (style to "0"). A null
     * URL therefore resets all four filters, for example a query of "tag=a&style=2" gives tag "a",
     * style "2", statistics "" and cate_id "".
     */
    private Map<String, String> parseUrlParams(String urlParams) {
        Map<String, String> resultParams = new HashMap<>();
        if (urlParams != null) {
            Uri uri = Uri.parse(urlParams);
            if (uri != null) {
                Set<String> queryKeySet = uri.getQueryParameterNames();
                for (String queryKey : queryKeySet) {
                    resultParams.put(queryKey, uri.getQueryParameter(queryKey));
                }
            }
        }
        tagFilter = resultParams.get("tag") == null ? "" : resultParams.get("tag");
        styleFilter = resultParams.get("style") == null ? "0" : resultParams.get("style");
        statisticsFilter = resultParams.get("statistics") == null ? "" : resultParams.get("statistics");
        cateId = resultParams.get("cate_id") == null ? "" : resultParams.get("cate_id");
        return resultParams;
    }

    /**
     * Dispatches on the location state code: 20 shows loading, 500 shows the address and an error
     * page, 200 passes the config to the presenter and shows the address, and 11 shows the
     * locating text. An address with an empty text is shown as the unknown-address string.
     */
    private void onLocationChanged(MainLocationControl.LocationState locationState) {
        locationType = locationState.state;
        switch (locationType) {
            case 20:
                stateLayout.showLoading();
                break;
            case 500:
                ReceiveAddress addressLI = locationState.address;
                if (addressLI != null) {
                    if (TextUtils.isEmpty(addressLI.address)) {
                        location.setText(R.string.home_address_unknown);
                    } else {
                        location.setText(locationState.address.address);
                    }
                }
                stateLayout.showError(getString(R.string.state_title_location));
                break;
            case 200:
                presenter.parsConfig(locationState.data);
                ReceiveAddress addressLI2 = locationState.address;
                if (addressLI2 != null) {
                    if (TextUtils.isEmpty(addressLI2.address)) {
                        location.setText(R.string.home_address_unknown);
                    } else {
                        location.setText(locationState.address.address);
                    }
                }
                break;
            case 11:
                location.setText(R.string.home_locating);
                // Once state 11 has been seen, a later state-30 tip from onLocationMessage is no
                // longer shown.
                firstLocationPending = false;
                break;
            default:
                break;
        }
    }

    /**
     * Hides the title bar during each app bar state change and shows it again 300ms after the last
     * one, the same debounce used for scroll changes.
     */
    private void initAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                updateTitleBar(false);
                if (handler != null) {
                    if (handler.hasMessages(100)) {
                        handler.removeMessages(100);
                    }
                    handler.sendEmptyMessageDelayed(100, 300);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                super.onOffsetChanged(layout, verticalOffset);
                // The top image follows the collapse offset, and the location group fades out over
                // the first 60px, for example an offset of -30 gives alpha 0.5 and -60 gives 0.
                topImg.setY(verticalOffset);
                float alpha = 1 - Math.abs(verticalOffset / 60f);
                groupLocation.setAlpha(alpha);
            }
        });
    }

    /**
     * Only the first branch whose type matches and whose value differs is applied. A click that
     * repeats the current value sends no request. Otherwise the list restarts at page 1 and
     * skipFilterUpdate stops the following showFilter from rebinding the bars.
     */
    private void onFilterChanged(String filterType, String filterVal, String cateName) {
        boolean needRequest = false;
        if ("tag".equals(filterType) && !tagFilter.equals(filterVal)) {
            tagFilter = filterVal;
            needRequest = true;
        } else if ("style".equals(filterType) && !styleFilter.equals(filterVal)) {
            styleFilter = filterVal;
            needRequest = true;
        } else if ("statistics".equals(filterType) && !statisticsFilter.equals(filterVal)) {
            statisticsFilter = filterVal;
            needRequest = true;
        } else if ("cate_id".equals(filterType) && !cateId.equals(filterVal)) {
            cateId = filterVal;
            this.cateName = cateName;
            needRequest = true;
        }

        if (needRequest) {
            stateLayout.showLoading();
            skipFilterUpdate = true;
            pageIndex = 1;
            fillShopParams();
            if (presenter != null) {
                presenter.loadShopList(requestParams);
            }
        }
    }

    private void measureHeaderView() {
        int layoutRes = App.getInstance().isEnglish()
                ? R.layout.item_foods_shop_v2_en_block : R.layout.item_foods_shop_v2_block;
        View view = View.inflate(getContext(), layoutRes, null);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * Shows the address-change tip only for state 30 and only once per fragment instance, through
     * firstLocationPending.
     */
    private void onLocationMessage(MainLocationControl.LocationState locationState) {
        if (locationState != null) {
            if (locationState.state == 30 && firstLocationPending) {
                firstLocationPending = false;
                showAddressChangeMsg(locationState.message);
            }
        }
    }

    /**
     * Sets up the shop list, item clicks, load-more and the title-bar behaviour tied to both the
     * list scroll and the outer scroll layout.
     */
    private void initRecyclerView() {
        layoutManager = new MyLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceDecoration(8, 4));

        boolean isEnglish = App.getInstance().isEnglish();
        adapter = new MyAdapter(isEnglish);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is a data index, so the header count is added to get the adapter view
                // type.
                int type = adapter.getItemViewType(adapter.getHeaderLayoutCount() + position);

                if (type == 1) {
                    // Type 1 rows scroll themselves under the header offset. If the first visible
                    // row is then also type 1, banner exposure reporting is paused.
                    layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), headerOffset);
                    if (adapter.getItemViewType(layoutManager.findFirstVisibleItemPosition()) == 1 && statTracker != null) {
                        statTracker.reportWhenVisible(false);
                    }
                } else if (adapter.getItemViewType(adapter.getHeaderLayoutCount() + position) == 0) {
                    ShopV2 bean = null;
                    try {
                        // The assignment compiles only because MultiData is a ShopV2 subtype; a
                        // cast failure or a null item leaves bean null and the click is ignored.
                        bean = (MultiData) adapter.getItem(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        return;
                    }
                    SensorShopBean sBean = presenter.getSensorShopBean().bindClickShop(position - 1, bean);
                    ShopCartTracker.track(SensorShopBean.Event.CLICK_SHOP, sBean);

                    // Opens the shop page by id when no jump URL is set, otherwise routes through
                    // the deep link.
                    if (TextUtils.isEmpty(bean.jump_url)) {
                        ShopNavigator.openShop(getRootActivity(), bean.id, 0);
                    } else {
                        DeepLinkRouter.openUrl(getRootActivity(), bean.jump_url);
                    }
                }
            }
        });
        // The pinned filter follows the list scroll through this listener.
        pinSourceFilter.attachScrollListener(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreShops();
            }
        }, recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bar is shown only while the list is idle and hidden during dragging or
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateTitleBar(true);
                } else {
                    updateTitleBar(false);
                }
            }
        });
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                updateTitleBar(false);
                if (handler != null) {
                    if (handler.hasMessages(100)) {
                        handler.removeMessages(100);
                    }
                    handler.sendEmptyMessageDelayed(100, 300);
                }
            }
        });
    }

    /**
     * In location state 500 a pull triggers a relocation, whose result arrives through
     * onLocationChanged. Otherwise the cached keys are cleared and the presenter reloads from
     * scratch.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (locationType == 500) {
                    // 重新定位
                    MainLocationControl.getInstance().relocate();
                } else {
                    sortKey = "";
                    searchKey = "";
                    shopCategory = "";
                    filterKey = "";
                    presenter.loadData();

                }
            }
        });
    }

    /**
     * Merges the defaults with the URL query parameters, URL values winning on equal keys, and
     * stores the result as the shared requestParams. parseUrlParams also resets the filter fields
     * as a side effect.
     */
    private Map<String, String> buildShopParams() {
        Map<String, String> params = new HashMap<>();
        params.putAll(buildDefaultParams());
        params.putAll(parseUrlParams(urlParams));
        requestParams = params;
        return requestParams;
    }

    /**
     * Creates the inline filter bar, which must exist before any header is built, and cross-wires
     * the two bars. A selection in one is copied into the other before onFilterChanged runs, so
     * both always show the same choice.
     */
    private void initFilters() {
        scrollFilter = new ScrollSourceFilter(mActivity);
        scrollFilter.setOnFilterClickListener(new ScrollSourceFilter.ScrollFilterClickListener() {
            @Override
            public void onDefaultCateLoaded(String field, String categoryId) {
                // The first argument is stored as the category id and the second as its name,
                // matching the pinned bar's callback.
                cateId = field;
                cateName = categoryId;
            }

            @Override
            public void onCateClick(String filterType, String filterVal, String cateName, View view, int position) {
                pinSourceFilter.setLastSel(position);
                onFilterChanged(filterType, filterVal, cateName);
            }

            @Override
            public void onPinStateChanged(boolean entered) {
                // The pinned copy is visible only while the inline bar is in its pinned position;
                // leaving that position also collapses an open pinned menu.
                pinSourceFilter.setVisibility(entered ? View.VISIBLE : View.INVISIBLE);
                //退出吸顶菜单
                if (!entered && pinSourceFilter.isExpanded()) {
                    pinSourceFilter.collapse();
                }
            }

            @Override
            public void onTabTextClick() {
                // Stopping the fling first lets scrollToPinned land exactly on the pinned position
                // before the menu opens.
                recyclerView.stopScroll();
                scrollView.scrollToPinned();
                if (!pinSourceFilter.isExpanded()) {
                    pinSourceFilter.expand();
                }
            }

            @Override
            public void onFilterClick(String filterType, String filterVal, String cateName, int position) {
                recyclerView.stopScroll();
                pinSourceFilter.setFilterExtLastSel(position);
                pinSourceFilter.resetTabStyle();//恢复tab样式
                onFilterChanged(filterType, filterVal, cateName);
                if (pinSourceFilter.isExpanded()) {
                    pinSourceFilter.collapse();
                }
            }
        });
        pinSourceFilter.setOnFilterClickListener(new PinSourceFilter.PinFilterClickListener() {
            @Override
            public void onDefaultCateLoaded(String cateId, String cateName) {
                HomeFragmentV3.this.cateId = cateId;
                HomeFragmentV3.this.cateName = cateName;
            }

            @Override
            public void onCateClick(String filterType, String filterVal, String cateName, View parentView, int position) {
                scrollFilter.setLastSel(position);
                onFilterChanged(filterType, filterVal, cateName);
            }

            @Override
            public void onFilterClick(String filterType, String filterVal, String cateName, int position, boolean isExt) {
                recyclerView.stopScroll();
                if (isExt) {
                    scrollFilter.resetFilterExt();
                    scrollFilter.setTabText(cateName);
                } else {
                    scrollFilter.resetTabStyle();
                    scrollFilter.setFilterExtLastSel(position);
                }
                onFilterChanged(filterType, filterVal, cateName);
            }
        });
    }

    private void initStateLayout() {
        stateLayout.showInit();
        // The retry button relocates in state 500; otherwise it reloads through HomeRefreshTask
        // after 1.5 seconds.
        stateLayout.setErrorAction(view -> {
            stateLayout.showInit();
            if (locationType == 500) {
                // 重新定位
                MainLocationControl.getInstance().relocate();
            } else {
                stateLayout.postDelayed(new HomeRefreshTask(HomeFragmentV3.this), 1500);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Builds requestParams on first use, then overwrites the filter keys and the page with the
     * current field values, so each request reflects the latest filter state.
     */
    private void fillShopParams() {
        if (requestParams == null) {
            requestParams = buildShopParams();
        }
        requestParams.put("tag", tagFilter);
        requestParams.put("style", styleFilter);
        requestParams.put("statistics", statisticsFilter);
        requestParams.put("cate_id", cateId);
        requestParams.put("cate_name", cateName);
        requestParams.put("page", "" + pageIndex);
    }

    @Override
    public boolean showPopGlobalCart() {
        return true;
    }

    /**
     * Inflates the header once and reuses it. The first call sets the adapter with the given
     * banners and starts auto-looping (1000ms scroll, 4000ms per slide); later calls only swap the
     * adapter data. A click opens the banner's scheme URL when it is not empty.
     */
    private View createBanner(List<TaskBannerBean> banners) {

        if (headerView == null) {
            headerView = View.inflate(getContext(), R.layout.item_home_plan_banner, null);
        }

        if (bannerAdapter == null) {
            bannerAdapter = new PlanBannerAdapter(banners, getContext());
        }

        if (topBanner == null) {
            topBanner = headerView.findViewById(R.id.top_banner);
            topBanner.setIndicator(new RectangleIndicator(getContext()));
            topBanner.isAutoLoop(true).setAdapter(bannerAdapter)
                    .setIndicator(new RectangleIndicator(getContext())).setScrollTime(1000).setLoopTime(4000).start();
            topBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    String schemeUrl = ((TaskBannerBean) data).getScheme_url();
                    if (!TextUtils.isEmpty(schemeUrl)) {
                        ItemRouter.openItemWithParam(getContext(), schemeUrl, "");
                    }
                }
            });
        } else {
            bannerAdapter.setDatas(banners);
            bannerAdapter.notifyDataSetChanged();
        }
        return headerView;
    }

    @Override
    public void showFilter(ShopV3.Filter filterData) {
        // A reload caused by a filter click skips the rebind once, so the user's selection is not
        // replaced by the server defaults.
        if (skipFilterUpdate) {
            skipFilterUpdate = false;
        } else {

            scrollFilter.bindFilter(filterData, cateId);
            pinSourceFilter.bindFilter(filterData, cateId);

            List<ShopV3.Filter.FilterItem> cateList = filterData.cate_filter;
            if (cateList == null || cateList.size() == 0) {
                // With no category entries the pinned bar cannot be toggled to show or hide.
                pinSourceFilter.setEnableShowHide(false);
            }

            if (filterData.sort_filter != null) {
                scrollFilter.setFilterData(filterData.sort_filter.explicit);
                pinSourceFilter.setFilterData(filterData.sort_filter.explicit);

                scrollFilter.setFilterVisible(!(filterData.sort_filter.explicit == null || filterData.sort_filter.explicit.size() <= 0));
                pinSourceFilter.setFilterVisible(!(filterData.sort_filter.explicit == null || filterData.sort_filter.explicit.size() <= 0));

                // Picks the sort entry whose value equals the current statistics filter, or the
                // first entry when none matches, and stores its value back. For example, with a
                // filter of "" and entries valued "a" and "b", index 0 is chosen and the filter
                // becomes "a".
                if (filterData.sort_filter.value != null && filterData.sort_filter.value.size() > 0) {
                    int defIndex = 0;
                    for (int i = 0; i < filterData.sort_filter.value.size(); i++) {
                        if (statisticsFilter.equals(filterData.sort_filter.value.get(i).val)) {
                            defIndex = i;
                            break;
                        }
                    }
                    pinSourceFilter.setTabText(filterData.sort_filter.value.get(defIndex).name);
                    scrollFilter.setTabText(filterData.sort_filter.value.get(defIndex).name);
                    statisticsFilter = filterData.sort_filter.value.get(defIndex).val;

                    pinSourceFilter.setMenuData(filterData.sort_filter.value, defIndex);
                } else {
                    pinSourceFilter.hideTabText();
                    scrollFilter.hideTabText();
                }

                boolean show = !filterData.sort_filter.hasData();
                pinSourceFilter.setMarginViewVisible(show);
                scrollFilter.setPinViewVisible(show);
            } else {
                pinSourceFilter.setMarginViewVisible(true);
                scrollFilter.setPinViewVisible(true);
            }
            pinSourceFilter.resetPinTranslation();
            // The scroll layout pins at the pinned bar's current height, read after its
            // translation is reset.
            scrollView.setPinHeight(pinSourceFilter.getPinHeight());

        }
    }

    /**
     * Leaves only the filter bar in the header container, since no banners are passed.
     */
    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        llAddHeadContainer.removeAllViews();
        addBannerToLayout(llAddHeadContainer, null);
    }

    @Override
    public void showError(String searchHint) {
        this.searchHint = searchHint;
        if (!TextUtils.isEmpty(searchHint)) {
            mSearch.setText(searchHint);
        }
    }

    /**
     * Replaces the list on a first-page load and appends on a next-page load, then advances
     * pageIndex to the returned page plus one. An empty first page gets one MultiData(-1) row, so
     * the list is never empty; this requires shopBeans to be mutable.
     */
    @Override
    public void showMultiData(List<MultiData> shopBeans, int pageIndex, boolean hasMoreData) {
        stateLayout.showContent();
        this.hasMoreData = hasMoreData;
        if (hasMoreData) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
        adapter.setEnableLoadMore(hasMoreData);
        recyclerView.removeItemDecoration(bottomDecoration);
        if (loadingMore) {
            adapter.addData(shopBeans);
            loadingMore = false;
        } else {
            if (shopBeans.size() == 0) {
                shopBeans.add(new MultiData(-1));
            }

            adapter.setNewData(shopBeans);
            scrollToTargetPosition();
        }
        this.pageIndex = pageIndex + 1;

    }

    @Override
    public void showTitle(String title) {
        // Clearing loadingMore here keeps a following result from being appended to a list that
        // has failed.
        loadingMore = false;
        refreshLayout.finishRefresh();
        stateLayout.showError(title);
    }


    @Override
    public String getKeyword() {
        return sortKey;
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    /**
     * Resets the list, the outer scroll layout and the app bar to their top positions. The outer
     * scroll is posted so it runs after any pending layout pass.
     */
    @Override
    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
        }
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    protected void initData() {
        adapter.setHeaderFooterEmpty(true, true);
        // Both observers are bound to the fragment lifecycle, so location events stop once it is
        // destroyed.
        MainLocationControl.getInstance().getStateLiveData().observe(this, locationState -> onLocationChanged(locationState));
        MainLocationControl.getInstance().getTipsLiveData().observe(this, locationState -> onLocationMessage(locationState));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_v3;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new HomePresenterV3(channelKey);
        presenter.attachView(this);
        // The presenter is registered as a lifecycle observer so it receives the fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        return presenter;
    }

    @Override
    protected void initView() {
        headerOffset = DimenUtils.dpToPx(getContext(), 12.0F);
        statTracker = new BannerExposureTracker(getContext());
        if (getArguments() != null) {
            channelKey = getArguments().getString(BundleKeys.homeSchemeUrl, "");
        }
        statTracker.onPageEvent("home", channelKey);
        sourceHelper = new ViewExposureTracker(getRootActivity(), this);
        sourceHelper.setReportFirstItemAlways(true);
        initStateLayout();
        measureHeaderView();
        initFilters();
        initRefreshLayout();
        initRecyclerView();
        initAppBarListener();
    }

    /**
     * Shows the tip for 5 seconds and then hides it with a fade-out; the getContext check skips
     * the hide once the fragment is detached. The tip is cleared in the controller so it is not
     * delivered again.
     */
    private void showAddressChangeMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            addrChangeMsg.setVisibility(View.GONE);
        } else {
            addrChangeMsg.setText(msg);
            addrChangeMsg.setVisibility(View.VISIBLE);
            addrChangeMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        try {
                            addrChangeMsg.setVisibility(View.GONE);
                            addrChangeMsg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 5000);
            MainLocationControl.getInstance().clearTips();
        }
    }

    /**
     * Shows or hides the host's title bar; this has an effect only when the host activity is a
     * BaseActivity.
     */
    private void updateTitleBar(boolean b) {
        if (getRootActivity() != null) {
            if (getRootActivity() instanceof BaseActivity) {
                ((BaseActivity) getRootActivity()).setBarShown(b);
            }
        }
    }


    @Override
    public void setSortOption(HomeBanners homeBanners) {
        sourceHelper.setScreenHeight(recyclerView.getHeight());
        refreshLayout.finishRefresh();
        needsScroll = false;
        // Fewer than one component counts as empty, the same as a null list.
        if (homeBanners.getComponents() == null || homeBanners.getComponents().size() < 1) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
            if (recyclerView.getItemDecorationCount() > 1) {
                if (bottomDecoration != null) {
                    recyclerView.removeItemDecoration(bottomDecoration);
                }
            }
            adapter.setNewData(null);
            adapter.removeAllHeaderView();
            statTracker.reset();

            // Always true here, so the shop list request is always sent before the header build
            // starts.
            if (canLoadFromCache()) {
                urlParams = presenter.getDefURL();
                buildShopParams();
                pageIndex = 1;
                fillShopParams();
                if (presenter != null) {
                    presenter.loadShopList(requestParams);
                }
            }
            showAutoViews(homeBanners.getComponents(), homeBanners.getBanners());
        }
    }

    private boolean canLoadFromCache() {
        return true;
    }

    @Override
    public String getCity() {
        return filterKey;
    }

    @Override
    public String getLocation() {
        return searchKey;
    }

    @OnClick({R.id.messages, R.id.home_address_select, R.id.mCart, R.id.mAddrChangeMsg})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.messages:
                HashMap<String, String> params = new HashMap<>();
                params.put("tabbar", "home");
                SearchActivity.launchWithHint(getContext(), params, searchHint);
                break;
            case R.id.home_address_select:
                openAddressSelect();
                break;
            case R.id.mCart:
                if (getRootActivity() != null) {
                    getRootActivity().startActivityForResult(new Intent(getRootActivity(), ScanQRActivity.class), 111);
                }
                break;
            case R.id.mAddrChangeMsg:
                addrChangeMsg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 runs onResultRefresh, 701 applies a chosen city, and 120 applies the address picked
        // from openAddressSelect. 701 and 120 act only on RESULT_OK.
        if (requestCode == 121) {
            onResultRefresh();
        } else if (requestCode == 701 && resultCode == Activity.RESULT_OK) {
            City city = (City) data.getSerializableExtra("CITY_RESULT");
            if (city != null) {
                MainLocationControl.getInstance().selectCity(city);
            }
        } else if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            String dataType = data.getStringExtra(BundleKeys.selectAddressDataType);
            ReceiveAddress receiveAddress = (ReceiveAddress) data.getSerializableExtra(BundleKeys.selectAddressData);
            // A "latlng" result selects by coordinates and an "address" result selects a saved
            // address; both show loading until the location state changes. Any other type only
            // shows a retry toast.
            if (TextUtils.equals("latlng", dataType)) {
                stateLayout.showLoading();
                MainLocationControl.getInstance().selectLocation(receiveAddress.getLocation(), receiveAddress.getAddress());
            } else if (TextUtils.equals("address", dataType)) {
                stateLayout.showLoading();
                MainLocationControl.getInstance().selectAddress(receiveAddress);
            } else {
                ToastHelper.showToastRes(getContext(), R.string.error_try_again);
            }
        }
    }

    private void onResultRefresh() {

    }

    /**
     * Pending title-bar messages are dropped with the view, and the handler is nulled, which the
     * scroll listeners check before posting.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Exposure reporting for the banner pauses while the fragment is hidden and resumes when
        // it is shown.
        if (statTracker != null) {
            statTracker.reportWhenVisible(!hidden);
        }

    }

    @Override
    public void onViewShow(int pos) {
        if (adapter == null) {
            return;
        }
        int type;
        final int headerLayoutCount = adapter.getHeaderLayoutCount();
        if (pos == 0) {
            if (statTracker != null) {
                statTracker.reportWhenVisible(true);
            }
        } else {
            MultiData multiData = adapter.getItem(pos - headerLayoutCount);
            if (multiData == null) {
                return;
            }
            type = multiData.getItemType();
            if (type == 0) {
                SensorShopBean shopBean = presenter.getSensorShopBean().bindClickShop(pos - 2, multiData);
                ShopCartTracker.track(SensorShopBean.Event.VIEW_SHOP, shopBean);
            }
        }
    }

    @Override
    public void refresh() {
        hotSale.setVisible(false);
        hotSaleLiveData.setValue(hotSale);
    }

    @Override
    public void showHint(String hint) {
        loadingMore = false;
        refreshLayout.finishRefresh();
        stateLayout.showError(hint);
    }

    @Override
    public void showHotSale(HotSale hotSale) {
        hotSale.setVisible(true);
        hotSaleLiveData.setValue(hotSale);
    }
}
