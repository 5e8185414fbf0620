/*
 * Connects the activity_to_shop_photo layout to typed view references. Both inflate overloads
 * create the view tree and hand it to bind. bind looks up five required ids in a fixed order and
 * throws on the first one that is absent. Otherwise it builds a binding that holds the root,
 * image, list and state layout, and getRoot hands the root back to callers.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.feature.baseui.api.widget.BaseLayout;

import easi.customer.statelayout.StateLayout;

public final class ActivityToShopPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to BaseLayout, so the layout's top element must
   * be of that type or the cast throws ClassCastException.
   */
  @NonNull
  private final BaseLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityToShopPhotoBinding(@NonNull BaseLayout rootView, @NonNull ImageView image,
      @NonNull TextView label, @NonNull RecyclerView list, @NonNull StateLayout stateLayout,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public BaseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToShopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToShopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params. The view
    // is then added below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_to_shop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToShopPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id already set, so the code after
    // the block reports only the first missing view. For example, if both photo_list and
    // photo_title are absent, the message names photo_list because it is checked first.
    missingId: {
      id = R.id.photo_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.photo_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.photo_state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.photo_title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityToShopPhotoBinding((BaseLayout) rootView, image, label, list, stateLayout,
          title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
