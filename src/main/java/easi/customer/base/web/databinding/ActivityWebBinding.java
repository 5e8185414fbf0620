/*
 * Holds the root ConstraintLayout of an activity's view binding and returns it from getRoot, as
 * the ViewBinding contract requires.
 */
package easi.customer.base.web.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
	return rootView;
  }
}
