/*
 * Registers the inherited buttons view creator as a ViewCreator service, changing only its name to
 * the Home module description.
 */
package com.jalretra.controller.home;

import com.jalretra.controller.ButtonsViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class HomeButtonsViewControl extends ButtonsViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.Home.getDes();
  }
}
