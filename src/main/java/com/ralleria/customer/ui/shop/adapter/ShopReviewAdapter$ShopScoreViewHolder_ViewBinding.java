/*
 * Attaches a ShopScoreViewHolder to the header row by resolving its three score text views and two
 * rating bars by id, and detaches them in unbind. The holder fields are non-null from construction
 * until unbind, and null afterwards.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ShopReviewAdapter$ShopScoreViewHolder_ViewBinding implements Unbinder {
  private ShopReviewAdapter.ShopScoreViewHolder target;

  @UiThread
  public ShopReviewAdapter$ShopScoreViewHolder_ViewBinding(
      ShopReviewAdapter.ShopScoreViewHolder target, View source) {
    this.target = target;

    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'mScore'", TextView.class);
    target.mTasteScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_taste_score, "field 'mTasteScore'", TextView.class);
    target.mTaste = Utils.findRequiredViewAsType(source, R.id.rb_shop_rate_taste, "field 'mTaste'", RatingBar.class);
    target.mServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_service_score, "field 'mServiceScore'", TextView.class);
    // The name mSerivce must match the holder's field exactly; renaming only one side breaks this
    // assignment.
    target.mSerivce = Utils.findRequiredViewAsType(source, R.id.rb_shop_rate_service, "field 'mSerivce'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReviewAdapter.ShopScoreViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScore = null;
    target.mTasteScore = null;
    target.mTaste = null;
    target.mServiceScore = null;
    target.mSerivce = null;
  }
}
