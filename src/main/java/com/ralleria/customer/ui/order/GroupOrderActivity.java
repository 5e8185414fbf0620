/*
 * Screen for a group order at one shop, listing the current user's items followed by every other
 * member's, with a totals footer and an invite sheet. GroupOrderPresenter loads the order, calls
 * showGroupOrder for the members and showGroupOrderDetail for the footer, and can start a polling
 * reload through setStatus. Locking goes through showLockData, which opens either the submit
 * screen or, for tobacco or alcohol orders, a notice page whose OK result is reported back with
 * hasReadTobacco. The shop and order ids come from the intent, are updated from each loaded order,
 * and are exposed to the presenter through getPageSize and getPageIndex. A ResetEvent on RxBus
 * finishes the screen.
 */
package com.ralleria.customer.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.GroupOrderView;
import com.ralleria.customer.sdk.http.provider.SchedulerProvider;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderInviteData;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderItems;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderLockData;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.order.adapter.GroupOrderAdapter;
import com.ralleria.customer.ui.order.adapter.GroupOrderInviteAdapter;
import com.ralleria.customer.ui.order.presenter.GroupOrderPresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.web.TobaccoWebActivity;
import com.ralleria.customer.widget.DefaultDividerItemDecorationV2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.ralleria.customer.utils.HtmlUtils;

