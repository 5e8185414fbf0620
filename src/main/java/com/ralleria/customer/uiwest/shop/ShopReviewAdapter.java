/*
 * Fills one list row per shop review: reviewer name and avatar, time, star rating and like count.
 * It also shows up to two horizontal image strips, favourite items, and the review text with shop
 * replies and follow-ups. Like, translation-toggle and order_recyclerview taps are registered as
 * child clicks, so the listener attached to this adapter handles them. A review's showTrans flag
 * together with its transData decides whether translated or original texts fill the same views.
 * Tapping an image opens PhotoViewer over that strip, started from the fragment passed to the
 * constructor.
 */
package com.ralleria.customer.uiwest.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopReview;
import com.ralleria.customer.utils.ImageLoader;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * รีวิว
 *
 */
public class ShopReviewAdapter extends BaseQuickAdapter<ShopReview.ReviewsBean, BaseViewHolder> {
    /**
     * Host fragment that PhotoViewer is started from; the image click handlers use it.
     */
    Fragment fragment;
    public ShopReviewAdapter(@LayoutRes int layoutResId, Fragment fragment) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopReview.ReviewsBean review) {
        // The phone number is what fills the user name field.
        helper.setText(R.id.tv_user_name, review.getPhone_number());
        helper.setText(R.id.allreply_time, review.review_time);

        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setRating(review.getScore());
        helper.setText(R.id.star_text, review.getRating());

        // Zero likes shows the farm_now_like label. Any other count is formatted into farm_likes;
        // for example, 5 likes passes 5 as the format argument.
        int likes = review.like;
        if (likes == 0){
            helper.setText(R.id.allreply_detail, mContext.getString(R.string.farm_now_like));
        } else {
            helper.setText(R.id.allreply_detail, mContext.getString(R.string.farm_likes, likes));
        }
        // Selected state is set on every bind, so a recycled row never keeps the like or
        // translation state of a previous review.
        helper.getView(R.id.allreply_detail).setSelected(review.is_like);
        helper.getView(R.id.view_default_trans).setSelected(review.showTrans);

        // Registered as child clicks, so the adapter's item child click listener receives these
        // taps with this row's position.
        helper.addOnClickListener(R.id.allreply_detail);
        helper.addOnClickListener(R.id.view_default_trans);
        helper.addOnClickListener(R.id.order_recyclerview);

        ImageView itemImgView = helper.getView(R.id.user_icon_img_view);
        ImageLoader.loadImageWithListener(mContext, review.head_icon, R.drawable.img_user_default, itemImgView, null);
        
        //user upload images
        List<String> imgs = review.images;
        // A null or empty list hides the strip. Visibility is set both ways on every bind because
        // rows are recycled.
        if (imgs == null || imgs.size() == 0){
            helper.setGone(R.id.allreply_recyclerview, false);
        } else {
            helper.setGone(R.id.allreply_recyclerview, true);
            RecyclerView reviewRecyclerView = helper.getView(R.id.allreply_recyclerview);
            // A new horizontal layout manager and nested adapter are created on every bind,
            // replacing whatever a recycled row held.
            reviewRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            ShopRateImgAdapter shopRateImgAdapter = new ShopRateImgAdapter(R.layout.west_shop_reviews_item_bottom_view);
            shopRateImgAdapter.bindToRecyclerView(reviewRecyclerView);
            shopRateImgAdapter.setNewData(review.images);
            shopRateImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast requires images to be an ArrayList at runtime. The viewer opens at
                    // the tapped position, uses the strip as its image container and loads each
                    // page through ImageLoader.
                    PhotoViewer.INSTANCE
                            .setData((ArrayList<String>) review.images)
                            .setCurrentPage(position)
                            .setImgContainer(reviewRecyclerView)
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                @Override
                                public void show(@NotNull ImageView imageView, @NotNull String url) {
                                    ImageLoader.loadImageTo(imageView.getContext() , url, imageView);
                                }
                            }).start(fragment);
                }
            });
        }
        //append images
        List<String> addImgs = review.addImages;
        // Same handling as the first strip, but for addImages shown in comments_more_imgs.
        if (addImgs == null || addImgs.size() == 0){
            helper.setGone(R.id.comments_more_imgs, false);
        } else {
            helper.setGone(R.id.comments_more_imgs, true);
            RecyclerView moreReviewRecyclerView = helper.getView(R.id.comments_more_imgs);
            moreReviewRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            ShopRateImgAdapter shopRateImgAdapter = new ShopRateImgAdapter(R.layout.west_shop_reviews_item_bottom_view);
            shopRateImgAdapter.bindToRecyclerView(moreReviewRecyclerView);
            shopRateImgAdapter.setNewData(review.addImages);
            shopRateImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoViewer.INSTANCE
                            .setData((ArrayList<String>) review.addImages)
                            .setCurrentPage(position)
                            .setImgContainer(moreReviewRecyclerView)
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                @Override
                                public void show(@NotNull ImageView imageView, @NotNull String url) {
                                    ImageLoader.loadImageTo(imageView.getContext() , url, imageView);
                                }
                            }).start(fragment);
                }
            });
        }

        //favorite item
        List<String> collect = review.items_good;
        // Favourite items are joined with a comma and a space; for example, [Tea, Cake] becomes
        // Tea, Cake.
        if (collect == null || collect.size() == 0) {
            helper.setGone(R.id.favorite_view, false);
        } else {
            helper.setGone(R.id.favorite_view, true);
            helper.setText(R.id.collect_item_text, TextUtils.join(", ", review.items_good));
        }

        // Translated texts are used only when showTrans is set and transData is present. Otherwise
        // the originals fill the same views, so toggling showTrans and rebinding swaps the texts.
        if (review.showTrans && review.transData != null) {
            helper.setGone(R.id.site_content_view, true);
            helper.setText(R.id.sub_subject_mark_text, review.transData.userReviewTrans);
            helper.setGone(R.id.sub_subject_mark_text, !TextUtils.isEmpty(review.transData.userReviewTrans));

            // Each reply or follow-up block is shown only when its text is non-empty; the text is
            // still set while the block is hidden.
            helper.setGone(R.id.comments_reply, !TextUtils.isEmpty(review.transData.shopReviewTrans));
            // The shop reply is wrapped in the farm_reply_comment format before display.
            helper.setText(R.id.com_comment_content, mContext.getString(R.string.farm_reply_comment, review.transData.shopReviewTrans));

            helper.setGone(R.id.comments_add, !TextUtils.isEmpty(review.transData.userAddReviewTrans));
            helper.setText(R.id.comments_add_main_time, review.userAddTime);
            helper.setText(R.id.comments_add_text, review.transData.userAddReviewTrans);

            helper.setGone(R.id.comments_reply_add, !TextUtils.isEmpty(review.transData.shopAddReviewTrans));
            helper.setText(R.id.comments_reply_add_text, mContext.getString(R.string.farm_reply_comment, review.transData.shopAddReviewTrans));

        } else {
            // site_content_view appears only in the translated branch.
            helper.setGone(R.id.site_content_view, false);
            helper.setText(R.id.sub_subject_mark_text, review.getUser_review());
            helper.setGone(R.id.sub_subject_mark_text, !TextUtils.isEmpty(review.getUser_review()));

            helper.setGone(R.id.comments_reply, !TextUtils.isEmpty(review.shopReply));
            helper.setText(R.id.com_comment_content, mContext.getString(R.string.farm_reply_comment, review.shopReply));

            helper.setGone(R.id.comments_add, !TextUtils.isEmpty(review.userAdd));
            helper.setText(R.id.comments_add_main_time, review.userAddTime);
            helper.setText(R.id.comments_add_text, review.userAdd);

            helper.setGone(R.id.comments_reply_add, !TextUtils.isEmpty(review.shopReplyAdd));
            helper.setText(R.id.comments_reply_add_text, mContext.getString(R.string.farm_reply_comment, review.shopReplyAdd));
        }
    }
}
