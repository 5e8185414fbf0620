/*
 * Serves ShopInfoView by loading the shop's photo list and opening the business-hours page. Both
 * read the shop id from view.getShopId() at call time, so they use whatever id the view holds at
 * that moment.
 */
package com.ralleria.customer.ui.shop.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.shop.fragment.BusinessFragment;
import com.ralleria.customer.utils.SimpleBackNavigator;

public class ShopInfoPresenter implements ShopInfoPresenterContract {
    private Context context;
    private ShopInfoView view;

    public ShopInfoPresenter(Context context, ShopInfoView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadData() {
        loadShopImages();
    }

    @Override
    public void openBusinessPage() {
        Bundle args = new Bundle();
        // BusinessFragment receives the shop id under its own argument key and is opened through
        // the simple-back page SHOP_BUSINESS.
        args.putInt(BusinessFragment.ARGS_SHOP_ID_KEY, view.getShopId());
        SimpleBackNavigator.startSimpleBackWithArgs(context, SimpleBackPage.SHOP_BUSINESS, args);
    }

    public void loadShopImages() {
        App.getInstance().getHttpManager().getShopApi().getShopImageList(new ProSub<>(new HttpOnNextListener<Results<ShopImage>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Results<ShopImage> shopImageResults) {
                // The data is forwarded as received; showShopPhotos ignores a null or empty list.
                // Request errors are dropped, so the photo strip stays as the layout left it.
                view.showShopPhotos(shopImageResults.getData());
            }
        }, context, false), view.getShopId());
    }
}
