/*
 * Gives typed, non-null access to the views of the activity_to_shop_shop_detail layout, whose root
 * must be a BaseLayout. Both inflate overloads end in bind, which searches the root for each
 * required ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When every lookup succeeds, bind passes the found views by
 * position to the private constructor, which fills the public fields that callers use. Several
 * widget types appear under two different IDs, such as nsvShop and scrollView, so each field is
 * tied to one specific ID rather than to a role.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import com.ralleria.customer.R;
import com.ralleria.feature.baseui.api.widget.BaseLayout;
import com.ralleria.toshop.widget.SeeMoreTextView;
import com.ralleria.toshop.widget.pulllayout.EasyPullLayout;

import easi.customer.statelayout.StateLayout;

import per.wsj.library.AndRatingBar;

public final class ActivityToShopShopDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to BaseLayout there; getRoot hands it back so callers can set it
   * as content or add it to a parent.
   */
  @NonNull
  private final BaseLayout rootView;

  /**
   * Found under R.id.ShopAppBarLayout and typed as a plain View, so widget-specific calls need a
   * cast by the caller.
   */
  @NonNull
  public final View ShopAppBarLayout;

  /**
   * Found under R.id.shop_header_image; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final ImageView shopHeaderImage;

  /**
   * A TextView found under R.id.bottomDivider.
   */
  @NonNull
  public final TextView bottomDivider;

  /**
   * Found under R.id.ivShopDetailShare; shareImage is a separate ImageView under R.id.share_image.
   */
  @NonNull
  public final ImageView ivShopDetailShare;

  /**
   * Found under R.id.iv_shop_detail_more.
   */
  @NonNull
  public final ImageView ivShopDetailMore;

  /**
   * One of several RecyclerViews here; this one comes from R.id.mCategoryRv, while categoryList
   * and ytvCategoryList come from their own IDs.
   */
  @NonNull
  public final RecyclerView mCategoryRv;

  /**
   * A LinearLayout found under R.id.mFeatureLayout.
   */
  @NonNull
  public final LinearLayout mFeatureLayout;

  /**
   * A FrameLayout found under R.id.m_feature_widget_group.
   */
  @NonNull
  public final FrameLayout mFeatureWidgetGroup;

  /**
   * Found under R.id.mShopAddressTv; tvShopAddress and addressText are separate views under other
   * IDs.
   */
  @NonNull
  public final EmptyGoneTextView mShopAddressTv;

  /**
   * A LinearLayout found under R.id.mShopDetailTagsLayout; tagLayout is a different one under
   * R.id.tag_layout.
   */
  @NonNull
  public final LinearLayout mShopDetailTagsLayout;

  /**
   * A RecyclerView found under R.id.mShopPhotoListRv; photoList comes from R.id.photo_list.
   */
  @NonNull
  public final RecyclerView mShopPhotoListRv;

  /**
   * An EmptyGoneTextView found under R.id.mShopReviewCountTv.
   */
  @NonNull
  public final EmptyGoneTextView mShopReviewCountTv;

  /**
   * An AndRatingBar found under R.id.mShopReviewStarBar; ratingBar is the one under
   * R.id.rating_bar.
   */
  @NonNull
  public final AndRatingBar mShopReviewStarBar;

  /**
   * A ConstraintLayout Group found under R.id.mShopScrollGroup; a Group applies its visibility to
   * the views it references rather than drawing anything itself.
   */
  @NonNull
  public final Group mShopScrollGroup;

  /**
   * Found under R.id.mShopTimeTv; openingHoursText and mTodayHoursTextView come from other IDs.
   */
  @NonNull
  public final EmptyGoneTextView mShopTimeTv;

  /**
   * An EmptyGoneTextView found under R.id.mShopTxTv.
   */
  @NonNull
  public final EmptyGoneTextView mShopTxTv;

  /**
   * Declared with its fully qualified class because it is a different class from the imported
   * EmptyGoneTextView of the same simple name; the view under R.id.mTodayHoursTextView must be of
   * this class.
   */
  @NonNull
  public final com.beltenix.cashier.ui.widget.EmptyGoneTextView mTodayHoursTextView;

  /**
   * A NestedScrollView found under R.id.nsvShop; scrollView is a second NestedScrollView under
   * R.id.scroll_view.
   */
  @NonNull
  public final NestedScrollView nsvShop;

  /**
   * An ImageView found under R.id.shopDetailFavoritesButton; favoriteImage comes from
   * R.id.favorite_image.
   */
  @NonNull
  public final ImageView shopDetailFavoritesButton;

  /**
   * An ImageView found under R.id.shopDetailPhoneButton; callImage comes from R.id.call_image.
   */
  @NonNull
  public final ImageView shopDetailPhoneButton;

  /**
   * A SeeMoreTextView found under R.id.shopExpandTextSeeMoreLayout; descriptionText is another
   * SeeMoreTextView under R.id.description_text.
   */
  @NonNull
  public final SeeMoreTextView shopExpandTextSeeMoreLayout;

  /**
   * Found under R.id.shopHeaderLabelTitle; titleText and nameText are plain TextViews under other
   * IDs.
   */
  @NonNull
  public final EmptyGoneTextView shopHeaderLabelTitle;

  /**
   * An EasyPullLayout found under R.id.shopListPullLayout; pullLayout is the one under
   * R.id.pull_layout.
   */
  @NonNull
  public final EasyPullLayout shopListPullLayout;

  /**
   * A RecyclerView found under R.id.shopPhotosTitleTv.
   */
  @NonNull
  public final RecyclerView shopPhotosTitleTv;

  /**
   * Found under R.id.tvShopAddress.
   */
  @NonNull
  public final EmptyGoneTextView tvShopAddress;

  /**
   * Found under R.id.tvShopDetailPrice; priceText is a plain TextView under R.id.price_text.
   */
  @NonNull
  public final EmptyGoneTextView tvShopDetailPrice;

  /**
   * Found under R.id.tvShopDetailPriceDes.
   */
  @NonNull
  public final EmptyGoneTextView tvShopDetailPriceDes;

  /**
   * Found under R.id.tvShopDistance; distanceText comes from R.id.distance_text.
   */
  @NonNull
  public final EmptyGoneTextView tvShopDistance;

  /**
   * A RecyclerView found under R.id.your_rv_id; the field keeps the ID's underscores as written.
   */
  @NonNull
  public final RecyclerView your_rv_id;

  /**
   * Found under R.id.yourTextViewId1.
   */
  @NonNull
  public final EmptyGoneTextView yourTextViewId1;

  /**
   * A StateLayout found under R.id.yourWidget2; stateLayout is a second StateLayout under
   * R.id.state_layout.
   */
  @NonNull
  public final StateLayout yourWidget2;

  /**
   * A FrameLayout found under R.id.yourWidget3.
   */
  @NonNull
  public final FrameLayout yourWidget3;

  /**
   * Found under R.id.ytvCartIcon; cartImage comes from R.id.cart_image.
   */
  @NonNull
  public final ImageView ytvCartIcon;

  /**
   * A RecyclerView found under R.id.ytvCategoryList.
   */
  @NonNull
  public final RecyclerView ytvCategoryList;

  /**
   * A LinearLayout found under R.id.ytvShopCategoryHeader.
   */
  @NonNull
  public final LinearLayout ytvShopCategoryHeader;

  /**
   * A FrameLayout found under R.id.ytv_shop_detail_loading_layout; loadingLayout is a LinearLayout
   * under R.id.loading_layout.
   */
  @NonNull
  public final FrameLayout ytvShopDetailLoadingLayout;

  /**
   * Typed as a plain View, found under R.id.bottom_view.
   */
  @NonNull
  public final View bottomView;

  /**
   * This field and those below come from snake_case IDs whose camel-case form is the field name,
   * for example R.id.address_text for addressText.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final RecyclerView categoryList;

  /**
   * A LinearLayout found under R.id.container_layout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Found under R.id.content_group as a LinearLayout, unlike the ConstraintLayout Group held in
   * mShopScrollGroup.
   */
  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView couponHintText;

  /**
   * A RecyclerView found under R.id.coupon_list.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final SeeMoreTextView descriptionText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * A RecyclerView found under R.id.menu_list.
   */
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView minOrderText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView openingHoursText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView photoList;

  /**
   * A LinearLayout found under R.id.placeholder_view.
   */
  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final EasyPullLayout pullLayout;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  /**
   * A RecyclerView found under R.id.review_list.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A LinearLayout found under R.id.tab_layout.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Called at the end of bind once every lookup has succeeded, so every argument is non-null. Many
   * parameters share a type, so the order in that call must match this list exactly; swapping two
   * same-typed views still compiles but fills a field with the wrong widget.
   */
  private ActivityToShopShopDetailBinding(@NonNull BaseLayout rootView, @NonNull View ShopAppBarLayout,
      @NonNull EmptyGoneTextView YTVShopDelivered, @NonNull Guideline guideline,
      @NonNull ImageView ivShopTabDrop, @NonNull TextView topTitleTv,
      @NonNull ImageView shopHeaderImage, @NonNull TextView bottomDivider,
      @NonNull ImageView ivShopDetailShare, @NonNull ImageView ivShopDetailMore,
      @NonNull RecyclerView mCategoryRv,
      @NonNull LinearLayout mFeatureLayout, @NonNull FrameLayout mFeatureWidgetGroup,
      @NonNull TextView mFooterTv, @NonNull ConstraintLayout mHeaderContentLayout,
      @NonNull LinearLayout mHeaderTagsLayout, @NonNull EmptyGoneTextView mShopAddressTv,
      @NonNull LinearLayout mShopDetailTagsLayout, @NonNull RecyclerView mShopPhotoListRv,
      @NonNull EmptyGoneTextView mShopReviewCountTv, @NonNull EmptyGoneTextView mShopReviewShowText,
      @NonNull AndRatingBar mShopReviewStarBar, @NonNull Group mShopScrollGroup,
      @NonNull EmptyGoneTextView mShopTimeTv, @NonNull EmptyGoneTextView mShopTxTv,
      @NonNull com.beltenix.cashier.ui.widget.EmptyGoneTextView mTodayHoursTextView,
      @NonNull Space mTopHolderSpace, @NonNull NestedScrollView nsvShop,
      @NonNull ImageView shopDetailFavoritesButton, @NonNull ImageView shopDetailPhoneButton,
      @NonNull SeeMoreTextView shopExpandTextSeeMoreLayout,
      @NonNull EmptyGoneTextView shopHeaderLabelTitle, @NonNull EasyPullLayout shopListPullLayout,
      @NonNull TextView shopPhotosTitle, @NonNull RecyclerView shopPhotosTitleTv,
      @NonNull RecyclerView shopPreviewRecyclerView, @NonNull EmptyGoneTextView tvShopAddress,
      @NonNull EmptyGoneTextView tvShopDetailPrice,
      @NonNull EmptyGoneTextView tvShopDetailPriceDes,
      @NonNull EmptyGoneTextView tvShopDistance, @NonNull LinearLayout vStoreTabShopFooterLayout,
      @NonNull RecyclerView your_rv_id, @NonNull EmptyGoneTextView yourTextViewId1,
      @NonNull EmptyGoneTextView yourTextViewId3, @NonNull StateLayout yourWidget2,
      @NonNull FrameLayout yourWidget3, @NonNull ImageView ytvCartIcon,
      @NonNull RecyclerView ytvCategoryList, @NonNull LinearLayout ytvShopCategoryHeader,
      @NonNull FrameLayout ytvShopDetailLoadingLayout, @NonNull TextView footerTextView,
      @NonNull View bottomView, @NonNull TextView addressText, @NonNull TextView announcementText,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView callImage, @NonNull ImageView cartImage,
      @NonNull RecyclerView categoryList, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout contentGroup, @NonNull TextView couponHintText,
      @NonNull RecyclerView couponList, @NonNull ImageView coverImage,
      @NonNull TextView deliveryFeeText, @NonNull SeeMoreTextView descriptionText,
      @NonNull TextView distanceText, @NonNull ImageView favoriteImage,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView logoImage, @NonNull RecyclerView menuList, @NonNull TextView minOrderText,
      @NonNull TextView nameText, @NonNull TextView openingHoursText, @NonNull TextView phoneText,
      @NonNull RecyclerView photoList, @NonNull LinearLayout placeholderView,
      @NonNull TextView priceText, @NonNull EasyPullLayout pullLayout,
      @NonNull AndRatingBar ratingBar, @NonNull TextView ratingText,
      @NonNull RecyclerView reviewList, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareImage, @NonNull StateLayout stateLayout,
      @NonNull LinearLayout tabLayout, @NonNull LinearLayout tagLayout, @NonNull TextView titleText) {
    // Each final field must be assigned here, so a field added to the class needs a parameter, an
    // assignment and a matching argument in bind, or the class fails to compile.
    this.rootView = rootView;
    this.ShopAppBarLayout = ShopAppBarLayout;
    this.shopHeaderImage = shopHeaderImage;
    this.bottomDivider = bottomDivider;
    this.ivShopDetailShare = ivShopDetailShare;
    this.ivShopDetailMore = ivShopDetailMore;
    this.mCategoryRv = mCategoryRv;
    this.mFeatureLayout = mFeatureLayout;
    this.mFeatureWidgetGroup = mFeatureWidgetGroup;
    this.mShopAddressTv = mShopAddressTv;
    this.mShopDetailTagsLayout = mShopDetailTagsLayout;
    this.mShopPhotoListRv = mShopPhotoListRv;
    this.mShopReviewCountTv = mShopReviewCountTv;
    this.mShopReviewStarBar = mShopReviewStarBar;
    this.mShopScrollGroup = mShopScrollGroup;
    this.mShopTimeTv = mShopTimeTv;
    this.mShopTxTv = mShopTxTv;
    this.mTodayHoursTextView = mTodayHoursTextView;
    this.nsvShop = nsvShop;
    this.shopDetailFavoritesButton = shopDetailFavoritesButton;
    this.shopDetailPhoneButton = shopDetailPhoneButton;
    this.shopExpandTextSeeMoreLayout = shopExpandTextSeeMoreLayout;
    this.shopHeaderLabelTitle = shopHeaderLabelTitle;
    this.shopListPullLayout = shopListPullLayout;
    this.shopPhotosTitleTv = shopPhotosTitleTv;
    this.tvShopAddress = tvShopAddress;
    this.tvShopDetailPrice = tvShopDetailPrice;
    this.tvShopDetailPriceDes = tvShopDetailPriceDes;
    this.tvShopDistance = tvShopDistance;
    this.your_rv_id = your_rv_id;
    this.yourTextViewId1 = yourTextViewId1;
    this.yourWidget2 = yourWidget2;
    this.yourWidget3 = yourWidget3;
    this.ytvCartIcon = ytvCartIcon;
    this.ytvCategoryList = ytvCategoryList;
    this.ytvShopCategoryHeader = ytvShopCategoryHeader;
    this.ytvShopDetailLoadingLayout = ytvShopDetailLoadingLayout;
    this.bottomView = bottomView;
    this.addressText = addressText;
    this.announcementText = announcementText;
    this.bottomLayout = bottomLayout;
    this.callImage = callImage;
    this.cartImage = cartImage;
    this.categoryList = categoryList;
    this.containerLayout = containerLayout;
    this.contentGroup = contentGroup;
    this.couponHintText = couponHintText;
    this.couponList = couponList;
    this.coverImage = coverImage;
    this.deliveryFeeText = deliveryFeeText;
    this.descriptionText = descriptionText;
    this.distanceText = distanceText;
    this.favoriteImage = favoriteImage;
    this.infoLayout = infoLayout;
    this.loadingLayout = loadingLayout;
    this.logoImage = logoImage;
    this.menuList = menuList;
    this.minOrderText = minOrderText;
    this.nameText = nameText;
    this.openingHoursText = openingHoursText;
    this.phoneText = phoneText;
    this.photoList = photoList;
    this.placeholderView = placeholderView;
    this.priceText = priceText;
    this.pullLayout = pullLayout;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.reviewList = reviewList;
    this.scrollView = scrollView;
    this.shareImage = shareImage;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  /**
   * Satisfies ViewBinding with a BaseLayout return type, so callers get the subtype without
   * casting.
   */
  @Override
  @NonNull
  public BaseLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a view tree inflated from activity_to_shop_shop_detail, or one with the same IDs and
   * types. findViewById searches rootView and its descendants, so the root itself can match an ID,
   * and if two views share an ID the first one reached is returned.
   */
  @NonNull
  public static ActivityToShopShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A break from any null check leaves this block before the return, so control falls to the
    // code after it with id holding the ID that failed.
    missingId: {
      id = R.id.ShopAppBarLayout;
      View ShopAppBarLayout = rootView.findViewById(id);
      if (ShopAppBarLayout == null) {
        break missingId;
      }

      // The typed local makes Java cast the result, so a view under this ID that is not an
      // EmptyGoneTextView throws ClassCastException here instead of reaching the missing-view
      // report.
      id = R.id.YTVShopDelivered;
      EmptyGoneTextView YTVShopDelivered = rootView.findViewById(id);
      if (YTVShopDelivered == null) {
        break missingId;
      }

      // Guideline comes from ConstraintLayout; the layout must still declare it with this ID or
      // binding fails.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivShopTabDrop;
      ImageView ivShopTabDrop = rootView.findViewById(id);
      if (ivShopTabDrop == null) {
        break missingId;
      }

      // IDs are taken as written in the layout, so R.id.top_title_tv maps to the local topTitleTv.
      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(id);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.shop_header_image;
      ImageView shopHeaderImage = rootView.findViewById(id);
      if (shopHeaderImage == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      TextView bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ivShopDetailShare;
      ImageView ivShopDetailShare = rootView.findViewById(id);
      if (ivShopDetailShare == null) {
        break missingId;
      }

      id = R.id.iv_shop_detail_more;
      ImageView ivShopDetailMore = rootView.findViewById(id);
      if (ivShopDetailMore == null) {
        break missingId;
      }

      id = R.id.mCategoryRv;
      RecyclerView mCategoryRv = rootView.findViewById(id);
      if (mCategoryRv == null) {
        break missingId;
      }

      id = R.id.mFeatureLayout;
      LinearLayout mFeatureLayout = rootView.findViewById(id);
      if (mFeatureLayout == null) {
        break missingId;
      }

      id = R.id.m_feature_widget_group;
      FrameLayout mFeatureWidgetGroup = rootView.findViewById(id);
      if (mFeatureWidgetGroup == null) {
        break missingId;
      }

      id = R.id.mFooterTv;
      TextView mFooterTv = rootView.findViewById(id);
      if (mFooterTv == null) {
        break missingId;
      }

      id = R.id.mHeaderContentLayout;
      ConstraintLayout mHeaderContentLayout = rootView.findViewById(id);
      if (mHeaderContentLayout == null) {
        break missingId;
      }

      id = R.id.mHeaderTagsLayout;
      LinearLayout mHeaderTagsLayout = rootView.findViewById(id);
      if (mHeaderTagsLayout == null) {
        break missingId;
      }

      id = R.id.mShopAddressTv;
      EmptyGoneTextView mShopAddressTv = rootView.findViewById(id);
      if (mShopAddressTv == null) {
        break missingId;
      }

      id = R.id.mShopDetailTagsLayout;
      LinearLayout mShopDetailTagsLayout = rootView.findViewById(id);
      if (mShopDetailTagsLayout == null) {
        break missingId;
      }

      id = R.id.mShopPhotoListRv;
      RecyclerView mShopPhotoListRv = rootView.findViewById(id);
      if (mShopPhotoListRv == null) {
        break missingId;
      }

      id = R.id.mShopReviewCountTv;
      EmptyGoneTextView mShopReviewCountTv = rootView.findViewById(id);
      if (mShopReviewCountTv == null) {
        break missingId;
      }

      id = R.id.mShopReviewShowText;
      EmptyGoneTextView mShopReviewShowText = rootView.findViewById(id);
      if (mShopReviewShowText == null) {
        break missingId;
      }

      id = R.id.mShopReviewStarBar;
      AndRatingBar mShopReviewStarBar = rootView.findViewById(id);
      if (mShopReviewStarBar == null) {
        break missingId;
      }

      // The view under this ID must be the ConstraintLayout Group class; any other view here fails
      // the cast.
      id = R.id.mShopScrollGroup;
      Group mShopScrollGroup = rootView.findViewById(id);
      if (mShopScrollGroup == null) {
        break missingId;
      }

      id = R.id.mShopTimeTv;
      EmptyGoneTextView mShopTimeTv = rootView.findViewById(id);
      if (mShopTimeTv == null) {
        break missingId;
      }

      id = R.id.mShopTxTv;
      EmptyGoneTextView mShopTxTv = rootView.findViewById(id);
      if (mShopTxTv == null) {
        break missingId;
      }

      // The qualified type is needed again, because the simple name EmptyGoneTextView refers to
      // the imported class.
      id = R.id.mTodayHoursTextView;
      com.beltenix.cashier.ui.widget.EmptyGoneTextView mTodayHoursTextView = rootView.findViewById(id);
      if (mTodayHoursTextView == null) {
        break missingId;
      }

      // Space here is the androidx.legacy class, not android.widget.Space; the view under this ID
      // must be that class for the cast to pass.
      id = R.id.mTopHolderSpace;
      Space mTopHolderSpace = rootView.findViewById(id);
      if (mTopHolderSpace == null) {
        break missingId;
      }

      id = R.id.nsvShop;
      NestedScrollView nsvShop = rootView.findViewById(id);
      if (nsvShop == null) {
        break missingId;
      }

      id = R.id.shopDetailFavoritesButton;
      ImageView shopDetailFavoritesButton = rootView.findViewById(id);
      if (shopDetailFavoritesButton == null) {
        break missingId;
      }

      id = R.id.shopDetailPhoneButton;
      ImageView shopDetailPhoneButton = rootView.findViewById(id);
      if (shopDetailPhoneButton == null) {
        break missingId;
      }

      id = R.id.shopExpandTextSeeMoreLayout;
      SeeMoreTextView shopExpandTextSeeMoreLayout = rootView.findViewById(id);
      if (shopExpandTextSeeMoreLayout == null) {
        break missingId;
      }

      id = R.id.shopHeaderLabelTitle;
      EmptyGoneTextView shopHeaderLabelTitle = rootView.findViewById(id);
      if (shopHeaderLabelTitle == null) {
        break missingId;
      }

      id = R.id.shopListPullLayout;
      EasyPullLayout shopListPullLayout = rootView.findViewById(id);
      if (shopListPullLayout == null) {
        break missingId;
      }

      id = R.id.shopPhotosTitle;
      TextView shopPhotosTitle = rootView.findViewById(id);
      if (shopPhotosTitle == null) {
        break missingId;
      }

      id = R.id.shopPhotosTitleTv;
      RecyclerView shopPhotosTitleTv = rootView.findViewById(id);
      if (shopPhotosTitleTv == null) {
        break missingId;
      }

      id = R.id.shopPreviewRecyclerView;
      RecyclerView shopPreviewRecyclerView = rootView.findViewById(id);
      if (shopPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      EmptyGoneTextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tvShopDetailPrice;
      EmptyGoneTextView tvShopDetailPrice = rootView.findViewById(id);
      if (tvShopDetailPrice == null) {
        break missingId;
      }

      id = R.id.tvShopDetailPriceDes;
      EmptyGoneTextView tvShopDetailPriceDes = rootView.findViewById(id);
      if (tvShopDetailPriceDes == null) {
        break missingId;
      }

      id = R.id.tvShopDistance;
      EmptyGoneTextView tvShopDistance = rootView.findViewById(id);
      if (tvShopDistance == null) {
        break missingId;
      }

      id = R.id.v_store_tab_shop_footer_layout;
      LinearLayout vStoreTabShopFooterLayout = rootView.findViewById(id);
      if (vStoreTabShopFooterLayout == null) {
        break missingId;
      }

      id = R.id.your_rv_id;
      RecyclerView your_rv_id = rootView.findViewById(id);
      if (your_rv_id == null) {
        break missingId;
      }

      id = R.id.yourTextViewId1;
      EmptyGoneTextView yourTextViewId1 = rootView.findViewById(id);
      if (yourTextViewId1 == null) {
        break missingId;
      }

      id = R.id.yourTextViewId3;
      EmptyGoneTextView yourTextViewId3 = rootView.findViewById(id);
      if (yourTextViewId3 == null) {
        break missingId;
      }

      id = R.id.yourWidget2;
      StateLayout yourWidget2 = rootView.findViewById(id);
      if (yourWidget2 == null) {
        break missingId;
      }

      id = R.id.yourWidget3;
      FrameLayout yourWidget3 = rootView.findViewById(id);
      if (yourWidget3 == null) {
        break missingId;
      }

      id = R.id.ytvCartIcon;
      ImageView ytvCartIcon = rootView.findViewById(id);
      if (ytvCartIcon == null) {
        break missingId;
      }

      id = R.id.ytvCategoryList;
      RecyclerView ytvCategoryList = rootView.findViewById(id);
      if (ytvCategoryList == null) {
        break missingId;
      }

      id = R.id.ytvShopCategoryHeader;
      LinearLayout ytvShopCategoryHeader = rootView.findViewById(id);
      if (ytvShopCategoryHeader == null) {
        break missingId;
      }

      id = R.id.ytv_shop_detail_loading_layout;
      FrameLayout ytvShopDetailLoadingLayout = rootView.findViewById(id);
      if (ytvShopDetailLoadingLayout == null) {
        break missingId;
      }

      // Lookups switch to snake_case IDs from here on; the order of checks only decides which
      // missing ID is reported first, not what gets bound.
      id = R.id.footer_text_view;
      TextView footerTextView = rootView.findViewById(id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.announcement_text;
      TextView announcementText = rootView.findViewById(id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.call_image;
      ImageView callImage = rootView.findViewById(id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = rootView.findViewById(id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.coupon_hint_text;
      TextView couponHintText = rootView.findViewById(id);
      if (couponHintText == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      RecyclerView couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.delivery_fee_text;
      TextView deliveryFeeText = rootView.findViewById(id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.description_text;
      SeeMoreTextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.min_order_text;
      TextView minOrderText = rootView.findViewById(id);
      if (minOrderText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.opening_hours_text;
      TextView openingHoursText = rootView.findViewById(id);
      if (openingHoursText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      LinearLayout placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.pull_layout;
      EasyPullLayout pullLayout = rootView.findViewById(id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.review_list;
      RecyclerView reviewList = rootView.findViewById(id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when no check broke out. The cast needs the root itself to be a BaseLayout;
      // any other root type throws ClassCastException even though all children were found.
      return new ActivityToShopShopDetailBinding((BaseLayout) rootView, ShopAppBarLayout,
          YTVShopDelivered, guideline, ivShopTabDrop, topTitleTv,
          shopHeaderImage, bottomDivider, ivShopDetailShare, ivShopDetailMore, mCategoryRv,
          mFeatureLayout, mFeatureWidgetGroup, mFooterTv, mHeaderContentLayout, mHeaderTagsLayout,
          mShopAddressTv, mShopDetailTagsLayout, mShopPhotoListRv, mShopReviewCountTv,
          mShopReviewShowText, mShopReviewStarBar, mShopScrollGroup, mShopTimeTv, mShopTxTv,
          mTodayHoursTextView, mTopHolderSpace, nsvShop, shopDetailFavoritesButton,
          shopDetailPhoneButton, shopExpandTextSeeMoreLayout, shopHeaderLabelTitle,
          shopListPullLayout, shopPhotosTitle, shopPhotosTitleTv, shopPreviewRecyclerView,
          tvShopAddress, tvShopDetailPrice, tvShopDetailPriceDes, tvShopDistance,
          vStoreTabShopFooterLayout, your_rv_id, yourTextViewId1, yourTextViewId3, yourWidget2,
          yourWidget3, ytvCartIcon, ytvCategoryList, ytvShopCategoryHeader,
          ytvShopDetailLoadingLayout, footerTextView, bottomView, addressText, announcementText,
          bottomLayout, callImage, cartImage, categoryList, containerLayout, contentGroup,
          couponHintText, couponList, coverImage, deliveryFeeText, descriptionText, distanceText,
          favoriteImage, infoLayout, loadingLayout, logoImage, menuList, minOrderText, nameText,
          openingHoursText, phoneText, photoList, placeholderView, priceText, pullLayout, ratingBar,
          ratingText, reviewList, scrollView, shareImage, stateLayout, tabLayout, tagLayout,
          titleText);
    }
    // Worked case: if the first two lookups succeed and R.id.guideline is absent, the third check
    // breaks out with id set to R.id.guideline, and getResourceName returns its full name in
    // package:id/guideline form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no parent to
   * build LayoutParams from and are dropped.
   */
  @NonNull
  public static ActivityToShopShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToShopShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent only supplies matching
    // LayoutParams for the new root; adding the view is left to the check below.
    View root = inflater.inflate(R.layout.activity_to_shop_shop_detail, parent, false);
    // When asked, the root is added after inflation as the parent's last child, and bind then runs
    // on the attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
