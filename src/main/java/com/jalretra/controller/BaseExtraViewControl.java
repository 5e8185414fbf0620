/*
 * Builds an image carousel module, registered through AutoService as a ViewCreator provider for
 * ViewTypeEnu.Super. createView inflates the layout once for each data hashCode. It sets up the
 * ViewPager2 so neighbouring pages peek in, takes the loop timing from the data's scroll settings,
 * keeps a "current/total" counter and reports an exposure when a page is selected. setupBanner
 * then fills in the images and a click handler that tracks the click and routes to the item.
 * bindView runs separately to size the top spacer. Tracking errors are caught and printed, so a
 * failed tracking call does not stop page changes or routing.
 */
package com.jalretra.controller;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import com.jalretra.bean.PooledRenderResult;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewTypeEnu;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.homev2.BannerItemAdapter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.widget.HomeBannerFramePadding;
import com.ralleria.customer.widget.banner.FixBanner;
import com.google.auto.service.AutoService;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

@AutoService(ViewCreator.class)
public class BaseExtraViewControl extends BaseViewControl implements
    ViewCreator {

  /**
   * Collects one image URL per item in item order, so adapter position i lines up with
   * items.get(i) in the click listener; items must be non-null because size() is called on it.
   */
  private void setupBanner(List<ViewData.ItemsDTO> items, FixBanner banner, Context context,
      ViewData data) {
    List<String> imageUrls = new ArrayList<>();
    for (int i = 0; i < items.size(); i++) {
      imageUrls.add(items.get(i).getImage());
    }
    banner.setVisibility(View.VISIBLE);
    banner.setAdapter(new BannerItemAdapter(imageUrls));
    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(Object o, int i) {

        ViewData.ItemsDTO itemsDTO = items.get(i);
        // The tracking bean combines the clicked item's title, id as a string, click target and
        // position with the module's banner source; any exception from building or sending it is
        // caught here.
        try {
          BannerClickTrackBean trackBean = new BannerClickTrackBean(
              "home",
              "super_view",
              "png",
              itemsDTO.getTitle(),
              itemsDTO.getId() + "",
              itemsDTO.getClick(),
              i,
              data.getExtraData().getBannerSource()
          );

          CommonTrackAPI.getTrackInstance()
              .getSourceService().bannerClick(trackBean);
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Routing sits outside the try block, so the user is still taken to the item even when
        // click tracking throws.
        ItemRouter.openItemWithParam(context, itemsDTO.getClick(), itemsDTO.getTitle());
      }
    });
    // The banner is started only after the adapter and click listener are in place.
    banner.start();
  }

  @Override
  public ViewTypeEnu getViewType() {
    return ViewTypeEnu.Super;
  }

  /**
   * Delegates to the base class's releaseCache, the counterpart of the cacheView call made in
   * createView.
   */
  @Override
  public void release() {
    releaseCache();
  }

  /**
   * Subclasses override this to register the same carousel under another module name; the base
   * class reports the Supermarket description.
   */
  @Override
  public String getName() {
    return ModuleNameEnu.Supermarket.getDes();
  }


  /**
   * bindView runs on every call, unlike the one-time setup in createView. If margin_top is 0, the
   * optional spacer is set to GONE so it takes no space. Otherwise margin_top is assigned directly
   * as the spacer's pixel height, for example 16 gives a spacer 16px tall.
   */
  @Override
  public void bindView(Context context, View view, ViewData2 data) {
    // The cast assumes a ViewData; any other ViewData2 implementation throws ClassCastException
    // here.
    ViewData data1 = (ViewData) data;
    View space = view.findViewById(R.id.space);
    if (space != null) {
      if (data1.getMargin_top() == 0) {
        space.setVisibility(View.GONE);
      } else {
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.height = data1.getMargin_top();
        space.setLayoutParams(layoutParams);
        space.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public ViewResult createView(ViewData2 data, Context context, LifecycleOwner owner)
      throws Exception {
    ViewData data1 = (ViewData) data;
    // Views are cached by the data's hashCode, and all setup below runs only on a cache miss. A
    // cached view is returned as is, so the adapter and listeners are never attached twice.
    View view = getCachedView(data1.hashCode());
    if (view == null) {
      view = View.inflate(context, R.layout.view_banner_new, null);
      cacheView(data1.hashCode(), view);
      HomeBannerFramePadding frame = view.findViewById(R.id.frame);
      TextView tv_title = view.findViewById(R.id.tv_title);
      tv_title.setText(data1.getName());
      TextView index = view.findViewById(R.id.index);
      // If the data carries an image ratio, the frame is sized from the image's width and height;
      // otherwise only a fixed height is applied.
      if (data1.hasImgRatio()) {
        frame.setSize(data1.getImage_width(), data1.getImage_height());
      } else {
        frame.setHeight(data1.getHeight());
      }
      FixBanner banner = view.findViewById(R.id.banner);

      //图片间隔
      banner.getViewPager2().setPadding(BannerUtils.dp2px(12), 0, 0, 0);
      // Clip-to-padding is turned off on both the ViewPager2 (12dp left padding) and its
      // RecyclerView (24dp right padding), so the next page peeks into the padding; the
      // MarginPageTransformer adds a 12dp gap between pages.
      banner.getViewPager2().setClipToPadding(false);
      banner.getViewPager2().setClipChildren(false);
      // ViewPager2 keeps its pages in an internal RecyclerView as its first child; nested
      // scrolling is disabled on it.
      RecyclerView recyclerView = (RecyclerView) banner.getViewPager2().getChildAt(0);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setPadding(0, 0,
          DimenUtils.dpToPx(recyclerView.getContext(), 24), 0);
      recyclerView.setClipToPadding(false);
      banner.addPageTransformer(new MarginPageTransformer(BannerUtils.dp2px(12)));

      // An autoScroll value of 1 turns looping on and any other value turns it off. The interval
      // is multiplied by 1000, so 3 becomes 3000. The float animateDuration is scaled and
      // truncated, so 0.5 becomes 500 ms. Without scroll settings the defaults are auto-loop on,
      // 3000 ms loop and 500 ms scroll.
      if (data1.getScroll() != null) {
        banner.isAutoLoop(data1.getScroll().getAutoScroll() == 1);
        //这里的单位是毫秒
        banner.setLoopTime(data1.getScroll().getInterval() * 1000);
        banner.setScrollTime(
            (int) (1000f * data1.getScroll().getAnimateDuration()));
      } else {
        banner.isAutoLoop(true);
        banner.setLoopTime(3000);
        banner.setScrollTime(500);
      }
      // The counter starts as "1/N" before any page is selected. The spans cover only the
      // characters before the slash: for "1/5", indexOf gives 1, so [0,1) enlarges and darkens
      // just the "1".
      String text = "1/" + data1.getItems().size();
      SpannableString spannableString = new SpannableString(text);
      RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(
          ColorUtils.parseColor("#111111"));
      int i = text.indexOf("/");
      spannableString.setSpan(sizeSpan, 0, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 从text的开头到i，设置样式。
      spannableString.setSpan(colorSpan, 0, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 从text的开头到i，设置样式。
      index.setText(spannableString);
      banner.addOnPageChangeListener(new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
          // Rebuilds the counter from the zero-based page index: for i = 11 with 12 items, the
          // text is "12/12" and the spans cover [0,2).
          String text = (i + 1) + "/" + data1.getItems().size();
          SpannableString spannableString = new SpannableString(text);
          RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
          ForegroundColorSpan colorSpan = new ForegroundColorSpan(
              ColorUtils.parseColor("#111111"));
          int i0 = text.indexOf("/");
          spannableString.setSpan(sizeSpan, 0, i0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 从text的开头到i，设置样式。
          spannableString.setSpan(colorSpan, 0, i0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 从text的开头到i，设置样式。
          index.setText(spannableString);
          // The counter is updated before this check, so it still changes when exposure tracking
          // is disabled.
          if (!getEnabled()) {
            return;
          }
          try {
            ViewData.ItemsDTO itemsDTO = data1.getItems().get(
                i); //这里可能越界
            // A null item is skipped without tracking; any exception from the lookup or from the
            // tracking call is caught and printed below.
            if (itemsDTO == null) {
              return;
            }
            BannerExposureTrackBean bannerExposureTrackBean = new BannerExposureTrackBean(
                "home",
                "super_view",
                "png",
                itemsDTO.getTitle(),
                itemsDTO.getId() + "",
                itemsDTO.getClick(),
                i,
                data1.getExtraData().getBannerSource()
            );
            CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(
                bannerExposureTrackBean);
          } catch (Exception e) {
            e.printStackTrace();
          }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
      });
      // setupBanner runs last because it starts the banner, after the paging layout, timing and
      // page listener are configured.
      setupBanner(data1.getItems(), banner, context, data1);
    }

    // A pooled result is obtained on every call, even for a cached view, and bound to the unique
    // name, order, view, data and this creator.
    PooledRenderResult viewResult = PooledRenderResult.obtain();
    viewResult.bind(data.getUniQueName(), data.getOrder(), view, data1, this);
    return viewResult;
  }

}
