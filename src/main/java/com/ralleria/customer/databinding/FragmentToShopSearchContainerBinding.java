/*
 * Gives typed access to the views of the fragment_to_shop_search_container layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order, then either constructs the binding or throws with the
 * name of the first id it could not find. The constructor keeps the root and the children that
 * have public fields, and getRoot hands the root back.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.toshop.widget.ExpandFilterMenuLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import easi.customer.statelayout.StateLayout;

/**
 * All fields are final and set once in the constructor, so a binding refers to the same view
 * objects for as long as it lives.
 */
public final class FragmentToShopSearchContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled in bind from the view with id clear_image.
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * Filled from the view with id search_clear_image.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Filled from the view with id filter_layout.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from id hot_tag_layout, while hotTags below comes from history_tag_layout; check bind
   * before swapping their uses.
   */
  @NonNull
  public final TagFlowLayout historyTags;

  @NonNull
  public final TagFlowLayout hotTags;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from id search_show_history_layout.
   */
  @NonNull
  public final ExpandFilterMenuLayout filterMenu;

  /**
   * Filled from id search_show_state_layout; loadingLayout is a separate StateLayout from id
   * loading_layout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final EditText searchInput;

  /**
   * Filled from id search_show_title_text.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView historyClear;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final LinearLayout hotContainer;

  @NonNull
  public final StateLayout loadingLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchClear;

  /**
   * Arguments must stay in the same order as the call in bind. Many share a type such as TextView
   * or ImageView, so a swap still compiles but wires the wrong view to a field.
   */
  private FragmentToShopSearchContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView searchIcon,
      @NonNull ScrollView historyScrollView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout container, @NonNull TagFlowLayout historyTags,
      @NonNull TextView historyTagsText, @NonNull TagFlowLayout hotTags,
      @NonNull TextView titleText, @NonNull ExpandFilterMenuLayout filterMenu,
      @NonNull StateLayout stateLayout, @NonNull EditText searchInput,
      @NonNull TextView cancelText, @NonNull ConstraintLayout clSearchHead,
      @NonNull ImageView clearIcon, @NonNull TextView backButton, @NonNull TextView historyClear,
      @NonNull TextView historyTitle, @NonNull LinearLayout hotContainer,
      @NonNull StateLayout loadingLayout, @NonNull TextView searchButton,
      @NonNull TextView searchClear) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.backIcon = backIcon;
    this.container = container;
    this.historyTags = historyTags;
    this.hotTags = hotTags;
    this.titleText = titleText;
    this.filterMenu = filterMenu;
    this.stateLayout = stateLayout;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
    this.clearIcon = clearIcon;
    this.backButton = backButton;
    this.historyClear = historyClear;
    this.historyTitle = historyTitle;
    this.hotContainer = hotContainer;
    this.loadingLayout = loadingLayout;
    this.searchButton = searchButton;
    this.searchClear = searchClear;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToShopSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_to_shop_search_container, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToShopSearchContainerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so only a complete set of views reaches the constructor; when several are missing, the first
    // in this order is reported.
    missingId: {
      // findViewById searches rootView and its descendants. This FrameLayout, like
      // historyScrollView, historyTagsText and clSearchHead below, has no field, yet bind still
      // fails without it.
      id = R.id.cover;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.history_layout;
      ScrollView historyScrollView = rootView.findViewById(id);
      if (historyScrollView == null) {
        break missingId;
      }

      id = R.id.search_clear_image;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hot_tag_layout;
      TagFlowLayout historyTags = rootView.findViewById(id);
      if (historyTags == null) {
        break missingId;
      }

      id = R.id.hot_text_view;
      TextView historyTagsText = rootView.findViewById(id);
      if (historyTagsText == null) {
        break missingId;
      }

      id = R.id.history_tag_layout;
      TagFlowLayout hotTags = rootView.findViewById(id);
      if (hotTags == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_show_history_layout;
      ExpandFilterMenuLayout filterMenu = rootView.findViewById(id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.search_show_state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_show_title_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout clSearchHead = rootView.findViewById(id);
      if (clSearchHead == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.history_clear;
      TextView historyClear = rootView.findViewById(id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hot_container;
      LinearLayout hotContainer = rootView.findViewById(id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      StateLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_clear;
      TextView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and only
      // after every lookup has passed.
      return new FragmentToShopSearchContainerBinding((ConstraintLayout) rootView,
          flFragmentContainer, searchIcon, historyScrollView, backIcon, container, historyTags,
          historyTagsText, hotTags, titleText, filterMenu, stateLayout, searchInput, cancelText,
          clSearchHead, clearIcon, backButton, historyClear, historyTitle, hotContainer,
          loadingLayout, searchButton, searchClear);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a layout without back_button fails with a message ending in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
