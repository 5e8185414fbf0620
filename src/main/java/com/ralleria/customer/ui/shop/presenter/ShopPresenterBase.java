/*
 * Abstract base holding a ShopInfoView and a Context; subclasses implement load(id).
 */
package com.ralleria.customer.ui.shop.presenter;

import android.content.Context;

public abstract class ShopPresenterBase {
    ShopInfoView view;
    Context context;
    public abstract void load(int id);
}
