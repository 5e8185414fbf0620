/*
 * Registers the inherited interval view creator as a ViewCreator provider whose name is the
 * ToStore module description; only getName is overridden.
 */
package com.jalretra.controller.tostore;

import com.jalretra.controller.IntervalViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreDefaultViewControl extends IntervalViewControl implements
    ViewCreator {


  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
