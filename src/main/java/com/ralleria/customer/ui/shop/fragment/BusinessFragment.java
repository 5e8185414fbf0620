/*
 * Shows a shop's business list in a vertical RecyclerView with line dividers. The shop id comes
 * from the fragment arguments in onCreate, initView builds the list and adapter, and initData asks
 * the session's shop provider for that shop's business data and hands the result to the adapter.
 * No presenter is used.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.BusinessAdapter;

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.business_list)
    RecyclerView mBusinessList;
    BusinessAdapter businessAdapter;

    /**
     * Callers must store the shop id as an int under this key in the fragment arguments.
     */
    public static String ARGS_SHOP_ID_KEY = "ARGS_SHOP_ID";

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is what the request then sends.
     */
    int shopId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getInt(ARGS_SHOP_ID_KEY);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_busines;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returning null means this screen runs without a presenter and calls the shop provider
        // directly.
        return null;
    }

    @Override
    protected void initData() {
        // onNext writes into businessAdapter, so the adapter that initView creates must already
        // exist when the response arrives.
        App.getInstance().getSessionContext().getShopProvider().getShopBusiness(new ProSub<>(new HttpOnNextListener<Results<ShopBusiness>>() {
            @Override
            public void onNext(Results<ShopBusiness> business) {
                businessAdapter.setNewData(business.getData());
            }

            // Errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {

            }
        }, getContext(), true), shopId);
    }

    @Override
    protected void initView() {
        // The adapter starts with no data until getShopBusiness returns.
        businessAdapter = new BusinessAdapter(R.layout.shop_business_item_layout);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_line));
        LinearLayoutManager repairLayoutManager = new LinearLayoutManager(getContext());
        mBusinessList.setLayoutManager(repairLayoutManager);
        mBusinessList.addItemDecoration(dividerItemDecoration);
        mBusinessList.setAdapter(businessAdapter);
    }
}
