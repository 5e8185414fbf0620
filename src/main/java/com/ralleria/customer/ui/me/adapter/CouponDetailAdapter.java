/*
 * Binds each CouponDetail into the given layout, putting its title in tv_type and its message in
 * tv_msg.
 */
package com.ralleria.customer.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.CouponDetail;

public class CouponDetailAdapter extends BaseQuickAdapter<CouponDetail, BaseViewHolder> {

  public CouponDetailAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(final BaseViewHolder helper, CouponDetail cd) {
    helper.setText(R.id.tv_type, cd.getTitle());
    helper.setText(R.id.tv_msg, cd.getMsg());
  }
}
