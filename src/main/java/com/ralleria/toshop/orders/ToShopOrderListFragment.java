/*
 * Shows one paged list of shop orders for the type given in its arguments, backed by a
 * ToShopOrderViewModel scoped to this fragment. The page field holds the paging key: an empty key
 * requests the first page and replaces the list, and any other key appends the next page. Requests
 * come from initData, pull-to-refresh, load-more, the error retry and, for "underway" and "unpaid"
 * lists only, RxBus notice events. The observers react to the view model's results, and
 * onStateChange maps numeric request states to the loading, content, empty and error views. Item
 * buttons carry an action string as their view tag, and onActionItemClick dispatches on it to
 * repurchase, cancel, QR code, payment or help.
 */
package com.ralleria.toshop.orders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.databinding.FragmentOrderListStateBinding;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderListDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderPayInfoDTO;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.feature.baseui.api.ui.BaseFragment;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopOrderListBean;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.orders.adapter.OrderRefreshListener;
import com.ralleria.toshop.orders.adapter.ToShopOrderListAdapter;
import com.ralleria.toshop.orders.viewmodel.ToShopOrderViewModel;
import com.ralleria.toshop.shops.ToShopShopDetailActivity;
import com.ralleria.toshop.widget.CouponQRDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ToShopOrderListFragment extends BaseFragment<FragmentOrderListStateBinding> {
    public static final String ORDER_TYPE = "order_type";
    private ToShopOrderListAdapter adapter;
    private String type;
    /**
     * An empty key means the next request is for the first page; onDataLoad sets it to the
     * server's next key after each page.
     */
    private String page = "";
    private ToShopOrderViewModel viewModel;
    private Disposable disposable;
    /**
     * Counts the list as on screen only when it is resumed and the pager has marked it as the
     * user-visible page.
     */
    private boolean getVisible() {
        return isResumed() && getUserVisibleHint();
    }
    // timeout dialog, built once and reused
    private CommonDialog dialog;

    @Override
    protected FragmentOrderListStateBinding initBinding(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container) {
        return FragmentOrderListStateBinding.inflate(inflater,container,false);
    }

    public static ToShopOrderListFragment newInstance(String type) {
        ToShopOrderListFragment fragment = new ToShopOrderListFragment();
        Bundle arguments = new Bundle();
        // The type is kept in the arguments so initView can read it when the fragment is
        // recreated.
        arguments.putString(ORDER_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        // Shows the loading view before any request is made.
        onStateChange(new RequestState(0,null));
        if (getArguments() != null) {
            type = getArguments().getString(ORDER_TYPE);
        }
        viewModel = new ViewModelProvider(this).get(ToShopOrderViewModel.class);
        // Each observer is bound to this fragment's lifecycle, so results stop arriving once it is
        // destroyed.
        viewModel.getOrderList2().observe(this, this::onDataLoad);
        viewModel.getRequestState().observe(this, this::onStateChange);
        viewModel.getPayInfo().observe(this, payInfo -> {
            showPayment(payInfo);
        });
        viewModel.getRepurchasePreOrder().observe(this, toShopPreOrderBean -> {
            onPreOrder(toShopPreOrderBean);
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ToShopOrderListAdapter(R.layout.item_to_shop_order_list,type);
        adapter.bindToRecyclerView(mBinding.recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more sends the current key with mode 2; the mode is 0 from initData and 1
                // from refresh and notice events.
                viewModel.requestOrderList(page, type, 2);
            }
        }, mBinding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long purchaseId = ((ToShopOrderListDTO) adapter.getData().get(position)).getPurchase_id();
                ToShopOrderDetailActivity.startActivity(getContext(),purchaseId);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A click can arrive for a position that no longer exists after a reload, so the
                // out-of-range lookup is caught and ignored.
                try {
                    ToShopOrderListBean rootBean = (ToShopOrderListBean) adapter.getData().get(position);
                    // A tag on the clicked view is an action string for onActionItemClick;
                    // otherwise only the shop area opens the shop page.
                    if (view.getTag() != null) {
                        onActionItemClick((String) view.getTag(), rootBean);
                    } else if (view.getId() == R.id.shopLayout) {
                        ToShopShopDetailActivity.start(getContext(),rootBean.getShop_info().getShop_id(), "order_list_page");
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setRefreshListener(new OrderRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a parent fragment the event is dropped; a visible list asks the user
                // first, while a hidden one reloads silently.
                if (getParentFragment() != null) {
                    if (getVisible()) {
                        showOrderTimeOutDialog();
                    }else {
                        reLoadData();
                    }
                }
            }
        });
        // Only the "underway" and "unpaid" lists follow notice events, and each event reloads them
        // from the first page.
        if (TextUtils.equals(type, "underway")|| TextUtils.equals(type, "unpaid")) {
            disposable= RxBus.getInstance().observe(RxBus.NoticeEvent.class)
                    .subscribe(new Consumer<RxBus.NoticeEvent>() {
                        @Override
                        public void accept(RxBus.NoticeEvent noticeEvent) throws Exception {
                            page="";
                            viewModel.requestOrderList(page,type,1);
                        }
                    });
        }

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Resetting the key makes onDataLoad replace the list rather than append to it.
                page = "";
                viewModel.requestOrderList(page, type, 1);
            }
        });

        mBinding.stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onStateChange(new RequestState(0,null));
                // The loading view stays up for 1.5 seconds before the retry request is sent.
                mBinding.stateLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1500);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        viewModel.requestOrderList(page, type, 0);
    }

    @Override
    public void gotoTop() {
        mBinding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onDataLoad(Results<ToShopOrderListBean> data) {
        // Stops the pull-to-refresh animation whether this is a refresh or a load-more result.
        mBinding.refreshLayout.finishRefresh();
        List<ToShopOrderListBean> list = data.getData();
        // The key is still the one used for this request, so empty means these rows are the first
        // page.
        if (TextUtils.isEmpty(page)) {
            if (list == null||list.isEmpty()) {
                // An empty first page shows the empty view and returns without touching load-more
                // or the state below.
                onStateChange(new RequestState(3,null));
                return;
            }
            adapter.setNewData(list);
            // After a refresh replaces the data, the list returns to the top.
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            adapter.addData(list);
        }
        // Example: a first page with a non-empty next key K stores K and allows another load; a
        // later page with an empty key, or with no rows, ends loading.
        if (TextUtils.isEmpty(data.getNextKey()) || list.size() == 0) {
            adapter.loadMoreEnd(true);
        } else {
            page = data.getNextKey();
            adapter.loadMoreComplete();
        }

        onStateChange(new RequestState(2,null));
    }

    public void onError(String message) {
        mBinding.refreshLayout.finishRefresh();
        // A first-page failure replaces the list with the error view; a failed later page keeps
        // the rows and shows only a toast.
        if (TextUtils.isEmpty(page)) {
            onStateChange(new RequestState(4,message));
        } else {
            ToastHelper.showToastIfNotEmpty(getContext(),message,Toast.LENGTH_SHORT);
        }
    }

    private void onActionItemClick(String action, ToShopOrderListBean rootBean) {
        switch (action) {
            // The repurchase result comes back through the getRepurchasePreOrder observer, which
            // calls onPreOrder.
            case "purchase_more":
                viewModel.requestRepurchaseOrder(rootBean.getPurchase_id());
                break;
            case "cancel":
                showConfirmCancelDialog(rootBean.getPurchase_id());
                break;
            // The QR dialog opens only when the order has QR content, and it shows the first
            // item's name with the shop name.
            case "qrcode":
                if (!TextUtils.isEmpty(rootBean.getExtension_info().getQrcode_context())) {
                    CouponQRDialog dialog = new CouponQRDialog(getContext(), rootBean.getItems().get(0).getItem_name(), rootBean.getShop_info().getShop_name(), rootBean.getExtension_info().getQrcode_context());
                    dialog.setCancelable(true);
                    dialog.show();
                }

                break;
            // The pay info arrives through the getPayInfo observer and is handled by showPayment.
            case "pay":
                viewModel.requestPayInfo(rootBean.getPurchase_id());
                break;
            // Refund is a known action with no effect here; tags not listed fall through the same
            // way.
            case "refund":
                break;
            case "help":
                viewModel.contactService(getContext(), rootBean.getExtension_info().getHelp_url(), rootBean.getPurchase_id());
                break;
        }
    }

    private void onPreOrder(ToShopPreOrderBean toShopPreOrderBean) {
        Bundle bd = new Bundle();
        // The pre-order is passed as a Serializable together with the order-list source tag to the
        // submit-order page.
        bd.putSerializable(BundleKeys.toShopGoods, toShopPreOrderBean);
        bd.putString(BundleKeys.toShopSource, "order_list_page");
        SimpleBackNavigator.startSimpleBackWithArgs(getContext(), SimpleBackPage.UI_TO_SHOP_SUBMIT_ORDER, bd);
    }


    //支付
    private void showPayment(ToShopOrderPayInfoDTO data) {
        // An empty pay URL for this app's package shows a retry error toast instead of opening the
        // cashier.
        if (TextUtils.isEmpty(data.getPayUrl(App.getInstance().getPackageName()))) {
            ToastHelper.showToastRes(null,R.string.error_try_again);
        } else {
            CashierUtil.launchCashier(getContext(), data.getPayUrl(App.getInstance().getPackageName()));
        }
    }

    private void showConfirmCancelDialog(long purchaseId) {
        // A new confirmation dialog is built for each cancel; only the positive button sends the
        // close request.
        CommonDialog.Builder builder = new CommonDialog.Builder(getLifecycleActivity(), 0);
        builder.setContent(getString(R.string.toshop_cancel_order_confirm));
        builder.setPositiveListener((callback) -> {
            callback.dismiss();
            viewModel.closeOrder2(purchaseId);
        });
        builder.setNegativeListener((callback) -> {
            callback.dismiss();
        });
        CommonDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onDestroyView() {
        // Disposes the notice subscription before the view is torn down, so no later event
        // triggers a reload.
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroyView();
    }


    private void showOrderTimeOutDialog() {
        if (getContext() == null) {
            return;
        }
        // Reusing the one instance keeps repeated refresh events from stacking several timeout
        // dialogs.
        if (dialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 1);
            builder.setContent(getContext().getString(R.string.toshop_order_timeout));
            builder.setPositiveListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    dialog.dismiss();
                    reLoadData();
                }
            });
            dialog = builder.create();
            // The dialog cannot be dismissed by back or outside touch, so the only way out is the
            // button that reloads the list.
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void reLoadData() {
        // The binding is checked because the refresh can be requested after the view is gone.
        if (mBinding!=null){
            // autoRefresh fires the pull-to-refresh listener, which resets the key and requests
            // the first page.
            mBinding.refreshLayout.autoRefresh();
        }
    }

    public void onStateChange(RequestState requestState) {
        // States 0 and 1 show loading, 2 shows content, 3 empty and 4 an error with its message;
        // any other value changes nothing.
        switch (requestState.state) {
            case 0:
                mBinding.stateLayout.showLoading();
                break;
            case 4:
                // The error and content states also stop the refresh animation, so a result that
                // arrives here directly still ends a pull.
                mBinding.refreshLayout.finishRefresh();
                mBinding.stateLayout.showError(requestState.msg);
                break;
            case 1:
                mBinding.stateLayout.showLoading();
                break;
            case 3:
                mBinding.stateLayout.showEmpty(requestState.msg);
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.stateLayout.showContent();
                break;
        }
    }
}
