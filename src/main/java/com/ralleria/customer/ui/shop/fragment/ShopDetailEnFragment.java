/*
 * Shows a shop's menu as one scrolling list in which each category header is followed by its
 * foods, with a tab strip kept in step with the list. initData asks the presenter for the data.
 * showShopData stores the result and calls setupMenu, which sorts the categories by seq, fills the
 * adapter, adds one tab per category and installs the tab and scroll listeners. A tab tap or a
 * pick in the menu sheet scrolls the list to that category's header, and scrolling selects the tab
 * of the top row; selectedCateId stops these two paths from triggering each other. Exposure and
 * click events are reported as the list settles and as items are tapped.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.shop.ShopMenuClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuExposureTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.OptionItem;
import com.ralleria.customer.model.shop.SimpleOptionItem;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.contract.ShopDataView;
import com.ralleria.customer.ui.shop.presenter.ShopDetailFragmentPresenter;
import com.ralleria.customer.uiwest.shop.BaeShopMenuFragment;
import com.ralleria.customer.uiwest.shop.FoodDetailActivity;
import com.ralleria.customer.uiwest.shop.ShopDetailAdapter;
import com.ralleria.customer.uiwest.shop.ShopDetailMenuList;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.google.android.material.tabs.TabLayout;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import easi.customer.statelayout.StateLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShopDetailEnFragment extends BaeShopMenuFragment implements ShopDetailMenuList.OnMenuSelectListener, ViewExposureTracker.ExposureListener, OrderCartManager.CartChangeListener, ShopDataView {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tl_menu)
    TabLayout tlMenu;
    @BindView(R.id.rv_foods)
    RecyclerView rvFoods;
    private ShopDetailAdapter foodAdapter;
    /**
     * Argument keys shared by newInstance and initView; both must use the same key for shopId and
     * shopUrl to be read back.
     */
    private static String shopIdKey = "SHOP_ID";
    private static String shopUrlKey = "SHOP_URL";
    private int shopId;
    private String shopUrl;
    private ShopData shopData;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private ViewExposureTracker exposureTracker;
    private List<String> menuNames;
    private List<Integer> menuCateIds;
    private ShopDetailMenuList menuList;
    private List<OptionItem> menuItems = new ArrayList<>();
    /**
     * Id of the category whose tab was last selected by scrolling, 0 before any. selectCategory
     * sets it before selecting a tab, so the onTabSelected call that follows sees an equal id and
     * does not scroll the list a second time.
     */
    private int selectedCateId = 0;
    private ShopDetailFragmentPresenter presenter;

    private LinearLayoutManager layoutManager;
    /**
     * Stays true until the first onScrolled after setupMenu, so the rows shown at first layout are
     * reported once even if scrolling never reaches the idle state.
     */
    private boolean firstScroll = true;
    private FoodDetailActivity foodDetailView;

    /**
     * The url is optional; showShopData later reads its cate_id query parameter to pick the
     * starting tab.
     */
    public static ShopDetailEnFragment newInstance(int shopId, String url) {
        Bundle args = new Bundle();
        args.putInt(shopIdKey, shopId);
        args.putString(shopUrlKey, url);

        ShopDetailEnFragment fragment = new ShopDetailEnFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new ShopDetailFragmentPresenter();
        presenter.attachView(this);

        return presenter;
    }

    /**
     * Linear scan of the flattened list for the header whose id is cate. If no header matches it
     * returns 0, so an unknown id scrolls to the top instead of failing.
     */
    private int indexOfCategory(int cate) {
        for (Object item : foodAdapter.getData()) {
            if (((item instanceof ShopData.CategoryData)
                    && ((ShopData.CategoryData) item).id == cate)) {
                return foodAdapter.getData().indexOf(item);
            }
        }
        return 0;
    }

    /**
     * Called while the list scrolls. The early return and the assignment made before select() mean
     * the listener's equality check ends the resulting onTabSelected call, so the list is not
     * moved again. cate is expected to be one of the ids in menuCateIds.
     */
    private void selectCategory(int cate) {
        if (selectedCateId == cate) {
            return;
        }
        selectedCateId = cate;

        tlMenu.getTabAt(menuCateIds.indexOf(cate)).select();
    }

    /**
     * For a url ending in "?cate_id=12" it selects the tab whose category id is 12, and the tab
     * listener then scrolls to that header. A non-numeric value, an id absent from menuCateIds or
     * a missing tab strip leave the current selection as it is.
     */
    private void selectCategoryFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String cate = uri.getQueryParameter("cate_id");
            if (!TextUtils.isEmpty(cate)) {
                if (menuCateIds != null && TextFormatUtils.isDigitsOnly(cate)) {
                    int index = menuCateIds.indexOf(Integer.valueOf(cate));
                    if (index != -1) {
                        if (tlMenu != null) {
                            try {
                                tlMenu.getTabAt(index).select();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        // Tapping the error view returns to the initial state and posts ShopDetailEnInitRunnable
        // on the state layout with a 1500 ms delay, so it runs later on the UI thread.
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new ShopDetailEnInitRunnable(this), 1500L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layoutManager = new LinearLayoutManager(getContext());
        rvFoods.setLayoutManager(layoutManager);
        // Without arguments, shopId stays 0 and shopUrl stays null.
        if (getArguments() != null) {
            shopId = getArguments().getInt(shopIdKey, 0);
            shopUrl = getArguments().getString(shopUrlKey, "");
        }

        // a count event with value 1 scrolls the list back to the top
        countEventDisposable = RxBus.getInstance().observe(RxBus.CountEvent.class).subscribe(new Consumer<RxBus.CountEvent>() {
            @Override
            public void accept(RxBus.CountEvent countEvent) throws Exception {
                if (countEvent.value == 1)
                    rvFoods.scrollToPosition(0);
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_detail_foods_en;
    }

    /**
     * A positive showCartEnabled asks for ordering, and the request is refused when the shop
     * cannot take orders. The detail view is built once and then reused, so the shop name and type
     * set here come from the first shopData. A null food only builds the view.
     */
    private void showFoodDetail(ShopFood food, int showCartEnabled) {
        if (showCartEnabled > 0 && !shopData.shop_info.getBusinessInfo().is_can_make_order) {
            return;
        }
        if (foodDetailView == null) {
            foodDetailView = new FoodDetailActivity(getRootActivity(), shopData.shop_info);
            foodDetailView.setShopName(shopData.shop_info.getName());
            foodDetailView.setShopType(shopData.shop_info.getShop_type());
        }
        if (food != null) {
            foodDetailView.show();
            foodDetailView.showFood(food, shopData.shop_info.currencySymbol, shopData.shop_info.getName(),
                    shopData.shop_info.getShop_type(), shopData.shop_info.currency_symbol_iso,
                    "shop_menu_page");
        }
    }

    /**
     * A new sheet is made when none exists or the last one is still attached, because a fragment
     * that is already added cannot be shown again. Picks come back through onItemSelected.
     */
    private void showMenuList() {
        if (menuList == null || menuList.isAdded()) {
            menuList = new ShopDetailMenuList();
        }
        menuList.setOnMenuSelectListener(this);

        menuList.showMenu(getParentFragmentManager(), menuItems, true);
    }

    /**
     * i is a category id. The list scrolls first; the click is reported only when i is a known
     * category, and it carries the shortened tab name.
     */
    @Override
    public void onItemSelected(int i, String s) {
        layoutManager.scrollToPositionWithOffset(indexOfCategory(i), 0);
        int index = menuCateIds.indexOf(i);
        if (index == -1) {
            return;
        }
        String itemName = menuNames.get(index);
        ShopMenuClickTrackBean bean = new ShopMenuClickTrackBean(shopData.shop_info.getShop_type(),
                String.valueOf(shopData.shop_info.getId()),
                shopData.shop_info.getName(),
                String.valueOf(i),
                itemName
        );
        CommonTrackAPI.getTrackInstance().getShopService().shopMenuClick(bean);
    }

    @Override
    protected void onExpandedChanged(boolean expanded) {

    }


    /**
     * Sorts by ascending seq. The subtraction gives the right sign only while the difference of
     * the two seq values fits in an int.
     */
    private static class CategorySeqComparator implements Comparator<ShopData.CategoryData> {
        @Override
        public int compare(ShopData.CategoryData o1, ShopData.CategoryData o2) {
            return o1.seq - o2.seq;
        }
    }

    /**
     * The adapter is created once, and the fragment is registered as a cart listener once. After
     * that, each call rebuilds the tabs and the list from shopData. With no categories it stops
     * once the currency symbol is set.
     */
    private void setupMenu() {

        if (foodAdapter == null) {
            foodAdapter = new ShopDetailAdapter<>(null);
            foodAdapter.bindToRecyclerView(rvFoods);
            foodAdapter.setEmptyView(R.layout.layout_foods_empty);
            OrderCartManager.getInstance().addListener(this);
        }
        foodAdapter.setCurrencySymbol(shopData.shop_info.currencySymbol);
        if (shopData.categories == null || shopData.categories.size() == 0) {
            return;
        }
        menuNames = new ArrayList<>();
        menuCateIds = new ArrayList<>();
        // 排序类目
        List<ShopData.CategoryData> list = new ArrayList<>();
        // Sorting a copy leaves shopData.categories in the order it was received.
        list.addAll(shopData.categories);
        Collections.sort(list, new CategorySeqComparator());
        List<Object> sub = new ArrayList<Object>();
        for (ShopData.CategoryData category : list) {
            // 生成类目导航数据
            menuItems.add(new SimpleOptionItem(category.name,
                    "" + category.items.size(),
                    category.id,
                    "" + category.id));
            // Each category carries its foods as sub-items, so expandAll flattens the data into
            // header, foods, header, foods.
            category.setSubItems(category.items);
            sub.addAll(category.items);
            // food所属类目
            for (ShopFood item : category.items) {
                // gid lets onScrolled map a food row back to its category's tab.
                item.label = category.name;
                item.gid = category.id;
            }

            // 生成类目tab数据
            String name = category.name;
            // Names longer than 19 characters are cut to 17 and given "...", so a 25-character
            // name becomes 20 characters. menuNames stores this shortened form, and it is the form
            // the click events report.
            if (name.length() > 19) {
                name = name.substring(0, 17) + "...";
            }
            menuNames.add(name);
            menuCateIds.add(category.id);

            TabLayout.Tab tab = tlMenu.newTab();
            tab.setText(name);
            tab.setTag(category.id);
            tlMenu.addTab(tab);
        }

        // On the first call no tab listener has been installed yet, so this selection neither
        // scrolls the list nor reports a click.
        if (list.size() > 0) {
            tlMenu.getTabAt(0).select();
        }

        // The flat list of headers and foods built here is what indexOfCategory, onScrolled and
        // onViewShow index into by adapter position.
        foodAdapter.setNewData(list);
        foodAdapter.expandAll();
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only food rows open the detail view; header taps do nothing. Any exception from
                // tracking or from the detail view is caught so the tap cannot crash the list.
                try {
                    if (adapter.getData().get(position) instanceof ShopFood) {
                        final ShopFood shopFood = ((ShopFood) adapter.getData().get(position));
                        ShopCartTracker.trackFoodClick(shopData.shop_info.getShop_type(),
                                shopData.shop_info.getName(),
                                shopFood,
                                shopData.shop_info.currencySymbol,
                                "shoppage");

                        showFoodDetail(shopFood, 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Clearing first stops repeated setupMenu calls from stacking listeners.
        tlMenu.clearOnTabSelectedListeners();
        tlMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // An equal id means selectCategory caused this selection during scrolling, so the
                // list is already at that category. Every exit path calls trackTabLayoutSelected,
                // as the instrumented method expects.
                if (selectedCateId == (int) tab.getTag()) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                layoutManager.scrollToPositionWithOffset(indexOfCategory((Integer) tab.getTag()), 0);
                // 类目埋点
                int cateId = (int) tab.getTag();
                int index = menuCateIds.indexOf(cateId);
                if (index == -1) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                String itemName = menuNames.get(index);
                ShopMenuClickTrackBean bean = new ShopMenuClickTrackBean(shopData.shop_info.getShop_type(),
                        String.valueOf(shopData.shop_info.getId()),
                        shopData.shop_info.getName(),
                        String.valueOf(cateId),
                        itemName
                );
                CommonTrackAPI.getTrackInstance().getShopService().shopMenuClick(bean);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Built after the data is bound. It calls back onViewShow with adapter positions.
        exposureTracker = new ViewExposureTracker(getRootActivity(), this);

        // 实际滚动列表进行光标选中
        rvFoods.clearOnScrollListeners();
        // Existing scroll listeners are cleared first so repeated setup does not add them twice.
        rvFoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Visible rows are reported each time scrolling stops. The root activity, which
                // must be a BaseActivity, hides its icon while the list moves and shows it again
                // when the list is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && exposureTracker != null) {
                    exposureTracker.reportVisibleItems(rvFoods);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((BaseActivity) getRootActivity()).setIconShown(true);
                } else {
                    ((BaseActivity) getRootActivity()).setIconShown(false);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The variable holds the first visible position. The top row picks the tab: a
                // header gives its own id, and a food row gives its gid.
                int lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (lastVisiblePosition >= 0 && foodAdapter.getData().size() > lastVisiblePosition) {
                    Object item = foodAdapter.getData().get(lastVisiblePosition);
                    if (item instanceof ShopData.CategoryData) {
                        selectCategory(((ShopData.CategoryData) item).id);
                    } else if (item instanceof ShopFood) {
                        selectCategory(((ShopFood) item).gid);
                    }
                }
                if (firstScroll && exposureTracker != null) {
                    firstScroll = false;
                    exposureTracker.reportVisibleItems(rvFoods);
                }
            }
        });
    }


    @Override
    protected void initData() {
        // The result arrives through showShopData, or through showError on failure.
        presenter.getGoodsData(shopId, 0, 0);
    }

    @Override
    protected void initMenu() {
        // Loading the menu is the same request as loading the data.
        initData();
    }

    @Override
    public void showShopData(ShopData shopData) {
        // An empty result still runs setupMenu, so the adapter gets bound and its currency symbol
        // set. A null shopData only shows the empty state.
        if (shopData == null || shopData.categories == null || shopData.categories.isEmpty()) {
            stateLayout.showEmpty();
        } else stateLayout.showContent();
        if (shopData == null) {
            return;
        }
        // The url's category is applied only after setupMenu, because it needs menuCateIds and the
        // tabs.
        this.shopData = shopData;
        setupMenu();
        if (!TextUtils.isEmpty(shopUrl)) {
            selectCategoryFromUrl(shopUrl);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the cart listener added in setupMenu; this also runs when setupMenu never did.
        OrderCartManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Food rows report a food exposure, and category headers report a menu exposure using shopId
     * from the arguments. Any exception, including one from an out-of-range position, is swallowed
     * so tracking cannot interrupt scrolling.
     */
    @Override
    public void onViewShow(int position) {
        try {
            Object item = foodAdapter.getData().get(position);
            if (item instanceof ShopFood) {
                ShopCartTracker.trackFoodExposure(shopData.shop_info.getShop_type(),
                        shopData.shop_info.getName(),
                        (ShopFood) item,
                        shopData.shop_info.currencySymbol,
                        "shoppage");
            } else if (item instanceof ShopData.CategoryData) {
                String deliveryName = ((ShopData.CategoryData) item).name;
                String id = ((ShopData.CategoryData) item).id + "";
                ShopMenuExposureTrackBean bean = new ShopMenuExposureTrackBean(shopData.shop_info.getShop_type(),
                        String.valueOf(shopId),
                        shopData.shop_info.getName(),
                        id,
                        deliveryName
                );
                CommonTrackAPI.getTrackInstance().getShopService().ShopMenuExposure(bean);
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.shop_menu_list_button})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shop_menu_list_button:
                showMenuList();
                break;
        }
    }

    /**
     * Any change to the cart redraws the whole list so that the quantities on the rows match the
     * cart; the arguments are not used.
     */
    @Override
    public void onFoodAdded(View itemView, int originalQuantity, int newQuantity) {
        if (foodAdapter != null) {
            foodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        stateLayout.showError(msg);
    }

}
