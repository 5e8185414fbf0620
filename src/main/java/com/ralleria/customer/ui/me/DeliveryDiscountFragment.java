/*
 * Shows a pull-to-refresh list of delivery-fee discounts, loaded by a presenter with a query map
 * taken from the fragment arguments. initView sets up the state layout, the refresh listener and
 * the adapter. initData reads the arguments and triggers a refresh, whose listener asks the
 * presenter to load. The presenter answers through showFeeList, showEmpty, showError or
 * showFeeDetail. Row buttons either send a receive request, expand a row's details or open the
 * row's link, and an updated row posts a refresh event on RxBus.
 */
package com.ralleria.customer.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.DeliveryFeeView;
import com.ralleria.customer.model.OwnSerializableMap;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.me.adapter.DeliveryDiscountAdapter;
import com.ralleria.customer.ui.me.presenter.DeliveryDiscountPresenter;
import com.ralleria.customer.ui.me.presenter.discount.DeliveryDiscountView;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDiscountFragment extends BaseFragment implements DeliveryFeeView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Backing list shared with the adapter. showFeeList refills it in place, and showFeeDetail and
     * toggleDetailView index into it by adapter position.
     */
    List<DeliveryFeeDiscountBean.DataDTO> discountList = new ArrayList<>();
    private DeliveryDiscountAdapter discountAdapter;
    /**
     * Set in initPresenter and used by the refresh listener and the row click handler.
     */
    DeliveryDiscountView presenter;
    /**
     * Stays null when the fragment has no arguments, and is then passed to the presenter as null.
     */
    OwnSerializableMap<String, Object> queryMap;


    private void addEmptyFooter() {
        // Inflated without a parent and added after the adapter is bound, so it sits below the
        // rows.
        View footer = View.inflate(getRootActivity(), R.layout.empty_footer_view, null);
        discountAdapter.addFooterView(footer);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        Optional.ofNullable(arguments).ifPresent(bundle -> {
            queryMap = (OwnSerializableMap<String, Object>) bundle.getSerializable("BUNDLE_COMMON_QUERY_MAP");
            bundle.getString("BUNDLE_COMMON_URI");
        });
        // autoRefresh fires the refresh listener, which performs the first load; no load is
        // started directly here.
        refreshLayout.autoRefresh();
    }

    @Override
    protected BasePresenter initPresenter() {
        DeliveryDiscountPresenter discountPresenter = new DeliveryDiscountPresenter();
        // Attaches this fragment as the view that receives the presenter's load results.
        discountPresenter.attachView(this);
        presenter = discountPresenter;
        return discountPresenter;
    }

    @Override
    protected void initView() {
        initStateLayout();
        initRefreshLayout();
        initAdapter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_delivery_discount;
    }

    @Override
    public void showFeeList(List<DeliveryFeeDiscountBean.DataDTO> data) {
        // Stops the spinner on both the non-empty and the empty path.
        refreshLayout.finishRefresh();
        if (data != null && data.size() > 0) {
            stateLayout.showContent();
            Optional.ofNullable(discountList).ifPresent(list -> {
                list.clear();
                list.addAll(data);
                // The adapter gets the same list instance it was built with, now holding the new
                // rows.
                discountAdapter.setNewData(list);
            });
        } else {
            stateLayout.showEmpty(getString(R.string.no_activity));
        }
    }

    @Override
    public void showError(String error) {
        ToastHelper.showToastIfNotEmpty(getRootActivity(), error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        // Resets pull-to-refresh and switches the state layout to its error view, whose action
        // starts the delayed reload set up in initStateLayout.
        stateLayout.showError();
    }

    @Override
    public void showFeeDetail(DeliveryFeeDiscountBean.DataDTO data) {
        // indexOf relies on DataDTO equality to find the row to replace with the presenter's copy.
        int position = discountList.indexOf(data);
        discountAdapter.setData(position, data);
        RxBus.getInstance().post(new RxBus.RefreshEvent());
        Log.e("DeliveryDiscountFragment", "send event EventUserChooseDeliveryFee");
    }

    private void initStateLayout() {
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            // Shows the loading state at once and posts the reload task to run 1000 ms later.
            stateLayout.postDelayed(new DeliveryDiscountLoadTask(this), 1000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadDiscountData(queryMap);
            }
        });
    }

    private void initAdapter() {
        discountAdapter = new DeliveryDiscountAdapter(discountList);
        discountAdapter.bindToRecyclerView(recyclerView);
        addEmptyFooter();
        discountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        discountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeliveryFeeDiscountBean.DataDTO dataDTO = (DeliveryFeeDiscountBean.DataDTO) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.action:
                        // A null item at this position is skipped rather than uploaded.
                        Optional.ofNullable(dataDTO).ifPresent(item -> presenter.uploadDeliveryDiscountReceiveData(item));
                        break;
                    case R.id.layout_tips:
                        toggleDetailView(position, dataDTO);
                        break;
                    case R.id.tv_use_discount:
                        // Yields null when the item, its text_two or its click value is missing.
                        String click = Optional.ofNullable(dataDTO).map(DeliveryFeeDiscountBean.DataDTO::getText_two)
                                .map(DeliveryFeeDiscountBean.DataDTO.TextTwoDTO::getClick).orElse(null);
                        DeepLinkRouter.openUrl(getRootActivity(), click);
                        break;
                }
            }
        });
    }

    private void toggleDetailView(int position, DeliveryFeeDiscountBean.DataDTO dataDTO) {
        // Flips the stored row's open flag based on the clicked item's current value, so a closed
        // row becomes open and an open row closes. notifyItemChanged then rebinds only that row.
        Optional.ofNullable(discountList.get(position)).ifPresent(item -> item.setOpenContentDetailView(!dataDTO.isOpenContentDetailView()));
        Optional.ofNullable(discountAdapter).ifPresent(adapter -> adapter.notifyItemChanged(position));
    }
}
