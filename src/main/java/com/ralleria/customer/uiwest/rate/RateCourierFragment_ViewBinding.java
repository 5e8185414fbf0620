/*
 * Wires the views of a courier-rating screen into the fields of a RateCourierFragment, and later
 * undoes that wiring. The constructor looks up each view by id in the given root, casts it to the
 * field's type and stores it on the fragment. The submit view also gets a click listener that
 * forwards to onActionClick. unbind may be called only once; afterwards every bound field on the
 * fragment is null and the submit view no longer holds a listener that references the fragment.
 */
package com.ralleria.customer.uiwest.rate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.EmojiView;
import com.ralleria.customer.widget.RadioLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import easi.customer.statelayout.StateLayout;

public class RateCourierFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private RateCourierFragment target;

  /**
   * Kept apart from target.done so unbind can still detach the click listener after the fragment's
   * field has been nulled.
   */
  private View doneView;

  @UiThread
  public RateCourierFragment_ViewBinding(final RateCourierFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field if the id is missing from
    // source or the view has the wrong type, so a layout mismatch shows up at bind time rather
    // than later as a null field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.ration_iv_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.courier_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.courier_order_id, "field 'desc'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.percent_layout, "field 'tags'", TagFlowLayout.class);
    target.radioLayout = Utils.findRequiredViewAsType(source, R.id.rate_usage_layout, "field 'radioLayout'", RadioLayout.class);
    target.defEmoji1 = Utils.findRequiredViewAsType(source, R.id.emoji_1, "field 'defEmoji1'", EmojiView.class);
    target.defEmoji2 = Utils.findRequiredViewAsType(source, R.id.emoji_2, "field 'defEmoji2'", EmojiView.class);
    target.defEmoji3 = Utils.findRequiredViewAsType(source, R.id.emoji_3, "field 'defEmoji3'", EmojiView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.percent_edit, "field 'editText'", EditText.class);
    // The submit view is first looked up untyped because it serves both as the done field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.percent_submit, "field 'done' and method 'onActionClick'");
    target.done = Utils.castView(view, R.id.percent_submit, "field 'done'", TextView.class);
    doneView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap does not run onActionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.modifyTip = Utils.findRequiredView(source, R.id.modify_tip, "field 'modifyTip'");
    target.adjustView = Utils.findRequiredView(source, R.id.adjust_status, "field 'adjustView'");
    target.adjustIcon = Utils.findRequiredViewAsType(source, R.id.ration_iv_adjust_status, "field 'adjustIcon'", ImageView.class);
    target.adjustInfo = Utils.findRequiredViewAsType(source, R.id.ration_tv_adjust_status, "field 'adjustInfo'", TextView.class);
    target.tipLayout = Utils.findRequiredView(source, R.id.rate_tip_client_layout, "field 'tipLayout'");
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.rate_tip_client_title, "field 'tipTitle'", TextView.class);
    target.tipDesc = Utils.findRequiredViewAsType(source, R.id.rate_tip_client_desc, "field 'tipDesc'", TextView.class);
    target.tipReward = Utils.findRequiredViewAsType(source, R.id.rate_tip_client_value, "field 'tipReward'", TextView.class);
    target.tipValue = Utils.findRequiredViewAsType(source, R.id.rate_tip_list_layout, "field 'tipValue'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCourierFragment target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields so
    // this object no longer reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.desc = null;
    target.tags = null;
    target.radioLayout = null;
    target.defEmoji1 = null;
    target.defEmoji2 = null;
    target.defEmoji3 = null;
    target.editText = null;
    target.done = null;
    target.modifyTip = null;
    target.adjustView = null;
    target.adjustIcon = null;
    target.adjustInfo = null;
    target.tipLayout = null;
    target.tipTitle = null;
    target.tipDesc = null;
    target.tipReward = null;
    target.tipValue = null;
    target.stateLayout = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener held
    // through the view.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
