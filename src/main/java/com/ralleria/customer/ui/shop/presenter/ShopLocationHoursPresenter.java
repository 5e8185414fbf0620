/*
 * Loads three independent parts of a shop's location-and-hours screen through the session's OAuth
 * context: the description, the business entries and the image list, each keyed by shop id. Each
 * method starts its own request, so callers may issue them in any order, and responses may come
 * back in any order. Results go to the ShopLocationHoursView held in mBaseView. The view's root
 * activity must be available when each request is built, because it is passed to every ProSub.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.view.ShopLocationHoursView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.sdk.model.shop.order.ShopDes;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

public class ShopLocationHoursPresenter extends BasePresenter<ShopLocationHoursView> {

    public void getShopDecInfo(int shopID) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopDes(new ProSub<Result<ShopDes>>(new HttpOnNextListener<Result<ShopDes>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null == mBaseView) {
                            return;
                        }
                        // A failure shows the localized retry string as a toast; the 5 passed here
                        // is the same value used for server messages below.
                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.error_try_again), 5);
                    }

                    @Override
                    public void onNext(Result<ShopDes> shopDesResult) {
                        if (null == mBaseView) {
                            return;
                        }
                        // The description is shown only when the code is 0 and data is present;
                        // otherwise the server's message goes to showToastIfNotEmpty instead.
                        if (shopDesResult.getCode() == 0 && shopDesResult.getData() != null) {
                            mBaseView.showDescription(shopDesResult.getData());
                        } else {
                            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), shopDesResult.getMessage(), 5);
                        }
                    }
                },mBaseView.getRootActivity(),false),shopID);
    }

    public void getShopBusiness(int shopID) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopBusiness(new ProSub<Results<ShopBusiness>>(new HttpOnNextListener<Results<ShopBusiness>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Results<ShopBusiness> shopBusinessResult) {
                        // Business entries go straight to the view, whatever the response code.
                        mBaseView.showBusinesses(shopBusinessResult.getData());
                    }
                },mBaseView.getRootActivity(),false),shopID);
    }

    public void getShopImage(int shopID) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopImageList(new ProSub<Results<ShopImage>>(new HttpOnNextListener<Results<ShopImage>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Results<ShopImage> shopImageResults) {
                        // Images also go to the view without a code check, unlike the description
                        // request.
                        mBaseView.showImages(shopImageResults.getData());
                    }
                },mBaseView.getRootActivity(),false),shopID);
    }
}
