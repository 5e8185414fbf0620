/*
 * Lists reviews as paged ToShopReviewItemBean rows, without category tabs or pull-to-refresh. The
 * shop id from the intent goes to ToShopUserReviewViewModel. The view model's list state is
 * observed in onStateData, which drives the state layout and passes data to bindData. The error
 * retry uses loadMore(true) and the adapter's load-more uses loadMore(false); the boolean chooses
 * between replacing and appending in bindData. initView assigns mViewModel, so it must run before
 * initData.
 */
package com.ralleria.toshop.review;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ralleria.customer.R;
import com.ralleria.customer.databinding.ActivityToShopUserReviewListBinding;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.review.ToShopReviewItemBean;
import com.ralleria.toshop.review.viewmodel.LiveStateData;
import com.ralleria.toshop.review.viewmodel.ToShopUserReviewViewModel;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ToShopUserReviewActivity extends BaseActivity<ActivityToShopUserReviewListBinding> {

    private ToShopUserReviewListAdapter reviewListAdapter;
    private ToShopUserReviewViewModel mViewModel;
    private static final String KEY_ID = "shopId";

    public static void start(Context context, int shopId) {
        Intent intent = new Intent(context, ToShopUserReviewActivity.class);
        intent.putExtra(KEY_ID, shopId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // With the default -1 or any non-positive id, setShopId is never called.
        int id = getIntent().getIntExtra(KEY_ID, -1);
        if (id > 0) {
            mViewModel.setShopId(id);
        }
    }

    @Override
    public void initView() {
        mViewBinding.stateLayout.showInit();

        mViewModel = new ViewModelProvider(this).get(ToShopUserReviewViewModel.class);
        mViewModel.getListState().observe(this, this::onStateData);
        // Retry restores the initial look and waits 1000 ms before a refreshing load.
        mViewBinding.stateLayout.setErrorAction(v -> {
            mViewBinding.stateLayout.showInit();
            mViewBinding.stateLayout.postDelayed(() -> mViewModel.loadMore(true), 1000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mViewBinding.reviewList.addItemDecoration(new SpaceDecoration(8, 4));
        // 9 becomes the adapter's maxImg, the limit passed to every row's setImages.
        reviewListAdapter = new ToShopUserReviewListAdapter(9);
        reviewListAdapter.bindToRecyclerView(mViewBinding.reviewList);
        reviewListAdapter.setEmptyView(R.layout.layout_empty_search_result);

        reviewListAdapter.setOnLoadMoreListener(() -> mViewModel.loadMore(false), mViewBinding.reviewList);
        reviewListAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // A stale position or an item with a null review throws here; the exception is
                // printed and the tap does nothing.
                ToShopReviewDetailActivity.start(ToShopUserReviewActivity.this, reviewListAdapter.getData().get(position).review.review_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void bindData(List<ToShopReviewItemBean> list, boolean isRefresh, String next) {
        // A refresh replaces the rows, jumps to the top and enables load-more only when next is
        // non-empty. An append either ends load-more, when next is empty, or only completes this
        // round.
        if (isRefresh) {
            reviewListAdapter.setNewData(list);
            mViewBinding.reviewList.scrollToPosition(0);
            reviewListAdapter.setEnableLoadMore(!TextUtils.isEmpty(next));
        } else {
            reviewListAdapter.addData(list);
            if (TextUtils.isEmpty(next)) {
                reviewListAdapter.loadMoreEnd(true);
            } else {
                reviewListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same state handling as the shop review list: 2 shows and binds, 1 shows loading, 3 shows
     * content only, 4 shows the error, and anything else is ignored.
     */
    private void onStateData(LiveStateData<List<ToShopReviewItemBean>> state) {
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

    @NonNull
    @Override
    protected ActivityToShopUserReviewListBinding initBinding() {
        return ActivityToShopUserReviewListBinding.inflate(getLayoutInflater());
    }
}
