/*
 * Inflates or wraps the activity_search_show layout and exposes its child views as typed final
 * fields, so callers need no findViewById calls of their own. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every required id in a fixed order, then either
 * returns a fully populated binding or throws NullPointerException naming the first id it could
 * not find. The private constructor only copies references, and getRoot returns the view given to
 * bind, cast to ConstraintLayout.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public final class ActivitySearchShowBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to ConstraintLayout, so bind throws ClassCastException if the
   * layout's top view is any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final StateLayout pageStateLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must match the single call in bind. containerLayout is accepted here but
   * assigned to no field, so the binding gives no handle to it even though bind requires it.
   */
  private ActivitySearchShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView clearImage, @NonNull ViewPager2 pager,
      @NonNull LinearLayout historyLayout, @NonNull StateLayout stateLayout,
      @NonNull EditText searchInput, @NonNull TextView titleText, @NonNull View toolbarDivider,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView backButton, @NonNull TextView cleanButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView editButton,
      @NonNull StateLayout pageStateLayout, @NonNull TextView searchButton,
      @NonNull EditText searchText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.pager = pager;
    this.historyLayout = historyLayout;
    this.stateLayout = stateLayout;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.toolbarDivider = toolbarDivider;
    this.tabLayout = tabLayout;
    this.backButton = backButton;
    this.cleanButton = cleanButton;
    this.contentLayout = contentLayout;
    this.editButton = editButton;
    this.pageStateLayout = pageStateLayout;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the top element are not turned into
    // LayoutParams, and the root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams from parent without adding the
    // view. inflate then returns the layout's own root rather than parent, which the
    // ConstraintLayout cast in bind needs.
    View root = inflater.inflate(R.layout.activity_search_show, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchShowBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after an early exit it still holds the id whose
    // view was null.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below it. Reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.back_image;
      // The cast runs before the null test. A null result casts without error, but a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView clearImage = (ImageView) rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_show_history_layout;
      LinearLayout historyLayout = (LinearLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_show_state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_show_title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      // Kept as a plain View, so any view class under toolbar_divider is accepted and no cast can
      // fail.
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Must exist for bind to succeed, yet the constructor never stores it.
      id = R.id.container_layout;
      ConstraintLayout containerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = (TextView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clean_button;
      TextView cleanButton = (TextView) rootView.findViewById(id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = (TextView) rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.page_state_layout;
      StateLayout pageStateLayout = (StateLayout) rootView.findViewById(id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = (TextView) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = (EditText) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySearchShowBinding((ConstraintLayout) rootView, backImage, clearImage,
          pager, historyLayout, stateLayout, searchInput, titleText, toolbarDivider, tabLayout,
          containerLayout, backButton, cleanButton, contentLayout, editButton, pageStateLayout,
          searchButton, searchText, viewPager);
    }
    // For example, if clear_image is absent, id still holds R.id.clear_image here, and
    // getResourceName gives a qualified name of the form package:id/clear_image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
