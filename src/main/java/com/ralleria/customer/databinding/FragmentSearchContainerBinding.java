/*
 * Binds the search container layout, rooted at a ConstraintLayout, to typed references for its
 * search bar, hot and history tag lists, tabs and pager, state layout and result lists. inflate
 * builds the tree and passes its root to bind. bind looks up each view by id in a fixed order and
 * either builds the binding or throws an exception that names the first id it could not find.
 * Several fields are filled from ids that differ from the field names, so the id noted on each
 * field is the one that counts when editing the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralleria.customer.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import easi.customer.statelayout.StateLayout;

public final class FragmentSearchContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the search_recycler_view id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under back_image, not under a cover id. The separate cover FrameLayout is
   * looked up but not kept.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the view found under the clear_image id.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Holds the view found under the search_clear_image id.
   */
  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TagFlowLayout hotTagLayout;

  @NonNull
  public final TagFlowLayout historyTagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchImage;

  /**
   * This ViewPager2 is filled from the pager id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Filled from the search_show_history_layout id.
   */
  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Filled from search_show_state_layout. It is a child found under the root, not the root itself.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final EditText searchInput;

  /**
   * Filled from the search_show_title_text id.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout historyHeader;

  @NonNull
  public final TagFlowLayout historyTags;

  @NonNull
  public final LinearLayout hotHeader;

  @NonNull
  public final TagFlowLayout hotTags;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView rvSearchAuto;

  /**
   * Takes thirty-one views but stores twenty-seven of them. cover, historyLayout, hotTextView and
   * topLayout are accepted without a field, so they matter only because bind requires each of them
   * to exist in the layout.
   */
  private FragmentSearchContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView coverImage,
      @NonNull FrameLayout cover, @NonNull ImageView backImage, @NonNull ScrollView historyLayout,
      @NonNull ImageView clearImage, @NonNull RelativeLayout filterLayout,
      @NonNull TagFlowLayout hotTagLayout, @NonNull TextView hotTextView,
      @NonNull TagFlowLayout historyTagLayout, @NonNull TextView titleText,
      @NonNull ImageView searchImage, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout tabContainer, @NonNull StateLayout stateLayout,
      @NonNull EditText searchInput, @NonNull TextView cancelText, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull TextView btnBack, @NonNull TextView btnClear,
      @NonNull TextView btnClearHistory, @NonNull TextView btnSearch, @NonNull EditText etSearch,
      @NonNull LinearLayout historyHeader, @NonNull TagFlowLayout historyTags,
      @NonNull LinearLayout hotHeader, @NonNull TagFlowLayout hotTags,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView rvSearchAuto) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.filterLayout = filterLayout;
    this.hotTagLayout = hotTagLayout;
    this.historyTagLayout = historyTagLayout;
    this.titleText = titleText;
    this.searchImage = searchImage;
    this.viewPager = viewPager;
    this.tabContainer = tabContainer;
    this.stateLayout = stateLayout;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
    this.tabLayout = tabLayout;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnClearHistory = btnClearHistory;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.historyHeader = historyHeader;
    this.historyTags = historyTags;
    this.hotHeader = hotHeader;
    this.hotTags = hotTags;
    this.loadingView = loadingView;
    this.rvSearchAuto = rvSearchAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout's own root comes back instead of
    // parent, and a non-null parent still supplies layout params. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block it names the view that
    // was missing. The checks run top to bottom and stop at the first failure. For example, if
    // both btn_clear and et_search are absent, the message names btn_clear.
    missingId: {
      id = R.id.search_recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_image;
      // The back_image view goes into the coverImage local and from there into the coverImage
      // field.
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = (FrameLayout) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.clear_image;
      // The clear_image view feeds backImage. The clearImage field comes from search_clear_image
      // further down.
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.history_layout;
      // This view is required even though the binding keeps no field for it, so a layout without
      // history_layout makes bind throw.
      ScrollView historyLayout = (ScrollView) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_clear_image;
      ImageView clearImage = (ImageView) rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout filterLayout = (RelativeLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.hot_tag_layout;
      TagFlowLayout hotTagLayout = (TagFlowLayout) rootView.findViewById(id);
      if (hotTagLayout == null) {
        break missingId;
      }

      id = R.id.hot_text_view;
      // Like cover and historyLayout, hot_text_view must be present for bind to succeed, though no
      // field exposes it.
      TextView hotTextView = (TextView) rootView.findViewById(id);
      if (hotTextView == null) {
        break missingId;
      }

      id = R.id.history_tag_layout;
      TagFlowLayout historyTagLayout = (TagFlowLayout) rootView.findViewById(id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = (ImageView) rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.search_show_history_layout;
      LinearLayout tabContainer = (LinearLayout) rootView.findViewById(id);
      if (tabContainer == null) {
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
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      // topLayout is a ConstraintLayout found by container_layout, separate from the cast root. It
      // is only checked for presence.
      ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = (TextView) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_clear_history;
      TextView btnClearHistory = (TextView) rootView.findViewById(id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = (TextView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_header;
      LinearLayout historyHeader = (LinearLayout) rootView.findViewById(id);
      if (historyHeader == null) {
        break missingId;
      }

      id = R.id.history_tags;
      TagFlowLayout historyTags = (TagFlowLayout) rootView.findViewById(id);
      if (historyTags == null) {
        break missingId;
      }

      id = R.id.hot_header;
      LinearLayout hotHeader = (LinearLayout) rootView.findViewById(id);
      if (hotHeader == null) {
        break missingId;
      }

      id = R.id.hot_tags;
      TagFlowLayout hotTags = (TagFlowLayout) rootView.findViewById(id);
      if (hotTags == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_search_auto;
      RecyclerView rvSearchAuto = (RecyclerView) rootView.findViewById(id);
      if (rvSearchAuto == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class fails with
      // ClassCastException only after every lookup has passed. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new FragmentSearchContainerBinding((ConstraintLayout) rootView, recyclerView,
          coverImage, cover, backImage, historyLayout, clearImage, filterLayout, hotTagLayout,
          hotTextView, historyTagLayout, titleText, searchImage, viewPager, tabContainer,
          stateLayout, searchInput, cancelText, tabLayout, topLayout, btnBack, btnClear,
          btnClearHistory, btnSearch, etSearch, historyHeader, historyTags, hotHeader, hotTags,
          loadingView, rvSearchAuto);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
