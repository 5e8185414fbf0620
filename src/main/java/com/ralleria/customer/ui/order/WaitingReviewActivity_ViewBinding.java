/*
 * Binds every view field of WaitingReviewActivity by id and sends clicks on the close text and the
 * commit button to its onClick; unbind clears the fields and detaches both listeners. Each lookup
 * throws if its view is missing, so the activity's layout must contain all of these ids.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class WaitingReviewActivity_ViewBinding implements Unbinder {
  private WaitingReviewActivity target;

  /**
   * Held only so unbind can detach the close listener.
   */
  private View viewToolbarLeftText;

  /**
   * The commit button has no field in the activity, so this is the only reference to it.
   */
  private View viewCommitButton;

  @UiThread
  public WaitingReviewActivity_ViewBinding(final WaitingReviewActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the field and as the click source; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbarLeftText' and method 'onClick'");
    target.toolbarLeftText = Utils.castView(view, R.id.toolbar_left_text, "field 'toolbarLeftText'", TextView.class);
    viewToolbarLeftText = view;
    // Both click views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.textShopname = Utils.findRequiredViewAsType(source, R.id.textview_shopname, "field 'textShopname'", TextView.class);
    target.reviewTeast = Utils.findRequiredViewAsType(source, R.id.review_teast, "field 'reviewTeast'", RatingBar.class);
    target.reviewAttitude = Utils.findRequiredViewAsType(source, R.id.review_attitude, "field 'reviewAttitude'", RatingBar.class);
    target.reviewShop = Utils.findRequiredViewAsType(source, R.id.review_shop, "field 'reviewShop'", EditText.class);
    target.mDeliveryPhoto = Utils.findRequiredViewAsType(source, R.id.delivery_photo, "field 'mDeliveryPhoto'", ImageView.class);
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.delivery_name, "field 'mDeliveryName'", TextView.class);
    target.mDeliveryType = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'mDeliveryType'", TextView.class);
    target.reviewSpeed = Utils.findRequiredViewAsType(source, R.id.review_speed, "field 'reviewSpeed'", RatingBar.class);
    target.reviewCourattitude = Utils.findRequiredViewAsType(source, R.id.review_courattitude, "field 'reviewCourattitude'", RatingBar.class);
    target.reviewDelivery = Utils.findRequiredViewAsType(source, R.id.review_delivery, "field 'reviewDelivery'", EditText.class);
    // Bound as a plain View with no cast, since the activity only changes its visibility.
    target.layoutCourier = Utils.findRequiredView(source, R.id.layout_courier, "field 'layoutCourier'");
    // The message names only the method, as the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'onClick'");
    viewCommitButton = view;
    // The debounced listener means a fast double tap on commit sends one review request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingReviewActivity target = this.target;
    // As in the other bindings, unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftText = null;
    target.toolbarTitle = null;
    target.textShopname = null;
    target.reviewTeast = null;
    target.reviewAttitude = null;
    target.reviewShop = null;
    target.mDeliveryPhoto = null;
    target.mDeliveryName = null;
    target.mDeliveryType = null;
    target.reviewSpeed = null;
    target.reviewCourattitude = null;
    target.reviewDelivery = null;
    target.layoutCourier = null;

    // Clearing the listeners stops any later click from reaching the activity through these views.
    viewToolbarLeftText.setOnClickListener(null);
    viewToolbarLeftText = null;
    viewCommitButton.setOnClickListener(null);
    viewCommitButton = null;
  }
}
