/*
 * Connects the review fragment's view fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each of the eighteen ids under the given source view, checks its
 * type and stores it on the fragment. Unbind then nulls the same eighteen fields and drops the
 * fragment reference. An instance is single use: after unbind it holds no target, and a second
 * unbind throws.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOrderReviewFragment_ViewBinding implements
  Unbinder {

  /**
   * The fragment being bound. It is non-null from construction until unbind, and that non-null
   * state is the marker that bindings are still live.
   */
  private AddOrderReviewFragment target;

  /**
   * Must run on the UI thread, as the annotation states. The source view is the root whose
   * descendants are searched by id.
   */
  @UiThread
  public AddOrderReviewFragment_ViewBinding(AddOrderReviewFragment target,
    View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name goes into that error message. A failure partway leaves the earlier fields
    // set and the later ones untouched.
    target.mDeliveryHead = Utils
      .findRequiredViewAsType(source, R.id.delivery_head,
        "field 'mDeliveryHead'",
        CircleImageView.class);
    target.mDeliveryName = Utils
      .findRequiredViewAsType(source, R.id.delivery_name,
        "field 'mDeliveryName'", TextView.class);
    target.mDeliveryTime = Utils
      .findRequiredViewAsType(source, R.id.delivery_time,
        "field 'mDeliveryTime'", TextView.class);
    target.mDeliveryGroup = Utils
      .findRequiredViewAsType(source, R.id.delivery_group,
        "field 'mDeliveryGroup'", RadioGroup.class);
    target.mDeliveryTag = Utils
      .findRequiredViewAsType(source, R.id.delivery_tag,
        "field 'mDeliveryTag'", TagFlowLayout.class);
    target.mDeliveryRemark = Utils
      .findRequiredViewAsType(source, R.id.delivery_remark,
        "field 'mDeliveryRemark'", EditText.class);
    target.mMerchantHead = Utils
      .findRequiredViewAsType(source, R.id.merchant_head,
        "field 'mMerchantHead'",
        CircleImageView.class);
    target.mMerchantName = Utils
      .findRequiredViewAsType(source, R.id.merchant_name,
        "field 'mMerchantName'", TextView.class);
    target.mMerchantTime = Utils
      .findRequiredViewAsType(source, R.id.merchant_time,
        "field 'mMerchantTime'", TextView.class);
    target.mMerchantRating = Utils
      .findRequiredViewAsType(source, R.id.merchant_rating,
        "field 'mMerchantRating'", AppCompatRatingBar.class);
    target.mMerchantTotal = Utils
      .findRequiredViewAsType(source, R.id.merchant_total,
        "field 'mMerchantTotal'", TextView.class);
    target.mMerchantTasteRating = Utils
      .findRequiredViewAsType(source, R.id.merchant_taste_rating,
        "field 'mMerchantTasteRating'", AppCompatRatingBar.class);
    target.mMerchantTasteText = Utils
      .findRequiredViewAsType(source, R.id.merchant_taste_text,
        "field 'mMerchantTasteText'", TextView.class);
    target.mMerchantPackage = Utils
      .findRequiredViewAsType(source, R.id.merchant_package,
        "field 'mMerchantPackage'", AppCompatRatingBar.class);
    target.mMerchantPackageText = Utils
      .findRequiredViewAsType(source, R.id.merchant_package_text,
        "field 'mMerchantPackageText'", TextView.class);
    target.mMerchantRemark = Utils
      .findRequiredViewAsType(source, R.id.merchant_remark,
        "field 'mMerchantRemark'", EditText.class);
    target.mMerchantPhotoList = Utils
      .findRequiredViewAsType(source, R.id.merchant_photo_list,
        "field 'mMerchantPhotoList'", RecyclerView.class);
    target.mFoodList = Utils
      .findRequiredViewAsType(source, R.id.food_list, "field 'mFoodList'",
        RecyclerView.class);
  }

  /**
   * Per the annotation, subclasses overriding this must call super so that these fields are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    AddOrderReviewFragment target = this.target;
    // Guards against a double unbind: a second call finds the reference already null and throws
    // instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    // Nulling each field releases the views so the fragment stops holding the old layout. This
    // list must mirror the constructor's assignments, or a field keeps a stale view.
    target.mDeliveryHead = null;
    target.mDeliveryName = null;
    target.mDeliveryTime = null;
    target.mDeliveryGroup = null;
    target.mDeliveryTag = null;
    target.mDeliveryRemark = null;
    target.mMerchantHead = null;
    target.mMerchantName = null;
    target.mMerchantTime = null;
    target.mMerchantRating = null;
    target.mMerchantTotal = null;
    target.mMerchantTasteRating = null;
    target.mMerchantTasteText = null;
    target.mMerchantPackage = null;
    target.mMerchantPackageText = null;
    target.mMerchantRemark = null;
    target.mMerchantPhotoList = null;
    target.mFoodList = null;
  }
}
