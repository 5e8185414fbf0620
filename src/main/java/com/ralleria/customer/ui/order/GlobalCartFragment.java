/*
 * Shows the user's carts across shops as a pull-to-refresh list inside a state layout that
 * switches between content, empty and error views. GlobalCartPresenter loads the data on every
 * resume and on each pull, and calls back showGlobalCart, showErrorMessage or showSuccessMessage,
 * each of which stops the refresh animation. Tapping a row opens its shop, and the checkout button
 * asks the presenter to check that shop's order. The discard button and release() clear one shop's
 * cart or every cart through OrderCartManager after a confirmation dialog, then update the list
 * locally instead of reloading.
 */
package com.ralleria.customer.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.GlobalCartView;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartShop;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.order.adapter.GlobalCartShopAdapter;
import com.ralleria.customer.ui.order.presenter.GlobalCartPresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DimenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import java.util.List;

/**
 * Implements GlobalCartView so the presenter can push results here, and Releasable so the host can
 * ask for every cart to be cleared.
 */
public class GlobalCartFragment extends BaseFragment implements GlobalCartView, Releasable {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initPresenter and null until then, which is why onResume checks it before
     * reloading.
     */
    GlobalCartPresenter presenter;
    /**
     * Created in initView. It holds the displayed list, so the remove and clear dialogs edit it
     * directly rather than waiting for a reload.
     */
    GlobalCartShopAdapter shopAdapter;

    /**
     * pos is the adapter position at the time of the tap. On confirm the shop's cart is cleared in
     * OrderCartManager and its row is removed locally, with no round trip to the presenter.
     */
    private void confirmRemoveShop(int shopId, int pos) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setContent(getResources().getString(R.string.global_cart_confirm_remove));
        builder.setNegativeListener(dialog1 -> dialog1.dismiss());
        builder.setPositiveListener(dialog12 -> {
            dialog12.dismiss();
            OrderCartManager.getInstance().clearShopCart(shopId);
            // Guards against the list having shrunk while the dialog was open, for example after a
            // refresh replaced the data. With 2 rows left and pos 3, no row is removed, but the
            // cart is still cleared.
            if (shopAdapter.getData().size() > pos) {
                shopAdapter.remove(pos);
            }
            // When the last row goes, the host menu is hidden and the empty view is shown. If the
            // host is not a SimpleBackActivity, neither happens and the list is simply left empty.
            if (shopAdapter.getData().size() == 0 && getLifecycleActivity() instanceof SimpleBackActivity) {
                ((SimpleBackActivity) getLifecycleActivity()).setMenuVisible(false);
                stateLayout.showEmpty();
            }
        });
        builder.create().show();
    }

    /**
     * Asks for confirmation, then clears every cart through OrderCartManager, empties the list and
     * shows the empty view.
     */
    @Override
    public void release() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setContent(getResources().getString(R.string.global_cart_release_confirm));
        builder.setNegativeListener(dialog1 -> dialog1.dismiss());
        builder.setPositiveListener(dialog12 -> {
            dialog12.dismiss();
            OrderCartManager.getInstance().clearAllCarts();
            // Only a SimpleBackActivity host has its menu hidden, but the empty state below is
            // shown for any host.
            if (getLifecycleActivity() instanceof SimpleBackActivity) {
                ((SimpleBackActivity) getLifecycleActivity()).setMenuVisible(false);
            }
            // BaseQuickAdapter treats a null list as an empty one, so this removes every row.
            shopAdapter.setNewData(null);
            stateLayout.showEmpty();
        });
        builder.create().show();
    }

    /**
     * Stops the refresh spinner first, so a failed pull does not keep spinning. A non-empty
     * message is shown as empty-state text. A null or empty message falls back to the generic
     * error view, whose retry action is set in initView.
     */
    @Override
    public void showErrorMessage(String message) {
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(message)) {
            stateLayout.showEmpty(message);
        } else {
            stateLayout.showError();
        }
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new GlobalCartPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void showSuccessMessage(String message) {
        // Shows the message in a dialog whose two buttons only dismiss it. The list and the state
        // view are left unchanged.
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
        builder.setContent(message);
        builder.setPositiveListener(dialog -> dialog.dismiss());
        builder.setNegativeListener(dialog -> dialog.dismiss());
        builder.create().show();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initView() {
        // The retry action on the error view reloads with true, the same as onResume, while a pull
        // reloads with false.
        stateLayout.setErrorAction(v -> {
            presenter.loadData(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Adds 12dp of bottom padding, converted to pixels for this screen, so the last card has
        // room beneath it.
        shopList.setPadding(0, 0, 0, DimenUtils.dpToPx(getRootActivity(), 12.0F));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadData(false);
            }
        });
        shopList.setLayoutManager(new LinearLayoutManager(getContext()));
        shopAdapter = new GlobalCartShopAdapter(R.layout.item_global_cart, getRootActivity());
        shopAdapter.bindToRecyclerView(shopList);
        shopList.setAdapter(shopAdapter);
        // Routes child clicks by view id: checkout asks the presenter to check the shop's order,
        // discard opens the confirmation dialog, and any other registered child opens the shop.
        // getItem returns null for an out-of-range position, and such a click is ignored.
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    GlobalCartShop shop = (GlobalCartShop) adapter.getItem(position);
                    if (shop == null) return;
                    switch (view.getId()) {
                        case R.id.tv_global_cart_to_checkout:
                            presenter.checkOrder(shop.shop_id);
                            break;
                        case R.id.discard_cart:
                            confirmRemoveShop(shop.shop_id, position);
                            break;
                        default:
                            ShopNavigator.openShop(getContext(), shop.shop_id, 0);
                            break;
                    }
                } catch (Exception e) {
                    // do nothing
                }

            }
        });
        // A tap on the row itself opens the shop with the same arguments as the default child
        // case.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    GlobalCartShop shop = (GlobalCartShop) adapter.getItem(position);
                    if (shop == null) return;
                    ShopNavigator.openShop(getContext(), shop.shop_id, 0);
                } catch (Exception e) {
                    // do nothing
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_global_cart;
    }

    /**
     * The fragment keeps no shop id of its own, so after an OK from the notice page it retries the
     * checkout check for the shop the presenter recorded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: returning from the tobacco notice page
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            presenter.checkOrder(presenter.getCheckTobaccoShopId());
        }
    }

    /**
     * Reloads on every resume so cart changes made on other screens appear here. It is skipped
     * while presenter has not been created yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadData(true);
        }
    }

    /**
     * A null or empty list shows the empty view. In either case the adapter is given the list, so
     * the rows match this response.
     */
    @Override
    public void showGlobalCart(List<GlobalCartShop> shops) {
        refreshLayout.finishRefresh();
        if (shops == null || shops.isEmpty()) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
        shopAdapter.setNewData(shops);
    }

}
