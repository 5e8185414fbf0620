/*
 * Reuses BannerViewControl's view creation under the ToStore module name and overrides bindView to
 * set the module's spacing from its order and margin_top.
 */
package com.jalretra.controller.tostore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalretra.bean.ViewData;
import com.jalretra.controller.BannerViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.ralleria.customer.utils.DimenUtils;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreSpacingViewControl extends BannerViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }

  /**
   * Unlike the Home variant, order 0 is handled like a margin_top of 0: both get 12dp of padding
   * at top and bottom. Otherwise margin_top becomes the top margin in pixels, but only when the
   * layout params are MarginLayoutParams.
   */
  @Override
  public void bindView(Context context, View view, ViewData2 data1) {
    ViewData data = (ViewData) data1;
    if (data.getOrder() == 0 || data.getMargin_top() == 0) {
      view.setPadding(0, DimenUtils.dpToPx(context, 12), 0,
          DimenUtils.dpToPx(context, 12));
    } else {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams marginLayoutParams) {
        marginLayoutParams.topMargin = data.getMargin_top();
        view.requestLayout();
      }
    }
  }
}
