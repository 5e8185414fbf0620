/*
 * Creates the to-store hot-sale module as a ToStoreHotSaleView driven by the data's hot-sale
 * LiveData, registered under the ToStore module name. createView builds the view once for each
 * data hashCode, hides it until data arrives and subscribes it to updates. Later calls reuse the
 * cached view and only produce a fresh pooled result.
 */
package com.jalretra.controller.tostore;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jalretra.bean.PooledRenderResult;
import com.jalretra.bean.ViewData;
import com.jalretra.controller.HotSaleViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewResult;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.widget.hotsale.ToStoreHotSaleView;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreHotSaleViewControl extends HotSaleViewControl implements
    ViewCreator {

  /**
   * On a cache miss the view starts out GONE, so nothing shows before the first HotSale value
   * arrives. The observer is added only on this path, so repeated createView calls for the same
   * data do not stack observers.
   */
  @Override
  public ViewResult createView(ViewData2 data, Context context, LifecycleOwner owner) {
    ViewData data1 = (ViewData) data;
    ToStoreHotSaleView hotSaleView = (ToStoreHotSaleView) getCachedView(data1.hashCode());
    if (hotSaleView == null) {
      hotSaleView = new ToStoreHotSaleView(context);
      hotSaleView.setVisibility(View.GONE);
      cacheView(data1.hashCode(), hotSaleView);
      ToStoreHotSaleView finalHotSaleView = hotSaleView;
      // The observer is tied to the owner's lifecycle. Each new value sets visibility from
      // hotSale.visible, then pushes the sale title and food list, so the view reflects the latest
      // value.
      data1.getHotSaleMutableLiveData().observe(owner,
          new Observer<HotSale>() {
            @Override
            public void onChanged(HotSale hotSale) {
              if (hotSale.visible) {
                finalHotSaleView.setVisibility(View.VISIBLE);
              } else {
                finalHotSaleView.setVisibility(View.GONE);
              }
              finalHotSaleView.setSaleTitle(hotSale.sale_title);
              finalHotSaleView.setFoods(hotSale.data);
            }
          });
    }
    // A pooled result is obtained on every call and bound to the cached or newly created view.
    PooledRenderResult viewResult = PooledRenderResult.obtain();
    viewResult.bind(data.getUniQueName(), data.getOrder(), hotSaleView, data1, this);
    return viewResult;
  }

  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
