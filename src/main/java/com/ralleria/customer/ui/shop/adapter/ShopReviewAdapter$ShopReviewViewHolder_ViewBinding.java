/*
 * Connects a ShopReviewViewHolder to its row view. The constructor looks up five views by id and
 * stores them in the holder's fields, and unbind later releases them. The fields are filled before
 * any review data is written into them, and unbind may succeed only once per instance.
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

public class ShopReviewAdapter$ShopReviewViewHolder_ViewBinding implements Unbinder {
  private ShopReviewAdapter.ShopReviewViewHolder target;

  @UiThread
  public ShopReviewAdapter$ShopReviewViewHolder_ViewBinding(
      ShopReviewAdapter.ShopReviewViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another type, so a
    // layout that drops one of these ids fails here, when the holder is built.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_review_phone, "field 'mPhoneNum'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'mTime'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rb_review_rate, "field 'mRating'", RatingBar.class);
    target.mTaste = Utils.findRequiredViewAsType(source, R.id.tv_review_taste, "field 'mTaste'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReviewAdapter.ShopReviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above and throws.
    this.target = null;

    target.mPhoneNum = null;
    target.mTime = null;
    target.mRating = null;
    target.mTaste = null;
    target.mContent = null;
  }
}
