/*
 * A LinearLayout that unchecks its previously checked RadioView child whenever another one becomes
 * checked, and reports each change to an OnCheckedChangeListener. A hierarchy listener attaches
 * one shared CheckedStateTracker to every RadioView added as a direct child and detaches it on
 * removal. The tracker turns a child's state change into a call to setCheckedId. setCheckedId
 * raises mProtectFromCheckedChange while it changes child states, so the callbacks those changes
 * fire are ignored instead of re-entering the tracker.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class RadioLayout<T extends RadioView> extends LinearLayout {

  private PassThroughHierarchyChangeListener hierarchyChangeListener;
  private OnCheckedChangeListener listener;
  private CheckedStateTracker tracker;

  /**
   * -1 means no child is checked. Every id comparison in this class treats -1 that way.
   */
  private int mCheckedId = -1;
  private boolean mProtectFromCheckedChange = false;

  public RadioLayout(Context context) {
    this(context, null);
  }

  public RadioLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadioLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    tracker = new CheckedStateTracker();
    hierarchyChangeListener = new PassThroughHierarchyChangeListener();
    // Installed through super so the layout's own listener sees every child that is added or
    // removed.
    super.setOnHierarchyChangeListener(hierarchyChangeListener);
  }

  private void setCheckedStateForView(int viewId, boolean checked) {
    View checkedView = findViewById(viewId);
    // An id that matches no view, or a view that is not a RadioView, is ignored. findViewById also
    // searches deeper descendants, not only direct children.
    if (checkedView != null && checkedView instanceof RadioView) {
      ((RadioView) checkedView).setChecked(checked);
    }
  }

  public void setCheckedId(@IdRes int id, boolean check) {
    final int mCheckedId0 = this.mCheckedId;
    this.mCheckedId = id;
    // Child setChecked calls below notify the tracker, and this flag makes the tracker return at
    // once instead of calling back into this method.
    mProtectFromCheckedChange = true;
    // Example: with child A checked, setCheckedId(B, true) unchecks A, checks B and reports (B,
    // true). Passing -1 unchecks the previous child and leaves none checked.
    if (mCheckedId0 != -1 && mCheckedId0 != id) {
      setCheckedStateForView(mCheckedId0, false);
    }
    if (id != -1) {
      setCheckedStateForView(id, check);
    }
    mProtectFromCheckedChange = false;
    // The listener is called on every call, even when the id is unchanged.
    if (listener != null) {
      listener.onCheckedChanged(this, id, check);
    }
  }

  public void setCheckedListener(OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  private class CheckedStateTracker implements RadioView.CheckedStateListener {

    @Override
    public void onCheckedChanged(RadioView radioView, boolean isChecked) {
      if (mProtectFromCheckedChange) {
        return;
      }
      int id = radioView.getId();
      // The change came from the currently checked child. A toggleable view's change is ignored
      // here. Otherwise the new state, checked or unchecked, is applied and reported through
      // setCheckedId, so a non-toggleable child can uncheck itself.
      if (id != -1 && id == mCheckedId) {
        if (radioView.isToggleable()) {
          return;
        } else {
          setCheckedStateForView(mCheckedId, isChecked);
          setCheckedId(id, isChecked);
        }
        return;
      }

      // A different child changed. The old child is unchecked and the new one is set checked, and
      // the reported isChecked value is passed on to setCheckedId as it was received.
      if (mCheckedId != -1) {
        setCheckedStateForView(mCheckedId, false);
      }

      if (id != -1) {
        setCheckedStateForView(id, true);
      }
      setCheckedId(id, isChecked);
    }
  }

  private class PassThroughHierarchyChangeListener
      implements ViewGroup.OnHierarchyChangeListener {

    private ViewGroup.OnHierarchyChangeListener delegate;

    @Override
    public void onChildViewAdded(View parent, View child) {
      if (parent == RadioLayout.this && child instanceof RadioView) {
        int id = child.getId();
        // Children without an id get a generated one, because the group tracks its selection by id
        // and -1 (View.NO_ID) stands for none.
        if (id == View.NO_ID) {
          id = View.generateViewId();
          child.setId(id);
        }

        if (child instanceof RadioView) {
          ((RadioView) child).setCheckedListener(tracker);
        }
      }

      if (null != delegate) {
        delegate.onChildViewAdded(parent, child);
      }
    }

    @Override public void onChildViewRemoved(View parent, View child) {
      // Detaching the tracker stops a removed child from changing the group's checked id.
      if (parent == RadioLayout.this && child instanceof RadioView) {
        ((RadioView) child).setCheckedListener(null);
      }

      if (null != delegate) {
        delegate.onChildViewRemoved(parent, child);
      }
    }
  }

  public interface OnCheckedChangeListener {

    /**
     * <p>Called when the checked radio view has changed.</p>
     *
     * @param radioLayout the group in which the checked radio view has changed
     * @param checkedId the unique identifier of the newly checked radio view
     * @param isChecked the checked state reported by the radio view
     */
    void onCheckedChanged(RadioLayout radioLayout, @IdRes int checkedId, boolean isChecked);
  }
}
