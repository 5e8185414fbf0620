/*
 * Binds review cards with reviewer, time, text, score, per-person cost, source, quality badge and
 * avatar, plus an image grid limited to maxImg images. When maxContent exceeds 2, the text can
 * collapse to maxContent lines, with a toggle below it. Expansion state lives on each bean
 * (isContentExpand, hasEllipsis), so a recycled holder restores the right line limit and label.
 * The ellipsis listener and the toggle click both drive the same tv_more_evaluate view.
 */
package com.ralleria.toshop.shops.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.toshop.model.review.ToShopReviewBean;
import com.ralleria.toshop.widget.ImageNineBlockLayout;
import com.ralleria.toshop.widget.SeeMoreTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import per.wsj.library.AndRatingBar;

public class ToShopReviewListAdapter extends BaseQuickAdapter<ToShopReviewBean, BaseViewHolder> {
    
    /**
     * The defaults of 3 images and 2 lines are always replaced by the constructor arguments.
     */
    private int maxImg = 3;
    private int maxContent = 2;

    public ToShopReviewListAdapter(int maxImg, int maxContent) {
        super(R.layout.customer_item_toshop_evaluate_list);
        this.maxImg = maxImg;
        this.maxContent = maxContent;
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopReviewBean bean) {
        // The toggle is hidden first on every bind so that a recycled holder never shows a stale
        // button. It is shown again only when the bean is known to be ellipsized.
        holder.setGone(R.id.tv_more_evaluate, false);
        holder.setText(R.id.tv_user_name, bean.user_name);
        holder.setText(R.id.tv_time, bean.review_time);
        holder.setText(R.id.tv_evaluate_desc, bean.review_context);
        // 星星
        AndRatingBar androidRatingBar = holder.getView(R.id.arb_product);
        androidRatingBar.setRating(bean.review_score);
        holder.setText(R.id.tv_evaluate, TextFormatUtils.formatOneDecimal(bean.review_score));
        holder.setText(R.id.tv_consumption, bean.per_cost);
        holder.setText(R.id.review_source, bean.review_source);
        // The badge is visible only when the bean's flag is true.
        holder.setGone(R.id.high_quality_review, bean.high_quality_review);
        ImageLoader.loadImageWithListener(mContext,ImageLoader.getResizedImageUrl(bean.user_head_icon,100),R.drawable.customer_icon_member, holder.getView(R.id.iv_user),null);

        ImageNineBlockLayout binImage = holder.getView(R.id.binImage);
        binImage.setImages(bean.review_images, maxImg);
        // A tap on the image grid is forwarded as a click on the whole row, so the row's item
        // click handler runs.
        binImage.setListener(() -> {
            holder.itemView.performClick();
        });
        // With maxContent of 2 or less, no listeners are set and the toggle stays hidden.
        if(maxContent > 2) {
            SeeMoreTextView tvEvaluateDesc = holder.getView(R.id.tv_evaluate_desc);
            tvEvaluateDesc.setOnEllipsisListener((isEllipsis, lines) -> {
                if(isEllipsis) {
                    // hasEllipsis is never cleared once set, so the toggle stays available after
                    // expanding removes the ellipsis.
                    bean.hasEllipsis = true;
                    holder.setGone(R.id.tv_more_evaluate, true);
                }
                holder.setText(R.id.tv_more_evaluate, isEllipsis ? R.string.customer_view_more : R.string.customer_see_less);
            });

            holder.getView(R.id.tv_more_evaluate).setOnClickListener(v -> {
                onClickExpand(tvEvaluateDesc, bean);
                // The scroll is posted so it runs after the new line count is laid out, bringing
                // the row back into view. The adapter position is read when the post runs.
                holder.itemView.post(()-> getRecyclerView().scrollToPosition(holder.getAdapterPosition()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // For example, with maxContent 4 a collapsed bean shows 4 lines and an expanded one is
            // unlimited.
            tvEvaluateDesc.setMaxLines(bean.isContentExpand ? Integer.MAX_VALUE : maxContent);
            if(bean.hasEllipsis) {
                holder.setGone(R.id.tv_more_evaluate, true);
            }
            holder.setText(R.id.tv_more_evaluate, !bean.isContentExpand ? R.string.customer_view_more : R.string.customer_see_less);
        }
    }

    /**
     * Applies the line limit for the opposite state and then flips the flag. The toggle label is
     * not changed in this method.
     */
    private void onClickExpand(TextView tvEvaluateDesc, ToShopReviewBean bean) {
        if(bean.isContentExpand) {
            tvEvaluateDesc.setMaxLines(maxContent);
        } else {
            tvEvaluateDesc.setMaxLines(Integer.MAX_VALUE);
        }
        bean.isContentExpand = !bean.isContentExpand;
    }
}
