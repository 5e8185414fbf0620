/*
 * Shows a paged, filterable list of shops under a collapsing header that holds a promo banner, a
 * hot-sale strip and category rows. Pull-to-refresh runs reloadData, which rebuilds queryParams
 * from defaults plus the "data" URI argument and asks the presenter for shops and ads. The
 * presenter answers through HomeView callbacks such as showShops, showBanner and
 * showSelectedFilter. Filter taps go through selectFilter, which writes the chosen values into the
 * shared queryParams and reloads page 1, while load-more reuses the same map with the advanced
 * pageNumber. Failed steps are kept as bits in loadFlags, which decide when the error view hides
 * and what the retry button requests again.
 */
package com.ralleria.customer.ui.food;

import android.app.Activity;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalretra.engine.ViewData2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.ListParams;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.contract.HomeView;
import com.ralleria.customer.ui.homev2.BannerItemAdapter;
import com.ralleria.customer.ui.homev2.CateFilterHomeAdapter;
import com.ralleria.customer.ui.shop.SearchShopActivity;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.AppBarStateChangeListener;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.customer.widget.DirtyFilterView;
import com.ralleria.customer.widget.banner.FixBanner;
import com.ralleria.customer.widget.hotsale.HotSaleView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdata.Analytics;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment that serves as the HomeView of FoodsPresenter and also listens for location updates,
 * dropdown events and row exposure. Its request state lives in the fields below, and every request
 * builder reads and writes them.
 */
@Deprecated
public class FoodsFragment extends BaseFragment implements HomeView, CusLocationManager.LocationListener2, DirtyFilterView.DropListener, ViewExposureTracker.ExposureListener {

