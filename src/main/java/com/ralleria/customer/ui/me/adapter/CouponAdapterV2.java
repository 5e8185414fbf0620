/*
 * Recycler adapter for coupon lists. Each Coupon carries its own item type, which picks the layout
 * and the bind method. Normal rows show the discount, the title with VIP styling, the rules and a
 * use button. Coupons that can't be used are greyed out and show their reasons. The coupon whose
 * id equals last gets an overlay and the unit marker. The unable-by-date row holds a nested
 * CouponAdapterV2 that is filled only while unableByDateOpen is true, and it shows
 * unableByDateCount in its header. type == 1 switches to a mode with no use button, a clickable
 * rule text of up to ten lines and a shown empty-state rule.
 */
package com.ralleria.customer.ui.me.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.Coupon;

import java.util.Iterator;
import java.util.List;

public class CouponAdapterV2 extends BaseMultiItemQuickAdapter<Coupon, BaseViewHolder> {

  /**
   * type selects the display mode described above; last is the id of the coupon to highlight.
   */
  private int type;
  private int last;
  /**
   * Count shown in the unable-by-date header; callers set it, and it is not derived from the list.
   */
  public int unableByDateCount = 0;

  public boolean unableByDateOpen = false;

  private Context context;

  /**
   * Item-type values that the Coupon models report from getItemType; each one maps to a layout in
   * the constructor.
   */
  class ItemView {
    public static final int TITLE = 10;
    public static final int NORMAL = 11;
    public static final int EMPTY = 12;
    public static final int EMPTY_ERROR = 13;
    public static final int UNABLE_BY_DATE = 14;
    public static final int UNABLE_BY_DATE_COUPON = 15;
    public static final int BOUND_COUPON = 16;
  }

  public CouponAdapterV2(@Nullable List<Coupon> data, int type, int last, Context context) {
    super(data);
    this.type = type;
    this.last = last;
    this.context = context;
    addItemType(ItemView.TITLE, R.layout.item_coupon_title);
    addItemType(ItemView.NORMAL, R.layout.item_coupon);
    addItemType(ItemView.EMPTY, R.layout.empty_deal_layout_v2);
    addItemType(ItemView.EMPTY_ERROR, R.layout.empty_deal_coupon_detail);
    addItemType(ItemView.UNABLE_BY_DATE, R.layout.item_unable_coupon);
    addItemType(ItemView.UNABLE_BY_DATE_COUPON, R.layout.item_coupon_unable_all);
    // BOUND_COUPON reuses the unable-coupon layout, so the two bind methods must each set tv_bonus
    // visibility themselves.
    addItemType(ItemView.BOUND_COUPON, R.layout.item_coupon_unable_all);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, Coupon item) {
    // The switch uses the model's type, not the holder's; both agree because the base adapter
    // builds holders from the same value.
    switch (item.getItemType()) {
      case ItemView.TITLE:
        bindNormal(helper, item);
        break;
      case ItemView.NORMAL:
        bindBase(helper, item);
        break;
      case ItemView.EMPTY:
        // The empty-state rule text is hidden outside mode 1.
        if (type != 1) {
          helper.setGone(R.id.tv_empty_rule, false);
        }
        break;
      case ItemView.EMPTY_ERROR:
        break;
      case ItemView.UNABLE_BY_DATE:
        bindUnableByDate(helper, item);
        break;
      case ItemView.UNABLE_BY_DATE_COUPON:
        bindUnableByDateCoupon(helper, item);
        break;
      case ItemView.BOUND_COUPON:
        bindBoundCoupon(helper, item);
        break;
      default:
        break;
    }
  }

