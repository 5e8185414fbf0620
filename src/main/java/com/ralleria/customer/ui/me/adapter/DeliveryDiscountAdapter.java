/*
 * Recycler adapter for delivery-fee discount groups. Type 0 rows are group headers, tinted by
 * their parent type. Type 1 rows show a discount: title, optional subtitle, two optional action
 * texts, the tips and an action chosen by parent type. Only the first tip goes into the value
 * line; all tips, newline-joined, go into tv_coupon, and isOpenContentDetailView decides which of
 * tv_hide or tv_show is visible. Clicks are reported through the base adapter's child-click
 * listener for the views registered at the end of bindContent.
 */
package com.ralleria.customer.ui.me.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.utils.ColorUtils;

import java.util.Optional;

import java.util.List;

public class DeliveryDiscountAdapter extends
    BaseMultiItemQuickAdapter<DeliveryFeeDiscountBean.DataDTO, BaseViewHolder> {

  public DeliveryDiscountAdapter(List<DeliveryFeeDiscountBean.DataDTO> data) {
    super(data);
    addItemType(0, R.layout.item_delivery_discount_type);
    addItemType(1, R.layout.item_delivery_discount_content);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder,
      DeliveryFeeDiscountBean.DataDTO mBean) {
    // No default branch, so items of any other type are left unbound.
    switch (mBean.getItemType()) {
      case 0:
        bindTitle(holder, mBean);
        break;
      case 1:
        bindContent(holder, mBean);
        break;
    }
  }

  /**
   * 设置标题
   */
  private void bindTitle(BaseViewHolder holder, DeliveryFeeDiscountBean.DataDTO mBean) {
    // Only the "in_use" group gets the first header color; every other parent type gets the
    // second.
    if ("in_use".equals(mBean.getParentType())){
      holder.setTextColor(R.id.tv_id_title, ColorUtils.parseColor("#ffff8800"));
    } else {
      holder.setTextColor(R.id.tv_id_title, ColorUtils.parseColor("#8C1C1C1E"));
    }
    holder.setText(R.id.tv_id_title, mBean.getParentTitle());
  }


  /**
   * 设置下面的内容列表
   */
  private void bindContent(BaseViewHolder holder, DeliveryFeeDiscountBean.DataDTO mBean) {
    holder.setText(R.id.tv_coupon_type, mBean.getTitle());
    // The subtitle view is shown only when the subtitle has text; setGone's flag means visible.
    holder.setGone(R.id.tv_abroad, !TextUtils.isEmpty(mBean.getSub_title()));
    holder.setText(R.id.tv_abroad,mBean.getSub_title());

    // Each optional text needs a non-null holder object and non-empty text; otherwise its view is
    // hidden.
    if (mBean.getText_one() != null && !TextUtils.isEmpty(mBean.getText_one().getText())){
      holder.setGone(R.id.tv_open_discount,true);
      holder.setText(R.id.tv_open_discount,mBean.getText_one().getText());
    } else {
      holder.setGone(R.id.tv_open_discount,false);
    }

    if (mBean.getText_two() != null && !TextUtils.isEmpty(mBean.getText_two().getText())){
      holder.setGone(R.id.tv_use_discount,true);
      holder.setText(R.id.tv_use_discount,mBean.getText_two().getText());
    } else {
      holder.setGone(R.id.tv_use_discount,false);
    }

    holder.setText(R.id.tv_more_info,mBean.getMore_info());

    // Filled by the lambda below; it stays empty when tips is null.
    StringBuilder contentText = new StringBuilder();
    // with a single tip it is shown in full; several tips collapse to one line with an expand arrow
    Optional.ofNullable(mBean.getTips()).ifPresent(tips -> {
      TextView tv_use_discount = (TextView) holder.getView(R.id.tv_use_discount_value);
      // An empty tips list is not size 1, so it takes the collapsed branch with the arrow and
      // more-info shown.
      if (tips.size() == 1) {
        tv_use_discount.setMaxLines(Integer.MAX_VALUE);
        holder.setGone(R.id.tv_more_info,false);
        holder.setGone(R.id.iv_arrow,false);
      }else {
        tv_use_discount.setMaxLines(1);
        holder.setGone(R.id.tv_more_info,true);
        holder.setGone(R.id.iv_arrow,true);
        holder.addOnClickListener(R.id.layout_tips);
      }
      // Newlines go between tips only: ["a","b"] gives "a\nb" here, while the value line below
      // shows just "a".
      for (int i = 0; i < tips.size(); i++) {
        if (i < tips.size() - 1) {
          contentText.append(tips.get(i)).append("\n");
        } else {
          contentText.append(tips.get(i));
        }
      }
    });
    // Checked again apart from the lambda, so a null or empty list clears the value line and it
    // never shows a recycled tip.
    if (mBean.getTips()!=null && mBean.getTips().size()>0){
      holder.setText(R.id.tv_use_discount_value, mBean.getTips().get(0));
    } else {
      holder.setText(R.id.tv_use_discount_value, "");
    }

    holder.setText(R.id.tv_coupon, contentText.toString());
    // The two toggles are opposites; only one of tv_hide and tv_show is visible for a given item.
    holder.setGone(R.id.tv_hide, !mBean.isOpenContentDetailView());
    holder.setGone(R.id.tv_show,mBean.isOpenContentDetailView());

    // Only "in_choose" and "to_be_collected" show the action, each with its own label and color;
    // any other parent type hides it.
    if ("in_choose".equals(mBean.getParentType())){
      holder.setGone(R.id.action, true);
      holder.setText(R.id.action, com.ralleria.customer.profile.R.string.check_store);
      holder.setTextColor(R.id.action, ColorUtils.parseColor("#4d1c1c1e"));
    } else if ("to_be_collected".equals(mBean.getParentType())) {
      holder.setGone(R.id.action, true);
      holder.setText(R.id.action, com.ralleria.customer.profile.R.string.open_the_waiver);
      holder.setTextColor(R.id.action, ColorUtils.parseColor("#1C1C1E"));
    } else {
      holder.setGone(R.id.action, false);
    }

    // These three views are registered on every content bind; layout_tips is added only when tips
    // has a size other than 1.
    holder.addOnClickListener(R.id.action)
            .addOnClickListener(R.id.tv_open_discount)
            .addOnClickListener(R.id.tv_use_discount);
  }
}
