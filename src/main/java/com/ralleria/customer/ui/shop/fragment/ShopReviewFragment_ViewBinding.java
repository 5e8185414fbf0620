/*
 * Fills the fragment's view fields by resource id when constructed and sets them back to null in
 * unbind. The fields are those the fragment marks with BindView, so construction must come after
 * its layout is inflated and unbind before the views are dropped.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class ShopReviewFragment_ViewBinding implements Unbinder {
  private ShopReviewFragment target;

  @UiThread
  public ShopReviewFragment_ViewBinding(ShopReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'mReviewList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.allScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'allScore'", TextView.class);
    target.tasteScore = Utils.findRequiredViewAsType(source, R.id.tv_taste_score, "field 'tasteScore'", TextView.class);
    target.packageScore = Utils.findRequiredViewAsType(source, R.id.tv_package_score, "field 'packageScore'", TextView.class);
    target.tasteBar = Utils.findRequiredViewAsType(source, R.id.rb_taste, "field 'tasteBar'", RatingBar.class);
    target.serviceBar = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'serviceBar'", RatingBar.class);
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.rv_review_menu_filter, "field 'headerFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReviewFragment target = this.target;
    // Unbind works only once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call is detected.
    this.target = null;

    target.mReviewList = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.allScore = null;
    target.tasteScore = null;
    target.packageScore = null;
    target.tasteBar = null;
    target.serviceBar = null;
    target.headerFilter = null;
  }
}