  private void bindBase(BaseViewHolder helper, Coupon item) {
    // Discount type 1 formats only the number through R.string.off; any other type prefixes the
    // coupon's currency symbol and uses R.string.price_off.
    if (item.getDiscountType() == 1) {
      helper.setText(R.id.tv_discount, mContext.getString(R.string.off, "" + formatFloat(
              item.getDiscount())));
    } else {
      helper.setText(R.id.tv_discount,
              mContext.getString(R.string.price_off, item.currencySymbol + formatFloat(
                      item.getDiscount())));
    }

    if (TextUtils.isEmpty(item.getName())) {
      helper.setGone(R.id.title, false);
    } else {
      helper.setGone(R.id.title, true);
      helper.setText(R.id.title, item.getName());

      TextView title = helper.getView(R.id.title);
      BaseButton btn = helper.getView(R.id.btn);
      // Every styled property is set in both branches, because recycled holders keep whatever the
      // previous coupon left.
      if (item.getIs_vip_coupon() == 1) {
        helper.setBackgroundRes(R.id.con_layout, R.drawable.coupon_background_vip);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context.getDrawable(R.drawable.ic_coupon_vip_logo),
                null,
                null,
                null
        );
        btn.setBackgroundTintList(
                ColorStateList.valueOf(context.getColor(R.color.omai_red_main))
        );
        btn.setStrokeColorResource(R.color.omai_red_main);
        btn.setTextColor(
                ColorStateList.valueOf(context.getColor(R.color.omai_red_v2))
        );
        btn.setRippleColor(
                ColorStateList.valueOf(context.getColor(R.color.omai_red_coupon))
        );
      } else {
        helper.setBackgroundRes(R.id.con_layout, R.drawable.coupon_background);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
        );
        btn.setBackgroundTintList(
                ColorStateList.valueOf(context.getColor(R.color.omai_user_coupon_title))
        );
        btn.setStrokeColorResource(R.color.omai_line_v2_3);
        btn.setTextColor(
                ColorStateList.valueOf(context.getColor(R.color.omai_red_main))
        );
        btn.setRippleColor(
                ColorStateList.valueOf(context.getColor(R.color.omai_red_v2_5))
        );
      }
    }

    // This visibility is provisional; the usability block below sets tv_rule again.
    if (item.getDetails() == null || item.getDetails().size() == 0) {
      helper.setGone(R.id.tv_rule, false);
    } else {
      helper.setGone(R.id.tv_rule, true);
      helper.setText(R.id.tv_rule, item.getDetailsText());
      if (type == 1) {
        TextView view = helper.getView(R.id.tv_rule);
        view.setMaxLines(10);
      }
    }

    // Both the unit marker and the itemView overlay key on the same id match. The nested unable
    // list passes -1, so its rows match only a coupon with id -1.
    helper.setGone(R.id.tv_discount_unit, last == item.getId());
    if(last == item.getId()){
      helper.itemView.setForeground(mContext.getDrawable(R.drawable.shape_coupon_forecolor));
    }else{
      helper.itemView.setForeground(null);
    }

    helper.addOnClickListener(R.id.btn);
    // A coupon counts as unusable only when isCanUse is 0 and a cause list exists. Then the button
    // and rules are hidden, con_layout is overlaid, and the causes are joined with spaces into the
    // reason text.
    if (item.getIsCanUse() == 0 && item.getNotUseCause() != null) {
      helper.setGone(R.id.btn, false);
      //不可用
      helper.getView(R.id.con_layout)
          .setForeground(mContext.getDrawable(R.color.shape_coupon_submitnotavailable));
      helper.setGone(R.id.tv_not_use_hint, true);
      helper.setGone(R.id.tv_rule, false);
      helper.setText((R.id.tv_not_use_reason), TextUtils.join(" ", item.getNotUseCause()));
    } else {
      // The button shows only outside mode 1. Rules show when details are non-empty, and the
      // overlay left by an earlier unusable coupon is cleared.
      helper.setGone(R.id.btn, !(type == 1));
      helper.setGone(R.id.tv_not_use_hint, false);
      helper.setGone(R.id.tv_rule, item.getDetails() != null && item.getDetails().size() > 0);
      helper.getView(R.id.con_layout).setForeground(null);
    }

    // In mode 1 the rule text itself becomes clickable, since the button is hidden.
    if (type == 1) {
      helper.addOnClickListener(R.id.tv_rule);
    }
  }

  /**
   * Binds TITLE rows. They share the discount and title logic of normal rows but have no button,
   * highlight or usability handling.
   */
  private void bindNormal(BaseViewHolder helper, Coupon item) {
    if (item.getDiscountType() == 1) {
      helper.setText(R.id.tv_discount,
              mContext.getString(R.string.off, "" + formatFloat(item.getDiscount())));
    } else {
      helper.setText(R.id.tv_discount,
              mContext.getString(R.string.price_off, item.currencySymbol + formatFloat(
                      item.getDiscount())));
    }
    if (TextUtils.isEmpty(item.getName())) {
      helper.setGone(R.id.title, false);
    } else {
      helper.setGone(R.id.title, true);
      helper.setText(R.id.title, item.getName());
      TextView title = helper.getView(R.id.title);
      if (item.getIs_vip_coupon() == 1) {
        helper.setBackgroundRes(R.id.con_layout, R.drawable.coupon_background_vip);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context.getDrawable(R.drawable.ic_coupon_vip_logo),
                null,
                null,
                null
        );
      } else {
        helper.setBackgroundRes(R.id.con_layout, R.drawable.coupon_background);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
      }
    }
    // An empty or null detail text becomes "", so the view never keeps a recycled value.
    helper.setText(R.id.tv_rule, TextUtils.isEmpty(item.getDetailsText()) ? "" : item.getDetailsText());
  }

  /**
   * Joins the tokens as a 1-based numbered list. For example, ["a","b","c"] with "\n" gives
   * "1.a\n2.b\n3.c", and no tokens give "".
   */
  private String format(@NonNull CharSequence delimiter, @NonNull Iterable tokens) {
    final Iterator<?> it = tokens.iterator();
    if (!it.hasNext()) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    // The first token is written before the loop, so the delimiter goes only between entries.
    sb.append(1 + ".");
    sb.append(it.next());
    int index = 1;
    while (it.hasNext()) {
      Object token = it.next();
      sb.append(delimiter);
      sb.append((++index) + ".");
      sb.append(token);
    }
    return sb.toString();
  }

  /**
   * The header always shows unableByDateCount. The arrow and the nested list follow
   * unableByDateOpen.
   */
  private void bindUnableByDate(BaseViewHolder helper, Coupon item) {
    helper.setText(R.id.tv_count, String.format(mContext.getString(R.string.str_coupon_count_unable), String.valueOf(unableByDateCount)));
    TextView view = helper.getView(R.id.tv_count);
    // While the row is collapsed, data stays null, so the nested adapter has no items.
    List<Coupon> data = null;
    if (unableByDateOpen) {
      data = item.unAbleByDate;
      view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
              context.getDrawable(R.drawable.ic_arrow_lager_gray), null);
    } else {
      view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
              context.getDrawable(R.drawable.ic_arrow_lager_gray_down), null);
    }

    RecyclerView listView = helper.getView(R.id.unable_list);
    listView.setLayoutManager(new LinearLayoutManager(mContext));
    // A new layout manager and nested adapter are made on each bind. They take this adapter's
    // mode, no highlight id, and mContext.
    listView.setAdapter(new CouponAdapterV2(data, type, -1, mContext));
  }

  /**
   * Binds a coupon inside the unable list; tv_bonus is hidden because the layout is shared with
   * bound coupons.
   */
  private void bindUnableByDateCoupon(BaseViewHolder helper, Coupon item) {
    helper.setGone(R.id.tv_bonus, false);
    if (item.getDiscountType() == 1) {
      helper.setText(R.id.tv_discount, mContext.getString(R.string.off, "" + formatFloat(
              item.getDiscount())));
    } else {
      helper.setText(R.id.tv_discount,
              mContext.getString(R.string.price_off, item.currencySymbol + formatFloat(
                      item.getDiscount())));
    }
    helper.setText(R.id.title, item.getName());
    if (item.getDetails() == null || item.getDetails().size() == 0) {
      helper.setGone(R.id.tv_rule, false);
    } else {
      helper.setGone(R.id.tv_rule, true);
      helper.setText(R.id.tv_rule, item.getDetailsText());
    }
  }

  /**
   * Bound coupons show the bonus text in tv_bonus and make it clickable; the rest matches the
   * unable-coupon binding.
   */
  private void bindBoundCoupon(BaseViewHolder helper, Coupon item) {
    helper.setGone(R.id.tv_bonus, true);
    helper.setText(R.id.tv_bonus, item.bonus_amount_text);

    if (item.getDiscountType() == 1) {
      helper.setText(R.id.tv_discount, mContext.getString(R.string.off, "" + formatFloat(
              item.getDiscount())));
    } else {
      helper.setText(R.id.tv_discount,
              mContext.getString(R.string.price_off, item.currencySymbol + formatFloat(
                      item.getDiscount())));
    }

    helper.setText(R.id.title, item.getName());
    if (item.getDetails() == null || item.getDetails().size() == 0) {
      helper.setGone(R.id.tv_rule, false);
    } else {
      helper.setGone(R.id.tv_rule, true);
      helper.setText(R.id.tv_rule, item.getDetailsText());
    }

    helper.addOnClickListener(R.id.tv_bonus);
  }


  /**
   * Drops the fraction for whole values: 5.0f returns Integer 5, which prints as "5", while 5.5f
   * stays a Float and prints "5.5".
   */
  private Number formatFloat(float cost) {
    if ((int) cost == cost) {
      return (int) cost;
    }
    return cost;
  }

  public int getType() {
    return type;
  }

  public boolean isUnableByDateOpen() {
    return unableByDateOpen;
  }

  /**
   * Only stores the count; the header picks it up on its next bind, so callers must refresh that
   * row.
   */
  public void setUnableByDateCount(int count) {
    this.unableByDateCount = count;
  }

  public void setUnableByDateOpen(boolean open) {
    this.unableByDateOpen = open;
  }
}
