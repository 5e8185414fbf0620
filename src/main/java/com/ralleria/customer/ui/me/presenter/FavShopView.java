/*
 * Callbacks for favourite shops: an error, a first load with a separate top list, and later pages.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.model.me.FavShopV2;

import java.util.List;

public interface FavShopView {
    void showError(String message);

    void showFavShops(List<FavShopV2> top, List<FavShopV2> shops, boolean hasMore);

    void showFavShopPage(List<FavShopV2> shops, int page, boolean hasMore);
}
