/*
 * Shows a shop's reviews under a score header in a RecyclerView. Position 0 is always the header;
 * later positions hold either one empty-state row or one row per review. The host passes the score
 * summary through setScoreBean and the reviews through initData. Only initData refreshes the list,
 * so the score has to be set before it to appear. getItemCount and getItemViewType derive the row
 * layout from whether reviewsList is empty, and onCreateViewHolder maps each type to a layout and
 * holder.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopReview;

import java.util.ArrayList;
import java.util.List;

public class ShopReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Created empty in the constructor and refilled in place by initData; the review at index i is
     * shown at position i + 1.
     */
    private List<ShopReview.ReviewsBean> reviewsList;
    /**
     * Null until setScoreBean is called; while it is null, the header row keeps what it already
     * shows.
     */
    private ShopReview.ScoreBean scoreBean;

    public ShopReviewAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        reviewsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, and with no reviews the second row is the empty
        // placeholder: 3 reviews give 4 rows, 0 reviews give 2.
        return reviewsList.isEmpty() ? 2 : reviewsList.size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: the header is at 0, followed by either the empty row or
        // the review rows.
        if (reviewsList.isEmpty()) {
            if (position == 0) {
                return ITEM_TYPE.ITEM_HEADER.ordinal();
            } else {
                return ITEM_TYPE.ITEM_EMPTY.ordinal();
            }
        } else {
            if (position == 0) {
                return ITEM_TYPE.ITEM_HEADER.ordinal();
            } else {
                return ITEM_TYPE.ITEM_REVIEW.ordinal();
            }
        }
    }

    public void initData(List<ShopReview.ReviewsBean> list) {
        // A null list is ignored and keeps the current reviews; an empty list clears them and
        // brings back the empty-state row.
        if (list == null) return;
        if (reviewsList == null) {
            reviewsList = new ArrayList<>();
        }
        reviewsList.clear();
        reviewsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopReviewViewHolder) {
            // Shifted by one for the header: position 2 reads reviewsList.get(1).
            ShopReview.ReviewsBean reviewsBean = reviewsList.get(position - 1);
            ShopReviewViewHolder shopReviewViewHolder = (ShopReviewViewHolder) holder;
            shopReviewViewHolder.mPhoneNum.setText(reviewsBean.getPhone_number());
            shopReviewViewHolder.mTime.setText(reviewsBean.getCreate_time());
            shopReviewViewHolder.mRating.setRating(reviewsBean.getScore());
            shopReviewViewHolder.mTaste.setText(reviewsBean.getRating());
            shopReviewViewHolder.mContent.setText(reviewsBean.getUser_review());
        } else if (holder instanceof ShopScoreViewHolder) {
            // Without a score, the header holder is returned unfilled and keeps whatever text and
            // ratings it already had.
            if (scoreBean == null) return;
            ShopScoreViewHolder shopScoreViewHolder = (ShopScoreViewHolder) holder;
            shopScoreViewHolder.mScore.setText(String.valueOf(scoreBean.getAvg()));
            shopScoreViewHolder.mTasteScore.setText(String.valueOf(scoreBean.getTaste()));
            shopScoreViewHolder.mTaste.setRating(scoreBean.getTaste());
            shopScoreViewHolder.mServiceScore.setText(String.valueOf(scoreBean.getService_attitude()));
            shopScoreViewHolder.mSerivce.setRating(scoreBean.getService_attitude());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an ITEM_TYPE ordinal from getItemViewType; any type other than empty or
        // header gets the review layout.
        if (viewType == ITEM_TYPE.ITEM_EMPTY.ordinal()) {
            return new EmptyViewHolder(layoutInflater.inflate(R.layout.item_empty_review, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_HEADER.ordinal()) {
            return new ShopScoreViewHolder(layoutInflater.inflate(R.layout.item_shop_score, parent, false));
        } else {
            return new ShopReviewViewHolder(layoutInflater.inflate(R.layout.item_shop_review_new, parent, false));
        }
    }


    /**
     * The ordinals serve as view-type ints (ITEM_EMPTY 0, ITEM_HEADER 1, ITEM_REVIEW 2).
     * getItemViewType and onCreateViewHolder both compare ordinals, so reordering the constants
     * keeps them consistent.
     */
    private enum ITEM_TYPE {
        ITEM_EMPTY,
        ITEM_HEADER,
        ITEM_REVIEW,
    }

    public class ShopReviewViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_review_phone)
        TextView mPhoneNum;

        @BindView(R.id.tv_review_time)
        TextView mTime;

        @BindView(R.id.rb_review_rate)
        RatingBar mRating;

        @BindView(R.id.tv_review_taste)
        TextView mTaste;

        @BindView(R.id.tv_review_content)
        TextView mContent;

        public ShopReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ShopScoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_score)
        TextView mScore;

        @BindView(R.id.tv_shop_taste_score)
        TextView mTasteScore;

        @BindView(R.id.rb_shop_rate_taste)
        RatingBar mTaste;

        @BindView(R.id.tv_shop_service_score)
        TextView mServiceScore;

        @BindView(R.id.rb_shop_rate_service)
        RatingBar mSerivce;

        public ShopScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the empty-review layout; it has no fields, and onBindViewHolder writes nothing to it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Does not notify the adapter; the header shows the new score only when it is next bound.
     */
    public void setScoreBean(ShopReview.ScoreBean scoreBean) {
        this.scoreBean = scoreBean;
    }
}
