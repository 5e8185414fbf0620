/*
 * Binds review rows whose comment folds to 5 lines behind an expand toggle. Fold state is stored
 * on each bean in isContentExpand and hasEllipsis, so recycled rows restore it in convert. The
 * SeeMoreTextView ellipsis callback reveals the toggle and records hasEllipsis; tapping the toggle
 * calls onClickExpand, which flips the bean's flag and the line limit.
 */
package com.ralleria.toshop.review;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.toshop.model.review.ToShopReviewItemBean;
import com.ralleria.toshop.model.review.ToShopReviewShopInfoBean;
import com.ralleria.toshop.widget.ImageNineBlockLayout;
import com.ralleria.toshop.widget.SeeMoreTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import per.wsj.library.AndRatingBar;

public class ToShopUserReviewListAdapter extends BaseQuickAdapter<ToShopReviewItemBean, BaseViewHolder> {
    /**
     * The default 3 is always overwritten by the only constructor; the value is passed to
     * setImages for every row.
     */
    private int maxImg = 3;

    public ToShopUserReviewListAdapter(int maxImg) {
        super(R.layout.adapter_user_review);
        this.maxImg = maxImg;
        setHasStableIds(true);
    }

    /**
     * Applies the opposite line limit first and then flips the flag, so afterwards isContentExpand
     * describes what is shown. For example, a folded comment becomes unlimited and the flag turns
     * true.
     */
    private void onClickExpand(TextView textView, ToShopReviewItemBean bean) {
        if (bean.isContentExpand) {
            textView.setMaxLines(5);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        bean.isContentExpand = !bean.isContentExpand;
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopReviewItemBean item) {
        // Rows whose review is null skip all view binding.
        if (item.review != null) {
            // setGone(id, false) hides the toggle on every bind; only the ellipsis callback or a
            // stored hasEllipsis shows it again.
            holder.setGone(R.id.tv_extend, false);
            holder.setText(R.id.tv_name, item.review.user_name);
            holder.setText(R.id.tv_time, item.review.review_time);
            holder.setText(R.id.tv_comment, item.review.review_context);

            AndRatingBar ratingBar = holder.getView(R.id.rating_bar);
            ratingBar.setRating(item.review.review_score);
            holder.setText(R.id.tv_rating_score, TextFormatUtils.formatOneDecimal(item.review.review_score));
            holder.setText(R.id.tv_price, item.review.per_cost);
            holder.setText(R.id.tv_from, item.review.review_source);
            // The source-type label is visible only for high-quality reviews.
            holder.setGone(R.id.tv_from_type, item.review.high_quality_review);

            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.review.user_head_icon, 100), R.drawable.no_icon, holder.getView(R.id.iv_avatar), null);

            ImageNineBlockLayout imageLayout = holder.getView(R.id.iv_image);
            imageLayout.setImages(item.review.review_images, maxImg);
            imageLayout.setListener(new ImageNineBlockLayout.OnRootClickListener() {
                @Override
                public void onRootClick() {
                    // A tap on the image grid's root is forwarded as a tap on the row, so it acts
                    // like the row's item click.
                    holder.itemView.performClick();
                }

            });

            SeeMoreTextView commentView = holder.getView(R.id.tv_comment);
            // Once text is reported as ellipsized, hasEllipsis stays true on the bean. The label
            // reads spread while the text is cut and shrink otherwise.
            commentView.setOnEllipsisListener((isEllipsized, linesBefore) -> {
                if (isEllipsized) {
                    item.hasEllipsis = true;
                    holder.setGone(R.id.tv_extend, true);
                }
                holder.setText(R.id.tv_extend, isEllipsized ? R.string.spread : R.string.shrink);
            });
            holder.getView(R.id.tv_extend).setOnClickListener(v -> {
                onClickExpand(commentView, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Restores the bean's fold state, because the recycled view may still hold another
            // row's line limit.
            commentView.setMaxLines(item.isContentExpand ? Integer.MAX_VALUE : 5);

            // Re-shows the toggle for beans already known to need it, since the hide at the start
            // of binding would otherwise keep it gone.
            if (item.hasEllipsis) {
                holder.setGone(R.id.tv_extend, true);
            }
            holder.setText(R.id.tv_extend, item.isContentExpand ? R.string.shrink : R.string.spread);

        }

        ToShopReviewShopInfoBean shop = item.shop_info;
    }
}
