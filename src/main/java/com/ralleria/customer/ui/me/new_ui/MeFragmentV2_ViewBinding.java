/*
 * Looks up every view field of MeFragmentV2 in the given root during construction, then attaches
 * one debounced listener per id in CLICK_IDS, all ending in onActionClick. unbind reverses both
 * steps and may be called only once; a second call throws. Between the two, the fragment's fields
 * point at the views of that root.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of MeFragmentV2 and sends the taps on its entries to onActionClick.
 */
public class MeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Every id here must exist in the layout or the constructor throws. Several of them (icon_iv,
   * btn_login, btn_open_vip, customer_info_layout, tv_invite, item_favorite and the two easi_plus
   * sides) are also bound to fields, so the same view is both read and tapped. onActionClick
   * receives the tapped view and has to tell the entries apart from it.
   */
  private static final int[] CLICK_IDS = {
      R.id.btn_to_setting, R.id.item_help_center, R.id.item_invoice, R.id.item_saved_address, R.id.item_language, R.id.item_coupon, R.id.item_favorite, R.id.tv_invite, R.id.btn_login, R.id.icon_iv, R.id.item_setting, R.id.easi_plus_content, R.id.btn_open_vip, R.id.tv_courier_invite, R.id.customer_info_layout, R.id.easi_plus_right, R.id.easi_plus_left};

  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MeFragmentV2 target;

  /**
   * Records each view given a listener so unbind removes exactly those listeners.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public MeFragmentV2_ViewBinding(final MeFragmentV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, with the
    // quoted field name in the message. A layout change therefore fails here at bind time rather
    // than later.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mUserIcon'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mUserName'", TextView.class);
    target.mUserNum = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mUserNum'", TextView.class);
    target.bindEmailTip = Utils.findRequiredViewAsType(source, R.id.bind_email_tip, "field 'bindEmailTip'", TextView.class);
    target.validEmailTip = Utils.findRequiredViewAsType(source, R.id.valid_email_tip, "field 'validEmailTip'", TextView.class);
    target.clVip = Utils.findRequiredViewAsType(source, R.id.easi_plus_layout, "field 'clVip'", ConstraintLayout.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.easi_plus_name, "field 'tvVipName'", TextView.class);
    target.tvVipDescription = Utils.findRequiredViewAsType(source, R.id.easi_plus_description, "field 'tvVipDescription'", TextView.class);
    target.tvVipDescription2 = Utils.findRequiredViewAsType(source, R.id.easi_plus_description2, "field 'tvVipDescription2'", TextView.class);
    target.btnOpenVip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'btnOpenVip'", BaseButton.class);
    target.ivPlusArrow = Utils.findRequiredViewAsType(source, R.id.easi_plus_arrow, "field 'ivPlusArrow'", ImageView.class);
    target.mUserNameTop = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTop'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLogin'", TextView.class);
    target.mCustomerInfoLayout = Utils.findRequiredViewAsType(source, R.id.customer_info_layout, "field 'mCustomerInfoLayout'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.mDefOption = Utils.findRequiredView(source, R.id.defOption, "field 'mDefOption'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.optionRecycler = Utils.findRequiredViewAsType(source, R.id.option_recycler, "field 'optionRecycler'", RecyclerView.class);
    target.mEasiPlusBottom = Utils.findRequiredViewAsType(source, R.id.easi_plus_bottom, "field 'mEasiPlusBottom'", LinearLayout.class);
    target.mEasiPlusLeft = Utils.findRequiredViewAsType(source, R.id.easi_plus_left, "field 'mEasiPlusLeft'", TextView.class);
    target.mEasiPlusRight = Utils.findRequiredViewAsType(source, R.id.easi_plus_right, "field 'mEasiPlusRight'", TextView.class);
    target.mEasiPlusLineView = Utils.findRequiredView(source, R.id.easi_plus_line, "field 'mEasiPlusLineView'");
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.mFavorite = Utils.findRequiredView(source, R.id.item_favorite, "field 'mFavorite'");
    // Each tap goes through a DebouncingOnClickListener, so a quick second tap on these entries is
    // dropped instead of calling onActionClick twice.
    for (int id : CLICK_IDS) {
      View view = Utils.findRequiredView(source, id, "method 'onActionClick'");
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Uses the final constructor parameter rather than the field, so clearing the field in
          // unbind does not affect this call; only removing the listener stops it.
          target.onActionClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so any later unbind
    // finds null and throws.
    MeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on the destroyed views; code that reads them
    // after unbind gets null.
    target.mUserIcon = null;
    target.mUserName = null;
    target.mUserNum = null;
    target.bindEmailTip = null;
    target.validEmailTip = null;
    target.clVip = null;
    target.tvVipName = null;
    target.tvVipDescription = null;
    target.tvVipDescription2 = null;
    target.btnOpenVip = null;
    target.ivPlusArrow = null;
    target.mUserNameTop = null;
    target.mLogin = null;
    target.mCustomerInfoLayout = null;
    target.smartRefreshLayout = null;
    target.mDefOption = null;
    target.nestedScrollView = null;
    target.mAppBarLayout = null;
    target.optionRecycler = null;
    target.mEasiPlusBottom = null;
    target.mEasiPlusLeft = null;
    target.mEasiPlusRight = null;
    target.mEasiPlusLineView = null;
    target.tvInvite = null;
    target.mFavorite = null;

    // Listeners are removed before the list is emptied, so the views no longer refer to the
    // fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
