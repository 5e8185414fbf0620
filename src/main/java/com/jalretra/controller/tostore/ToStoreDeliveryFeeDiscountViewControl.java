/*
 * Registers the inherited delivery-fee-discount view creator as a ViewCreator service, reporting
 * the ToStore module description as its name and nothing else.
 */
package com.jalretra.controller.tostore;

import com.jalretra.controller.DeliveryFeeDiscountViewControl;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewCreator;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class ToStoreDeliveryFeeDiscountViewControl extends
    DeliveryFeeDiscountViewControl implements ViewCreator {

  @Override
  public String getName() {
    return ModuleNameEnu.ToStore.getDes();
  }
}