public class GroupOrderActivity extends BaseActivity implements GroupOrderView {
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.lock_layout)
    FrameLayout lockLayout;
    @BindView(R.id.order_list_layout)
    FrameLayout orderListLayout;
    @BindView(R.id.order_discount)
    TextView orderDiscount;
    @BindView(R.id.sub_order_layout)
    LinearLayout subOrderLayout;
    @BindView(R.id.shop_business)
    TextView shopBusiness;
    @BindView(R.id.sub_order)
    BaseButton subOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_total_price)
    TextView orderTotalPrice;
    /**
     * Built only once, from the first loaded order. buildInviteDialog returns early while this is
     * set, so later share lists are not applied.
     */
    private AlertDialog inviteDialog;
    private GroupOrderAdapter adapter;
    private GroupOrderPresenter presenter;
    /**
     * Set from the intent and from each loaded order. getPageSize returns it.
     */
    private int shopId = 0;
    /**
     * The group order id, returned by getPageIndex. A value of -1 read from the intent closes the
     * screen in onPermissionsReady.
     */
    private int friendsOrderId = 0;
    /**
     * Polling subscription. setStatus starts it once, and onDestroy disposes it.
     */
    private Disposable loadTimer;
    /**
     * RxBus ResetEvent subscription that finishes this screen. It is created once in loadData and
     * disposed in onDestroy.
     */
    private Disposable finishSubscription;

    /**
     * The pageIndex argument is stored under the group order id key, and onPermissionsReady later
     * reads it back as friendsOrderId. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
     * existing instance of this screen in the task.
     */
    public static void launch(Context context, int shopId, int pageIndex) {
        Intent intent = new Intent(context, GroupOrderActivity.class);
        Bundle b = new Bundle();
        b.putInt(BundleKeys.groupOrderShopId, shopId);
        b.putInt(BundleKeys.groupOrderId, pageIndex);
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Replaces the lock overlay with the list and takes both ids from the response, so later reads
     * of getPageSize and getPageIndex follow the server's values.
     */
    @Override
    public void showGroupOrder(GroupOrder groupOrder) {
        lockLayout.setVisibility(View.GONE);
        orderListLayout.setVisibility(View.VISIBLE);
        shopId = groupOrder.shop_id;
        friendsOrderId = groupOrder.friends_order_id;
        buildInviteDialog(groupOrder.pre_originator_info.share_config);
        // The current user's items go first, so position 0 is always self_items, and the other
        // users follow in server order.
        List<GroupOrderItems> list = new ArrayList<>();
        list.add(groupOrder.self_items);
        list.addAll(groupOrder.user_items_list);
        adapter.setNewData(list);
    }

    /**
     * Shows the lock overlay and hides the list. showGroupOrder reverses both.
     */
    @Override
    public void hideLoading() {
        lockLayout.setVisibility(View.VISIBLE);
        orderListLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the current group order id to satisfy the GroupOrderView contract.
     */
    @Override
    public int getPageIndex() {
        return friendsOrderId;
    }

    /**
     * Asks for confirmation before removing another member. The originator's own row skips this
     * dialog in loadData and passes true, while this path passes false.
     */
    private void showDeleteCustomerDialog(int userId, String userType) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.group_order_delete_customer));
        builder.setContent(getString(R.string.group_order_confirm_deletion));
        builder.setPositiveText(getString(R.string.group_order_sure_to_delete));
        builder.setNegativeText(getString(R.string.group_order_cancel_delete));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                presenter.deleteCustomer(userId, userType,false);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Confirms before asking the presenter to close the group order. Both the back button and the
     * toolbar close button come here, so neither leaves the screen directly.
     */
    private void showCloseOrderDialog() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.group_order_close_dialog_title));
        builder.setContent(getString(R.string.group_order_close_dialog_tip));
        builder.setPositiveText(getString(R.string.group_order_confirm_close));
        builder.setNegativeText(getString(R.string.group_order_cancel_close));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                presenter.closeOrder();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the prebuilt invite dialog only if it exists, is not already showing, and the activity
     * is not finishing. BadTokenException, thrown when the window is no longer attached, is caught
     * and logged.
     */
    private void showInviteDialog() {
        if (inviteDialog != null && !inviteDialog.isShowing() && !isFinishing()) {
            try {
                inviteDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opened by the submit button. On confirm it asks the presenter to lock the order.
     */
    private void showLockOrderDialog() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.group_order_lock_dialog_title));
        builder.setContent(getString(R.string.group_order_lock_dialog_tip));
        builder.setPositiveText(getString(R.string.group_order_confirm_lock));
        builder.setNegativeText(getString(R.string.group_order_cancel_lock));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                presenter.lockOrder();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sets up pull to refresh, the member list and the reset listener. The first load is not
     * started here but in onPermissionsReady.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadData(false);
            }
        });
        adapter = new GroupOrderAdapter(R.layout.item_group_order);
        // The delete button removes the originator's own row at once, passing true, and any other
        // member only after a confirmation dialog. The description view asks the presenter to edit
        // the menu.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    GroupOrderItems item = (GroupOrderItems) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.delete_customer:
                            if(item.is_originator){
                                presenter.deleteCustomer(item.user_id,item.user_type,true);
                            }else {
                                showDeleteCustomerDialog(item.user_id, item.user_type);
                            }
                            break;
                        case R.id.tv_group_order_desc:
                            presenter.editMenu();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.gray_divider_shape));
        orderList.addItemDecoration(divider);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.setAdapter(adapter);
        // The null check stops repeated calls from adding a second subscription. Any ResetEvent
        // posted on RxBus closes this screen unless it is already finishing.
        if (finishSubscription == null) {
            finishSubscription = RxBus.getInstance().observe(RxBus.ResetEvent.class)
                    .subscribe(new Consumer<RxBus.ResetEvent>() {
                        @Override
                        public void accept(RxBus.ResetEvent resetEvent) throws Exception {
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Reads both ids from the current intent, defaulting to -1 when they are absent. Without an
     * order id there is nothing to load, so the screen closes. onNewIntent calls this again after
     * setIntent, so a relaunch reloads with the new ids.
     */
    @Override
    protected void onPermissionsReady() {
        if (getIntent() != null) {
            shopId = getIntent().getIntExtra(BundleKeys.groupOrderShopId, -1);
            friendsOrderId = getIntent().getIntExtra(BundleKeys.groupOrderId, -1);
        }
        if (friendsOrderId == -1) {
            finish();
            return;
        }
        presenter.loadData(true);
    }

    /**
     * Shows the change message for confirmation. On confirm, a tobacco or alcohol order first
     * opens the notice page, whose result is handled in onActivityResult. Otherwise the submit
     * screen opens with the shop, pre_data and order id, and this screen finishes so back does not
     * return here.
     */
    @Override
    public void showLockData(GroupOrderLockData lockData, ShopEn shopEn) {
        if (lockData == null) return;
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.group_order_lock_dialog_title));
        builder.setContent(lockData.change_message);
        builder.setPositiveText(getString(R.string.group_order_confirm_lock));
        builder.setNegativeText(getString(R.string.group_order_cancel_lock));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                if (lockData.is_tobacco_alcohol) {
                    openTobaccoWeb();
                } else {
                    SubmitOrderActivityV3.startActivityForGroup(GroupOrderActivity.this, shopEn, lockData.pre_data, lockData.friends_order_id);
                    finish();
                }
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * getPageSize returns shopId, so with no order to show this opens that shop when the id is
     * non-zero and then closes. For example, shopId 0 just closes the screen.
     */
    @Override
    public void showNoData() {
        if(getPageSize()!=0){
            ShopNavigator.openShop(this,getPageSize(),0);
        }
        finish();
    }

    /**
     * Creates and attaches the presenter. The listeners and onPermissionsReady call presenter
     * without a null check, so it must exist before they run.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter = new GroupOrderPresenter();
        presenter.attachView(this);
    }

    /**
     * Only the first call starts the timer, so any later interval is ignored. With second = 5,
     * reloads fire at 5, 10 and 15 seconds and so on, and the first one comes after a full
     * interval rather than immediately.
     */
    @Override
    public void setStatus(int second) {
        // reloads the group order every given number of seconds
        if (loadTimer == null) {
            loadTimer = Observable.interval(second, second, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (presenter != null) {
                                presenter.loadData(false);
                            }
                        }
                    });
        }

    }

    /**
     * Fills the footer from pre_originator_info. When the shop is open, the HTML discount tip
     * shows only if it is non-empty, and the submit button is enabled according to can_order: it
     * shows the order-now text when true, and otherwise shows can_order_message, staying invisible
     * but still taking space when that message is empty. When the shop is closed, the footer is
     * hidden and the closed message is shown instead.
     */
    @Override
    public void showGroupOrderDetail(GroupOrder groupOrder) {
        GroupOrder.GroupOrderPreInfo data = groupOrder.pre_originator_info;
        orderTotalPrice.setText(data.total_price);
        if (data.shop_business_status) {
            orderDiscount.setText(HtmlUtils.fromHtml(data.discount_tip));
            orderDiscount.setVisibility(TextUtils.isEmpty(data.discount_tip)?View.GONE:View.VISIBLE);
            subOrderLayout.setVisibility(View.VISIBLE);
            shopBusiness.setVisibility(View.GONE);
            subOrder.setEnabled(data.can_order);
            if (data.can_order) {
                subOrder.setVisibility(View.VISIBLE);
                subOrder.setText(getString(R.string.group_order_sub_now));
            } else {
                subOrder.setVisibility(TextUtils.isEmpty(data.can_order_message) ? View.INVISIBLE : View.VISIBLE);
                subOrder.setText(data.can_order_message);
            }
        } else {
            orderDiscount.setVisibility(View.GONE);
            subOrderLayout.setVisibility(View.GONE);
            shopBusiness.setVisibility(View.VISIBLE);
            shopBusiness.setText(data.shop_business_status_message);
        }
    }

    /**
     * The null check makes a call that arrives while the view field is unbound do nothing.
     */
    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_group_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Builds the bottom-sheet invite dialog once from the share list but does not show it;
     * showInviteDialog does that. Each row opens its scheme_url through DeepLinkRouter and then
     * dismisses the dialog.
     */
    public void buildInviteDialog(List<GroupOrderInviteData> inviteList) {
        if (inviteDialog != null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_group_order_invite, null, false);
        RecyclerView inviteList1 = (RecyclerView) view.findViewById(R.id.invite_list);
        DividerItemDecoration divider = new DefaultDividerItemDecorationV2(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape));
        inviteList1.addItemDecoration(divider);
        GroupOrderInviteAdapter adapter1 = new GroupOrderInviteAdapter(R.layout.item_group_order_invite, inviteList);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    GroupOrderInviteData data = (GroupOrderInviteData) adapter.getData().get(position);
                    DeepLinkRouter.openUrl(GroupOrderActivity.this, data.scheme_url);
                    inviteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        inviteList1.setLayoutManager(new LinearLayoutManager(this));
        inviteList1.setAdapter(adapter1);
        inviteDialog = builder.setView(view).setCancelable(true).create();
    }

    /**
     * Request code 110 is matched in onActivityResult below. GlobalCartFragment checks the same
     * code for its tobacco notice.
     */
    public void openTobaccoWeb() {
        Intent intent = new Intent(this, TobaccoWebActivity.class);
        startActivityForResult(intent, 110);
    }

    /**
     * Only an OK result from the notice page tells the presenter the notice was read. A cancelled
     * result leaves the order unchanged, and the call is skipped if the screen is finishing or the
     * presenter is gone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (!isFinishing() && presenter != null) {
                presenter.hasReadTobacco();
            }
        }
    }

    /**
     * Back never finishes the screen directly; it opens the close-order dialog instead.
     */
    @Override
    public void onBackPressed() {
        showCloseOrderDialog();
    }

    /**
     * sub_order leads to the lock confirmation, while sub_order_v2 unlocks the order without
     * asking.
     */
    @OnClick({R.id.toolbar_close, R.id.show_invite_dialog, R.id.sub_order, R.id.sub_order_v2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_close:
                showCloseOrderDialog();
                break;
            case R.id.show_invite_dialog:
                showInviteDialog();
                break;
            case R.id.sub_order:
                showLockOrderDialog();
                break;
            case R.id.sub_order_v2:
                presenter.unlockOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Disposes the poll timer and the reset subscription so neither fires into a destroyed screen,
     * then detaches this view from the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTimer != null && !loadTimer.isDisposed()) {
            loadTimer.dispose();
        }
        if (finishSubscription != null && !finishSubscription.isDisposed()) {
            finishSubscription.dispose();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * setIntent makes the new extras visible to onPermissionsReady, which rereads both ids and
     * reloads. A null intent keeps the previous extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
        }
        onPermissionsReady();
    }

    /**
     * Returns the shop id. showNoData uses it, and it is exposed through the GroupOrderView
     * contract.
     */
    @Override
    public int getPageSize() {
        return shopId;
    }
}
