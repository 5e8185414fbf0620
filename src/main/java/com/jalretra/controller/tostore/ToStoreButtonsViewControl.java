/*
 * Registers the inherited buttons view creator as a ViewCreator service, changing only its
 * reported name to the ToStore module description.
 */
package com.jalretra.controller.tostore;

import com.jalretra.controller.ButtonsViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreButtonsViewControl extends ButtonsViewControl implements
    ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
