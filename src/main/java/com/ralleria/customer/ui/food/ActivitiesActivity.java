/*
 * Shows a paged list of shops for one promotional activity, with category chips, a drop-down sort
 * menu and one-tap sort chips above it. Request parameters start from ListParams defaults,
 * overlaid by the query string of the intent's "data" extra, and are sent to ActivitiesPresenter.
 * The presenter answers through onFilterLoaded, onPageLoaded and onLoadError. The filter fields
 * (tag, style, statistics, cate_id) plus pageNum hold the current request state, and putParams
 * copies them into requestParams before each follow-up request. applyFilter changes one field,
 * restarts at page 1 and sets skipFilterUpdate so the filter response of that reload leaves the
 * chips and menu untouched.
 */
package com.ralleria.customer.ui.food;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.ListParams;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.contract.ActivitiesView;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.homev2.CateFilterHomeAdapter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.AppBarStateChangeListener;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.customer.widget.DirtyFilterView;
import com.google.android.material.appbar.AppBarLayout;
import com.sdata.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitiesActivity extends BaseActivity implements ActivitiesView, DirtyFilterView.DropListener, ViewExposureTracker.ExposureListener, OrderCartManager.CartChangeListener {

    private ActivitiesPresenter presenter;
    private FoodsAdapterV2 foodsAdapter;
    private CateFilterAdapter cateAdapter;
    private CateFilterHomeAdapter cateHomeAdapter;
    private CateFilterHomeAdapter cateSmallAdapter;
    private FilterExtAdapter filterExtAdapter;
    private CenterLayoutManager cateLayoutManager;
    private CenterLayoutManager cateSmallLayoutManager;
    private ViewExposureTracker exposureTracker;
    private Map<String, String> requestParams;
    /**
     * Bitmasks: errorFlags gathers every flag passed to onLoadError, and handledErrorFlags records
     * which of those a later successful load has cleared.
     */
    private int errorFlags, handledErrorFlags;
    /**
     * Page to request next; onDataLoaded increments it after each page, and applyFilter and
     * reloadData reset it to 1.
     */
    private int pageNum = 1;
    private String tagValue = "";
    /**
     * "0" matches the default that parseQueryParams gives style when the URL has none.
     */
    private String styleValue = "0";
    private String statisticsValue = "";
    private String cateId = "";
    private String tagName = "";
    private String styleName = "";
    private String statisticsName = "";
    private String cateName = "";
    /**
     * True while a load-more request is in flight, so onDataLoaded appends the result instead of
     * replacing the list.
     */
    private boolean loadingMore = false;
    /**
     * Keeps the header image from being loaded again on every page.
     */
    private boolean imageLoaded = false;
    private boolean hasMore = false;
    /**
     * Set by applyFilter so the next onFilterLoaded returns early and keeps the user's current
     * selection on screen.
     */
    private boolean skipFilterUpdate = false;
    @BindView(R.id.activity_title)
    TextView title;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    /**
     * Not bound by ButterKnife; initContentViews takes it from the drop-down menu.
     */
    RecyclerView contentRecycler;
    @BindView(R.id.filter_cate)
    RecyclerView filterCate;
    @BindView(R.id.filter_cate_small)
    RecyclerView filterCateSmall;
    @BindView(R.id.drop_menu)
    DirtyFilterView dropDownMenu;
    @BindView(R.id.activity_img)
    ImageView activityImg;
    @BindView(R.id.load_error_root)
    View errorView;
    @BindView(R.id.toolbar)
    View toolBar;
    @BindView(R.id.toolbar_expand)
    View toolbarExpand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activities;
    }

    /**
     * Joins the non-empty parts in order with "-". For example, title "Sale", no tag or style,
     * sort "Nearest" and category "Pizza" give "Sale-Nearest-Pizza".
     */
    private void saveTitle() {
        List<String> titlesList = new ArrayList<>();
        if (!TextUtils.isEmpty(title.getText().toString())) {
            titlesList.add(title.getText().toString());
        }
        if (!TextUtils.isEmpty(tagName)) {
            titlesList.add(tagName);
        }
        if (!TextUtils.isEmpty(styleName)) {
            titlesList.add(styleName);
        }
        if (!TextUtils.isEmpty(statisticsName)) {
            titlesList.add(statisticsName);
        }
        if (!TextUtils.isEmpty(cateName)) {
            titlesList.add(cateName);
        }
        presenter.setSavedTitle(TextUtils.join("-", titlesList));
    }

    /**
     * Marks bit `type` as handled if it was recorded, and hides the error view only when no error
     * was recorded or every recorded bit is handled. With errorFlags 2, updateErrorView(2) sets
     * handled to 2 and hides it; with errorFlags 3 it stays visible.
     */
    private void updateErrorView(int type) {
        if ((errorFlags & type) > 0) {
            handledErrorFlags |= type;
        }
        if (errorFlags == 0 || errorFlags == handledErrorFlags) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostInit(Bundle savedInstanceState) {

    }

    /**
     * Uses the title extra, if present, as the starting title, so presenter must already exist
     * when this runs.
     */
    private void initTitle() {
        String data = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(data)) {
            title.setText(data);
            presenter.setSavedTitle(data);
        }
    }

    /**
     * Wires the shop list: dividers, adapter, item clicks, paging, float-button visibility and
     * exposure tracking.
     */
    private void initContentViews() {
        contentRecycler = dropDownMenu.getContentView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration
                .setDrawable(getResources().getDrawable(R.drawable.shape_cate_list_divider));
        contentRecycler.addItemDecoration(dividerItemDecoration);
        boolean onlineDeliveryEnable = App.getInstance().isOnlineDeliveryEnable();
        foodsAdapter = new FoodsAdapterV2(onlineDeliveryEnable);
        foodsAdapter.bindToRecyclerView(contentRecycler);
        foodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tracks the click before leaving the screen. A shop without jump_url opens by id,
                // and any other shop is routed through its URL.
                ShopV2 currentShop = foodsAdapter.getData().get(position);
                Analytics.track("shopClick", presenter.getSensorShopBean().bindClickShop(position, currentShop));
                if (TextUtils.isEmpty(currentShop.jump_url)) {
                    ShopNavigator.openShop(ActivitiesActivity.this.getContext(), currentShop.id, 0);
                } else {
                    ItemRouter.openItem(ActivitiesActivity.this.getContext(), currentShop.jump_url);
                }
            }
        });
        foodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, contentRecycler);
        foodsAdapter.setEmptyView(R.layout.empty_view_shop_common);
        // The float button is shown only while the list is at rest and hidden during any drag or
        // fling.
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showFloatButton(true);
                } else {
                    showFloatButton(false);
                }
            }
        });

        exposureTracker = new ViewExposureTracker(getRootActivity(), this);
        exposureTracker.attachToRecyclerView(contentRecycler);
        // The list's visible height changes when the app bar fully collapses or expands, so the
        // exposure tracker is given the new height in both states.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case COLLAPSED:
                        if (exposureTracker != null && contentRecycler != null) {
                            exposureTracker.setScreenHeight(contentRecycler.getHeight());
                        }
                        break;
                    case EXPANDED:
                        if (exposureTracker != null && contentRecycler != null) {
                            exposureTracker.setScreenHeight(contentRecycler.getHeight());
                        }
                        break;
                }
            }
        });
    }

    /**
     * When no further page exists, it only ends a spinner that is already running. Otherwise it
     * flags an append and requests the page in pageNum with the current filters.
     */
    private void loadMore() {
        if (!hasMore) {
            if (foodsAdapter.isLoading()) {
                foodsAdapter.loadMoreEnd(true);
            }
            return;
        }
        loadingMore = true;
        putParams();
        presenter.loadData(requestParams);
    }

    /**
     * A non-null result with no further pages ends paging. A null result or a result with more
     * pages only completes the current load-more.
     */
    private void onDataLoaded(List<ShopV2> result, String activityImg, boolean hasMore) {
        this.hasMore = hasMore;
        if (result != null && !hasMore) {
            foodsAdapter.loadMoreEnd(true);
        } else {
            foodsAdapter.loadMoreComplete();
        }
        // Appends on load-more, which also ignores a null result. On a first or filtered load it
        // replaces the list, scrolls back to the top and re-shows the filter bar.
        if (loadingMore) {
            if (result != null) {
                foodsAdapter.addData(result);
            }
            loadingMore = false;
        } else {
            foodsAdapter.setNewData(result);
            contentRecycler.scrollToPosition(0);
            dropDownMenu.showFilter();
        }
        // The next load-more asks for the following page: after page 1 arrives, pageNum becomes 2.
        pageNum++;
        if (TextUtils.isEmpty(activityImg)) {
            this.activityImg.setVisibility(View.GONE);
        } else {
            this.activityImg.setVisibility(View.VISIBLE);
            if (!imageLoaded) {
                appBarLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithListener(this, activityImg, R.drawable.default_shop_icon, this.activityImg, null);
                imageLoaded = true;
            }
        }
        // A successful page clears error bit 2.
        updateErrorView(2);
    }

    /**
     * Only the key that matches and whose value actually changed triggers a reload, so
     * re-selecting the current option sends no request. The reload restarts at page 1 and replaces
     * the list rather than appending.
     */
    private void applyFilter(String key, String value, String name) {
        boolean reload = false;
        if ("tag".equals(key) && !tagValue.equals(value)) {
            tagValue = value;
            tagName = name;
            reload = true;
        } else if ("style".equals(key) && !styleValue.equals(value)) {
            styleValue = value;
            styleName = name;
            reload = true;
        } else if ("statistics".equals(key) && !statisticsValue.equals(value)) {
            statisticsValue = value;
            statisticsName = name;
            reload = true;
        } else if ("cate_id".equals(key) && !cateId.equals(value)) {
            cateId = value;
            cateName = name;
            reload = true;
        }
        if (reload) {
            skipFilterUpdate = true;
            loadingMore = false;
            pageNum = 1;
            putParams();
            if (presenter != null) {
                presenter.loadData(requestParams);
            }
        }
    }

    /**
     * Default request values from ListParams. cate_id is not among them; putParams adds it later.
     */
    private Map<String, String> buildBaseParams() {
        ListParams params = new ListParams();
        Map<String, String> map = new HashMap<>();
        map.put("page", params.page + "");
        map.put("page_size", params.pageSize + "");
        map.put("online", params.online + "");
        map.put("activity", params.activity + "");
        map.put("tag", params.tag);
        map.put("style", params.style);
        map.put("statistics", params.statistics);
        map.put("s", params.s);
        // Clears sort and category so that without URL data a rebuild does not carry the old
        // values. parseQueryParams sets both again when a URL is present.
        statisticsValue = "";
        cateId = "";
        return map;
    }

    /**
     * Base values go in first so that URL query values with the same key replace them. For
     * example, "?tag=5&page_size=30" overrides page_size and sets tag.
     */
    private Map<String, String> buildParams() {
        String params = getIntent().getStringExtra("data");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(buildBaseParams());
        if (params != null) {
            Map<String, String> newParams = parseQueryParams(params);
            requestParams.putAll(newParams);
        }
        return requestParams;
    }

    /**
     * Copies every query parameter and seeds the filter fields from it. A missing tag, statistics
     * or cate_id becomes "", and a missing style becomes "0".
     */
    private Map<String, String> parseQueryParams(String url) {
        Uri uri = Uri.parse(url);
        Set<String> queryList = uri.getQueryParameterNames();
        Map<String, String> params = new HashMap<>();
        for (String key : queryList) {
            params.put(key, uri.getQueryParameter(key));
        }
        tagValue = params.get("tag") == null ? "" : params.get("tag");
        styleValue = params.get("style") == null ? "0" : params.get("style");
        statisticsValue = params.get("statistics") == null ? "" : params.get("statistics");
        cateId = params.get("cate_id") != null ? params.get("cate_id") : "";
        return params;
    }

    /**
     * Rebuilds the parameters from scratch, dropping filter choices made since the screen opened,
     * and requests the first page again.
     */
    private void reloadData() {
        pageNum = 1;
        loadingMore = false;
        requestParams = buildParams();
        presenter.loadData(requestParams);
    }

    /**
     * Requires requestParams to be built already by loadInitialData or reloadData. It also
     * refreshes the saved title from the current filter names.
     */
    private void putParams() {
        saveTitle();
        requestParams.put("tag", tagValue);
        requestParams.put("style", styleValue);
        requestParams.put("statistics", statisticsValue);
        requestParams.put("cate_id", cateId);
        requestParams.put("page", pageNum + "");
    }

    /**
     * Fills the drop-down list with the sort options, with curIndex pre-checked.
     */
    private View initDropFilter(final String key, final List<ShopV3.Filter.FilterItem> values, int curIndex) {
        RecyclerView contentView = dropDownMenu.getFilterDropView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentView.setLayoutManager(manager);
        final FilterMenuAdapter adapter = new FilterMenuAdapter(R.layout.item_filter_menu);
        contentView.setAdapter(adapter);
        contentView.setNestedScrollingEnabled(false);
        adapter.setNewData(values);
        adapter.setChecked(curIndex);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter data, View view, int position) {
                // Choosing a menu option sets "statistics", the same key the one-tap chips use, so
                // the chips' selection is cleared to avoid showing two active sorts.
                adapter.setChecked(position);
                ShopV3.Filter.FilterItem curValue = adapter.getData().get(position);
                dropDownMenu.setTabText(curValue.name);
                applyFilter(key, curValue.val, curValue.name);
                dropDownMenu.collapse();
                filterExtAdapter.unSel();
            }
        });
        return contentView;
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

    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }

    @Override
    protected void onPostResume(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created first because initTitle calls it. The content views are built
        // next because later click handlers use contentRecycler.
        presenter = new ActivitiesPresenter();
        presenter.attachView(this);
        initTitle();
        initContentViews();
        // Sets the cart badge to the current cart count right away.
        onFoodAdded(null, 0, OrderCartManager.getInstance().getTotalCount());
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The expanded header fades with the share of the collapsible range scrolled. With
                // an app bar of 300, a toolbar of 100 and an offset of -100, the scale is 0.5,
                // giving alpha 0.5, still visible. At -140 the scale is 0.7, 0.7×1.5 ≥ 1, so it
                // becomes invisible.
                float alphaScale = (float) Math.abs(verticalOffset) / (float) (appBarLayout.getHeight() - toolBar.getHeight());
                toolbarExpand.setAlpha(1 - alphaScale);
                toolbarExpand.setVisibility(alphaScale * 1.5 < 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        cateLayoutManager = new CenterLayoutManager(getContext(), CenterLayoutManager.HORIZONTAL, false);
        filterCate.setLayoutManager(cateLayoutManager);
        cateAdapter = new CateFilterAdapter(null);
        // The three category lists all get the same cate_filter list in onFilterLoaded, so one
        // position means the same category in each and is used to sync their selection.
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter data, View view, int position) {
                cateAdapter.setLastSel(position);
                cateSmallAdapter.setLastSel(position);
                cateLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                cateSmallLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                applyFilter("cate_id", "" + cateAdapter.getItem(position).id, cateAdapter.getItem(position).name);
            }
        });

        cateHomeAdapter = new CateFilterHomeAdapter(getContext(), R.layout.item_cate_home);
        cateHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter data, View view, int position) {
                cateHomeAdapter.setLastSel(position);
                cateSmallAdapter.setLastSel(position);
                filterCateSmall.scrollToPosition(position);
                applyFilter("cate_id", "" + cateHomeAdapter.getItem(position).id, cateHomeAdapter.getItem(position).name);
            }
        });

        cateSmallLayoutManager = new CenterLayoutManager(getContext(), CenterLayoutManager.HORIZONTAL, false);
        filterCateSmall.setLayoutManager(cateSmallLayoutManager);
        filterCateSmall.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        cateSmallAdapter = new CateFilterHomeAdapter(getContext(), null);
        cateSmallAdapter.bindToRecyclerView(filterCateSmall);
        cateSmallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter data, View view, int position) {
                // Stops any fling so the list does not keep scrolling while it is replaced by the
                // filtered result.
                contentRecycler.stopScroll();
                cateSmallAdapter.setLastSel(position);
                cateAdapter.setLastSel(position);
                cateHomeAdapter.setLastSel(position);
                cateLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                cateSmallLayoutManager.smoothScrollToPosition(filterCate, new RecyclerView.State(), position);
                applyFilter("cate_id", "" + cateSmallAdapter.getItem(position).id, cateSmallAdapter.getItem(position).name);

            }
        });

        filterExtAdapter = new FilterExtAdapter(getContext(), null);
        filterExtAdapter.bindToRecyclerView(dropDownMenu.getFilterExt());
        // The one-tap sort chips set "statistics" and reset the drop-down tab, keeping a single
        // sort active.
        filterExtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter data, View view, int position) {
                contentRecycler.stopScroll();
                filterExtAdapter.setLastSel(position);
                applyFilter("statistics", filterExtAdapter.getItem(position).val, filterExtAdapter.getItem(position).name);
                dropDownMenu.resetTabState();
                if (dropDownMenu.isMenuShowing()) {
                    dropDownMenu.collapse();
                }
            }
        });
    }

    @Override
    protected void loadInitialData() {
        // The first request uses the built parameters as they are, including the page value from
        // ListParams.
        requestParams = buildParams();
        presenter.loadData(requestParams);
    }

    @Override
    public void onFilterLoaded(ShopV3.Filter filter) {
        // Skips exactly one filter response, the one caused by the user's own filter change.
        if (skipFilterUpdate) {
            skipFilterUpdate = false;
            return;
        }
        List<ShopV3.Filter.FilterItem> cateList = filter.cate_filter;
        if (cateList != null && cateList.size() > 0) {
            filterCate.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.VISIBLE);
            dropDownMenu.setEnableShowHide(true);
            // An unparsable cateId becomes 0. The probe item carries only that id and is looked up
            // with the list's own equality. If it is not found, the first category is used, so
            // cateId and cateName always end up naming a listed item.
            if (!TextUtils.isEmpty(cateId)) {
                int cateInt = 0;
                try {
                    cateInt = Integer.parseInt(cateId);
                } catch (Exception e) {
                }
                ShopV3.Filter.FilterItem searchCate = new ShopV3.Filter.FilterItem("");
                searchCate.id = cateInt;
                int index = 0;
                if (filter.cate_filter.contains(searchCate)) {
                    index = filter.cate_filter.indexOf(searchCate);
                }
                cateId = "" + filter.cate_filter.get(index).id;
                cateName = filter.cate_filter.get(index).name;
                filter.cate_filter.get(index).isSelect = true;
            } else {
                cateId = "" + filter.cate_filter.get(0).id;
                cateName = filter.cate_filter.get(0).name;
                filter.cate_filter.get(0).isSelect = true;
            }
            // Removes the earlier spacing decoration so repeated filter loads do not stack gaps.
            if (filterCate.getItemDecorationCount() > 0) {
                filterCate.removeItemDecorationAt(0);
            }
            // Any category with an image selects the image-chip adapter with spacing 10. Otherwise
            // the text-chip adapter with spacing 8 is used.
            boolean isBigCate = false;
            for (ShopV3.Filter.FilterItem cateItem : filter.cate_filter) {
                if (!TextUtils.isEmpty(cateItem.image)) {
                    isBigCate = true;
                    break;
                }
            }
            if (isBigCate) {
                filterCate.addItemDecoration(new CateFilterDecoration(getContext(), 10));
                filterCate.setAdapter(cateAdapter);

            } else {
                filterCate.addItemDecoration(new CateFilterDecoration(getContext(), 8));
                filterCate.setAdapter(cateHomeAdapter);
            }
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            filterCate.setVisibility(View.GONE);
            toolBar.setVisibility(View.GONE);
            dropDownMenu.setEnableShowHide(false);
        }
        // All three adapters get the same list, even when it is null or empty.
        cateAdapter.setNewData(filter.cate_filter);
        cateHomeAdapter.setNewData(filter.cate_filter);
        cateSmallAdapter.setNewData(filter.cate_filter);

        if (filter.sort_filter != null) {
            //是否有点选筛选
            if (filter.sort_filter.explicit != null && filter.sort_filter.explicit.size() > 0) {
                dropDownMenu.getFilterExt().setVisibility(View.VISIBLE);
                filterExtAdapter.setNewData(filter.sort_filter.explicit);

            } else {
                dropDownMenu.getFilterExt().setVisibility(View.GONE);
                filterExtAdapter.setNewData(null);
            }

            // Picks the option whose val equals the current statisticsValue, or the first one if
            // none does, and adopts it as the sort. For example, with statisticsValue "" and
            // options "1" and "2", index 0 is chosen and statisticsValue becomes "1".
            if (filter.sort_filter.value != null && filter.sort_filter.value.size() > 0) {
                int validIndex = 0;
                for (int i = 0; i < filter.sort_filter.value.size(); i++) {
                    if (statisticsValue.equals(filter.sort_filter.value.get(i).val)) {
                        validIndex = i;
                        break;
                    }
                }
                dropDownMenu.setTabText(filter.sort_filter.value.get(validIndex).name);
                statisticsValue = filter.sort_filter.value.get(validIndex).val;
                statisticsName = filter.sort_filter.value.get(validIndex).name;
                initDropFilter("statistics", filter.sort_filter.value, validIndex);
            } else
                dropDownMenu.clearTab();
            dropDownMenu.setSortEmpty(!filter.sort_filter.hasData());
            // Rebuilds the saved title now that the sort and category names may have changed.
            saveTitle();
        } else {
            dropDownMenu.setSortEmpty(true);
        }
        dropDownMenu.showFilter();
        // The listener is set only after the menu is populated, so onTabClick cannot fire against
        // a half-built menu.
        dropDownMenu.setListener(this);
    }

    @Override
    public void onFoodAdded(View anchor, int size, int count) {
        // Hides the badge for a count below 1 and caps the text at "99+", so 150 shows "99+" and 7
        // shows "7".
        if (count < 1) {
            cartBadge.setVisibility(View.GONE);
            cartCountText.setText("");
        } else {
            String cartProductCountText = count > 99 ? "99+" : String.valueOf(count);
            cartCountText.setText(cartProductCountText);
            cartBadge.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.actionBack, R.id.tv_button_load_error})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.actionBack:
                onBackPressed();
                break;
            case R.id.tv_button_load_error:
                retryOnError();
                break;
        }
    }

    /**
     * A retry happens only when no error is recorded or bit 2 is set. Any other combination of
     * flags does nothing.
     */
    private void retryOnError() {
        if (errorFlags == 0) {
            reloadData();
        } else if ((errorFlags & 2) > 0) {
            reloadData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down and leaves the screen only when no menu is showing.
        if (dropDownMenu.isMenuShowing()) {
            dropDownMenu.collapse();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        OrderCartManager.getInstance().removeListener(this);
    }

    /**
     * Tapping a filter tab collapses the app bar with animation.
     */
    @Override
    public void onTabClick(View view) {
        appBarLayout.setExpanded(false, true);
    }

    /**
     * Reports exposure of the shop at the tracked position. A position outside the data, or any
     * other failure, is silently dropped so tracking cannot crash the screen.
     */
    @Override
    public void onViewShow(int position) {
        if (foodsAdapter == null) {
            return;
        }
        try {
            ShopV2 currentShop = foodsAdapter.getData().get(position);
            Analytics.track("shop_exposure", presenter.getSensorShopBean().bindClickShop(position, currentShop));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPageLoaded(List<ShopV2> result, String activityImg, String activityName, boolean hasMore) {
        onDataLoaded(result, activityImg, hasMore);
        if (!TextUtils.isEmpty(activityName)) {
            this.title.setText(activityName);
        }
    }

    @Override
    public void onLoadError(int flag, String errorMsg) {
        this.errorFlags |= flag;
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public Activity getRootActivity() {
        return this;
    }


    private Context getContext() {
        return this;
    }

}
