/*
 * Recycler adapter for the favourite-shops list. It shows two shop-row types and a trailing "view
 * all" row. Rows of type 0 and 1 are filled by a ShopItemBinder, through the English or the
 * default detail method according to isEn. Type 1 also shows the not-open label. The binder needs
 * a Context, so it is created from the parent the first time a holder is made. showAway records
 * that a view-more row has been bound. endPos and the listener are only stored here for callers.
 */
package com.ralleria.customer.ui.me.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.FavShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.ui.homev2.ShopItemBinder;
import com.ralleria.customer.utils.ColorUtils;

public class CollectionAdapterV2 extends BaseMultiItemQuickAdapter<FavShopV2, BaseViewHolder> {

  private boolean isEn;
  private int endPos = 0;
  private boolean showAway = false;

  private ShopItemBinder bindHelper;
  public ItemOptionListener itemOptionListener;

  public CollectionAdapterV2(boolean isEn) {
    // Passing null as the data gives the base adapter no initial items; rows are supplied later.
    super(null);
    this.isEn = isEn;
    // Types 0 and 1 get the same layout, picked by language, and differ only in convert. Type 2 is
    // the view-more row.
    addItemType(0, isEn ? R.layout.shop_item_layout_v2_en : R.layout.shop_item_layout_v2);
    addItemType(1, !isEn ? R.layout.shop_item_layout_v2 : R.layout.shop_item_layout_v2_en);
    addItemType(2, R.layout.item_away);
  }

  private void bindDataV2(BaseViewHolder holder, FavShopV2 item) {
    if (isEn) {
      bindHelper.bindShopDetailEn(holder, item);
    } else {
      bindHelper.bindShopDetail(holder, item);
    }
  }

  /**
   * Joins the delivery labels with two spaces and appends the original fee, shrunk, struck through
   * and tinted. For example, labels ["Free"] and original text "$5" give "Free $5", with spans
   * over 5..7, which is just "$5". An empty original text returns the plain joined string without
   * spans.
   */
  private CharSequence getSpanDelivery(ShopV2 shop) {
    String deliveryText = TextUtils.join("  ", shop.getDelivery());
    if (TextUtils.isEmpty(shop.delivery_fee_org_text)) {
      return deliveryText;
    }

    SpannableString result = new SpannableString(deliveryText + " " + shop.delivery_fee_org_text);

    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.9f);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.parseColor("#FFBBBBBB"));


    // The start offset skips the joining space, so only the original-fee text is styled.
    result.setSpan(relativeSizeSpan, deliveryText.length() + 1, result.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    result.setSpan(strikethroughSpan, deliveryText.length() + 1, result.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    result.setSpan(foregroundColorSpan, deliveryText.length() + 1, result.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    return result;
  }

  public int getEndPos() {
    return endPos;
  }

  public boolean isShowAway() {
    return showAway;
  }

  public void setEndPos(int endPos) {
    this.endPos = endPos;
  }

  public void setItemOptionListener(ItemOptionListener itemOptionListener) {
    this.itemOptionListener = itemOptionListener;
  }

  public void setShowAway(boolean showAway) {
    this.showAway = showAway;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FavShopV2 item) {
    switch (helper.getItemViewType()) {
      case 0:
      {
        bindDataV2(helper, item);

        // BaseViewHolder.setGone treats its flag as "visible", so false hides the not-open label
        // on open shops.
        helper.setGone(R.id.tv_not_open,false);
        break;
      }
      case 2:
      {
        // showAway is set once a view-more row is bound, and nothing in this class resets it.
        showAway = true;
        helper.setText(R.id.tv_view_more, R.string.all_of_collection);
        break;
      }
      case 1:
      {
        bindDataV2(helper, item);
        helper.setGone(R.id.tv_not_open,true);
        break;
      }
      default:
        break;
    }
  }

  @NonNull @Override public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Holders are created before any convert runs, so bindDataV2 finds the binder already set. The
    // first parent's context is reused for all later rows.
    if(bindHelper==null )
      bindHelper = new ShopItemBinder(parent.getContext());

    return super.onCreateViewHolder(parent, viewType);
  }

  public interface ItemOptionListener {

  }

}
