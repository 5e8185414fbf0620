/*
 * An empty bottom sheet dialog subclass whose protected constructor passes a null context.
 */
package com.ralleria.customer.uiwest.shop;

import au.com.ralleria.component.design.widget.BaseBottomSheetDialog;

public class FoodDetailDialog extends BaseBottomSheetDialog {

    protected FoodDetailDialog() {
        super(null);
    }
}
