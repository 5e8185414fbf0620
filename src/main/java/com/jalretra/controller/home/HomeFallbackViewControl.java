/*
 * Registers the inherited news view creator as a ViewCreator provider named with the Home module
 * description; only getName is overridden.
 */
package com.jalretra.controller.home;

import com.jalretra.controller.NewsViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class HomeFallbackViewControl extends NewsViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.Home.getDes();
  }
}
