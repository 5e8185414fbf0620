/*
 * Shows a filterable, pageable shop list whose starting filters come from the query string of a
 * URL passed in the arguments. initView reads the arguments, connects the ViewModel's LiveData to
 * the binding methods, and passes filter-menu actions (category, conditions, sort, paging) back to
 * the ViewModel. initData then applies the starting filters and requests an auto-built header. A
 * full result replaces the menu's data after resetting its filters, later pages are appended, and
 * request states switch the state layout between loading, empty, content and error.
 * Pull-to-refresh and the error retry both rerun initData.
 */
package com.ralleria.toshop.shops;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jalretra.engine.AutoViewEngineImpl;
import com.jalretra.engine.CreateResultCallback;
import com.jalretra.engine.ICreateResultEnu;
import com.jalretra.engine.ViewData2;
import com.ralleria.customer.databinding.FragmentTopShopListBinding;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.feature.baseui.api.ui.BaseFragment;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopListBean;
import com.ralleria.toshop.search.ToShopSearchActivity;
import com.ralleria.toshop.shops.viewmodel.ToShopListViewModel;
import com.ralleria.toshop.widget.ExpandFilterMenuLayoutV2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Optional;
import java.util.function.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ToShopListFragment extends BaseFragment<FragmentTopShopListBinding> {
    /**
     * Argument keys shared with ToShopShopListActivity, which copies its intent extras under the
     * same names.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";

    private ToShopListViewModel viewModel;
    /**
     * Views from the last header merge by the auto-view engine; replaced on each merge and dropped
     * in onDestroy.
     */
    private List<View> tmpViewList;
    private String url;
    private String title;
    //过滤参数
    private Map<String, Object> mInitParam;
    private HotSale hotSale = new HotSale();

    /**
     * Stores url and title as fragment arguments so they survive re-creation; either may be null,
     * which getArgumentParam and setText tolerate.
     */
    public static ToShopListFragment newInstance(String url, String title) {
        ToShopListFragment fragment = new ToShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    protected FragmentTopShopListBinding initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTopShopListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Shows loading before any request starts; code 0 maps to showLoading in onStateChange.
        onStateChange(new RequestState(0, null));
        mBinding.stateLayout.setErrorAction((v) -> {
            onStateChange(new RequestState(0, null));
            // Waits 1500 ms with the loading view shown, then the runnable calls initData.
            mBinding.stateLayout.postDelayed(new ListInitRunnable(this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Must run before the title is set, because getArgumentParam is what assigns title and
        // url.
        mInitParam = getArgumentParam();
        mBinding.tvTitle.setText(title);
        viewModel = new ViewModelProvider(this).get(ToShopListViewModel.class);

        // Full results, later pages, request states and header descriptions arrive on separate
        // LiveData, each observed with the fragment itself as lifecycle owner.
        viewModel.getShopList2().observe(this, this::bindData);
        viewModel.getLiveShop().observe(this, this::addLoadMore);
        viewModel.getRequestState().observe(this, this::onStateChange);
        viewModel.getAutoViews().observe(this, this::setAutoViewData);
        addClickViews(mBinding.back, mBinding.search);
        // The menu gets the same URL-derived map that initData sends to the ViewModel, so UI and
        // request start from one set of filters.
        mBinding.filterMenu.setInitFilter(mInitParam);
        initRefreshLayout();
        mBinding.filterMenu.setActionsListener(new ExpandFilterMenuLayoutV2.ActionsListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadNextPage();
            }

            @Override
            public void onCateSelected(ToShopListBean.CateBean cate) {
                viewModel.filterByCategory(cate.id);
            }

            @Override
            public void onConditionsConfirmed(Set<ToShopListBean.ChoiceBean> choiceBeans) {
                List<String> vals = new ArrayList<>();
                // Only the val of each chosen item is sent, in the set's iteration order.
                choiceBeans.stream().forEach(c -> vals.add(c.val));
                viewModel.filterByConditions(vals);
            }

            @Override
            public void onShopClick(ToShopListBean.ShopBean shopBean) {
                if (shopBean != null) {
                    ToShopShopDetailActivity.start(getContext(),shopBean.shop_id,"tab_page");
                }
            }

            @Override
            public void onSortSelected(ToShopListBean.SortBean sort) {
                viewModel.sortBy(sort.val);
            }

            @Override
            public void onFilterClose() {
                filterScrollToTop();
            }

            @Override
            public void onExpandChanged(boolean isExpand) {
                // Turns outer scrolling off while the filter menu is expanded and back on when it
                // collapses.
                mBinding.scrollLayout.setScrollingEnabled(!isExpand);

            }
        });
    }

    /**
     * Copies each query parameter of the URL into a map; for example a URL ending in
     * ?cate=3&sort=hot yields {cate=3, sort=hot}, and for a repeated key getQueryParameter returns
     * only the first value. Returns an empty map without arguments or with an empty URL, and sets
     * title and url as a side effect.
     */
    private Map<String, Object> getArgumentParam() {
        Map<String, Object> params = new HashMap<>();
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            url = getArguments().getString(KEY_URL);
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                uri.getQueryParameterNames().stream().forEach(key -> {
                    params.put(key, uri.getQueryParameter(key));
                });
            }
        }
        return params;
    }

    @Override
    public void initData() {
        // Runs again on pull-to-refresh and on error retry; each time it reapplies the URL-derived
        // starting filters, not the user's current choices, and reloads the header.
        viewModel.applyFilters(mInitParam);
        viewModel.loadAutoHeader(mInitParam, url);
    }

    /**
     * 绑定数据
     */
    private void bindData(ToShopListBean bean) {
        // Keeps the argument title when the response carries none.
        if (!TextUtils.isEmpty(bean.title)) {
            mBinding.tvTitle.setText(bean.title);
        }
        // Ends any pending refresh, then resets the menu's filters before handing it the new bean,
        // so each full result starts from a reset menu.
        mBinding.refreshLayout.finishRefresh();
        mBinding.filterMenu.resetFilters();
        mBinding.filterMenu.setData(bean);
    }

    /**
     * 绑定数据，下一页
     */
    private void addLoadMore(ToShopListBean.LiveShopBean bean) {
        // Ends the refresh indicator here too, then passes the page to the filter menu to append.
        mBinding.refreshLayout.finishRefresh();
        mBinding.filterMenu.setShopPage(bean);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reruns initData, so it reloads from the starting URL filters.
        mBinding.refreshLayout.setOnRefreshListener(refresh -> initData());
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // back and search are the views registered through addClickViews in initView.
        if (v == mBinding.back) {
            getLifecycleActivity().onBackPressed();
        } else if (v == mBinding.search) {
            showSearchView();
        }
        // Every click is tracked, whatever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showSearchView() {
        ToShopSearchActivity.start(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the header views kept from the last merge.
        if (tmpViewList != null) {
            tmpViewList.clear();
            tmpViewList = null;
        }
    }

    /**
     * Maps state codes to the state layout: 0 loading, 1 empty, 2 content, 3 and 4 both show the
     * error with msg; any other code changes nothing.
     */
    public void onStateChange(RequestState state) {
        switch (state.state) {
            case 0:
                mBinding.stateLayout.showLoading();
                break;
            case 1:
                mBinding.stateLayout.showEmpty();
                break;
            case 2:
                mBinding.stateLayout.showContent();
                break;
            case 3:
                mBinding.stateLayout.showError(state.msg);
                break;
            case 4:
                mBinding.stateLayout.showError(state.msg);
                break;
        }
    }

    public void doSearch(String shopInfo) {
        // Forwards a search term to the ViewModel.
        viewModel.search(shopInfo);
    }

    public void setAutoViewData(List<ViewData2> viewDataList) {
        // Builds the header for a non-null, non-empty list and clears the container for null or
        // empty. The mapping function returns itself, a non-null value, so orElseGet runs only on
        // the null or empty path.
        Optional.ofNullable(viewDataList).filter(data -> data.size() > 0).map(new Function<List<ViewData2>, Object>() {
            @Override
            public Object apply(List<ViewData2> view) {
                buildAutoHeaderView(viewDataList);
                return this;
            }
        }).orElseGet(() -> {
            mBinding.autoHeaderContainer.removeAllViews();
            return null;
        });
    }

    private void buildAutoHeaderView(List<ViewData2> viewDataList) {
        // Asks the auto-view engine to create the views asynchronously, tied to the view
        // lifecycle, and merge them into the header container.
        AutoViewEngineImpl.getInstance().createViewAsync(getContext(), getViewLifecycleOwner(), viewDataList, new CreateResultCallback() {
            @Override
            public View mergeViews(List<View> list) {
                if (tmpViewList != null && !tmpViewList.isEmpty()) {
                    tmpViewList.stream().forEach((child) -> {
                    });
                    tmpViewList.clear();
                }
                // The engine's list becomes the stored reference, cleared later in onDestroy.
                tmpViewList = list;
                mBinding.autoHeaderContainer.removeAllViews();
                for (View view : list) {
                    // A view that still has a parent must be detached first, since addView throws
                    // IllegalStateException for a child that already has one.
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                    }
                    mBinding.autoHeaderContainer.addView(view);
                }
                // The container itself is returned as the merged view.
                return mBinding.autoHeaderContainer;
            }

            @Override
            public void onStatusChanged(ICreateResultEnu iCreateResultEnu) {
                // On an error status, removes any header shown earlier instead of leaving it
                // stale.
                if (ICreateResultEnu.ERROR.equals(iCreateResultEnu)){
                    mBinding.autoHeaderContainer.removeAllViews();
                }
            }


            @Override
            public void onViewCreated(View view) {

            }
        });
    }


    /**
     * Called when the filter menu closes, returning the outer scroll to the top.
     */
    private void filterScrollToTop() {
        mBinding.scrollLayout.scrollTo(0, 0);
    }
}
