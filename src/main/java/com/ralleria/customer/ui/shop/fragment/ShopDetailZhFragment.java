/*
 * Shows a shop's menu as two linked lists: categories on rvMenu and a grouped food list on rvFoods
 * whose category headers stay pinned while scrolling. initData asks the presenter for goods, and
 * the result comes back through showShopData, which sets the state layout, builds both lists in
 * bindCategories, jumps to any category named by the shop URL's cate_id, and starts listening for
 * cart changes. Tapping a category scrolls the foods to its header, and scrolling the foods moves
 * the category highlight back; categoryIds is the index map between the two lists. Taps and
 * exposures go to tracking services.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.shop.ShopMenuClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuExposureTrackBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.ShopCategoryAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopFoodAdapter;
import com.ralleria.customer.ui.shop.contract.ShopDataView;
import com.ralleria.customer.ui.shop.presenter.ShopDetailFragmentPresenter;
import com.ralleria.customer.uiwest.shop.BaeShopMenuFragment;
import com.ralleria.customer.uiwest.shop.FoodDetailActivity;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.RxBus;
import com.sdata.ShopCartTracker;
import com.ralleria.toshop.widget.decoration.StickHeaderDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives category-row exposure callbacks itself, presenter results through ShopDataView, and
 * cart changes through CartChangeListener.
 */
