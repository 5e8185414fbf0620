package com.ralleria.customer.uiwest.shop;

import android.content.Context;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ToastHelper;

/**
 * Decides whether an item of an earlier order may go back into the cart.
 */
public class ShopFoodFilter {

    /**
     * Sold-out items are left out, with a notice naming them.
     */
    public static boolean accept(Context context, ShopFood food) {
        if (food.hasStock()) {
            return true;
        }
        ToastHelper.showToastIfNotEmpty(context, food.name + " " + context.getString(R.string.wallet_sold_out), 0);
        return false;
    }
}
