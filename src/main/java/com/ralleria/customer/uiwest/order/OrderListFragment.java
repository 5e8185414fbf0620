/*
 * Shows one tab of the customer's orders as a paged, pull-to-refresh list and turns taps on order
 * rows into order actions. The fragment is the view for OrderListPresenter: refreshData and the
 * load-more listener ask the presenter for a page, and the presenter answers through showOrders or
 * onError. Both of those read the shared page counter to decide whether to replace the list,
 * append to it or report a failure. Numeric action codes carried on each order all pass through
 * performAction, whether they come from a tagged button in a list row or from the bottom-sheet
 * "more" menu. Reloads are also started by an expired order, by any RxBus MessageEvent and by
 * refreshIfStale.
 */
package com.ralleria.customer.uiwest.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;
import au.com.ralleria.component.design.widget.CommonDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.modelwest.order.OrderEn;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.RefreshFragment;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OrderListFragment extends RefreshFragment implements OrderListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private OrderListAdapter adapter;

    /**
     * Next page to request. refreshData resets it to 1, and showOrders advances it only when the
     * reply says more pages exist.
     */
    private int page = 1;
    private String tabTitle;
    /**
     * 0 for the upcoming tab and any other value for the previous tab. It is passed to every load,
     * and a non-zero value also enables long-press delete.
     */
    private int orderType;
    /**
     * Created on first use in showMoreMenu and reused for every later order.
     */
    private BottomSheetDialog moreDialog;
    private Disposable eventSubscription;
    /**
     * Millisecond timestamp of the last reload that was started, read by refreshIfStale.
     */
    private long lastRefreshTime;

    private OrderListPresenter presenter;

    /**
     * Lists the action codes shown in the "more" bottom sheet, with one row per code and the row's
     * text chosen from the code.
     */
    class MoreActionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public MoreActionAdapter(int layoutResId) {
            super(layoutResId);
        }

        // The action code is kept as the view's tag so the click handler can dispatch it.
        private void bindAction(TextView tv, int id) {
            tv.setTag(id);
            // A code with no case here leaves the row's text as it already is.
            switch (id) {
                case 20:
                    tv.setText(R.string.order_detail_cancel);
                    break;
                case 40:
                    tv.setText(R.string.order_detail_contact_courier);
                    break;
                case 30:

                    tv.setText(R.string.order_detail_contact_merchant);
                    break;
                case 50:
                    tv.setText(R.string.order_detail_received);
                    break;
                case 10:
                    tv.setText(R.string.order_detail_pay);
                    break;
                case 60:
                    tv.setText(R.string.order_detail_rate);
                    break;
                case 70:
                    tv.setText(R.string.order_detail_upload_act);
                    break;
                case 80:
                    tv.setText(R.string.order_detail_reorder_more);
                    break;
                case 90:
                    tv.setText(R.string.order_detail_package_done);
                    break;
                case 100:
                    tv.setText(R.string.order_detail_help_now);
                    break;
            }

        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // The click listener is on the child view, so the sheet's OnItemChildClickListener
            // receives the tag set by bindAction.
            bindAction(helper.getView(R.id.tv_action), item);
            helper.addOnClickListener(R.id.tv_action);
        }


    }

    private MoreActionAdapter moreActionAdapter;
    /**
     * Order whose "more" menu is open. The menu's single click listener is created once and reads
     * this field, so it acts on the latest order.
     */
    private OrderEn moreActionOrder;


    /**
     * A type of 0 titles the tab "Upcoming" and any other value titles it "Previous". Both fields
     * are set directly on the new instance.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment instance = new OrderListFragment();
        instance.tabTitle = type == 0 ? "Upcoming" : "Previous";
        instance.orderType = type;
        return instance;
    }

    // Action codes as delivered in OrderEn.actions; -1 opens the "more" menu.
    private void performAction(int actionId, OrderEn order) {

        final int orderId = order.id;
        // Cancel (20) and received (50) go through a confirmation dialog first. The other known
        // codes call the presenter straight away, and an unknown code does nothing.
        switch (actionId) {
            case 10:
                presenter.payNow(orderId, order.is_using_cashier, order);
                break;
            case 30:
                presenter.contactMerchant(order.shop_phone);
                break;
            case 40:
                presenter.contactCourier(order.courier_phone_number);
                break;
            case -1:

                presenter.more(order);

                break;
            case 60:

                presenter.review(order);
                break;
            case 20:
                confirmCancel(orderId);
                break;
            case 50:
                confirmReceipt(orderId);
                break;
            case 70:
                presenter.uploadAct(order);
                break;
            case 80:

                presenter.orderMore(orderId, order.shop_id);
                break;
            case 90:
                presenter.pickUp(orderId);
                break;
            case 100:
                presenter.getHelp(orderId, order.help_url);
                break;
        }
    }

    private void showBonusDescription(String content) {
        CommonBottomSheetDialog.Build builder = new CommonBottomSheetDialog.Build<>(getContext());
        // BadTokenException is thrown when the window the dialog would attach to is no longer
        // valid, so it is logged and the dialog is skipped.
        try {
            builder.setTitle(getString(R.string.common_order_vip_bonus_dialog_title))
                    .setContent(content)
                    .setPositiveText(getString(R.string.common_order_vip_bonus_dialog_button))
                    .create()
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only on the positive button; the negative button just closes the dialog.
     */
    private void confirmCancel(final int orderId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
        builder.setTitle(getString(R.string.common_cancel_order_confirm));
        builder.setPositiveListener(dialog -> {
            dialog.dismiss();
            presenter.cancel(orderId);
        });
        builder.setNegativeListener(dialog -> dialog.dismiss());
        builder.create().show();
    }

    private void showHitPopup(View marker, String content) {
        // Empty or null hint text shows nothing.
        if (TextUtils.isEmpty(content))
            return;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_hit_dialog, null, false);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setText(content);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        view.findViewById(R.id.tv_got_it).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Same confirmation pattern as confirmCancel, but it passes 0 as the presenter's second
     * argument.
     */
    private void confirmReceipt(final int orderId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
        builder.setTitle(getString(R.string.common_confirm_order_complete));
        builder.setPositiveListener(dialog -> {
            dialog.dismiss();
            presenter.receipt(orderId, 0);
        });
        builder.setNegativeListener(dialog -> dialog.dismiss());
        builder.create().show();

    }

    /**
     * Reached from a long press on the previous-orders tab; deletion happens only after the
     * positive button.
     */
    public void confirmDeleteOrder(final int orderId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
        builder.setTitle(getString(R.string.common_tip));
        builder.setContent(getString(R.string.order_delete_confirm));
        builder.setPositiveListener(dialog -> {
            dialog.dismiss();
            presenter.delOrder(orderId);
        });
        builder.setNegativeListener(dialog -> dialog.dismiss());
        builder.create().show();

    }


    @Override
    public void showMoreMenu(final OrderEn order) {
        // Stored before the sheet opens because the shared item listener reads it at click time.
        moreActionOrder = order;
        if (moreDialog == null) {
            moreDialog = new BottomSheetDialog(getRootActivity());
            moreDialog.setContentView(R.layout.dialog_order_more);
        }
        moreDialog.show();
        RecyclerView recyclerView1 = (RecyclerView) moreDialog.findViewById(R.id.rv_actions);
        View cancelTextView = moreDialog.findViewById(R.id.tv_cancel);
        // Set again on every open; this replaces the previous listener rather than adding another
        // one.
        cancelTextView.setOnClickListener(v -> {
            moreDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The adapter and layout manager are attached once; later calls only swap the data.
        if (moreActionAdapter == null) {
            moreActionAdapter = new MoreActionAdapter(R.layout.item_order_action_more);
            moreActionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = (int) view.getTag();
                    performAction(id, moreActionOrder);
                    moreDialog.dismiss();
                }
            });
            moreActionAdapter.bindToRecyclerView(recyclerView1);
            recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The first two actions are left out, so an order with actions [10, 30, 20, 60] lists 20
        // and 60 in the sheet.
        moreActionAdapter.setNewData(order.actions.subList(2, order.actions.size()));


    }

    public void refreshIfStale() {
        // 30 * 1000 ms is 30 seconds. The timestamp moves only when a reload starts, so calls
        // within 30 seconds of the last one do nothing.
        if (System.currentTimeMillis() - lastRefreshTime > 30 * 1000) {
            reLoadData();
            lastRefreshTime = System.currentTimeMillis();
        }

    }

    @Override
    public void showOrders(List<OrderEn> orderEns, boolean hasMore) {
        refreshLayout.finishRefresh();
        // A first page with no orders shows the empty state and returns before any load-more state
        // changes.
        if (page == 1) {
            if (orderEns == null || orderEns.isEmpty()) {
                stateLayout.showEmpty();
                return;
            }
            adapter.setNewData(orderEns);
            // After a first page replaces the data, the list jumps back to its top.
            recyclerView.scrollToPosition(0);
        } else {
            adapter.addData(orderEns);
        }
        // For example, a first page with hasMore true moves page to 2, so the next load-more asks
        // for page 2. When hasMore is false, load-more is ended instead.
        if (hasMore) {
            page++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
        stateLayout.showContent();
    }


    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void gotoTop() {
        recyclerView.smoothScrollToPosition(0);
    }


    public void onPageSelected(int index) {

    }

    @Override
    protected void initData() {
        // Stamping the time here keeps refreshIfStale from reloading again right after the first
        // load.
        refreshData();
        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    protected BasePresenter initPresenter() {
        // The view is attached here so presenter replies have somewhere to go. onDestroy detaches
        // it.
        presenter = new OrderListPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void refreshData() {
        // Resetting page first makes showOrders and onError treat the reply as a first page.
        page = 1;
        presenter.loadData(orderType, 1);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_list_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initPresenter never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops bus events from calling reLoadData once this fragment's views are torn down.
        if (eventSubscription != null && !eventSubscription.isDisposed())
            eventSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void onError(String errorMsg) {
        refreshLayout.finishRefresh();
        // A first-page failure replaces the list with the error state. A load-more failure keeps
        // the list, shows a toast and marks the load-more footer as failed.
        if (page == 1) {
            stateLayout.showError(errorMsg);
        } else {
            ToastHelper.showToastIfNotEmpty(getContext(), errorMsg, Toast.LENGTH_SHORT);
            adapter.loadMoreFail();
        }
    }

    @Override
    public String getHeaderTitle() {
        return tabTitle;
    }

    @Override
    public void reLoadData() {
        // refreshLayout is null before views are bound and after unbind, so a reload requested
        // then is ignored.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Both flags are set on every call before the layout is handed to the caller.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(true);
        return refreshLayout;
    }

    @Override
    protected void setupRefresh() {
        // Starts in the init state until the first reply arrives.
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            // Retry from the error view shows the init state again and runs OrderListRefreshTask
            // after a 1500 ms delay.
            stateLayout.postDelayed(new OrderListRefreshTask(OrderListFragment.this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListAdapter(R.layout.order_list_item);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for whatever page showOrders last advanced to.
                presenter.loadData(orderType, page);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions beyond the loaded orders are ignored.
                if (position >= OrderListFragment.this.adapter.getData().size()) {
                    return;
                }
                int orderId = OrderListFragment.this.adapter.getData().get(position).id;
                presenter.showOrderDetail(getRootActivity(), orderId);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= OrderListFragment.this.adapter.getData().size()) {
                    return;
                }
                try {
                    final OrderEn orderEn = OrderListFragment.this.adapter.getData().get(position);
                    // A tagged child view carries an action code; an untagged one is dispatched by
                    // its view id.
                    if (view.getTag() != null) {
                        performAction((int) view.getTag(), orderEn);
                    } else {
                        switch (view.getId()) {
                            case R.id.layout_order_card:
                                ShopNavigator.openShop(getRootActivity(), orderEn.shop_id, 0);
                                break;
                            case R.id.txv_order_more_action:
                                // An order with hint text shows it in a popup; without hint text,
                                // the order detail opens instead.
                                if (TextUtils.isEmpty(orderEn.order_states.hit)) {
                                    presenter.showOrderDetail(getRootActivity(), orderEn.id);
                                } else {
                                    showHitPopup(view, orderEn.order_states.hit);
                                }
                                break;
                            case R.id.tvBonusAmount:
                                showBonusDescription(orderEn.order_vip_bonus.bonus_amount_description);
                                break;
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }


            }
        });
        adapter.setListener(new OrderListAdapter.OnOrderExpiredListener() {
            @Override
            public void onExpired() {
                // An expired order triggers a full reload of this tab.
                OrderListFragment.this.reLoadData();
            }
        });
        // Long-press delete is offered only on the previous-orders tab.
        if (orderType != 0) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderEn orderEn = (OrderEn) adapter.getData().get(position);
                    confirmDeleteOrder(orderEn.id);
                    return true;
                }
            });
        }

        // Every MessageEvent on the bus reloads the list, whatever it carries.
        eventSubscription = RxBus.getInstance().observe(RxBus.MessageEvent.class).subscribe(new Consumer<RxBus.MessageEvent>() {
            @Override
            public void accept(RxBus.MessageEvent messageEvent) throws Exception {
                reLoadData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
