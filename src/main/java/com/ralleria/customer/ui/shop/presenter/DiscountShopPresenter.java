/*
 * Fetches a paged list of half shops, and one shop's details, through the session's OAuth context.
 * List results go back to a DiscountShopView, and shop details go straight to ShopNavigator. The
 * view and context are fixed at construction and are shared by both requests' callbacks, so they
 * must stay usable until the responses arrive. List results reach the view only when the response
 * code is 0; any other code, an error or a cancel ends in showError. A shop-info response with
 * code 0 and non-null data opens that shop; any other shop-info outcome is dropped.
 */
package com.ralleria.customer.ui.shop.presenter;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.shop.ShopNavigator;

import java.util.ArrayList;

public class DiscountShopPresenter implements DiscountShopContract {

    private DiscountShopView view;
    private Context context;
    /**
     * The context goes to each ProSub and, in loadShopInfo, to ShopNavigator when the shop is
     * opened.
     */
    public DiscountShopPresenter(DiscountShopView v, Context context){
        view = v;
        this.context = context;
    }

    @Override
    public void loadHalfShops(int page) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getHalfShopListV2(new ProSub<Results<ShopV2>>(new HttpOnNextListener<Results<ShopV2>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("");
                    }

                    @Override
                    public void onNext(Results<ShopV2> arrResult) {
                        // Late responses are ignored once the view reference is null.
                        if(view == null){
                            return;
                        }
                        if(arrResult.getCode() == 0) {
                            // The cast requires getData to return an ArrayList; isNext tells the
                            // view whether another page can be requested.
                            view.showHalfShops((ArrayList<ShopV2>) arrResult.getData(), arrResult.isNext());
                        }else{
                            view.showError(arrResult.getMessage());
                        }
                    }
                },new HttpCancelListener() {
                    @Override
                    public void onCancel() {
                        view.showError("");
                    }
                },context,false),page);
    }

    @Override
    public void loadShopInfo(int id) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopInfoByIdV2(new ProSub<Result<ShopData>>(new HttpOnNextListener<Result<ShopData>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Result<ShopData> arrResult) {
                        if(arrResult.getCode() == 0){
                            if(arrResult.getData() == null){
                                return;
                            }
                            // Only shop_info from the returned ShopData is opened; the rest of the
                            // response is not used.
                            ShopNavigator.openShop(context, arrResult.getData().shop_info);
                        }
                    }
                },context,true),id,0);
    }
}
