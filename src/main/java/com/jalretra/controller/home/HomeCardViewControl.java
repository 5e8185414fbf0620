/*
 * Registers the inherited card view creator as a ViewCreator provider under the Home module
 * description; nothing else is overridden.
 */
package com.jalretra.controller.home;

import com.jalretra.controller.CardViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class HomeCardViewControl extends CardViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.Home.getDes();
  }
}
