/*
 * Registers the shared image carousel from BaseExtraViewControl as a ViewCreator provider under
 * the ToStore module description instead of Supermarket.
 */
package com.jalretra.controller.tostore;

import com.jalretra.controller.BaseExtraViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreExtraViewControl extends BaseExtraViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
