/*
 * Gives typed access to the views of a review header layout rooted in a ConstraintLayout. bind
 * takes a view tree that has already been inflated, looks up sixteen required children by id in a
 * fixed order, and throws a NullPointerException naming the first one that is absent. When every
 * child is found, it casts the root and passes everything to the private constructor. Callers then
 * read the public final fields, which stay fixed.
 */
package com.ralleria.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.beltenix.cashier.ui.widget.EmptyGoneTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import per.wsj.library.AndRatingBar;

public final class LayoutToShopReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EmptyGoneTextView nameText;

  @NonNull
  public final EmptyGoneTextView timeText;

  @NonNull
  public final AndRatingBar ratingBar;

  /**
   * These three fields use the fully qualified au.com.ralleria EmptyGoneTextView because the
   * simple name already refers to the imported com.beltenix class. The two are distinct types, so
   * the layout must place the matching class under each id.
   */
  @NonNull
  public final au.com.ralleria.component.design.widget.EmptyGoneTextView shopNameText;

  @NonNull
  public final au.com.ralleria.component.design.widget.EmptyGoneTextView contentText;

  @NonNull
  public final au.com.ralleria.component.design.widget.EmptyGoneTextView tagText;

  @NonNull
  public final EmptyGoneTextView replyText;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvQualityTag;

  /**
   * Called only from bind, with views that have each passed their null check.
   */
  private LayoutToShopReviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull EmptyGoneTextView nameText,
      @NonNull EmptyGoneTextView timeText, @NonNull AndRatingBar ratingBar,
      @NonNull Group recommendGroup,
      @NonNull au.com.ralleria.component.design.widget.EmptyGoneTextView shopNameText,
      @NonNull au.com.ralleria.component.design.widget.EmptyGoneTextView contentText,
      @NonNull au.com.ralleria.component.design.widget.EmptyGoneTextView tagText,
      @NonNull EmptyGoneTextView replyText, @NonNull ImageView ivAvatar, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvRatingScore, @NonNull TextView tvPrice,
      @NonNull TextView tvScoreDesc, @NonNull TextView tvQualityTag) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.ratingBar = ratingBar;
    this.shopNameText = shopNameText;
    this.contentText = contentText;
    this.tagText = tagText;
    this.replyText = replyText;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvRatingScore = tvRatingScore;
    this.tvPrice = tvPrice;
    this.tvScoreDesc = tvScoreDesc;
    this.tvQualityTag = tvQualityTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id before calling findViewById, so when a lookup returns null and breaks
   * out of missingId, id names that view. The order decides only which missing view gets reported:
   * if both tv_name and tv_price are absent, the message names tv_name, because it is checked
   * first.
   */
  @NonNull
  public static LayoutToShopReviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = rootView.findViewById(R.id.avatar_image);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      EmptyGoneTextView nameText = rootView.findViewById(R.id.name_text);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      EmptyGoneTextView timeText = rootView.findViewById(R.id.time_text);
      if (timeText == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      id = R.id.rating_bar;
      AndRatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      // The Group must be present like every other view, even though it is a ConstraintLayout
      // helper rather than a visible widget.
      id = R.id.recommendGroup;
      Group recommendGroup = rootView.findViewById(R.id.recommendGroup);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.shop_name_text;
      au.com.ralleria.component.design.widget.EmptyGoneTextView shopNameText =
          rootView.findViewById(R.id.shop_name_text);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.content_text;
      au.com.ralleria.component.design.widget.EmptyGoneTextView contentText =
          rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      au.com.ralleria.component.design.widget.EmptyGoneTextView tagText =
          rootView.findViewById(R.id.tag_text);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.reply_text;
      EmptyGoneTextView replyText = rootView.findViewById(R.id.reply_text);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TextView tvRatingScore = rootView.findViewById(R.id.tv_rating_score);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = rootView.findViewById(R.id.tv_score_desc);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_quality_tag;
      TextView tvQualityTag = rootView.findViewById(R.id.tv_quality_tag);
      if (tvQualityTag == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a tree that has every id but a
      // root other than a ConstraintLayout throws ClassCastException, not the missing-view
      // exception.
      return new LayoutToShopReviewHeaderBinding((ConstraintLayout) rootView, avatarImage, nameText,
          timeText, ratingBar, recommendGroup, shopNameText, contentText, tagText, replyText,
          ivAvatar, tvName, tvTime, tvRatingScore, tvPrice, tvScoreDesc, tvQualityTag);
    }
    // Reached only through a break. The view's Resources turn the id into its full name, in the
    // form package:id/entry, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