    /**
     * Shared instance returned by getInstance, so every caller of getInstance receives this same
     * object.
     */
    private static FoodsFragment instance = new FoodsFragment();
    @BindView(R.id.hot_sale_view)
    HotSaleView hotSaleView;
    @BindView(R.id.dropDownMenu)
    DirtyFilterView dropDownMenu;
    @BindView(R.id.slRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    FixBanner advBanner;
    @BindView(R.id.filter_cate)
    RecyclerView filterCate;
    @BindView(R.id.filter_cate_small)
    RecyclerView filterCateSmall;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_back)
    ImageView actionBack;
    RecyclerView contentRecyclerView;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    View toolBar;
    @BindView(R.id.toolbar_expand)
    View toolbarExpand;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.banner_view)
    View bannerView;
    private FoodsPresenter presenter;
    private FoodsAdapterV2 foodsAdapter;
    private CateFilterAdapter cateFilterAdapter;
    private CateFilterHomeAdapter cateFilterHomeAdapter;
    private FilterExtAdapter filterExtAdapter;
    /**
     * Bit sets for load steps: 1 is the filter step (showFilters), 2 the shop list (showShops) and
     * 4 the banner (showBanner). loadFlags gathers bits reported by setSortOrder or setSortType,
     * and completedFlags holds those of them that later arrived. Nothing in this class clears
     * either field.
     */
    private int loadFlags, completedFlags;
    /**
     * Layout managers that scroll a tapped category toward the middle of the full row and of the
     * small toolbar row.
     */
    private CenterLayoutManager centerLayoutManager, smallCenterLayoutManager;
    /**
     * Reports list rows that scroll into view to onViewShow.
     */
    ViewExposureTracker exposureTracker;
    /**
     * Last banner payload. A non-null value lets onStart and onStop start and stop autoplay, and
     * lets banner taps be resolved by position.
     */
    BannerAdv bannerAdv;
    /**
     * Category row shown in the collapsed toolbar. It holds the same category list as the two
     * full-size adapters and mirrors their selected position.
     */
    private CateFilterHomeAdapter smallCateFilterAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_foods;
    }

    /**
     * Next page to request. showShops increments it after every response, and selectFilter and
     * reloadData reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * Current values sent as tag, style, statistics and cate_id. Style starts at "0" and the
     * others start empty, which matches the fallbacks in parseUriParams.
     */
    private String selectedTag = "", selectedStyle = "0", selectedStatistics = "", selectedCateId = "";
    /**
     * Display names of the chosen filters; updateSavedTitle joins the non-empty ones into the
     * saved title.
     */
    private String selectedTagName = "", selectedStyleName = "", selectedStatisticsName = "", selectedCateName = "";
    /**
     * isLoadingMore makes showShops append instead of replace. hasMore is the last server answer
     * on whether another page exists, and loadMore checks it before sending a request.
     */
    private boolean isLoadingMore = false, hasMore = false;
    /**
     * Request map shared by the reload, filter and load-more paths; refreshQueryParams changes it
     * in place.
     */
    private Map<String, String> queryParams;
    /**
     * True while the app bar is expanded and the fragment is not hidden. Banner page views are
     * tracked only while it is true.
     */
    private boolean appBarExpanded = true;
    /**
     * Lets onResume register for location and do the first load once. It also makes initData
     * refresh only on later calls.
     */
    private boolean isFirstResume = true;
    private boolean skipFilterUpdate = false;
    /**
     * Sent as the "tabbar" request parameter when it is not empty.
     */
    protected String tabbarValue;

    /**
     * When not empty, it replaces the string resource in getDefaultTitle.
     */
    protected String customTitle;

    /**
     * Builds the dropdown's option list for one filter key inside the DirtyFilterView's drop view,
     * with checkedItem pre-checked. The same RecyclerView gets a new layout manager and adapter on
     * every call. A tap checks the row, shows its name on the tab, applies it through selectFilter
     * and closes the dropdown. It then clears the chip row's selection in filterExtAdapter, so the
     * chips do not keep showing an earlier choice.
     */
    private View setupDropDownFilter(final String key, List<ShopV3.Filter.FilterItem> data, int checkedItem) {
        RecyclerView recyclerView = dropDownMenu.getFilterDropView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        final FilterMenuAdapter a = new FilterMenuAdapter(R.layout.item_filter_pop_menu);
        recyclerView.setAdapter(a);
        recyclerView.setNestedScrollingEnabled(false);
        a.setNewData(data);
        a.setChecked(checkedItem);
        a.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                a.setChecked(position);
                ShopV3.Filter.FilterItem f = a.getData().get(position);
                dropDownMenu.setTabText(f.name);
                selectFilter(key, f.val, f.name);
                dropDownMenu.collapse();
                filterExtAdapter.unSel();
            }
        });
        return recyclerView;
    }

    /**
     * Wires the shop list, which is the dropdown view's content. A tap reports a "shopClick" event
     * and then opens the shop screen by id when the item has no jump_url, or routes the jump_url
     * otherwise. A position past the end of the data is caught and only logged. Reaching the end
     * of the list calls loadMore, and the scroll state is passed to a BaseActivity host as idle or
     * not idle.
     */
    private void setupFoodList() {
        contentRecyclerView = dropDownMenu.getContentView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.home_recycle_divider));
        contentRecyclerView.addItemDecoration(dividerItemDecoration);
        foodsAdapter = new FoodsAdapterV2(App.getInstance().getShopListStyle());
        contentRecyclerView.setAdapter(foodsAdapter);
        foodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    ShopV2 item = foodsAdapter.getData().get(position);
                    Analytics.track("shopClick", presenter.getSensorShopBean().bindClickShop(position, item));
                    if (TextUtils.isEmpty(item.jump_url)) {
                        ShopNavigator.openShop(getContext(), item.id, 0);

                    } else {
                        ItemRouter.openItem(getContext(), item.jump_url);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }
        });
        foodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, contentRecyclerView);
        foodsAdapter.setEmptyView(R.layout.layout_empty_shops);
        // The empty layout stays off until showShops or setSortOrder turns it on, so it does not
        // appear before the first response.
        foodsAdapter.isUseEmpty(false);
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getRootActivity() != null) {
                        if (getRootActivity() instanceof BaseActivity) {
                            ((BaseActivity) getRootActivity()).setScrollIdle(true);
                        }
                    }
                } else {
                    if (getRootActivity() != null) {
                        if (getRootActivity() instanceof BaseActivity) {
                            ((BaseActivity) getRootActivity()).setScrollIdle(false);
                        }
                    }
                }
            }
        });
        // Exposure events go to onViewShow, which reports them per adapter position.
        exposureTracker = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        exposureTracker.attachToRecyclerView(contentRecyclerView);
    }

    /**
     * Shows the default title. When the fragment was opened with arguments, it also shows the back
     * button and sets the title to BUNDLE_REDIRECT_TITLE, or to an empty string when that is
     * missing. setTitle can fill it in later with a non-empty value.
     */
    private void setupTitle() {
        title.setText(getDefaultTitle());
        Bundle arguments = getArguments();
        if (arguments != null) {
            String redirectTitle = arguments.getString("BUNDLE_REDIRECT_TITLE");
            actionBack.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(redirectTitle)) {
                title.setText(redirectTitle);
            } else {
                title.setText("");
            }
        }
    }

    /**
     * Only starts the refresh animation. The refresh listener set in initView then runs
     * reloadData, so this call is the entry point for a full reload.
     */
    private void refreshData() {
        refreshLayout.autoRefresh();
    }

    /**
     * Requests the next page with pageNumber as showShops already advanced it. For example, after
     * the first page arrives pageNumber is 2, so this sends page=2 with the current filters. When
     * the server said there are no more pages, it only ends a load-more still in progress and
     * sends nothing.
     */
    private void loadMore() {
        if (!hasMore) {
            if (foodsAdapter.isLoading()) {
                foodsAdapter.loadMoreEnd(true);
            }
            return;
        }
        // This flag makes showShops append the result instead of replacing the list.
        isLoadingMore = true;
        refreshQueryParams();
        presenter.loadData(queryParams);
    }

    /**
     * Creates a separate fragment carrying its own tab value and title.
     */
    public static FoodsFragment newInstance(String tabbarValue, String title) {
        FoodsFragment fragment = new FoodsFragment();
        fragment.tabbarValue = tabbarValue;
        fragment.customTitle = title;
        return fragment;
    }

    /**
     * Returns the shared static fragment and overwrites its tabbarValue, so the last caller's
     * value applies to every holder of the instance. customTitle is not set here, so
     * getDefaultTitle falls back to the string resource.
     */
    public static FoodsFragment getInstance(String tabbarValue) {
        FoodsFragment fragment = FoodsFragment.instance;
        fragment.tabbarValue = tabbarValue;
        return fragment;
    }

    /**
     * Records one filter choice under its key and reloads page 1 only when the value changed.
     * Tapping the option that is already selected does nothing, and an unknown key matches no
     * case, so nothing reloads. The reload passes true as the presenter's second argument and does
     * not request the banner again.
     */
    private void selectFilter(String filterKey, @NonNull String filterVal, @NonNull String filterName) {
        boolean needRefresh = false;
        switch (filterKey) {
            case "tag":
                if (!selectedTag.equals(filterVal)) {
                    selectedTag = filterVal;
                    selectedTagName = filterName;
                    needRefresh = true;
                }
                break;
            case "style":
                if (!selectedStyle.equals(filterVal)) {
                    selectedStyle = filterVal;
                    selectedStyleName = filterName;
                    needRefresh = true;
                }
                break;
            case "statistics":
                if (!selectedStatistics.equals(filterVal)) {
                    selectedStatistics = filterVal;
                    selectedStatisticsName = filterName;
                    needRefresh = true;
                }
                break;
            case "cate_id":
                if (!selectedCateId.equals(filterVal)) {
                    selectedCateId = filterVal;
                    selectedCateName = filterName;
                    needRefresh = true;
                }
                break;
        }
        if (needRefresh) {
            // The list reload triggered by a filter change also returns filter data. This flag
            // makes showSelectedFilter ignore that once, so the user's choice is not overwritten
            // by the server's default selection.
            skipFilterUpdate = true;
            pageNumber = 1;
            isLoadingMore = false;
            // The fields were updated above, so the new value is the one copied into the map here;
            // calling this first would send the previous value.
            refreshQueryParams();
            if (presenter != null) {
                presenter.loadData(queryParams, true);
            }
        }
    }


    /**
     * Full reload used by pull-to-refresh. It resets paging and replaces queryParams with a new
     * map of defaults plus URI arguments, then asks for both shops and banner data. Building that
     * map resets selectedStatistics and selectedCateId, and with arguments present all four
     * selected values are replaced by the URI values or their defaults. The page sent comes from
     * ListParams rather than from pageNumber.
     */
    private void reloadData() {
        pageNumber = 1;
        isLoadingMore = false;
        queryParams = buildRequestParams();
        if (presenter != null) {
            presenter.loadData(queryParams);
            presenter.getAdvData(queryParams);

        }
    }


    /**
     * Builds the same map as buildRequestParams but also stores it in queryParams; initData uses
     * it to seed the shared map. Like buildRequestParams, it resets the selected filter fields as
     * a side effect.
     */
    private Map<String, String> buildQueryParams() {
        Bundle arguments = getArguments();
        Map<String, String> params = new HashMap<>();
        params.putAll(buildBaseParams());
        if (arguments != null) {
            params.putAll(parseUriParams(arguments.getString("data")));
        }
        queryParams = params;
        return params;
    }

    /**
     * Writes the current filters, the category name and pageNumber into the existing queryParams,
     * after first updating the presenter's saved title. With no map yet it returns without any
     * change. It needs presenter to be set, because updateSavedTitle calls it.
     */
    private void refreshQueryParams() {
        if (queryParams == null) {
            return;
        }
        updateSavedTitle();
        if (queryParams == null) {
            queryParams = buildQueryParams();
        }
        queryParams.put("tag", selectedTag);
        queryParams.put("style", selectedStyle);
        queryParams.put("statistics", selectedStatistics);
        queryParams.put("cate_id", selectedCateId);
        queryParams.put("cate_name", selectedCateName);
        queryParams.put("page", pageNumber + "");
    }

    /**
     * Builds the saved title from the default title plus every non-empty selected name, joined
     * with "-", and passes it to the presenter. Example: customTitle "Foods", no tag or style
     * name, statistics name "Nearest" and category "Noodles" give "Foods-Nearest-Noodles".
     */
    private void updateSavedTitle() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getDefaultTitle());
        if (!TextUtils.isEmpty(selectedTagName)) {
            titleList.add(selectedTagName);
        }
        if (!TextUtils.isEmpty(selectedStyleName)) {
            titleList.add(selectedStyleName);
        }
        if (!TextUtils.isEmpty(selectedStatisticsName)) {
            titleList.add(selectedStatisticsName);
        }
        if (!TextUtils.isEmpty(selectedCateName)) {
            titleList.add(selectedCateName);
        }
        presenter.setSavedTitle(TextUtils.join("-", titleList));
    }

    /**
     * Default paging and filter values come from a new ListParams, and tabbar is added only when
     * tabbarValue is not empty. The method also clears selectedStatistics and selectedCateId, so a
     * rebuild drops those two choices unless parseUriParams sets them again from the URI.
     * selectedTag and selectedStyle are not changed here.
     */
    private Map<String, String> buildBaseParams() {
        ListParams listParams = new ListParams();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + listParams.page);
        params.put("page_size", "" + listParams.pageSize);
        params.put("online", "" + listParams.online);
        params.put("activity", "" + listParams.activity);
        params.put("tag", listParams.tag);
        params.put("style", listParams.style);
        params.put("statistics", listParams.statistics);
        params.put("s", listParams.s);
        if (!TextUtils.isEmpty(tabbarValue)) {
            params.put("tabbar", tabbarValue);
        }
        selectedStatistics = "";
        selectedCateId = "";
        return params;
    }

    /**
     * Adds the defaults first and the "data" URI's query parameters second, so a URI key such as
     * "page" or "tag" replaces the default with the same name.
     */
    private Map<String, String> buildRequestParams() {
        Bundle arguments = getArguments();
        Map<String, String> params = new HashMap<>();
        params.putAll(buildBaseParams());
        if (arguments != null) {
            params.putAll(parseUriParams(arguments.getString("data")));
        }
        return params;
    }

    /**
     * Copies each query parameter name of the URI into a map, with the value getQueryParameter
     * returns for it. It then sets the four selected filter fields from the map, falling back to
     * "" and, for style, to "0". Example: a query of tag=7&cate_id=12 sets selectedTag "7",
     * selectedStyle "0", selectedStatistics "" and selectedCateId "12".
     */
    private Map<String, String> parseUriParams(String data) {
        Uri uri = Uri.parse(data);
        Set<String> parameterNames = uri.getQueryParameterNames();
        Map<String, String> params = new HashMap<>();
        for (String name : parameterNames) {
            params.put(name, uri.getQueryParameter(name));
        }
        selectedTag = params.get("tag") == null ? "" : params.get("tag");
        selectedStyle = params.get("style") == null ? "0" : params.get("style");
        selectedStatistics = params.get("statistics") == null ? "" : params.get("statistics");
        selectedCateId = params.get("cate_id") != null ? params.get("cate_id") : "";
        return params;
    }

    @Override
    public void showTags(List<ViewData2> list) {
    }

    public void onFailed(String errorMsg) {
    }

    /**
     * Presenter callback with one page of shops. The first response after a reload or a filter
     * change replaces the list, scrolls to the top and shows the filter bar, while a response to
     * loadMore is appended. A non-null list with hasMoreData false ends load-more, and any other
     * case, a null list included, marks load-more complete. pageNumber advances on every call,
     * then the pull-refresh stops and step 2 goes to onLoadStepDone.
     */
    @Override
    public void showShops(List<ShopV2> foods, boolean hasMoreData) {
        foodsAdapter.isUseEmpty(true);
        hasMore = hasMoreData;
        if (null != foods && !hasMoreData) {
            foodsAdapter.loadMoreEnd(true);
        } else {
            foodsAdapter.loadMoreComplete();
        }
        if (isLoadingMore) {
            if (foods != null) {
                foodsAdapter.addData(foods);
            }
            isLoadingMore = false;
        } else {
            foodsAdapter.setNewData(foods);
            contentRecyclerView.scrollToPosition(0);
            dropDownMenu.showFilter();
        }
        pageNumber++;
        refreshLayout.finishRefresh();
        onLoadStepDone(2);

    }

    /**
     * Shows the header and fills the banner with each ad's image. The setting string, split on
     * "|", changes autoplay only when it has more than two parts. Its first part "1" turns looping
     * on, and its second part is seconds converted to milliseconds, so "1|5|0" loops every 5000
     * ms. Otherwise the 3000 ms default from setupBanner stays. Taps and page selections look the
     * ad up by position in bannerAdv and report it.
     */
    @Override
    public void showBanner(BannerAdv advData) {
        bannerAdv = advData;
        appBarLayout.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.VISIBLE);
        List<String> advModels = new ArrayList<>();
        for (int i = 0; i < bannerAdv.advs.size(); i++) {
            advModels.add(bannerAdv.advs.get(i).image);
        }
        if (!TextUtils.isEmpty(bannerAdv.setting)) {
            String[] split = bannerAdv.setting.split("\\|");
            if (split.length > 2) {
                advBanner.isAutoLoop("1".equals(split[0]));
                advBanner.setLoopTime(Integer.parseInt(split[1]) * 1000);
            }
        }
        advBanner.setVisibility(View.VISIBLE);
        advBanner.setAdapter(new BannerItemAdapter(advModels));
        advBanner.start();
        advBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Uses the field rather than the parameter, so taps resolve against the latest
                // banner payload.
                if (null == bannerAdv) {
                    return;
                }
                try {
                    Adv adv = bannerAdv.advs.get(position);
                    Analytics.trackAdvClick(getPageName(), Analytics.MODULE_BANNER, Analytics.TYPE_BANNER, adv.name, String.valueOf(adv.id), adv.url, position, "");
                    ItemRouter.openItem(getActivity(), adv.url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        advBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (null != bannerAdv) {
                    try {
                        // A page change is reported as a view only while the header is expanded
                        // and the fragment is shown.
                        if (appBarExpanded) {
                            Adv adv = bannerAdv.advs.get(i);
                            Analytics.trackAdvView(getPageName(), Analytics.MODULE_BANNER, Analytics.TYPE_BANNER, adv.name, String.valueOf(adv.id), adv.url, i, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Reports step 4 and then reports the first ad as viewed directly. The page-change
        // listener covers the pages selected after it.
        onLoadStepDone(4);
        if (advModels.size() > 0) {
            try {
                Adv adv = bannerAdv.advs.get(0);
                Analytics.trackAdvView(getPageName(), Analytics.MODULE_BANNER, Analytics.TYPE_BANNER, adv.name, String.valueOf(adv.id), adv.url, 0, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the banner defaults before any data arrives: a rectangle indicator, 3 s autoplay and a
     * 1 s page scroll. The 12 dp margin transformer and the matching side padding, with clipping
     * turned off, let the neighbouring pages show at the edges. Nested scrolling is turned off on
     * the ViewPager2's first child, its inner RecyclerView, so horizontal swipes are not
     * dispatched to enclosing scrolling parents.
     */
    private void setupBanner() {
        advBanner.setIndicator(new RectangleIndicator(getContext()));
        advBanner.isAutoLoop(true);
        advBanner.setLoopTime(3000);
        advBanner.addPageTransformer(new MarginPageTransformer(BannerUtils.dp2px(12)));
        advBanner.getViewPager2().setPadding(BannerUtils.dp2px(12), 0, BannerUtils.dp2px(12), 0);
        advBanner.getViewPager2().setClipToPadding(false);
        advBanner.getViewPager2().setClipChildren(false);
        ((RecyclerView) advBanner.getViewPager2().getChildAt(0)).setNestedScrollingEnabled(false);
        advBanner.setScrollTime(1000);
    }

    /**
     * HomeView getter, answered with the selected category name.
     */
    @Override
    public String getLocation() {
        return selectedCateName;
    }

    /**
     * HomeView getter, answered with the selected category id.
     */
    @Override
    public String getKeyword() {
        return selectedCateId;
    }

    // hides the error view once no step failed, every failed step has loaded again, or the list step has
    private void onLoadStepDone(int flag) {
        // Worked example: if both the list and the banner failed, loadFlags is 6. The banner
        // answer sets completedFlags to 4, and since 6 differs from 4 and bit 2 is not set, the
        // view stays. The list answer then makes completedFlags 6 and the view is hidden. A step
        // whose bit was never set in loadFlags is not recorded.
        if ((loadFlags & flag) > 0) {
            completedFlags |= flag;
        }
        if (loadFlags != 0 && loadFlags != completedFlags && (completedFlags & 2) <= 0) {
            return;
        }
        errorView.setVisibility(View.GONE);
    }

    /**
     * Retry button handler. With no failure recorded it does a full refresh. Otherwise it requests
     * the banner again if bit 4 is set and does a full refresh, which runs reloadData, if bit 2 is
     * set. With only bit 1 set, no request is made.
     */
    private void retryLoad() {
        if (loadFlags == 0) {
            refreshLayout.autoRefresh();
            return;
        }
        if ((loadFlags & 4) > 0) {
            presenter.getAdvData(queryParams);
        }
        if ((loadFlags & 2) > 0) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Empty titles from the presenter keep the current title.
     */
    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }


    /**
     * Fills and shows the hot-sale strip; refresh() hides it again.
     */
    @Override
    public void showHotSale(HotSale hotSale) {
        hotSaleView.setSaleTitle(hotSale.sale_title);
        hotSaleView.setFoods(hotSale.data);
        hotSaleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        hotSaleView.setVisibility(View.GONE);
    }

    /**
     * Failure callback: records the failing step's bit in loadFlags, turns on the empty view,
     * stops the pull-refresh and shows the error view with its retry button.
     */
    @Override
    public void setSortOrder(int errorCode, String errorMsg) {
        foodsAdapter.isUseEmpty(true);
        loadFlags |= errorCode;
        refreshLayout.finishRefresh();
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Records a step bit in loadFlags without showing the error view. onLoadStepDone then counts
     * that step among those that must report back before the view hides.
     */
    @Override
    public void setSortType(int flag, String msg) {
        loadFlags |= flag;
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void gotoTop() {
        // The list view exists only after setupFoodList has run, hence the check.
        if (contentRecyclerView != null) {
            contentRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * HomeView getter, answered with the selected statistics name.
     */
    @Override
    public String getCity() {
        return selectedStatisticsName;
    }

    /**
     * Every location update from CusLocationManager triggers a full reload.
     */
    @Override
    public void onLocation(Location location) {
        refreshLayout.autoRefresh();
    }

    /**
     * Seeds queryParams from the defaults and the arguments. On the first pass the load is left to
     * onResume, and later calls reload right away.
     */
    @Override
    protected void initData() {
        queryParams = buildQueryParams();
        if (!isFirstResume) {
            refreshData();
        }
    }


    @Override
    protected BasePresenter initPresenter() {
        presenter = new FoodsPresenter();
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Wires the views after binding. The order matters: setupFoodList creates contentRecyclerView
     * and foodsAdapter, which the listeners below use. The refresh listener is what connects every
     * autoRefresh call to reloadData.
     */
    @Override
    protected void initView() {
        setupTitle();
        setupBanner();
        setupFoodList();
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setHeaderInsetStart(-4f);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        appBarExpanded = true;
                        if (exposureTracker != null && contentRecyclerView != null) {
                            exposureTracker.setScreenHeight(contentRecyclerView.getHeight());
                        }
                        break;
                    case COLLAPSED:
                        appBarExpanded = false;
                        if (exposureTracker != null && contentRecyclerView != null) {
                            exposureTracker.setScreenHeight(contentRecyclerView.getHeight());
                        }
                        break;
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapsible range that has been scrolled. Example: an app bar of
                // 300 px, a toolbar of 100 px and an offset of -150 give 0.75, so the expanded
                // toolbar fades to alpha 0.25. Because 0.75 × 1.5 is above 1, it is also hidden;
                // it stays visible below two thirds of the range.
                float start = Math.abs(verticalOffset) / (float) (appBarLayout.getHeight() - toolBar.getHeight());
                toolbarExpand.setAlpha(1 - (start));
                toolbarExpand.setVisibility(start * 1.5 < 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        filterCate.setLayoutManager(centerLayoutManager);
        // Category row used when any category has an image; showSelectedFilter picks between it
        // and cateFilterHomeAdapter. A tap syncs the small row's selection and centres both rows
        // on the tapped position before selecting the category.
        cateFilterAdapter = new CateFilterAdapter(null);
        cateFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cateFilterAdapter.setLastSel(position);
                smallCateFilterAdapter.setLastSel(position);
                centerLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                smallCenterLayoutManager.smoothScrollToPosition(filterCateSmall, new RecyclerView.State(), position);
                selectFilter("cate_id", cateFilterAdapter.getItem(position).id + "", cateFilterAdapter.getItem(position).name);
            }
        });
        // Text-only category row, used when no category has an image. Its taps behave like those
        // of the image row.
        cateFilterHomeAdapter = new CateFilterHomeAdapter(getContext(), R.layout.item_filter_cate_main);
        cateFilterHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cateFilterHomeAdapter.setLastSel(position);
                smallCateFilterAdapter.setLastSel(position);
                centerLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                smallCenterLayoutManager.smoothScrollToPosition(filterCateSmall, new RecyclerView.State(), position);
                selectFilter("cate_id", cateFilterHomeAdapter.getItem(position).id + "", cateFilterHomeAdapter.getItem(position).name);
            }
        });
        smallCenterLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        filterCateSmall.setLayoutManager(smallCenterLayoutManager);
        filterCateSmall.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        // Collapsed-toolbar copy of the category row. Its taps update all three adapters, so
        // whichever full row is attached stays in step.
        smallCateFilterAdapter = new CateFilterHomeAdapter(getContext(), null);
        smallCateFilterAdapter.bindToRecyclerView(filterCateSmall);
        smallCateFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops any fling of the shop list before the filter reload replaces its data.
                contentRecyclerView.stopScroll();
                smallCateFilterAdapter.setLastSel(position);
                cateFilterAdapter.setLastSel(position);
                cateFilterHomeAdapter.setLastSel(position);
                centerLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                smallCenterLayoutManager.smoothScrollToPosition(filterCateSmall, new RecyclerView.State(), position);
                selectFilter("cate_id", smallCateFilterAdapter.getItem(position).id + "", smallCateFilterAdapter.getItem(position).name);
            }
        });
        // Sort chips shown inside the dropdown bar. A tap selects a statistics value, resets the
        // dropdown tab state and closes the dropdown if it is open.
        filterExtAdapter = new FilterExtAdapter(getContext(), null);
        filterExtAdapter.bindToRecyclerView(dropDownMenu.getFilterExt());
        filterExtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                contentRecyclerView.stopScroll();
                FilterExtAdapter filterExtAdapter = (FilterExtAdapter) adapter;
                filterExtAdapter.setLastSel(position);
                selectFilter("statistics", FoodsFragment.this.filterExtAdapter.getItem(position).val, FoodsFragment.this.filterExtAdapter.getItem(position).name);
                dropDownMenu.resetTabState();
                if (dropDownMenu.isMenuShowing()) {
                    dropDownMenu.collapse();
                }

            }
        });

    }

    /**
     * Page name sent with banner analytics; subclasses can override it.
     */
    protected String getPageName() {
        return Analytics.PAGE_FOODS;
    }

    /**
     * customTitle wins when it is not empty; otherwise the string resource is used.
     */
    protected String getDefaultTitle() {
        return !TextUtils.isEmpty(customTitle) ? customTitle : getString(R.string.br_text_all_stores);
    }

    /**
     * Back first closes an open dropdown and consumes the press.
     */
    @Override
    public boolean onBackPressed() {
        if (dropDownMenu != null && dropDownMenu.isMenuShowing()) {
            dropDownMenu.collapse();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * ButterKnife-bound click handler for search, back and retry.
     */
    @OnClick({R.id.search_holder, R.id.action_back, R.id.b_retry})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_holder:
                SearchShopActivity.start(getContext());
                break;
            case R.id.action_back:
                getActivity().finish();
                break;
            case R.id.b_retry:
                retryLoad();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the location listener that onStart and onResume add.
        CusLocationManager.getInstance().removeAddressListener(this);
    }

    public void onLoginStateChanged(boolean loggedIn) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sets the flag false, which pauses banner view tracking; showing sets it true
        // again.
        appBarExpanded = !hidden;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume registers for location and starts the first load, and the flag is
        // cleared only after that.
        if (isFirstResume) {
            CusLocationManager.getInstance().addListenerSilently(this);
            refreshData();
            isFirstResume = false;
        }
    }


    @Override
    public void onTabClick(View containerView) {
        // Collapses the header with animation so the list takes the screen.
        appBarLayout.setExpanded(false, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for location on every start. Autoplay restarts only once a banner has arrived.
        CusLocationManager.getInstance().addListenerSilently(this);
        if (bannerAdv != null) {
            advBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay only when a banner was set up, matching onStart.
        if (bannerAdv != null) {
            advBanner.stop();
        }
    }

    public void showLoading() {

    }

    @Override
    public void finishLoading() {

    }

    public void setLoadMoreEnabled(boolean enabled) {

    }

    public void showToast(String message) {

    }

    /**
     * Exposure callback with an adapter position. It reports "shop_exposure" with the same bean
     * the click path uses. Any exception, such as a position outside the current data, is
     * swallowed silently.
     */
    @Override
    public void onViewShow(int showIndex) {
        if (null == foodsAdapter) {
            return;
        }
        try {
            ShopV2 item = foodsAdapter.getData().get(showIndex);
            Analytics.track("shop_exposure", presenter.getSensorShopBean().bindClickShop(showIndex, item));
        } catch (Exception e) {
        }
    }

    /**
     * Applies filter data from the server to the category rows, the sort chips and the sort
     * dropdown. It also sets the selected category and statistics fields to the options actually
     * shown, so later requests send values the server offered.
     */
    @Override
    public void showSelectedFilter(ShopV3.Filter filter) {
        if (skipFilterUpdate) {
            skipFilterUpdate = false;
            return;
        }
        if (filter.cate_filter != null && filter.cate_filter.size() > 0) {
            filterCate.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.VISIBLE);
            dropDownMenu.setEnableShowHide(true);
            // selectedCateId is parsed as an int, with 0 when it is not a number. It is wrapped in
            // a probe item that has only the id set and located with contains and indexOf, which
            // depend on FilterItem's equality. When it is not found, the first category is used.
            // Example: with "12" and category ids 3, 12 and 20, the index is 1.
            int indexOf = 0;
            if (!TextUtils.isEmpty(selectedCateId)) {
                int cateId = 0;
                try {
                    cateId = Integer.parseInt(selectedCateId);
                } catch (Exception e) {
                }
                ShopV3.Filter.FilterItem item = new ShopV3.Filter.FilterItem("");
                item.id = cateId;
                if (filter.cate_filter.contains(item)) {
                    indexOf = filter.cate_filter.indexOf(item);
                }
                selectedCateId = filter.cate_filter.get(indexOf).id + "";
                selectedCateName = filter.cate_filter.get(indexOf).name;
                filter.cate_filter.get(indexOf).isSelect = true;
            } else {
                selectedCateId = filter.cate_filter.get(0).id + "";
                selectedCateName = filter.cate_filter.get(0).name;
                filter.cate_filter.get(0).isSelect = true;
            }

            // Removes the decoration added by the previous call, so the spacing does not stack
            // when filters are applied again.
            if (filterCate.getItemDecorationCount() > 0) {
                filterCate.removeItemDecorationAt(0);
            }
            // If any category has a non-empty image, the image adapter is used with spacing 10;
            // otherwise the text adapter is used with spacing 8.
            boolean hasImage = false;
            for (ShopV3.Filter.FilterItem item : filter.cate_filter) {
                if (!TextUtils.isEmpty(item.image)) {
                    hasImage = true;
                    break;
                }
            }
            if (hasImage) {
                filterCate.addItemDecoration(new CateFilterDecoration(getContext(), 10));
                filterCate.setAdapter(cateFilterAdapter);
            } else {
                filterCate.addItemDecoration(new CateFilterDecoration(getContext(), 8));
                filterCate.setAdapter(cateFilterHomeAdapter);
            }
        } else {
            filterCate.setVisibility(View.GONE);
            toolBar.setVisibility(View.GONE);
            dropDownMenu.setEnableShowHide(false);
        }
        // All three adapters get the same list, even when it is null or empty, so rows left from
        // an earlier call are replaced.
        cateFilterAdapter.setNewData(filter.cate_filter);
        cateFilterHomeAdapter.setNewData(filter.cate_filter);
        smallCateFilterAdapter.setNewData(filter.cate_filter);
        if (filter.sort_filter != null) {
            if (filter.sort_filter.explicit != null && filter.sort_filter.explicit.size() > 0) {
                dropDownMenu.getFilterExt().setVisibility(View.VISIBLE);
                filterExtAdapter.setNewData(filter.sort_filter.explicit);
            } else {
                dropDownMenu.getFilterExt().setVisibility(View.GONE);
                filterExtAdapter.setNewData(null);
            }
            if (filter.sort_filter.value != null && filter.sort_filter.value.size() > 0) {
                // Picks the first option whose val equals selectedStatistics, or the first option
                // when none does. Its name and val become the current choice and the tab text.
                // Example: vals "0", "1" and "2" with selectedStatistics "2" pick index 2, and
                // with "" they pick index 0.
                int selectIndex = 0;
                for (int i = 0; i < filter.sort_filter.value.size(); i++) {
                    if (selectedStatistics.equals(filter.sort_filter.value.get(i).val)) {
                        selectIndex = i;
                        break;
                    }
                }
                dropDownMenu.setTabText(filter.sort_filter.value.get(selectIndex).name);
                selectedStatistics = filter.sort_filter.value.get(selectIndex).val;
                selectedStatisticsName = filter.sort_filter.value.get(selectIndex).name;
                setupDropDownFilter("statistics", filter.sort_filter.value, selectIndex);
            } else {
                dropDownMenu.clearTab();
            }
            // The title is recomputed because the selected names may have changed above.
            dropDownMenu.setSortEmpty(!filter.sort_filter.hasData());
            updateSavedTitle();
        } else {
            dropDownMenu.setSortEmpty(true);

        }

        // Shows the filter bar and registers this fragment as the dropdown's listener.
        dropDownMenu.showFilter();
        dropDownMenu.setListener(this);
    }

    /**
     * Older filter callback. It looks only at the first filter group and finds the option whose
     * value matches the current tag, style or statistics for that group's name. It collects that
     * option's name, or the first option's name, into titleList, then reports step 1 to
     * onLoadStepDone.
     */
    @Override
    @Deprecated
    public void showFilters(List<Filter> data) {
        List<String> titleList = new ArrayList<>();
        List<View> popupViews = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            final Filter filter = data.get(0);
            final List<Filter.Sort> filterSort = filter.getValues();
            int selectIndex = -1;
            for (int i1 = 0; i1 < filterSort.size(); i1++) {
                String val = filterSort.get(i1).getName();
                String filterKey = filterSort.get(i1).getValue();
                if ("tag".equals(filter.getName()) && selectedTag.equals(filterKey)
                        || "style".equals(filter.getName()) && selectedStyle.equals(filterKey)
                        || "statistics".equals(filter.getName()) && selectedStatistics.equals(filterKey)) {
                    selectIndex = i1;
                    titleList.add(val);
                    break;
                }
            }
            if (selectIndex == -1) {
                titleList.add(filterSort.get(0).getName());
            }
        }
        ViewGroup parent = (ViewGroup) contentRecyclerView.getParent();
        onLoadStepDone(1);
    }
}
