/*
 * Shows a paged, pull-to-refresh list of discounted shops and reports clicks and on-screen
 * exposures to tracking. The presenter fetches pages and returns them through showHalfShops or
 * showError, and pageIndex is the state they share: it picks the page that load-more asks for and
 * whether incoming data replaces or extends the list. initView must run before initData, because
 * initData calls the presenter that initView creates. A StateLayout switches between the initial,
 * empty, content and error views.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.shop.ShopClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopExposureTrackBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.food.FoodsAdapterV2;
import com.ralleria.customer.ui.shop.presenter.DiscountShopContract;
import com.ralleria.customer.ui.shop.presenter.DiscountShopPresenter;
import com.ralleria.customer.ui.shop.presenter.DiscountShopView;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;

public class DiscountShopFragment extends BaseFragment implements DiscountShopView, ViewExposureTracker.ExposureListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    DiscountShopContract presenter;
    FoodsAdapterV2 shopAdapter;
    /**
     * The next page to request; 1 means the next result starts the list over, so refresh and retry
     * set it back to 1.
     */
    int pageIndex = 1;

    ViewExposureTracker exposureTracker;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discount_restaurant;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 and leaves pageIndex at its starting value of 1, so the
        // result replaces the data.
        presenter.loadHalfShops(1);
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        // Retrying from the error view resets paging, shows the initial state again and posts a
        // DiscountShopInitRunnable to run after 1500 ms.
        stateLayout.setErrorAction(v -> {
            pageIndex = 1;
            stateLayout.showInit();
            stateLayout.postDelayed(new DiscountShopInitRunnable(this), 1500L);
        });

        presenter = new DiscountShopPresenter(this, getContext());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for page 1 and resets pageIndex, so showHalfShops replaces the data.
                pageIndex = 1;
                presenter.loadHalfShops(1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        shopAdapter = new FoodsAdapterV2(App.getInstance().isEnglish());
        recyclerView.setAdapter(shopAdapter);
        // The adapter is also bound to the RecyclerView so its load-more footer can work with this
        // list.
        shopAdapter.bindToRecyclerView(recyclerView);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by position from the adapter data; if that fails, the exception
                // is caught and printed, so neither tracking nor navigation happens.
                try {
                    ShopV2 shop = shopAdapter.getData().get(position);
                    ShopClickTrackBean shopClickTrackBean = new ShopClickTrackBean("promotion", "", getString(R.string.special_discounts), String.valueOf(shop.id),
                            shop.shop_type, position, shop.name, shop.adv_id);
                    CommonTrackAPI.getTrackInstance().getShopService().shopClick(shopClickTrackBean);
                    // A shop with a jump_url opens that link through the deep-link router;
                    // otherwise the presenter loads the shop info by id.
                    if (TextUtils.isEmpty(shop.jump_url)) {
                        presenter.loadShopInfo(shop.id);
                    } else {
                        DeepLinkRouter.openUrl(getContext(), shop.jump_url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page pageIndex points to; after the first page loads it is 2,
                // so the next load asks for page 2.
                presenter.loadHalfShops(pageIndex);
            }
        }, recyclerView);

        // Each position the tracker reports as shown goes to onViewShow.
        exposureTracker = new ViewExposureTracker(0, this::onViewShow);
        exposureTracker.attachToRecyclerView(recyclerView);
    }


    @Override
    public void showHalfShops(ArrayList<ShopV2> shops, boolean hasMore) {
        refreshLayout.finishRefresh();
        if (pageIndex == 1) {
            shopAdapter.setNewData(shops);
            if (shops == null || shops.isEmpty()) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
            }
        } else if (shops != null) {
            shopAdapter.addData(shops);
        }
        // With more pages the adapter just ends this load; otherwise loadMoreEnd(true) stops
        // further load-more calls and hides the end footer.
        if(hasMore) {
            shopAdapter.loadMoreComplete();
        } else {
            shopAdapter.loadMoreEnd(true);
        }
        // Increments even when an appended page is null, so the next request moves on to the next
        // page.
        pageIndex++;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != exposureTracker) {
            // The tracker is given the list's current height as the screen height, used to work
            // out which rows count as shown.
            exposureTracker.setScreenHeight(recyclerView.getHeight());
        }
    }

    @Override
    public void showError(String error) {
        refreshLayout.finishRefresh();
        stateLayout.showError();
    }

    @Override
    public void onViewShow(int pos) {
        // Exposure reports can arrive before initView has created the adapter; those are dropped.
        if (null == shopAdapter) {
            return;
        }
        try {
            // A position outside the data throws here and is silently ignored, so no exposure is
            // sent.
            ShopV2 shop = shopAdapter.getData().get(pos);
            ShopExposureTrackBean shopExposureTrackBean = new ShopExposureTrackBean("promotion", "promotion", getString(R.string.special_discounts), String.valueOf(shop.id),
                    shop.shop_type, pos, shop.name, shop.adv_id);
            CommonTrackAPI.getTrackInstance().getShopService().shopExposure(shopExposureTrackBean);
        } catch (Exception e) {
        }
    }
}
