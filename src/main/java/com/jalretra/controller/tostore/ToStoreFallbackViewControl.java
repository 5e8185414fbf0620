/*
 * Registers the inherited news view creator as a ViewCreator provider named with the ToStore
 * module description; only getName is overridden here.
 */
package com.jalretra.controller.tostore;

import com.jalretra.controller.NewsViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreFallbackViewControl extends NewsViewControl implements
    ViewCreator {


  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
