/*
 * Registers the inherited shop-recommend view creator as a ViewCreator provider, reporting the
 * ToStore module description as its name and nothing else.
 */
package com.jalretra.controller.tostore;

import com.jalretra.controller.ShopRecommendViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreShopRecommendViewControl extends ShopRecommendViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
