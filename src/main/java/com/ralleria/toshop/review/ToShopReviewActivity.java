/*
 * Shows a shop's reviews as a paged list under a row of category tabs, with a state layout for
 * loading, content and error. The shop id arrives as an intent extra and goes to
 * ToShopReviewViewModel. The view model's list state is observed in onStateData, which drives the
 * state layout and passes each data update to bindData. bindData either replaces or appends the
 * list and sets up load-more from the next cursor. Pull-to-refresh, the error retry, load-more and
 * tab clicks all call back into the same view model. initView must run before initData, because
 * initData uses mViewModel and only initView assigns it.
 */
package com.ralleria.toshop.review;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ralleria.customer.R;
import com.ralleria.customer.databinding.ActivityToShopReviewListBinding;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.review.ToShopReviewBean;
import com.ralleria.toshop.model.review.ToShopShopReviewListBean;
import com.ralleria.toshop.review.viewmodel.LiveStateData;
import com.ralleria.toshop.review.viewmodel.ToShopReviewViewModel;
import com.ralleria.toshop.shops.adapter.ToShopReviewListAdapter;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ToShopReviewActivity extends BaseActivity<ActivityToShopReviewListBinding> {
    /**
     * Extra key shared by start and initData; a mismatch would leave the shop id unset.
     */
    private static final String KEY_ID = "shopId";
    private ToShopReviewViewModel mViewModel;
    private ToShopReviewListAdapter reviewListAdapter;
    private ToShopReviewCateAdapter cateAdapter;

    /**
     * Pixel sizes of 8 and 32 dp, computed once in initView and used only by reSizeView for list
     * padding.
     */
    private int dp8, dp32;

    public static void start(Context context, int shopId) {
        Intent intent = new Intent(context, ToShopReviewActivity.class);
        intent.putExtra(KEY_ID, shopId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra yields -1, so only a positive id reaches setShopId; with 0 or no extra
        // the view model is never given a shop.
        int id = getIntent().getIntExtra(KEY_ID, -1);
        if (id > 0) {
            mViewModel.setShopId(id);
        }
    }

    @Override
    public void initView() {
        dp8 = DimenUtils.dpToPx(this, 8);
        dp32 = DimenUtils.dpToPx(this, 32);

        mViewBinding.stateLayout.showInit();
        initRefreshLayout(mViewBinding.refreshLayout);

        // ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change, so the new observer re-attaches to the existing state.
        mViewModel = new ViewModelProvider(this).get(ToShopReviewViewModel.class);
        mViewModel.getListState().observe(this, this::onStateData);

        // Retry after an error puts the layout back to its initial look, then waits 1000 ms before
        // asking for a refreshing reload.
        mViewBinding.stateLayout.setErrorAction(v -> {
            mViewBinding.stateLayout.showInit();
            mViewBinding.stateLayout.postDelayed(() -> mViewModel.refreshList(true), 1000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mViewBinding.list.addItemDecoration(new SpaceDecoration(8, 4));
        reviewListAdapter = new ToShopReviewListAdapter(9, 5);
        reviewListAdapter.bindToRecyclerView(mViewBinding.list);
        reviewListAdapter.setEmptyView(R.layout.layout_empty_search_result);
        // Load-more asks for a non-refresh load, whose result reaches bindData's append branch.
        reviewListAdapter.setOnLoadMoreListener(() -> mViewModel.refreshList(false), mViewBinding.list);
        reviewListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // get(position) throws if the position no longer matches the data; any exception is
            // printed and the tap is dropped.
            try {
                ToShopReviewDetailActivity.start(ToShopReviewActivity.this, reviewListAdapter.getData().get(position).review_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        cateAdapter = new ToShopReviewCateAdapter();
        mViewBinding.secondaryList.addItemDecoration(new SpaceDecoration(8, 3));
        cateAdapter.bindToRecyclerView(mViewBinding.secondaryList);
        cateAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                ToShopShopReviewListBean.QueryKeysBean item = cateAdapter.getData().get(position);
                // Tapping the tab that is already selected does nothing; any other tab becomes
                // selected and starts a search with its query_key.
                if (!cateAdapter.isSelData(item)) {
                    cateAdapter.setSelData(position);
                    mViewModel.search(item.query_key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void bindData(ToShopShopReviewListBean data, boolean isRefresh, String next) {
        // Tabs are filled only while the tab adapter is empty, so only the first response that
        // carries keys sets them and later keys are ignored. setData on an empty adapter goes
        // through setNewData, which also selects the first tab.
        if (cateAdapter.getData().isEmpty()) {
            cateAdapter.setData(data.review_top.query_key_keys);
        }

        // A refresh resets padding and scroll, replaces the rows, and enables load-more only when
        // the next cursor is non-empty.
        if (isRefresh) {
            List<ToShopReviewBean> list = data.review_list;
            reSizeView(list == null || list.isEmpty());
            reviewListAdapter.setNewData(data.review_list);
            reviewListAdapter.setEnableLoadMore(!TextUtils.isEmpty(next));
        } else {
            reviewListAdapter.addData(data.review_list);
            if (TextUtils.isEmpty(next)) {
                reviewListAdapter.loadMoreEnd(true);
            } else {
                reviewListAdapter.loadMoreComplete();
            }
        }
    }

    private void initRefreshLayout(SmartRefreshLayout layout) {
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull header is dismissed at once with zero delay; progress is then shown
                // only through the state layout.
                refreshLayout.finishRefresh(0);
                mViewModel.refreshList(true);
            }
        });
    }

    private void onStateData(LiveStateData<ToShopShopReviewListBean> state) {
        // State 2 shows content and binds data, 1 shows loading, 3 shows content without binding,
        // and 4 shows the error message; any other value is ignored.
        switch (state.getState()) {
            case 2:
                mViewBinding.stateLayout.showContent();
                bindData(state.getData(), state.isRefresh(), state.getNext());
                break;
            case 1:
                mViewBinding.stateLayout.showLoading();
                break;
            case 3:
                mViewBinding.stateLayout.showContent();
                break;
            case 4:
                mViewBinding.stateLayout.showError(state.getMsg());
                break;
            default:
                break;
        }
    }

    private void reSizeView(boolean isEmpty) {
        // Every refresh scrolls back to the top. A non-empty list also gets 32 dp of bottom
        // padding, while an empty list keeps only the 8 dp top padding.
        mViewBinding.list.scrollToPosition(0);
        if (isEmpty) {
            mViewBinding.list.setPadding(0, dp8, 0, 0);
        } else {
            mViewBinding.list.setPadding(0, dp8, 0, dp32);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    protected ActivityToShopReviewListBinding initBinding() {
        return ActivityToShopReviewListBinding.inflate(getLayoutInflater());
    }
}
