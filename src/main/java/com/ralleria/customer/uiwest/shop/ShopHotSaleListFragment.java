/*
 * Shows a shop's hot-sale foods in a two-column staggered grid with pull-to-refresh, paging and a
 * cart bar. Loading runs in a fixed order. initView reads the shop id, initData asks the presenter
 * for shop info, and showShop stores that shop, configures the adapter and cart, then requests
 * page 1. showFoods and showError are the presenter's callbacks. The shop kept in shopEn is shared
 * by the food-detail dialog and the cart handlers, cart changes from the shared cart manager
 * redraw the grid, and each cell that becomes visible is reported to an exposure tracker.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.ShopDetailView;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.ShopHotSaleAdapter;
import com.ralleria.customer.ui.shop.widget.MultiShopCart;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sdata.ShopCartTracker;

import easi.customer.statelayout.StateLayout;

import java.util.List;

public class ShopHotSaleListFragment extends BaseFragment implements OrderCartManager.CartChangeListener, ShopDetailView, ViewExposureTracker.ExposureListener {
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hot_sale_list)
    RecyclerView mHotSaleList;
    @BindView(R.id.multi_shop_cart)
    MultiShopCart multiShopCart;
    private ShopHotSaleAdapter adapter;
    private FoodDetailActivity foodDetailDialog;
    StaggeredGridLayoutManager layoutManager;
    /**
     * -1 means no shop id was passed; initView then shows a toast and finishes the host activity.
     */
    int shopId = -1;
    int sourceType = 0;
    String queryParam = "";
    /**
     * Last page index the presenter delivered. Load-more asks for currentPage + 1, so once page 1
     * has arrived the next request is for page 2.
     */
    int currentPage = 1;
    private ViewExposureTracker exposureTracker;
    /**
     * Null until showShop runs. The retry handler checks it to choose between restarting from shop
     * info and reloading the list, and the detail dialogs read name and currency from it.
     */
    ShopEn shopEn;
    private ShopHotSaleListPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_hot_sale_list;
    }

    @Override
    protected void initData() {
        // Only shop info is fetched here. The first list page is requested from showShop once the
        // shop is known, because the adapter and the cart need its data first.
        presenter.loadShopInfo(shopId);
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new ShopHotSaleListPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            shopId = getArguments().getInt(BundleKeys.shopHotSaleShopId, -1);
            queryParam = getArguments().getString(BundleKeys.shopHotSaleQuery, "");
            // The value stored under the group-order-id key becomes sourceType, which is later
            // passed to the cart's bindShop.
            sourceType = getArguments().getInt(BundleKeys.shopHotSaleGroupOrderId, 0);
        }
        if (shopId == -1) {
            ToastHelper.showToastRes(null, R.string.parameter_failure);
            getRootActivity().finish();
            return;
        }

        stateLayout.showInit();
        stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showInit();
                // If shop info never arrived, the whole chain restarts (shop info, then page 1);
                // otherwise only page 1 is reloaded.
                if (shopEn == null) {
                    presenter.loadShopInfo(shopId);
                } else {
                    presenter.loadHotSaleList(shopId, 1, queryParam);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, which showFoods treats as a replace.
                presenter.loadHotSaleList(shopId, 1, queryParam);
            }
        });
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mHotSaleList.setLayoutManager(layoutManager);
        adapter = new ShopHotSaleAdapter(ShopHotSaleAdapter.HotStyle.Large);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A stale position after the data changed throws IndexOutOfBoundsException,
                    // which is logged instead of opening the dialog.
                    ShopFood shopFood = (ShopFood) adapter.getData().get(position);
                    showFoodDetail(shopFood, false, 1, "shoppagehotsale");
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage only advances when showFoods receives a page, so a failed load-more
                // leaves it unchanged and the next attempt asks for the same page.
                presenter.loadHotSaleList(shopId, currentPage + 1, queryParam);
            }
        }, mHotSaleList);
        adapter.setShopHotSaleListener(new ShopHotSaleAdapter.ShopHotSaleListener() {
            @Override
            public void onOptionsRequested(int positon) {
                try {
                    ShopFood shopFood = adapter.getData().get(positon);
                    showFoodDetail(shopFood, false, 1, "shoppagehotsale");
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        mHotSaleList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.common_empty);
        // This registers `this`, and onDestroyView removes `this`. Both must refer to
        // the same listener object for the removal to take effect.
        OrderCartManager.getInstance().addListener(this);
        // The tracker calls onViewShow with the adapter position of each cell as it becomes
        // visible.
        exposureTracker = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        exposureTracker.attachToRecyclerView(mHotSaleList);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with request code 110 returns OK, the cart bar reloads its
        // contents.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            multiShopCart.refreshCart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OrderCartManager.getInstance().removeListener(this);
    }


    @Override
    public void onViewShow(int position) {
        // adapter is still null if initView returned early. Any failure in the lookup or in
        // tracking is logged, so an exposure callback cannot crash the list.
        if (adapter != null) {
            try {
                ShopFood shopDetailFood = adapter.getData().get(position);
                ShopCartTracker.trackFoodExposure(adapter.getShopType(), adapter.getShopName(), shopDetailFood, adapter.getCurrencySymbol(), "shoppagehotsale");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void showFoodDetail(ShopFood shopFood, boolean disableMove, int fromType, String sourceType) {
        // A fromType above 0 requires ordering to be allowed: with no business info, or with
        // is_can_make_order false, no dialog opens. Every caller in this class passes 1.
        if (fromType > 0 && (shopEn.getBusinessInfo() == null || !shopEn.getBusinessInfo().is_can_make_order)) {
            return;
        }
        // One dialog is created lazily and then reused. Whichever of this method or
        // showCartFoodDetail creates it first decides which constructor is used.
        if (foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(getRootActivity(), shopEn);
            foodDetailDialog.setPageSource("hotsale");
        }
        // show() runs before showFoodFull fills in the food; a null food opens nothing, although
        // the dialog may already have been created.
        if (shopFood != null) {
            foodDetailDialog.setEditMode(false);
            foodDetailDialog.show();
            foodDetailDialog.showFoodFull(shopFood, shopEn.currencySymbol, disableMove, shopEn.getName(), shopEn.getShop_type(), shopEn.currency_symbol_iso, sourceType);
        }
    }

    @Override
    public void onFoodAdded(View anchor, int animType, int quantity) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    private void showCartFoodDetail(ShopFood shopFood, int fromType, String sourceType) {
        if (fromType > 0 && (shopEn.getBusinessInfo() == null || !shopEn.getBusinessInfo().is_can_make_order)) {
            return;
        }
        // Editing needs the food's existing cart entry; if the cart manager finds none, nothing
        // opens.
        FoodNode foodNode = OrderCartManager.getInstance().findFoodNode(shopFood);
        if (foodNode == null) {
            return;
        }
        if (foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(getRootActivity(), shopEn, true);
            foodDetailDialog.setPageSource("hotsale");
        }
        // Edit mode is set on every call, true here and false in showFoodDetail, because both
        // paths share one dialog.
        foodDetailDialog.setEditMode(true);
        foodDetailDialog.show();
        foodDetailDialog.showEditFood(foodNode, shopEn.currencySymbol, shopEn.getName(), shopEn.getShop_type(), shopEn.currency_symbol_iso, sourceType);
    }

    private void applyShopInfo(ShopEn shopEn) {
        if (shopEn == null) {
            return;
        }
        // Missing business info counts as not orderable.
        boolean canOrder = shopEn.getBusinessInfo() != null && shopEn.getBusinessInfo().is_can_make_order;
        adapter.setBaseData(shopEn.currencySymbol, canOrder, shopEn.getName(), shopEn.getShop_type(), shopEn.currency_symbol_iso);
    }

    private void setupShopCart(ShopEn shopEn) {
        // A null shop is treated as a parameter failure: a toast is shown and the host activity
        // closes.
        if (null == shopEn) {
            ToastHelper.showToastRes(null, R.string.parameter_failure);
            getLifecycleActivity().finish();
            return;
        }

        // The cart style follows the app language: West for English, Default otherwise.
        if (App.getInstance().isEnglish()) {
            multiShopCart.setCartStyle(MultiShopCart.ShopCartStyle.West);
        } else {
            multiShopCart.setCartStyle(MultiShopCart.ShopCartStyle.Default);
        }
        multiShopCart.setMultiShopCartPreOderListener(new MultiShopCart.MultiShopCartListener() {
            @Override
            public void onOrderConfirmed(FoodSelection foodSelection, String pageSource, boolean clickCart) {
                // clickCart chooses between editing the existing cart entry and opening the plain
                // detail view with movement disabled.
                if (clickCart) {
                    showCartFoodDetail(foodSelection.food, 1, "shop_cart");
                } else {
                    showFoodDetail(foodSelection.food, true, 1, "shop_cart");
                }

                // This runs after the show call, so the button text lands on the dialog just
                // shown. It is skipped when neither path has created a dialog.
                if (foodDetailDialog != null) {
                    foodDetailDialog.setOrderButtonText(pageSource);
                }
            }

            @Override
            public void onFoodsPrepared(List<ShopFood> foodList) {
                // Preparing or submitting foods triggers an automatic refresh, which reloads page
                // 1 through the refresh listener.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onCartDismissed() {

            }

            @Override
            public void onFoodsSubmitted(List<ShopFood> foodList) {
                refreshLayout.autoRefresh();
            }
        });
        multiShopCart.bindShop(shopEn, sourceType);
    }

    @Override
    public void showShop(ShopEn shop) {
        // Stored first, because the retry action and the detail dialogs read this field.
        shopEn = shop;
        applyShopInfo(shop);
        setupShopCart(shop);
        presenter.loadHotSaleList(shopId, 1, queryParam);
    }

    @Override
    public void showFoods(List<ShopFood> data, int pageIndex, boolean hasNext) {
        // Stops the pull-to-refresh spinner for every delivery, whether it was a refresh, the
        // first load or a later page.
        refreshLayout.finishRefresh();
        stateLayout.showContent();
        currentPage = pageIndex;
        // Page 1 replaces the list and any later page is appended.
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // hasNext decides whether the load-more footer stays active or paging ends.
        if (hasNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showError(String errorMessage) {
        refreshLayout.finishRefresh();
        // Shows state 4; an empty message falls back to the layout's default error view.
        showPageState(4, errorMessage);
    }

    // state: 0 init, 1 loading, 2 content, 3 empty, 4 error
    public void showPageState(int state, String errorMessage) {
        // A state value outside 0 to 4 matches no case and leaves the layout unchanged.
        switch (state) {
            case 0:
                stateLayout.showInit();
                break;
            case 1:
                stateLayout.showLoading();
                break;
            case 2:
                stateLayout.showContent();
                break;
            case 3:
                stateLayout.showEmpty();
                break;
            case 4:
                if (TextUtils.isEmpty(errorMessage)) {
                    stateLayout.showError();
                } else {
                    stateLayout.showError(errorMessage);
                }
                break;
        }
    }
}
