/*
 * Reuses BannerViewControl's view creation under the Home module name and overrides bindView to
 * space the module from its neighbours, using its order and margin_top.
 */
package com.jalretra.controller.home;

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
public class HomeSpacingViewControl extends BannerViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.Home.getDes();
  }

  /**
   * The first module (order 0) gets only 4dp of top padding and returns early. Otherwise, a
   * margin_top of 0 gives 12dp of padding at top and bottom, and a nonzero value becomes the top
   * margin in pixels. That margin is applied only when the layout params support margins, and
   * requestLayout makes it take effect.
   */
  @Override
  public void bindView(Context context, View view, ViewData2 data1) {
    ViewData data = (ViewData) data1;
    if (data.getOrder() == 0) {
      view.setPadding(0, DimenUtils.dpToPx(context, 4), 0, 0);
      return;
    }
    if (data.getMargin_top() == 0) {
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
