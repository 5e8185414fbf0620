/*
 * Shows one shop's menu as two linked lists, categories on one side and foods grouped under
 * category headers on the other, kept in step with the shared cart held by OrderCartManager. The
 * presenter loads shop data by shop id. showShopData then sorts categories, flattens their foods,
 * drops cart entries that no longer match a food, passes pricing and business flags to the cart
 * widget, and fills both adapters. Scrolling the food list highlights the category whose header is
 * topmost, and tapping a category scrolls the food list to that header. The fragment listens to
 * the cart manager from initView until onDestroyView, and reports category exposure through a
 * tracker on the category list.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.FoodDetailActivity;
import com.ralleria.customer.ui.shop.adapter.ShopCategoryAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopFoodAdapter;
import com.ralleria.customer.ui.shop.presenter.ShopListPresenter;
import com.ralleria.customer.ui.shop.presenter.ShopListView;
import com.ralleria.customer.ui.shop.view.OptionsSelectDialogV2;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.BottomSheetView;
import com.sdata.ShopEventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Menu screen for one shop: a category list beside a food list, which stays in sync with the
 * shared cart in OrderCartManager.
 */
@Deprecated
public class ShopListFragment
    extends BaseFragment
    implements ShopListView, BottomSheetView.DismissListener, ShopCart.PreOrderListener,
    OrderCartManager.CartChangeListener, ViewExposureTracker.ExposureListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate, so both sides must use the
     * same strings.
     */
    private static String ARGS_SHOP_ID_KEY = "ARGS_SHOP_ID";
    private static String ARGS_SHOP_CURRENCY_KEY = "ARGS_SHOP_CURRENCY";

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.category_list)
    RecyclerView mCategoryList;
    /**
     * Read from the arguments in onCreate, which runs before initView and initData use it.
     */
    private int shopId;
    /**
     * Comes from the loaded shop data and feeds the cart's tracking info; adapterCurrencySymbol
     * comes from the arguments instead and is used for the adapter, the cart widget and click
     * tracking.
     */
    private String currencySymbol;
    private ShopListPresenter presenter;
    private ShopFoodAdapter foodAdapter;
    private ShopCategoryAdapter categoryAdapter;
    private LinearLayoutManager layoutManager;
    private ShopCart cart;
    private String adapterCurrencySymbol = "";
    /**
     * Parallel lists filled in the same loop, so index i in each matches index i in the category
     * adapter; findCategoryPosition and onViewShow rely on this.
     */
    private List<String> categoryNames;
    private List<String> categoryIds;
    private String shopType;
    private String shopName;

    ViewExposureTracker viewShowTracker;

    @Override
    public void showShopData(ShopData data) {
        // Null data or null categories skip the whole update, leaving the lists as they were.
        if (data != null && data.categories != null) {
            // An empty menu only adds the empty view; the rest still runs and the adapters receive
            // empty lists.
            if (data.categories.size() == 0) {
                foodAdapter.setEmptyView(R.layout.layout_empty_menu);
            }

            shopName = data.shop_info.getName();
            shopType = data.shop_info.getShop_type();
            currencySymbol = data.shop_info.currency_symbol_iso;
            if (cart != null) {
                cart.setShopTrackInfo(shopName, shopType, currencySymbol);
            }

            // Passes this shop's delivery and order discount terms and threshold to the shared
            // cart before the widget summary is refreshed below.
            OrderCartManager.getInstance().updateItemPrice(shopId, data.shop_info.getDeliveryFeeDiscountType(),
                data.shop_info.getDeliveryFeeDiscount(),
                data.shop_info.getDeliveryFeeDiscountCondition(),
                data.shop_info.getShopOrderFeeDiscount(), data.shop_info.getThresholdAmount()
            );
            updateCartFromShop(data.shop_info);

            CusLocationManager.getInstance().setShopData(data);
            CusLocationManager.getInstance().setShop(data.shop_info);

            // Sorts a copy so data.categories keeps its order; the comparator is ascending by seq,
            // e.g. seq 3 and 1 give 2, so seq 1 comes first.
            List<ShopData.CategoryData> categories = new ArrayList<>();
            categories.addAll(data.categories);
            Collections.sort(categories, (first, second) -> first.seq - second.seq);
            Cart orderCart = OrderCartManager.getInstance().getCart(shopId);
            categoryNames = new ArrayList<>();
            categoryIds = new ArrayList<>();

            List<ShopFood> foods = new ArrayList<>();
            // Each category's items become its sub-items for expandAll, and foods gathers every
            // item in sorted category order for the cart check.
            for (ShopData.CategoryData category : categories) {
                category.setSubItems(category.items);
                categoryNames.add(category.name);
                categoryIds.add(String.valueOf(category.id));
                foods.addAll(category.items);
            }
            // The cart is pruned before refreshSummary so the summary leaves out removed entries.
            if (orderCart != null) {
                syncCartWithFoods(foods, orderCart);
            }

            if (this.cart != null) {
                this.cart.refreshSummary();
            }
            categoryAdapter.setNewData(categoryNames);
            foodAdapter.setBusiness(data.shop_info.getBusinessInfo().is_can_make_order);
            foodAdapter.setShopName(data.shop_info.getName());
            foodAdapter.setShopType(data.shop_info.getShop_type());
            foodAdapter.setNewData(categories);
            // After expanding, adapter positions mix CategoryData headers and ShopFood rows, which
            // is why the scroll and click handlers test the item type.
            foodAdapter.expandAll();
        }
    }

    /**
     * Does nothing when the host activity has no cart widget; second order is on only when
     * getHasDeliveryFeeDiscount is exactly 1, and booking is on whenever business_text is
     * non-empty.
     */
    public void updateCartFromShop(Shop data) {
        if (this.cart != null) {
            this.cart.refreshSummary();

            this.cart.setSecondOrder(data.getHasDeliveryFeeDiscount() == 1);
            this.cart.setBusiness(data.getBusinessInfo().is_can_make_order);
            this.cart.setBooking(TextUtils.isEmpty(data.getBusinessInfo().business_text) ?
                false: true);
        }
    }

    // Drops cart entries whose food is missing or no longer valid, and tells the user which ones.
    private void syncCartWithFoods(List<ShopFood> foods, Cart orderCart) {
        // Walks the tree from the last index down, so removing the current node only shifts nodes
        // already visited; a tree of 3 visits indexes 2, 1, 0.
        StringBuilder unavailableNodes = new StringBuilder();
        for (int i = orderCart.tree.size(); i > 0; i--) {
            FoodNode cartNode = orderCart.tree.get(i - 1);
            boolean foundFood = false;
            // Matches by id and refreshes the cart node from the current menu entry.
            for (ShopFood food : foods) {
                if (food.id == cartNode.id) {
                    cartNode.setData(food);
                    foundFood = true;
                    break;
                }
            }
            // A node is removed when no food has its id or when checkFoodExist returns -110.
            if (!foundFood || orderCart.checkFoodExist(cartNode) == -110) {
                unavailableNodes.append(cartNode.name);
                unavailableNodes.append("\n");
                orderCart.remove(cartNode);
            }
        }
        // The toast lists the removed names one per line, followed by the unavailable message;
        // nothing is shown when no node was removed.
        if (!TextUtils.isEmpty(unavailableNodes.toString())) {
            StringBuilder error = unavailableNodes.append(getString(R.string.foods_unavailable));
            ToastHelper.showToastIfNotEmpty(getContext(), error.toString(), 0);
        }

        // Sent even when nothing was removed, since matching nodes were updated by setData.
        OrderCartManager.getInstance().notifyCartChanged(shopId);
    }

    /**
     * A stock shortage or unavailable god foods both trigger a full reload of the shop data. The
     * foods list passed in is ignored.
     */
    @Override
    public void onStockShortage(List<ShopFood> foods) {
        initData();
    }

    @Override
    public void onGodFoodsUnavailable(List<ShopFood> foods) {
        initData();
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(layoutManager);
        mCategoryList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with no data and the currency from the arguments; the menu arrives later in
        // showShopData.
        foodAdapter = new ShopFoodAdapter(null, adapterCurrencySymbol, false, "", "", "");
        foodAdapter.bindToRecyclerView(mList);
        // The child click opens the options dialog only for foods in stock; otherwise a sold-out
        // toast is shown.
        foodAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            ShopFood item = (ShopFood) adapter.getData().get(position);
            if (item.hasStock()) {
                showOptionsDialog(item);
            } else {
                ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.wallet_sold_out), 0);
            }
        });
        // Only food rows react, header rows fail the type check; any exception from tracking, the
        // view lookup or navigation is swallowed.
        foodAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                if (adapter.getData().get(position) instanceof ShopFood) {
                    ShopFood item = (ShopFood) adapter.getData().get(position);
                    ShopEventTracker.trackFoodClick(shopType, shopName, item, adapterCurrencySymbol);
                    View imageView = view.findViewById(R.id.iv_food_cover);
                    openFoodDetail(item, imageView);
                }
            } catch (Exception e) {
                // do nothing
            }
        });

        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When the topmost visible row is a category header, that category is highlighted
                // in the side list.
                int first = layoutManager.findFirstVisibleItemPosition();
                if (foodAdapter.getData().size() > first) {
                    Object query = foodAdapter.getData().get(first);
                    if (query instanceof ShopData.CategoryData) {
                        ShopData.CategoryData categoryData = (ShopData.CategoryData) query;
                        selectCategory(categoryData.name);
                    }
                }
            }
        });

        categoryAdapter = new ShopCategoryAdapter(R.layout.category_item_layout);
        categoryAdapter.bindToRecyclerView(mCategoryList);
        // Highlights the tapped category and scrolls the food list so its header sits at the top
        // with zero offset.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            categoryAdapter.setmIndex(position);
            layoutManager.scrollToPositionWithOffset(findCategoryPosition(position), 0);
        });

        // The cart widget lives in the host activity's layout and may be absent, so every use of
        // cart is null-checked.
        cart = getActivity().findViewById(R.id.shop_cart);
        if (cart != null) {
            cart.setCurrencySymbol(adapterCurrencySymbol);
            cart.setShopId(shopId);
            cart.setActive(true);
            cart.refreshSummary();
            cart.setOnBottomSheetDismissListener(this);
            cart.setPreOderListener(this);
        }
        // Removed again in onDestroyView.
        OrderCartManager.getInstance().addListener(this);

        // Reports category positions as they become visible to onViewShow.
        viewShowTracker = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        viewShowTracker.attachToRecyclerView(mCategoryList);
    }

    /**
     * Maps a category list index to the adapter position of the header with the same name by
     * linear search, recording a click event on the way. With category A holding two foods and
     * then B, index 1 finds B's header at position 3 (A at 0, its foods at 1 and 2). The first
     * header with a matching name wins, and 0 is returned when none matches.
     */
    private int findCategoryPosition(int position) {
        String key = categoryNames.get(position);
        for (Object obj : foodAdapter.getData()) {
            if (obj instanceof ShopData.CategoryData) {
                ShopData.CategoryData categoryData = (ShopData.CategoryData) obj;
                if (categoryData.name.equals(key)) {
                    try {
                        ShopEventTracker.trackCategoryClick(shopType, String.valueOf(shopId), shopName,
                            String.valueOf(categoryData.id), categoryData.name);
                    } catch (Exception e) {
                        // do nothing
                    }
                    return foodAdapter.getData().indexOf(categoryData);
                }
            }
        }

        return 0;
    }

    private void openFoodDetail(ShopFood item, View imageView) {
        // False when there is no cart widget.
        boolean isJumpPage = cart != null && cart.isJumpPage();
        // Without an image, null is passed in place of the cover view.
        if (TextUtils.isEmpty(item.image)) {
            imageView = null;
        }
        FoodDetailActivity.startWithOrderFlag(getRootActivity(), imageView, item, isJumpPage);
    }

    private void showOptionsDialog(ShopFood item) {
        OptionsSelectDialogV2 dialog = new OptionsSelectDialogV2(getRootActivity(),
            foodAdapter == null ? "" : foodAdapter.currencySymbol);
        dialog.setFood(item);
        dialog.show();
    }

    private void selectCategory(String title) {
        // An unknown name gives -1, which is passed to setmIndex as is.
        int index = categoryNames.indexOf(title);
        categoryAdapter.setmIndex(index);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_list;
    }

    @Override
    protected void initData() {
        // Reloads this shop's data through the presenter; the stock shortage callbacks call this
        // too.
        presenter.loadData(shopId, 1);
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new ShopListPresenter();
        presenter.attachView(this);
        return presenter;
    }

    public static ShopListFragment newInstance(int shopId, String currencySymbol) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SHOP_ID_KEY, shopId);
        args.putString(ARGS_SHOP_CURRENCY_KEY, currencySymbol);
        ShopListFragment fragment = new ShopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClearCart() {

    }

    @Override
    public void onFoodAdded(View view, int num, int totalAmount) {
        // Redraws every food row so displayed counts follow the cart.
        if (foodAdapter != null) {
            foodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFoodSelected(FoodSelection foodSelection, String additional, boolean fromGodHall) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments set by newInstance; a missing currency falls back to an empty
        // string.
        shopId = getArguments().getInt(ARGS_SHOP_ID_KEY);
        adapterCurrencySymbol = getArguments().getString(ARGS_SHOP_CURRENCY_KEY, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter and leaves the cart manager, undoing initPresenter and initView.
        if (presenter != null) {
            presenter.detachView();
        }
        OrderCartManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewShow(int position) {
        // Skips tracking before any categories exist; an out-of-range position or tracking failure
        // is swallowed by the catch.
        if (categoryNames.isEmpty()) {
            return;
        }
        try {
            String categoryName = categoryNames.get(position);
            String categoryId = categoryIds.get(position);
            ShopEventTracker.trackCategoryExposure(shopType, String.valueOf(shopId), shopName, categoryId,
                categoryName
            );
        } catch (Exception e) {
            // do nothing
        }
    }
}
