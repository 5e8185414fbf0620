/*
 * Registers the inherited hot-sale view creator as a ViewCreator service under the Home module
 * description, leaving all other behavior unchanged.
 */
package com.jalretra.controller.home;

import com.jalretra.controller.HotSaleViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class HomeHotSaleViewControl extends HotSaleViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.Home.getDes();
  }
}
