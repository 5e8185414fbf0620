/*
 * Static entry points that open ShopDetailActivityV2 in different ways: by numeric shop id with an
 * order, by a Shop model, by a string id, or for one food through its group-order start.
 */
package com.ralleria.customer.ui.shop;

import android.content.Context;

import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;

public class ShopNavigator {
    public static void openShop(Context context, int shopId, int orderId) {
        ShopDetailActivityV2.startWithOrder(context, shopId, orderId);
    }

    /**
     * Same as openShopFromModel. shop must not be null, because its id is read.
     */
    public static void openShop(Context context, Shop shop) {
        openShopFromModel(context, shop);
    }

    public static void openShopFromModel(Context context, Shop shop) {

        ShopDetailActivityV2.start(context, shop.getId());
    }

    public static void openShopById(Context context, Shop shop, String shopId) {

        ShopDetailActivityV2.start(context, shopId);
    }

    public static void openShopFood(Context context, int shopId, int foodId) {
        ShopDetailActivityV2.startGroupOrder(context, shopId, foodId);
    }

}
