/*
 * Builds a view binding for a review list item with a ConstraintLayout root. The static bind
 * method finds each required child under the given root by resource id, wraps the header_binding
 * and header children in their own LayoutToShopReviewHeaderBinding objects, and passes everything
 * to the private constructor, which stores the views in final public fields. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming it, so a caller gets either
 * a binding with all fields set or an exception. getRoot returns the root that bind was given.
 */
package com.ralleria.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.toshop.widget.ImageNineBlockLayout;
import com.ralleria.toshop.widget.SeeMoreTextView;
import com.beltenix.cashier.ui.widget.EmptyGoneTextView;
import com.kproduce.roundcorners.RoundImageView;

import per.wsj.library.AndRatingBar;

public final class ItemToShopReviewUserListBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeeMoreTextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageNineBlockLayout photoGrid;

    @NonNull
    public final EmptyGoneTextView replyText;

    /**
     * Binding over the child found by id header_binding, kept apart from the header field, which
     * is built from a different child view.
     */
    @NonNull
    public final LayoutToShopReviewHeaderBinding headerBinding;

    @NonNull
    public final EmptyGoneTextView tagText;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final AndRatingBar ratingBar;

    @NonNull
    public final Group group;

    @NonNull
    public final EmptyGoneTextView extraText;

    /**
     * Second header binding, built from the child with id header rather than header_binding; since
     * a view has one id, the two fields wrap different child views.
     */
    @NonNull
    public final LayoutToShopReviewHeaderBinding header;

    @NonNull
    public final ImageNineBlockLayout imageLayout;

    @NonNull
    public final ImageView ivShopImage;

    @NonNull
    public final LinearLayout shopLayout;

    @NonNull
    public final AndRatingBar shopRatingBar;

    @NonNull
    public final LinearLayout shopScoreGroup;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvExtend;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvShopDescribe;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopScore;

    private ItemToShopReviewUserListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeeMoreTextView contentText,
            @NonNull TextView timeText,
            @NonNull ImageNineBlockLayout photoGrid,
            @NonNull EmptyGoneTextView replyText,
            @NonNull LayoutToShopReviewHeaderBinding headerBinding,
            @NonNull EmptyGoneTextView tagText,
            @NonNull CardView cardContainer,
            @NonNull RoundImageView avatarImage,
            @NonNull CardView cardView,
            @NonNull TextView nicknameText,
            @NonNull AndRatingBar ratingBar,
            @NonNull Group group,
            @NonNull EmptyGoneTextView extraText, @NonNull LayoutToShopReviewHeaderBinding header,
            @NonNull ImageNineBlockLayout imageLayout, @NonNull ImageView ivShopImage,
            @NonNull LinearLayout shopLayout, @NonNull AndRatingBar shopRatingBar,
            @NonNull LinearLayout shopScoreGroup, @NonNull TextView tvComment,
            @NonNull TextView tvExtend, @NonNull TextView tvFrom, @NonNull TextView tvShopDescribe,
            @NonNull TextView tvShopName, @NonNull TextView tvShopScore) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.timeText = timeText;
        this.photoGrid = photoGrid;
        this.replyText = replyText;
        this.headerBinding = headerBinding;
        this.tagText = tagText;
        this.cardContainer = cardContainer;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.ratingBar = ratingBar;
        this.group = group;
        this.extraText = extraText;
        this.header = header;
        this.imageLayout = imageLayout;
        this.ivShopImage = ivShopImage;
        this.shopLayout = shopLayout;
        this.shopRatingBar = shopRatingBar;
        this.shopScoreGroup = shopScoreGroup;
        this.tvComment = tvComment;
        this.tvExtend = tvExtend;
        this.tvFrom = tvFrom;
        this.tvShopDescribe = tvShopDescribe;
        this.tvShopName = tvShopName;
        this.tvShopScore = tvShopScore;
    }

    /**
     * Returns the root passed to bind, not any of the child views held in the public fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child of rootView by id in a fixed order and returns a new binding
     * holding them. Each findViewById result is assigned to a typed local, so a view of the wrong
     * class under an expected id fails with ClassCastException at that lookup rather than with the
     * missing-id error. The root itself must be a ConstraintLayout, or the cast in the final
     * return throws ClassCastException.
     */
    @NonNull
    public static ItemToShopReviewUserListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails and control leaves the block, id
        // still holds the view id that was missing.
        int id;
        // Every break missingId jumps past the return to the error code below; reaching the return
        // means all lookups succeeded. Example: if content_text through rating_bar are found but
        // group is not, id is R.id.group when the break runs, the exception names group, and the
        // later ids are never checked.
        missingId: {
            id = R.id.content_text;
            SeeMoreTextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.photo_grid;
            ImageNineBlockLayout photoGrid = rootView.findViewById(id);
            if (photoGrid == null) {
                break missingId;
            }

            id = R.id.reply_text;
            EmptyGoneTextView replyText = rootView.findViewById(id);
            if (replyText == null) {
                break missingId;
            }

            // header_binding is fetched as a plain View, and its null check runs before
            // LayoutToShopReviewHeaderBinding.bind is handed that view to bind the header layout's
            // own children.
            id = R.id.header_binding;
            View header_binding = rootView.findViewById(id);
            if (header_binding == null) {
                break missingId;
            }
            LayoutToShopReviewHeaderBinding headerBinding = LayoutToShopReviewHeaderBinding.bind(header_binding);

            id = R.id.tag_text;
            EmptyGoneTextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.card_container;
            CardView cardContainer = rootView.findViewById(id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            RoundImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            // card_view has to exist for bind to succeed, just like every other id in this block.
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            AndRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.extra_text;
            EmptyGoneTextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            // Same pattern as header_binding, but this view is bound into a separate
            // LayoutToShopReviewHeaderBinding that ends up in the header field.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            LayoutToShopReviewHeaderBinding binding_header = LayoutToShopReviewHeaderBinding.bind(header);

            id = R.id.image_layout;
            ImageNineBlockLayout imageLayout = rootView.findViewById(id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.iv_shop_image;
            ImageView ivShopImage = rootView.findViewById(id);
            if (ivShopImage == null) {
                break missingId;
            }

            id = R.id.shop_layout;
            LinearLayout shopLayout = rootView.findViewById(id);
            if (shopLayout == null) {
                break missingId;
            }

            id = R.id.shop_rating_bar;
            AndRatingBar shopRatingBar = rootView.findViewById(id);
            if (shopRatingBar == null) {
                break missingId;
            }

            id = R.id.shop_score_group;
            LinearLayout shopScoreGroup = rootView.findViewById(id);
            if (shopScoreGroup == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_extend;
            TextView tvExtend = rootView.findViewById(id);
            if (tvExtend == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = rootView.findViewById(id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_shop_describe;
            TextView tvShopDescribe = rootView.findViewById(id);
            if (tvShopDescribe == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_shop_score;
            TextView tvShopScore = rootView.findViewById(id);
            if (tvShopScore == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, because several
            // neighbours share a type, such as the many TextViews and the two header bindings, and
            // a swap would still compile.
            return new ItemToShopReviewUserListBinding((ConstraintLayout) rootView, contentText,
                    timeText, photoGrid, replyText, headerBinding, tagText, cardContainer,
                    avatarImage, cardView, nicknameText, ratingBar, group, extraText, binding_header,
                    imageLayout, ivShopImage, shopLayout, shopRatingBar, shopScoreGroup, tvComment,
                    tvExtend, tvFrom, tvShopDescribe, tvShopName, tvShopScore);
        }
        // Turns the numeric id left by the failed lookup into its resource name, so the message
        // names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with that resource name, and the exception leaves
        // bind without returning a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
