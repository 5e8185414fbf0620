/*
 * Shows a single review and, when present, the shop it belongs to. The review id string comes from
 * the intent, and initData passes it to ToShopReviewDetailViewModel.loadDetail. onStateData
 * observes the detail state. A state-2 update with no data shows the empty view; one with data
 * goes to bindData, which fills the header, the full comment, the images and the shop card.
 * mViewModel is assigned in initView, so initView must run before initData.
 */
package com.ralleria.toshop.review;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ralleria.customer.R;
import com.ralleria.customer.databinding.ActivityToShopReviewDetailBinding;
import com.ralleria.customer.databinding.LayoutToShopReviewHeaderBinding;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.ralleria.toshop.model.review.ToShopReviewItemBean;
import com.ralleria.toshop.review.viewmodel.LiveStateData;
import com.ralleria.toshop.review.viewmodel.ToShopReviewDetailViewModel;
import com.ralleria.toshop.shops.ToShopShopDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToShopReviewDetailActivity extends BaseActivity<ActivityToShopReviewDetailBinding> {
    private static final String KEY_ID = "reviewId";
    private ToShopReviewDetailViewModel mViewModel;

    public static void start(Context context, String review_id) {
        Intent intent = new Intent(context, ToShopReviewDetailActivity.class);
        intent.putExtra(KEY_ID, review_id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A null or empty id never reaches loadDetail, so the screen stays in its initial state.
        String id = getIntent().getStringExtra(KEY_ID);
        if (!TextUtils.isEmpty(id)) {
            mViewModel.loadDetail(id);
        }
    }

    @Override
    public void initView() {
        mViewBinding.stateLayout.showInit();

        mViewModel = new ViewModelProvider(this).get(ToShopReviewDetailViewModel.class);
        mViewModel.getDetailState().observe(this, this::onStateData);
    }

    private void bindData(@NonNull ToShopReviewItemBean bean, boolean isRefresh) {
        LayoutToShopReviewHeaderBinding header = mViewBinding.userListItem.header;
        ImageLoader.loadImageWithListener(this, ImageLoader.getResizedImageUrl(bean.review.user_head_icon, 100), R.drawable.no_icon, header.ivAvatar, null);
        header.tvName.setText(bean.review.user_name);
        header.tvTime.setText(bean.review.review_time);
        header.ratingBar.setRating(bean.review.review_score);
        header.tvRatingScore.setText(TextFormatUtils.formatOneDecimal(bean.review.review_score));
        header.tvPrice.setText(bean.review.per_cost);
        header.tvScoreDesc.setText(bean.review.review_score_text);
        header.tvQualityTag.setVisibility(bean.review.high_quality_review ? View.VISIBLE : View.GONE);
        mViewBinding.userListItem.tvComment.setText(bean.review.review_context);
        // The detail view always shows the whole comment and hides the expand toggle, unlike the
        // list rows, which fold at 5 lines.
        mViewBinding.userListItem.tvComment.setMaxLines(Integer.MAX_VALUE);
        mViewBinding.userListItem.tvExtend.setVisibility(View.GONE);
        // Passes 9 as the limit, the same value ToShopUserReviewActivity gives its adapter as
        // maxImg.
        mViewBinding.userListItem.imageLayout.setImages(bean.review.review_images, 9);

        mViewBinding.userListItem.tvFrom.setText(bean.review.review_source);

        // Without shop_info the whole shop card is hidden. Otherwise the card gets its click
        // handler, text, rating and image.
        if (bean == null || bean.shop_info == null) {
            mViewBinding.userListItem.shopLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.userListItem.shopLayout.setOnClickListener(v -> {
                // Opens the shop page with the source tag "comment_detail_page".
                ToShopShopDetailActivity.start(ToShopReviewDetailActivity.this, bean.shop_info.shop_id, "comment_detail_page");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mViewBinding.userListItem.shopLayout.setVisibility(View.VISIBLE);
            mViewBinding.userListItem.tvShopName.setText(bean.shop_info.shop_name);
            mViewBinding.userListItem.tvShopDescribe.setText(bean.shop_info.shop_describe);
            mViewBinding.userListItem.shopRatingBar.setRating(bean.shop_info.shop_score);
            // The score group shows only for a positive score; INVISIBLE keeps its space in the
            // layout, unlike GONE.
            mViewBinding.userListItem.shopScoreGroup.setVisibility(bean.shop_info.shop_score > 0 ? View.VISIBLE : View.INVISIBLE);
            mViewBinding.userListItem.tvShopScore.setText(TextFormatUtils.formatOneDecimal(bean.shop_info.shop_score));

            ImageLoader.loadImageWithListener(this, ImageLoader.getResizedImageUrl(bean.shop_info.shop_image, 100), R.drawable.placeholder, mViewBinding.userListItem.ivShopImage, null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onStateData(LiveStateData<ToShopReviewItemBean> state) {
        switch (state.getState()) {
            case 2:
                mViewBinding.stateLayout.showContent();
                // showContent runs first and showEmpty then replaces it when the data is null.
                if (state.getData() == null) {
                    mViewBinding.stateLayout.showEmpty();
                } else {
                    bindData(state.getData(), state.isRefresh());
                }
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
    protected ActivityToShopReviewDetailBinding initBinding() {
        return ActivityToShopReviewDetailBinding.inflate(getLayoutInflater());
    }
}
