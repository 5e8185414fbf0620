/*
 * Base class for the checkable frames that RadioLayout manages. setChecked stores the flag,
 * refreshes the drawable state and calls the registered CheckedStateListener, but only when the
 * value actually changes. That listener is how RadioLayout learns of every change. isToggleable
 * returns true by default, and subclasses override it to change how the group reacts when its
 * checked child changes state again.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RadioView extends FrameLayout implements Checkable {

  private boolean checked = false;
  private CheckedStateListener checkedListener;

  public RadioView(@NonNull Context context) {
    super(context);
  }

  public RadioView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public RadioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CheckedStateListener getCheckedListener() {
    return checkedListener;
  }

  public void setCheckedListener(CheckedStateListener listener) {
    this.checkedListener = listener;
  }

  /**
   * When this returns true, RadioLayout ignores further state changes from the checked child. When
   * it returns false, RadioLayout applies them.
   */
  public boolean isToggleable() {
    return true;
  }

  @Override
  public boolean isChecked() {
    return this.checked;
  }

  @Override
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      // Lets state-based drawables and selectors redraw for the new value.
      refreshDrawableState();
      if (checkedListener != null) {
        checkedListener.onCheckedChanged(this, checked);
      }
    }
  }

  /**
   * The Checkable toggle is empty, so state changes only through setChecked.
   */
  @Override
  public void toggle() {
  }

  /**
   * Package-private, so only classes in this package, such as RadioLayout, can implement it.
   */
  interface CheckedStateListener {

    void onCheckedChanged(RadioView radioView, boolean isChecked);
  }
}
