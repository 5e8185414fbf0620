// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary; the tree holds two of its Kotlin files),
// which the registry does not serve.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the current page and zooming in from
 * the tapped cell of the image container. The host loads each picture through its
 * ShowImageViewInterface. An indicator shows the page ("3/9" for INDICATOR_TYPE_TEXT, dots
 * otherwise), counted within the section when section starts are given by setOffSet; the title
 * sits on top and the page's description at the bottom. A tap closes the viewer.
 */
public final class PhotoViewer {
  public static final PhotoViewer INSTANCE = new PhotoViewer();
  private static final String INDICATOR_TYPE_TEXT = "INDICATOR_TYPE_TEXT";

  private List<String> data = new ArrayList<>();
  private int currentPage;
  private RecyclerView container;
  private ShowImageViewInterface showImageView;
  private String indicatorType;
  private String title;
  private List<String> dataDesc;
  private List<Integer> offsets;

  private PhotoViewer() {
  }

  public interface ShowImageViewInterface {
    void show(@NonNull ImageView imageView, @NonNull String url);
  }

  public PhotoViewer setData(List<String> data) {
    this.data = data;
    return this;
  }

  public PhotoViewer setCurrentPage(int page) {
    currentPage = page;
    return this;
  }

  public PhotoViewer setImgContainer(RecyclerView container) {
    this.container = container;
    return this;
  }

  public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageView) {
    this.showImageView = showImageView;
    return this;
  }

  public PhotoViewer setIndicatorType(String indicatorType) {
    this.indicatorType = indicatorType;
    return this;
  }

  public PhotoViewer setTitle(String title) {
    this.title = title;
    return this;
  }

  /** A description for each picture. */
  public PhotoViewer setDataDesc(List<String> dataDesc) {
    this.dataDesc = dataDesc;
    return this;
  }

  /** The first page of each section, in order. */
  public PhotoViewer setOffSet(List<Integer> offsets) {
    this.offsets = offsets;
    return this;
  }

  public void start(Fragment fragment) {
    start(fragment.requireContext());
  }

  public void start(AppCompatActivity activity) {
    start((Context) activity);
  }

  private void start(Context context) {
    Viewer viewer = new Viewer(context, new ArrayList<>(data), showImageView, INDICATOR_TYPE_TEXT.equals(indicatorType),
        title, dataDesc, offsets);
    View origin = container == null || container.getLayoutManager() == null ? null
        : container.getLayoutManager().findViewByPosition(currentPage);
    viewer.show(currentPage, origin);
    title = null;
    dataDesc = null;
    offsets = null;
    indicatorType = null;
  }

  private static final class Viewer {
    private final Dialog dialog;
    private final ViewPager pager;
    private final TextView indicator;
    private final TextView desc;
    private final List<String> urls;
    private final boolean textIndicator;
    private final List<String> descriptions;
    private final List<Integer> offsets;

    Viewer(Context context, List<String> urls, ShowImageViewInterface loader, boolean textIndicator, String title,
        List<String> descriptions, List<Integer> offsets) {
      this.urls = urls;
      this.textIndicator = textIndicator;
      this.descriptions = descriptions;
      this.offsets = offsets;
      dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      FrameLayout root = new FrameLayout(context);
      root.setBackgroundColor(Color.BLACK);
      pager = new ViewPager(context);
      pager.setAdapter(new PagerAdapter() {
        @Override
        public int getCount() {
          return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
          return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup parent, int position) {
          // Each page is a plain ImageView, so it cannot be pinch-zoomed here, unlike PhotoViewer,
          // whose pages zoom with gestures.
          ImageView image = new ImageView(parent.getContext());
          image.setScaleType(ImageView.ScaleType.FIT_CENTER);
          image.setOnClickListener(v -> dialog.dismiss());
          parent.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
          if (loader != null) {
            loader.show(image, urls.get(position));
          }
          return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
          parent.removeView((View) object);
        }
      });
      pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          showPage(position);
        }
      });
      root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      int margin = Math.round(16 * context.getResources().getDisplayMetrics().density);
      if (title != null) {
        root.addView(label(context, title), label(Gravity.TOP, margin));
      }
      desc = label(context, null);
      root.addView(desc, label(Gravity.BOTTOM, margin * 3));
      indicator = label(context, null);
      root.addView(indicator, label(Gravity.BOTTOM, margin));
      dialog.setContentView(root);
    }

    private static TextView label(Context context, String text) {
      TextView view = new TextView(context);
      view.setTextColor(Color.WHITE);
      view.setGravity(Gravity.CENTER);
      view.setText(text);
      return view;
    }

    private static FrameLayout.LayoutParams label(int gravity, int margin) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL);
      params.topMargin = margin;
      params.bottomMargin = margin;
      return params;
    }

    void show(int page, View origin) {
      if (urls.isEmpty()) {
        return;
      }
      page = Math.max(0, Math.min(page, urls.size() - 1));
      pager.setCurrentItem(page, false);
      showPage(page);
      dialog.show();
      if (origin != null) {
        int[] location = new int[2];
        origin.getLocationOnScreen(location);
        pager.setPivotX(location[0] + origin.getWidth() / 2f);
        pager.setPivotY(location[1] + origin.getHeight() / 2f);
        pager.setScaleX(0.3f);
        pager.setScaleY(0.3f);
        pager.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
      }
    }

    private void showPage(int page) {
      int start = 0;
      int end = urls.size();
      if (offsets != null) {
        for (int offset : offsets) {
          if (offset <= page) {
            start = offset;
          } else {
            end = offset;
            break;
          }
        }
      }
      int index = page - start;
      int count = end - start;
      if (textIndicator) {
        indicator.setText((index + 1) + "/" + count);
      } else {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
          dots.append(i == index ? '\u25CF' : '\u25CB');
        }
        indicator.setText(count > 1 ? dots : null);
      }
      desc.setText(descriptions != null && page < descriptions.size() ? descriptions.get(page) : null);
    }
  }
}