public class ShopDetailZhFragment extends BaeShopMenuFragment implements ViewExposureTracker.ExposureListener, ShopDataView, OrderCartManager.CartChangeListener {

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_foods)
    RecyclerView rvFoods;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    /**
     * Read from the "SHOP_ID" argument, and 0 when there are no arguments; passed to the presenter
     * and to tracking.
     */
    private int shopId;
    /**
     * Optional URL whose cate_id query parameter selects the category to open at.
     */
    private String shopUrl;
    private ShopDetailFragmentPresenter presenter;
    private ShopCategoryAdapter categoryAdapter;
    /**
     * categoryNames and categoryIds are parallel lists in ascending seq order, so index i in both
     * matches row i of the category list; both stay null until a non-empty category list is bound.
     */
    private List<String> categoryNames;
    private List<Integer> categoryIds;
    private ShopFoodAdapter foodAdapter;
    private LinearLayoutManager foodLayoutManager;
    /**
     * Id of the category last highlighted by scrolling; selectCategory does nothing while the same
     * id stays on top.
     */
    private int selectedCategoryId = 0;
    private ShopData shopData;

    /**
     * Created on the first openFoodDetail call and reused for later foods.
     */
    private FoodDetailActivity foodDetailPage;
    /**
     * Lets the first onScrolled report visible foods once, since exposure is otherwise reported
     * only when scrolling comes to rest.
     */
    private boolean firstScrollPending = true;
    private ViewExposureTracker menuExposureHelper;
    private ViewExposureTracker foodExposureHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.shop_detail_zh_fragment;
    }

    @Override
    protected void initMenu() {
        initData();
    }

    @Override
    protected void initData() {
        // Passes 0 for the last two arguments; the presenter answers through showShopData or
        // showError.
        presenter.getGoodsData(shopId, 0, 0);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Attaching this fragment as the view is what lets the presenter call showShopData and
        // showError.
        presenter = new ShopDetailFragmentPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // Shows the loading state until showShopData or the error action changes it.
        stateLayout.showInit();
        // On the error view's action, returns to the loading state and runs
        // ShopDetailZhInitRunnable for this fragment after 1500 ms.
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new ShopDetailZhInitRunnable(ShopDetailZhFragment.this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (getArguments() != null) {
            shopId = getArguments().getInt("SHOP_ID", 0);
            shopUrl = getArguments().getString("SHOP_URL", "");
        }

        foodLayoutManager = new LinearLayoutManager(getContext());
        rvFoods.setLayoutManager(foodLayoutManager);
        //店铺菜单
        categoryAdapter = new ShopCategoryAdapter(R.layout.shop_category_item);
        categoryAdapter.bindToRecyclerView(rvMenu);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is highlighted first; the scroll below needs categoryIds, which
                // is null until data is bound and may be shorter than the tapped position.
                categoryAdapter.setmIndex(position);
                if (categoryIds != null) {
                    if (categoryIds.size() <= position) {
                        return;
                    }
                    // A tracking failure is caught and printed so it cannot stop the scroll that
                    // follows.
                    try {
                        ShopMenuClickTrackBean shopMenuClickTrackBean = new ShopMenuClickTrackBean(shopData.shop_info.getShop_type(), String.valueOf(shopId),
                                shopData.shop_info.getName(), String.valueOf(categoryIds.get(position)), categoryNames.get(position));
                        CommonTrackAPI.getTrackInstance().getShopService().shopMenuClick(shopMenuClickTrackBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Puts the category's header at the top with zero offset; an unknown id gives
                    // position 0, the top of the list.
                    foodLayoutManager.scrollToPositionWithOffset(findCategoryPosition(categoryIds.get(position)), 0);
                }
            }
        });
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvMenu.setLayoutManager(menuLayoutManager);

        // A CountEvent whose value is 1 scrolls the food list back to its first row; the
        // subscription is held in countEventDisposable.
        countEventDisposable = RxBus.getInstance()
                .observe(RxBus.CountEvent.class)
                .subscribe(new Consumer<RxBus.CountEvent>() {
                    public void accept(RxBus.CountEvent event) throws Exception {
                        if (event.value == 1) {
                            rvFoods.scrollToPosition(0);
                        }
                    }
                });
    }


    /**
     * Builds a fresh food adapter from shop_info on every call; the empty view is set before the
     * early return, so a null or empty list shows the empty layout and leaves categoryIds null.
     */
    private void bindCategories(List<ShopData.CategoryData> categories) {
        foodAdapter = new ShopFoodAdapter(null,
                shopData.shop_info.currencySymbol,
                shopData.shop_info.getBusinessInfo().is_can_make_order,
                shopData.shop_info.getName(),
                shopData.shop_info.getShop_type(),
                shopData.shop_info.currency_symbol_iso);
        foodAdapter.bindToRecyclerView(rvFoods);
        // Pins the header of the category currently at the top of the food list.
        rvFoods.addItemDecoration(new StickHeaderDecoration(rvFoods));

        foodAdapter.setEmptyView(R.layout.shop_empty_layout);
        if (categories == null || categories.size() == 0) return;
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        List<ShopData.CategoryData> tempCategories = new ArrayList<>();
        tempCategories.addAll(categories);
        // Sorts a copy by ascending seq, leaving the caller's list in its order; seq values 3, 1,
        // 2 come out as 1, 2, 3.
        Collections.sort(tempCategories, (a, b) -> a.seq - b.seq);

        List<ShopFood> foods = new ArrayList<ShopFood>();
        for (ShopData.CategoryData item : tempCategories) {
            // Each category becomes a group whose sub items are its foods, and each food is tagged
            // with its category's name and id; the scroll listener uses gid to map a food row back
            // to its category.
            item.setSubItems(item.items);
            foods.addAll(item.items);
            for (ShopFood food : item.items) {
                food.label = item.name;
                food.gid = item.id;
            }
            categoryNames.add(item.name);
            categoryIds.add(item.id);
        }
        categoryAdapter.setNewData(categoryNames);
        foodAdapter.setNewData(tempCategories);
        // After expanding, the data lists each header followed by its foods: category A with two
        // foods and B with one give A at 0, its foods at 1 and 2, B at 3 and its food at 4.
        foodAdapter.expandAll();
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only food rows open the detail page; header taps do nothing. Passing 1 makes
                // openFoodDetail honour the shop's ordering flag.
                if (adapter.getData().get(position) instanceof ShopFood) {
                    ShopFood shopFood = (ShopFood) adapter.getData().get(position);
                    ShopCartTracker.trackFoodClick(shopData.shop_info.getShop_type(), shopData.shop_info.getName(), shopFood, shopData.shop_info.currencySymbol, "shoppage");
                    openFoodDetail(shopFood, false, 1);
                }
            }
        });
        foodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A food in stock opens the detail page in add-to-cart mode; otherwise a no-stock
                // toast is shown.
                ShopFood shopFood = (ShopFood) adapter.getData().get(position);
                if (shopFood.hasStock()) {
                    openFoodDetail(shopFood, true, 1);
                } else {
                    ToastHelper.showToastIfNotEmpty(getRootActivity(), getString(R.string.shop_food_no_stock), Toast.LENGTH_SHORT);
                }
            }
        });

        foodExposureHelper = new ViewExposureTracker(getRootActivity(), new ViewExposureTracker.ExposureListener() {
            @Override
            public void onViewShow(int position) {
                try {
                    // Positions are looked up in the flattened data, so only food rows are
                    // tracked; any lookup or tracking error is caught and printed.
                    Object s = foodAdapter.getData().get(position);
                    if (s instanceof ShopFood) {
                        ShopFood shopFood = (ShopFood) s;
                        ShopCartTracker.trackFoodExposure(shopData.shop_info.getShop_type(), shopData.shop_info.getName(), shopFood, shopData.shop_info.currencySymbol, "shoppage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Removes listeners from an earlier bind so repeated calls do not stack scroll handlers.
        rvFoods.clearOnScrollListeners();
        rvFoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The top visible row decides the highlighted category: a header gives its own id
                // and a food gives its gid.
                int currentPos = foodLayoutManager.findFirstVisibleItemPosition();
                if (currentPos >= 0 && foodAdapter.getData().size() > currentPos) {
                    Object entity = foodAdapter.getData().get(currentPos);
                    if (entity instanceof ShopData.CategoryData) {
                        ShopData.CategoryData categoryData = (ShopData.CategoryData) entity;
                        selectCategory(categoryData.id);
                    } else if (entity instanceof ShopFood) {
                        ShopFood shopFood = (ShopFood) entity;
                        selectCategory(shopFood.gid);
                    }
                }

                // Reports visible foods once on the first scroll, so rows on screen before any
                // idle state are still counted.
                if (firstScrollPending && foodExposureHelper != null) {
                    firstScrollPending = false;
                    foodExposureHelper.reportVisibleItems(rvFoods);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible foods are reported each time scrolling stops, and the root activity,
                // which must be a BaseActivity, shows its icon only while the list is at rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && foodExposureHelper != null) {
                    foodExposureHelper.reportVisibleItems(rvFoods);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((BaseActivity) getRootActivity()).setIconShown(true);
                } else {
                    ((BaseActivity) getRootActivity()).setIconShown(false);
                }
            }
        });

        // Category-row exposures are sent to this fragment's onViewShow with the row position.
        menuExposureHelper = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        menuExposureHelper.attachToRecyclerView(rvMenu);
    }

    /**
     * With cate_id=12 and categoryIds [5, 12], index 1 is highlighted and the foods scroll to the
     * header of category 12; an empty URL, a missing or non-digit cate_id, or an unknown id leaves
     * everything unchanged.
     */
    private void scrollToCategoryFromUrl() {
        if (!TextUtils.isEmpty(shopUrl)) {
            Uri uri = Uri.parse(shopUrl);
            String cateId = uri.getQueryParameter("cate_id");
            if (!TextUtils.isEmpty(cateId) && TextFormatUtils.isDigitsOnly(cateId) && categoryIds != null) {
                int index = categoryIds.indexOf(Integer.valueOf(cateId));
                if (index != -1) {
                    if (categoryAdapter != null) {
                        categoryAdapter.setmIndex(index);
                        if (categoryIds != null) {
                            if (categoryIds.size() <= index) {
                                return;
                            }
                            foodLayoutManager.scrollToPositionWithOffset(findCategoryPosition(categoryIds.get(index)), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the flattened data for the first header with this id and returns its position, or 0
     * when none matches.
     */
    private int findCategoryPosition(int categoryId) {
        for (Object item : foodAdapter.getData()) {
            if (item instanceof ShopData.CategoryData) {
                ShopData.CategoryData data = (ShopData.CategoryData) item;
                if (data.id == categoryId) {
                    return foodAdapter.getData().indexOf(item);
                }
            }
        }
        return 0;
    }

    /**
     * Stores the arguments under the keys initView reads back.
     */
    public static ShopDetailZhFragment newInstance(int shopId, String shopUrl) {
        ShopDetailZhFragment f = new ShopDetailZhFragment();
        Bundle b = new Bundle();
        b.putInt("SHOP_ID", shopId);
        b.putString("SHOP_URL", shopUrl);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void onExpandedChanged(boolean isExpanded) {

    }

    /**
     * Highlights the category's row and smooth-scrolls the category list to it; the row index
     * comes from the category's place in categoryIds.
     */
    private void selectCategory(int categoryId) {
        if (selectedCategoryId == categoryId) {
            return;
        }
        selectedCategoryId = categoryId;
        categoryAdapter.setmIndex(categoryIds.indexOf(categoryId));
        rvMenu.smoothScrollToPosition(categoryIds.indexOf(categoryId));
    }

    /**
     * A positive shopIsCanMakeOrder means the page opens only when the shop's is_can_make_order is
     * true; 0 or less skips that check. A null food only creates the page.
     */
    private void openFoodDetail(ShopFood shopFood, boolean isAddShopCar, int shopIsCanMakeOrder) {
        if (shopIsCanMakeOrder > 0) {
            if (!shopData.shop_info.getBusinessInfo().is_can_make_order) {
                return;
            }
        }

        if (foodDetailPage == null) {
            foodDetailPage = new FoodDetailActivity(getContext(), shopData.shop_info);
        }
        if (shopFood != null) {
            foodDetailPage.show();
            foodDetailPage.showFoodFull(shopFood, shopData.shop_info.currencySymbol,
                    isAddShopCar, shopData.shop_info.getName(), shopData.shop_info.getShop_type(), shopData.shop_info.currency_symbol_iso,
                    "shop_menu_page");
        }
    }

    /**
     * Data with no categories shows the empty state but is still bound, so the food list shows its
     * empty layout.
     */
    @Override
    public void showShopData(ShopData shopData) {
        if (shopData != null && shopData.categories != null && !shopData.categories.isEmpty()) {
            stateLayout.showContent();
        } else {
            stateLayout.showEmpty();
        }
        // A null result stops here after the empty state is shown.
        if (shopData == null) {
            return;
        }
        this.shopData = shopData;
        bindCategories(shopData.categories);
        scrollToCategoryFromUrl();
        // Registered only once data is bound, so onFoodAdded finds a food adapter; removed again
        // in onDestroy.
        OrderCartManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        OrderCartManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onViewShow(int pos) {
        // pos is a category row, looked up in the parallel name and id lists; an out-of-range
        // position or tracking error is caught and printed.
        if (categoryNames.isEmpty()) {
            return;
        }
        try {
            String categoryName = categoryNames.get(pos);
            int categoryId = categoryIds.get(pos);
            ShopMenuExposureTrackBean shopMenuExposureTrackBean = new ShopMenuExposureTrackBean(shopData.shop_info.getShop_type(), String.valueOf(shopId),
                    shopData.shop_info.getName(), String.valueOf(categoryId), categoryName);
            CommonTrackAPI.getTrackInstance().getShopService().ShopMenuExposure(shopMenuExposureTrackBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFoodAdded(View view, int shopCartCount, int selectedCount) {
        if (foodAdapter != null) {
            // Any cart change redraws every food row so they reflect the cart.
            foodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Shows the presenter's error text as a short toast when it is not empty.
        ToastHelper.showToastIfNotEmpty(getRootActivity(), errorMessage, Toast.LENGTH_SHORT);
    }


}
