/*
 * Gives typed access to the views of a goods detail layout under a LinearLayout root. inflate
 * builds the view tree and passes it to bind, which looks up each required child by id, stops at
 * the first one that is absent and throws an exception naming it, and otherwise hands all the
 * found views to the private constructor. Callers then read the public final fields and getRoot;
 * none of them can change after bind returns.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutToShopGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView ratingText;

  private LayoutToShopGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout root, @NonNull LinearLayout categoryLayout,
      @NonNull LinearLayout extraLayout, @NonNull LinearLayout infoLayout,
      @NonNull RecyclerView goodsList, @NonNull RecyclerView recommendList,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull TextView salesText, @NonNull TextView stockText,
      @NonNull TextView descText, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.priceLayout = priceLayout;
    this.categoryLayout = categoryLayout;
    this.infoLayout = infoLayout;
    this.goodsList = goodsList;
    this.recommendList = recommendList;
    this.tagFlowLayout = tagFlowLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.salesText = salesText;
    this.stockText = stockText;
    this.descText = descText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so the inflater only uses parent to build layout params,
   * and then adds the view itself when asked; a true flag therefore needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static LayoutToShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_to_shop_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree right away, so a layout that lacks any required id throws here
    // instead of failing later when a field is used.
    return bind(root);
  }

  /**
   * Checks fourteen ids in a fixed order inside the labelled block. Each step records its id
   * before calling findViewById, so a break leaves id holding exactly the view that was not found.
   * findViewById searches rootView and its descendants, and the generic result is cast to the
   * declared type, so a view of the wrong class under a matching id throws ClassCastException
   * instead of breaking out.
   */
  @NonNull
  public static LayoutToShopGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goods_layout;
      LinearLayout goodsLayout = rootView.findViewById(R.id.goods_layout);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(R.id.price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      // This cast makes a root that is not a LinearLayout throw ClassCastException after
      // goods_layout and price_layout have been found, but before the remaining ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.category_layout;
      LinearLayout categoryLayout = rootView.findViewById(R.id.category_layout);
      if (categoryLayout == null) {
        break missingId;
      }

      // extra_layout is required like the others; if it is absent, bind throws just as it does for
      // any other id.
      id = R.id.extra_layout;
      LinearLayout extraLayout = rootView.findViewById(R.id.extra_layout);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.goods_list;
      RecyclerView goodsList = rootView.findViewById(R.id.goods_list);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(R.id.recommend_list);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(R.id.tagFlowLayout);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(R.id.price_text);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sales_text;
      TextView salesText = rootView.findViewById(R.id.sales_text);
      if (salesText == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView stockText = rootView.findViewById(R.id.stock_text);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(R.id.desc_text);
      if (descText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = rootView.findViewById(R.id.rating_text);
      if (ratingText == null) {
        break missingId;
      }

      return new LayoutToShopGoodsDetailBinding((LinearLayout) rootView, goodsLayout, priceLayout,
          root, categoryLayout, extraLayout, infoLayout, goodsList, recommendList, tagFlowLayout,
          titleText, priceText, salesText, stockText, descText, ratingText);
    }
    // Reached only through a break. getResourceName turns the recorded id into its full resource
    // name, so if price_layout is the first absent view, the message ends with the app package
    // followed by :id/price_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
