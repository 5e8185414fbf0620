/*
 * Shows a shop's menu as two horizontal category rows above a two-column staggered food grid, with
 * paging in both directions. The shop data comes in through the fragment arguments, and initData
 * picks the starting first-level category. loadCategoryItems then rebuilds the second-level row
 * and asks ShopMenuPresenter for items, which come back through showFoodList. Scrolling the grid
 * runs the other way: the first visible food moves the selection in both category rows.
 * levelTwoCategories and levelTwoIds are parallel lists shared by the selection methods, and
 * initMenus must have created the adapters and layout managers before initData or any selection
 * runs.
 */
package com.ralleria.customer.uiwest;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.shop.ShopMenuClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuExposureTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.ShopFoodView;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.OptionItem;
import com.ralleria.customer.model.shop.SimpleOptionItem;
import com.ralleria.customer.sdk.model.shop.order.LevelCategory;
import com.ralleria.customer.sdk.model.shop.order.ShopBaseInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.ShopMenuLevelOneAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopMenuLevelTwoAdapter;
import com.ralleria.customer.ui.shop.adapter.StaggerShopFoodAdapter;
import com.ralleria.customer.ui.shop.widget.ShopListRecyclerView;
import com.ralleria.customer.uiwest.shop.BaeShopMenuFragment;
import com.ralleria.customer.uiwest.shop.FoodDetailActivity;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.uiwest.shop.ShopDetailMenuList;
import com.ralleria.customer.uiwest.shop.ShopMenuPresenter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShopMenuFragment extends BaeShopMenuFragment implements ShopFoodView, OrderCartManager.CartChangeListener {


    @BindView(R.id.menu_level_one)
    RecyclerView menuLevelOne;
    @BindView(R.id.menu_level_two)
    RecyclerView menuLevelTwo;
    @BindView(R.id.food_list)
    ShopListRecyclerView menuList;
    @BindView(R.id.level_one_group)
    Group levelOneGroup;
    @BindView(R.id.level_two_group)
    Group levelTwoGroup;
    @BindView(R.id.shop_menu_layout)
    ConstraintLayout shopMenuLayout;


    /**
     * Adapter for the first-level category row; its selected entry (getSelData) is the reference
     * point for click, menu and scroll syncing.
     */
    ShopMenuLevelOneAdapter levelOneAdapter;
    ShopMenuLevelTwoAdapter levelTwoAdapter;
    /**
     * Food grid adapter; it supports both load-more at the bottom and up-fetch at the top, driven
     * by the presenter's next and previous queries.
     */
    StaggerShopFoodAdapter foodAdapter;

    /**
     * Reports first-level categories as they scroll into view; attached in initMenus.
     */
    ViewExposureTracker levelOneExposureTracker;
    ViewExposureTracker foodExposureTracker;
    /**
     * Copy of the shop's first-level categories; stays null when the shop has none, and several
     * methods use that null to mean there is no menu.
     */
    private List<LevelCategory> categories;

    private ShopBaseInfo shopBaseInfo;
    private String queryUrl;

    /**
     * Second-level categories of the current first-level pick, kept in the same order as
     * levelTwoIds so that an index in one matches the other.
     */
    private List<LevelCategory.LevelTwoCategory> levelTwoCategories;
    private ShopMenuPresenter presenter;


    /**
     * Reused option list for the first-level pop-up menu, rebuilt each time it is shown.
     */
    private List<OptionItem> levelOneItems = new ArrayList<>();
    private ShopDetailMenuList levelOneMenuList;
    private List<OptionItem> levelTwoItems = new ArrayList<>();
    private ShopDetailMenuList levelTwoMenuList;


    StaggeredGridLayoutManager staggeredLayoutManager;
    private CenterLayoutManager levelOneLayoutManager;
    /**
     * Ids of levelTwoCategories at matching indexes, so selectLevelTwo can turn a category id into
     * a row position.
     */
    private List<Integer> levelTwoIds = new ArrayList<>();
    private CenterLayoutManager levelTwoLayoutManager;
    /**
     * Food detail dialog, created on first use and then reused for every later food.
     */
    private FoodDetailActivity foodDetailActivity;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_menu;
    }

    /**
     * The shop id is stored in the bundle, but initData takes the presenter's shop id from
     * shopBaseInfo.shop_info instead.
     */
    public static ShopMenuFragment newInstance(ShopBaseInfo shopBaseInfo, int shopId, String queryUrl) {
        ShopMenuFragment fragment = new ShopMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BundleKeys.staggerMenuShopId, shopId);
        bundle.putString(BundleKeys.staggerMenuUrl, queryUrl);
        bundle.putSerializable(BundleKeys.staggerMenuBaseShopInfo, shopBaseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets to the first category, scrolls the first-level row to it and reloads its items; does
     * nothing while categories is null or empty.
     */
    @Override
    protected void initMenu() {
        if (categories != null) {
            if (categories.size() > 0) {
                levelOneAdapter.setLastSel(0);
                levelOneLayoutManager.smoothScrollToPosition(menuLevelOne, new RecyclerView.State(), 0);
                loadCategoryItems(categories.get(0).children, categories.get(0).items_query_param);

            }
        }
    }

    /**
     * Merges one page into the grid: refresh replaces the data, fromTop prepends it, and anything
     * else appends it. After that it works out whether more pages exist above and below from the
     * presenter's previous and next queries.
     */
    @Override
    public void showFoodList(List<ShopFood> shopFoods, boolean refresh, boolean fromTop) {
        if (refresh) {
            foodAdapter.setNewData(shopFoods);//刷新或初次加载
        } else {
            if (fromTop) foodAdapter.addData(0, shopFoods);//加载上面
            else foodAdapter.addData(shopFoods);//加载下面的
        }
        // Only refreshes and top pages settle up-fetch state. An empty page or an empty previous
        // query turns up-fetch off, for example when the first page of a category has no previous
        // query.
        if (refresh || fromTop) {
            foodAdapter.setUpFetching(false);//刷新上面
            if (shopFoods != null && shopFoods.size() != 0) {
                if (TextUtils.isEmpty(presenter.getPreQuery())) {//上面加载完了
                    menuList.setUpFetch(false);
                    foodAdapter.setUpFetchEnable(false);
                } else {
                    foodAdapter.setUpFetchEnable(true);
                    menuList.setUpFetch(true);
                }
            } else             {
                menuList.setUpFetch(false);
                foodAdapter.setUpFetchEnable(false);

            }
        }

        // An empty page always ends load-more, even if a next query exists, so a blank response
        // cannot trigger an endless loop of bottom loads.
        if (shopFoods != null && shopFoods.size() != 0) {
            if (TextUtils.isEmpty(presenter.getNextQuery())) {
                foodAdapter.loadMoreEnd(true);
            } else {
                foodAdapter.loadMoreComplete();
            }
        } else {
            foodAdapter.loadMoreEnd(true);
        }
    }


    /**
     * Ending a loading state is shown as a failed load-more, which lets the adapter offer a retry
     * at the bottom of the grid.
     */
    @Override
    public void hideLoading() {
        if (foodAdapter != null) foodAdapter.loadMoreFail();
    }

    @Override
    public void setLoadStatus(StaggerShopFoodAdapter.LoadStatus status) {
        if (foodAdapter != null) foodAdapter.setLoadStatus(status);
    }

    /**
     * Uses foodAdapter, presenter and the first-level views, so it depends on initPresenter and
     * initView having run first. Without shop info it shows a toast and closes the host activity.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopBaseInfo = (ShopBaseInfo) bundle.getSerializable(BundleKeys.staggerMenuBaseShopInfo);
            queryUrl = bundle.getString(BundleKeys.staggerMenuUrl);
        }
        if (shopBaseInfo == null) {
            ToastHelper.showToastRes(null,R.string.msg_data_is_null);
            getLifecycleActivity().finish();
        }else {
            // Ordering is allowed only when business info exists and says so; the same flag gates
            // the detail dialog in showFoodDetail.
            boolean is_can_make_order = this.shopBaseInfo.shop_info.getBusinessInfo() != null && this.shopBaseInfo.shop_info.getBusinessInfo().is_can_make_order;
            foodAdapter.setBaseData(this.shopBaseInfo.shop_info.currencySymbol, is_can_make_order,this.shopBaseInfo.shop_info.getName(),this.shopBaseInfo.shop_info.getShop_type(),shopBaseInfo.shop_info.currency_symbol_iso);
            presenter.setShopId(this.shopBaseInfo.shop_info.getId());
            List<LevelCategory> shopCategories = this.shopBaseInfo.categories;
            int selCatePosition = 0;
            if (shopCategories != null && shopCategories.size() > 0) {

                // Copied so the fragment can set isSelect and index the list on its own. The
                // starting position comes from the cate_id in queryUrl and falls back to 0.
                categories = new ArrayList<>(shopCategories);
                selCatePosition = findCategoryIndexFromUrl();
                if (selCatePosition != 0) {
                    boolean fromActivityV2 = getLifecycleActivity() instanceof ShopDetailActivityV2;
                }

                // Marks the chosen category and loads its second level and items before the
                // first-level adapter receives the list further down.
                categories.get(selCatePosition).isSelect = true;
                loadCategoryItems(categories.get(selCatePosition).children, categories.get(selCatePosition).items_query_param);


            }
            if (categories != null) {
                levelOneGroup.setVisibility(View.VISIBLE);
                levelOneAdapter.setNewData(categories);
                // A non-zero start position is also scrolled into view after 500 ms, giving the
                // row time to lay out; position 0 needs no scroll.
                if (selCatePosition != 0) {
                    levelOneAdapter.setLastSel(selCatePosition);
                    menuLevelOne.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (levelOneLayoutManager != null)
                                levelOneLayoutManager.smoothScrollToPosition(menuLevelOne, new RecyclerView.State(), levelOneAdapter.getSelIndex());
                        }
                    }, 500);
                }
            } else {
                levelOneGroup.setVisibility(View.GONE);
                levelTwoGroup.setVisibility(View.GONE);
                foodAdapter.setLoadStatus(StaggerShopFoodAdapter.LoadStatus.Complete);
            }
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new ShopMenuPresenter();
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Builds the adapters, then registers the cart listener (removed again in onDestroyView), the
     * back-to-top event and the grid scroll listener.
     */
    @Override
    protected void initView() {
        initMenus();
        OrderCartManager.getInstance().addListener(this);
        countEventDisposable = RxBus.getInstance().observe(RxBus.CountEvent.class)
                .subscribe(new Consumer<RxBus.CountEvent>() {
                    @Override
                    public void accept(RxBus.CountEvent countEvent) throws Exception {
                        // A count event with value 1 sends the grid to the top and selects the
                        // first category. selectLevelOne does nothing if that category is already
                        // selected.
                        if (countEvent.value == 1)
                            if (categories != null && categories.size() > 0) {
                                menuList.scrollToPosition(0);
                                selectLevelOne(categories.get(0).item_box_virtual_id);
                            }
                    }
                });
        menuList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The host's floating icon shows only while the grid is idle and hides during any
                // drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((BaseActivity) getRootActivity()).setIconShown(true);
                } else {
                    ((BaseActivity) getRootActivity()).setIconShown(false);
                }
            }


            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first span's first visible item is used. A position of -1, meaning
                // nothing visible, or one beyond the data is ignored, so no sync runs while the
                // grid is empty.
                int[] positions = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                if (positions.length > 0) {
                    if (positions[0] >= 0 && foodAdapter.getData().size() > positions[0])
                        syncSelectionWithFood(foodAdapter.getData().get(positions[0] >= 0 ? positions[0] : 0));
                }

            }
        });
    }


    /**
     * toTop opens the first-level pop-up menu and ivCloseSheet opens the second-level one.
     */
    @OnClick({R.id.toTop, R.id.ivCloseSheet})
    void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.toTop:
                showLevelOneMenu();
                break;
            case R.id.ivCloseSheet:
                showLevelTwoMenu();
                break;
        }
    }

    /**
     * Opens a pop-up list of all first-level categories with the current one flagged.
     */
    private void showLevelOneMenu() {
        if (categories != null && categories.size() != 0) {
            // A new menu instance is made when none exists or the last one is still added, so the
            // same fragment is never shown twice.
            if (levelOneMenuList == null || levelOneMenuList.isAdded()) {
                levelOneMenuList = new ShopDetailMenuList();
                levelOneMenuList.setOnMenuSelectListener(new ShopDetailMenuList.OnMenuSelectListener() {
                    @Override
                    public void onItemSelected(int position, String virtualId) {
                        selectLevelOne(virtualId);
                    }
                });
            }


            levelOneItems.clear();

            for (LevelCategory category : categories) {
                // The selection flag compares each category with the row's current selection
                // through LevelCategory.equals.
                levelOneItems.add(new SimpleOptionItem(category.name, "", category.id, category.item_box_virtual_id, category.equals(levelOneAdapter.getSelData())));
            }

            levelOneMenuList.showMenu(getChildFragmentManager(), levelOneItems, false);
        }
    }

    /**
     * Selects a first-level category by its virtual id. It finds nothing unless
     * LevelCategory.equals matches a probe that carries only item_box_virtual_id.
     */
    private void selectLevelOne(String itemBoxVirtualId) {
        LevelCategory category = new LevelCategory();
        category.item_box_virtual_id = itemBoxVirtualId;
        int pos = categories.indexOf(category);
        if (pos != -1) {
            // Reselecting the current category returns early, so its loaded items and paging
            // position are kept.
            if (category.equals(levelOneAdapter.getSelData())) return;

            try {
                // Up-fetch is re-enabled and any pending top fetch is cleared before the new
                // category's items load.
                foodAdapter.setUpFetchEnable(true);
                foodAdapter.setUpFetching(false);
                levelOneAdapter.setLastSel(pos);
                levelOneLayoutManager.smoothScrollToPosition(menuLevelOne, new RecyclerView.State(), pos);
                // The real adapter entry replaces the probe, because the probe has no children or
                // query parameter.
                category = levelOneAdapter.getData().get(pos);
                loadCategoryItems(category.children, category.items_query_param);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a pop-up list of the current second-level categories with the selected one flagged; it
     * does nothing when the second-level row is empty.
     */
    private void showLevelTwoMenu() {
        if (levelTwoCategories != null && levelTwoCategories.size() != 0) {
            if (levelTwoMenuList == null || levelTwoMenuList.isAdded()) {
                levelTwoMenuList = new ShopDetailMenuList();
                levelTwoMenuList.setOnMenuSelectListener(new ShopDetailMenuList.OnMenuSelectListener() {
                    @Override
                    public void onItemSelected(int position, String virtualId) {
                        selectLevelTwo(position);
                    }

                });
            }


            levelTwoItems.clear();

            for (LevelCategory.LevelTwoCategory category : levelTwoCategories) {
                levelTwoItems.add(new SimpleOptionItem(category.name, "", category.id, category.item_box_virtual_id, category.equals(levelTwoAdapter.getLastSel())));
            }

            levelTwoMenuList.showMenu(getChildFragmentManager(), levelTwoItems, false);

        }
    }

    /**
     * Takes a second-level category id, turns it into a row index through levelTwoIds and reloads
     * the grid with that category's query. It returns early on an empty list, on an id that is
     * already selected and on an unknown id.
     */
    private void selectLevelTwo(int cateId) {
        if (levelTwoCategories == null || levelTwoCategories.size() == 0) return;

        if (levelTwoAdapter.getSelCategoryId() == cateId) return;
        int pos = levelTwoIds.indexOf(cateId);
        if (pos == -1) return;
        foodAdapter.setUpFetchEnable(true);
        foodAdapter.setUpFetching(false);

        levelTwoAdapter.setLastSel(pos);
        levelTwoLayoutManager.smoothScrollToPosition(menuLevelTwo, new RecyclerView.State(), pos);
        LevelCategory.LevelTwoCategory category = levelTwoCategories.get(pos);
        presenter.loadShopMenu(category.items_query_param, true);
    }


    /**
     * Creates both category rows, the food grid and their listeners. Every other method uses these
     * objects, so this must run first.
     */
    private void initMenus() {
        levelOneLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        menuLevelOne.setLayoutManager(levelOneLayoutManager);

        levelOneAdapter = new ShopMenuLevelOneAdapter(getContext(), R.layout.item_shop_level_one);
        levelOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the selected first-level category is ignored.
                if (levelOneAdapter.getData().get(position).equals(levelOneAdapter.getSelData()))
                    return;
                try {
                    levelOneAdapter.setLastSel(position);
                    levelOneLayoutManager.smoothScrollToPosition(menuLevelOne, new RecyclerView.State(), position);

                    //重新拉取数据
                    LevelCategory category = levelOneAdapter.getData().get(position);
                    // Tracking errors are caught on their own so that a failed report never stops
                    // the category from loading.
                    try {
                        ShopMenuClickTrackBean clickTrackData =
                                new ShopMenuClickTrackBean(shopBaseInfo.shop_info.getShop_type(),
                                        String.valueOf(shopBaseInfo.shop_info.getId()),
                                        shopBaseInfo.shop_info.getName(),
                                        String.valueOf(category.id),
                                        category.name);
                        CommonTrackAPI.getTrackInstance().getShopService().shopMenuClick(clickTrackData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadCategoryItems(category.children, category.items_query_param);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });


        menuLevelOne.addItemDecoration(new CateFilterDecoration(getContext(),8));
        menuLevelOne.setAdapter(levelOneAdapter);

        //事件观测扫描
        levelOneExposureTracker = new ViewExposureTracker(getRootActivity(), new ViewExposureTracker.ExposureListener() {
            @Override
            public void onViewShow(int position) {
                if (categories == null || categories.size() == 0)
                    return;

                try {
                    LevelCategory category = categories.get(position);
                    ShopMenuExposureTrackBean exposureTrackData =
                            new ShopMenuExposureTrackBean(shopBaseInfo.shop_info.getShop_type(),
                                    String.valueOf(shopBaseInfo.shop_info.getId()),
                                    shopBaseInfo.shop_info.getName(),
                                    String.valueOf(category.id),
                                    category.name);
                    CommonTrackAPI.getTrackInstance().getShopService().ShopMenuExposure(exposureTrackData);
                } catch (Exception e) {
                }

            }
        });
        levelOneExposureTracker.attachToRecyclerView(menuLevelOne);


        levelTwoLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        menuLevelTwo.setLayoutManager(levelTwoLayoutManager);
        levelTwoAdapter = new ShopMenuLevelTwoAdapter(getContext(), R.layout.item_shop_li_two);
        levelTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected second-level item is ignored; the others pass their
                // category id to selectLevelTwo.
                if (levelTwoAdapter.getSelIndex() == position)
                    return;
                try {
                    LevelCategory.LevelTwoCategory category = levelTwoAdapter.getData().get(position);
                    selectLevelTwo(category.id);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }


            }
        });
        menuLevelTwo.addItemDecoration(new CateFilterDecoration(getContext(),8));
        menuLevelTwo.setAdapter(levelTwoAdapter);


        // Two vertical columns; onScrolled reads the first visible position of each span from this
        // manager.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        menuList.setLayoutManager(staggeredLayoutManager);


        // The empty view's refresh button asks the presenter to reload the current list.
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        View btnRefresh = emptyView.findViewById(R.id.btn_empty_refresh);
        btnRefresh.setOnClickListener(view -> {
            presenter.loadRefresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        foodAdapter = new StaggerShopFoodAdapter(R.layout.item_shop_food, emptyView);

        menuList.setAdapter(foodAdapter);

        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A food tap and an options request from a row share the same path: track the
                    // click, then open the detail dialog with ordering buttons.
                    ShopFood shopFood = (ShopFood) adapter.getData().get(position);
                    //点击添加事件
                    ShopCartTracker.trackFoodClick(shopBaseInfo.shop_info.getShop_type(), shopBaseInfo.shop_info.getName(), shopFood,shopBaseInfo.shop_info.currencySymbol,"shoppage");
                    showFoodDetail(shopFood, false, 1);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        foodAdapter.setStatusListener(new StaggerShopFoodAdapter.OptionsRequestListener() {
            @Override
            public void onOptionsRequested(int position) {
                try {

                    ShopFood shopFood = foodAdapter.getData().get(position);
                    ShopCartTracker.trackFoodClick(shopBaseInfo.shop_info.getShop_type(), shopBaseInfo.shop_info.getName(), shopFood,ShopMenuFragment.this.shopBaseInfo.shop_info.currencySymbol,"shoppage");//点击添加事件
                    showFoodDetail(shopFood, false, 1);

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // Bottom paging asks for the next page without refreshing.
        foodAdapter.setOnLoadMoreListener(() -> presenter.loadShopMenu(false, true), menuList);
        foodAdapter.setUpFetchListener(() -> {//上面加载数据返回
            // The fetching flags are set only when the presenter actually starts a top request,
            // which it reports through its return value.
            if (presenter.loadShopMenu(true, false)) {
                foodAdapter.setUpFetching(true);
                menuList.setUpFetch(true);
            }
        });
        foodAdapter.setUpFetchEnable(true);
        // Load-more and up-fetch are triggered when the list is 5 items from its bottom or top
        // edge, not at the edge itself.
        foodAdapter.setPreLoadNumber(5);
        foodAdapter.setStartUpFetchPosition(5);
        //事件观测扫描
        foodExposureTracker = new ViewExposureTracker(getRootActivity(), new ViewExposureTracker.ExposureListener() {
            @Override
            public void onViewShow(int position) {
                try {

                    ShopFood shopFood = foodAdapter.getData().get(position);
                    ShopCartTracker.trackFoodExposure(shopBaseInfo.shop_info.getShop_type(), shopBaseInfo.shop_info.getName(), shopFood,shopBaseInfo.shop_info.currencySymbol,"shoppage");

                } catch (Exception e) {
                }

            }
        });
        foodExposureTracker.attachToRecyclerView(menuList);
    }

    /**
     * Resets the second-level state for a new first-level category. With no children it hides the
     * row, scrolls the grid to the top and loads the parent's own query. With children it copies
     * them in with isSelect cleared, fills levelTwoIds, selects index 0 and loads that child's
     * query.
     */
    private void loadCategoryItems(List<LevelCategory.LevelTwoCategory> levelTwoCategories, String items_query_param) {
        if (this.levelTwoCategories == null)
            this.levelTwoCategories = new ArrayList<>();

        // Cleared in place, not replaced, because levelTwoAdapter was last given this same list.
        this.levelTwoCategories.clear();
        levelTwoIds.clear();


        if (levelTwoCategories == null || levelTwoCategories.size() == 0) {
            menuList.scrollTo(0, 0);
            levelTwoAdapter.setNewData(null);
            levelTwoGroup.setVisibility(View.GONE);
            //直接拉取当前目录下所有数据
            presenter.loadShopMenu(items_query_param, true);
        } else {
            int selIndex = 0;
            for (LevelCategory.LevelTwoCategory category : levelTwoCategories) {
                category.isSelect = false;
                this.levelTwoCategories.add(category);
                levelTwoIds.add(category.id);
            }

            levelTwoAdapter.setNewData(this.levelTwoCategories);
            levelTwoAdapter.setLastSel(selIndex);
            levelTwoGroup.setVisibility(View.VISIBLE);
            //拉取第一个子目录数据
            presenter.loadShopMenu(this.levelTwoCategories.get(selIndex).items_query_param, true);
        }
    }

    /**
     * Redraws every food row after a cart change.
     */
    @Override
    public void onFoodAdded(View shoppingIcon, int type, int requestType) {
        if (foodAdapter != null)
            foodAdapter.notifyDataSetChanged();
    }




    /**
     * Rebuilds the second-level row from the selected first-level category's children and selects
     * the entry whose second virtual id equals subTag, without loading items. An unmatched subTag
     * selects the last entry: with 4 children, pos becomes 3.
     */
    private void updateLevelTwo(String tag, String subTag) {
        // An empty tag or no first-level selection leaves the row untouched.
        if(TextUtils.isEmpty(tag)|| levelOneAdapter.getSelData()==null) return;
        List<LevelCategory.LevelTwoCategory> levelTwoCategories = levelOneAdapter.getSelData().children;
        if (levelTwoCategories == null || levelTwoCategories.size() == 0) {
            levelTwoAdapter.setNewData(null);
            levelTwoGroup.setVisibility(View.GONE);
        } else {
            // Assumes levelTwoCategories already exists, which loadCategoryItems ensures once any
            // category has been loaded.
            this.levelTwoCategories.clear();
            levelTwoIds.clear();
            for (LevelCategory.LevelTwoCategory category : levelTwoCategories) {
                category.isSelect = false;
                this.levelTwoCategories.add(category);
                levelTwoIds.add(category.id);

            }
            levelTwoAdapter.setNewData(this.levelTwoCategories);
            //设置当前位置
            LevelCategory.LevelTwoCategory levelTwoCategory = new LevelCategory.LevelTwoCategory();
            levelTwoCategory.item_box_second_virtual_id = subTag;
            int pos = this.levelTwoCategories.indexOf(levelTwoCategory);
            if (pos == -1) pos = this.levelTwoCategories.size() - 1;
            levelTwoAdapter.setLastSel(pos);

            //刷新界面
            levelTwoGroup.setVisibility(View.VISIBLE);
            menuLevelTwo.scrollToPosition(pos);
        }
    }

    /**
     * Unregisters the cart listener that initView added, so cart changes stop reaching a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OrderCartManager.getInstance().removeListener(this);
    }
    @Override
    protected void onExpandedChanged(boolean earlyExpended) {
        if (getRootActivity() == null) {
            return;
        }

        shopMenuLayout.setBackground(earlyExpended ? getRootActivity().getDrawable(R.color.col_f1f2f5) : getRootActivity().getDrawable(R.drawable.white_top_curve_bg_shape));
    }
    /**
     * A positive showBtnType needs a shop that can take orders and otherwise shows nothing. A null
     * food creates the dialog but does not open it.
     */
    private void showFoodDetail(ShopFood shopFood, boolean reOrder, int showBtnType) {
        if (showBtnType > 0) {
            if (shopBaseInfo.shop_info.getBusinessInfo() == null || !shopBaseInfo.shop_info.getBusinessInfo().is_can_make_order) {
                return;
            }
        }
        if (foodDetailActivity == null)
            foodDetailActivity = new FoodDetailActivity(getRootActivity(), shopBaseInfo.shop_info);
        if (shopFood != null) {
            foodDetailActivity.show();
            foodDetailActivity.showFoodFull(shopFood, shopBaseInfo.shop_info.currencySymbol, reOrder, shopBaseInfo.shop_info.getName(),shopBaseInfo.shop_info.getShop_type(),shopBaseInfo.shop_info.currency_symbol_iso,"shop_menu_page");
        }
    }

    /**
     * Returns the index of the category whose id equals the cate_id query parameter of queryUrl.
     * For example, cate_id "42" maps to the first category with id 42, while a missing,
     * non-numeric or unmatched value returns 0.
     */
    private int findCategoryIndexFromUrl() {
        if (TextUtils.isEmpty(queryUrl) || categories == null || categories.size() == 0) return 0;
        Uri uri = Uri.parse(queryUrl);
        String idStr = uri.getQueryParameter("cate_id");
        if (TextUtils.isEmpty(idStr) || !TextFormatUtils.isDigitsOnly(idStr)) return 0;
        int index = 0;
        // The digits-only check guards the parse, but a very long digit string would still
        // overflow int and throw here.
        int cateId = Integer.valueOf(idStr);
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id == cateId) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Moves both category rows to match a food scrolled to the top of the grid, without loading
     * any items. If the first level changes, the second level is rebuilt from the new category or
     * hidden. Otherwise only the second-level selection moves when the food's second-level entry
     * is in the row and not already selected.
     */
    private void syncSelectionWithFood(ShopFood shopFood) {

        boolean levelTwoUpdated = false;
        if (!TextUtils.isEmpty(shopFood.item_box_virtual_id)) {
            LevelCategory category = new LevelCategory();
            category.id = shopFood.category_id;
            category.item_box_virtual_id = shopFood.item_box_virtual_id;

            // Matching uses LevelCategory.equals on a probe holding the food's category id and
            // virtual id.
            if (!category.equals(levelOneAdapter.getSelData())) {
                int pos = levelOneAdapter.getData().indexOf(category);
                if (pos != -1) {
                    levelOneAdapter.setLastSel(category);
                    menuLevelOne.scrollToPosition(pos);

                    if (!TextUtils.isEmpty(shopFood.item_box_second_virtual_id)) {
                        // updateLevelTwo has already set the second-level selection, so the step
                        // below is skipped.
                        levelTwoUpdated = true;
                        updateLevelTwo(shopFood.item_box_virtual_id, shopFood.item_box_second_virtual_id);
                    } else {//清除数据
                        levelTwoAdapter.setNewData(null);
                        levelTwoGroup.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(shopFood.item_box_second_virtual_id) && !levelTwoUpdated) {
            LevelCategory.LevelTwoCategory category = new LevelCategory.LevelTwoCategory();
            category.id = shopFood.second_category_id;
            category.item_box_second_virtual_id = shopFood.item_box_second_virtual_id;
            // Foods whose second-level category is not in the current row leave the selection
            // unchanged.
            int pos = levelTwoAdapter.getData().indexOf(category);
            if (pos == -1) return;
            if (category.equals(levelTwoAdapter.getLastSel())) return;
            levelTwoAdapter.setLastSel(category);
            menuLevelTwo.scrollToPosition(pos);
        }


    }

}
