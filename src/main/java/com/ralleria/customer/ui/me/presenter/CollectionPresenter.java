/*
 * Loads and deletes the user's favorite shops and hands the results to a FavShopView. Loaded shops
 * are converted to FavShopV2 entries and split into shops that can deliver and all the rest. The
 * request's position argument chooses whether the view gets one merged list with a label entry or
 * two separate lists. A successful delete reloads with position 1, so the merged form is shown
 * afterwards.
 */
package com.ralleria.customer.ui.me.presenter;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.model.me.FavShopV2;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter implements ItemActionListener {


    /**
     * Package-private so that CollectionShopListener can use it for navigation and toasts; it is
     * also handed to each ProSub.
     */
    Context context;
    private FavShopView view;

    public CollectionPresenter(Context context, FavShopView view) {
        this.context = context;
        this.view = view;
    }


    /**
     * position is forwarded as the last argument of the favorite list request and also picks the
     * result layout below. Failures and cancellation both call showError with an empty string.
     */
    @Override
    public void onItemClick(final int position) {
        App.getInstance().getSessionContext().getShopApi().getFavShopListV2(
                new ProSub<>(new HttpOnNextListener<Results<ShopV2>>() {
                    @Override
                    public void onError(Throwable ex) {
                        view.showError("");
                    }

                    @Override
                    public void onNext(Results<ShopV2> result) {
                        if (result.getCode() == 0) {
                            List<ShopV2> mData = result.getData();
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<FavShopV2>>() {
                            }.getType();
                            // Converts each ShopV2 to a FavShopV2 by serializing the list to JSON
                            // and parsing it back, so fields carry over by matching JSON names.
                            List<FavShopV2> data = gson.fromJson(gson.toJson(mData), type);
                            List<FavShopV2> hasDelivery = new ArrayList<>();
                            List<FavShopV2> other = new ArrayList<>();

                            for (FavShopV2 shopV2 : data) {
                                if (shopV2.is_can_delivery) {
                                    hasDelivery.add(shopV2);
                                } else {
                                    other.add(shopV2);
                                }
                            }
                            //其他为空，不显示标题
                            if (position == 1) {
                                // number is taken before the label and the other shops are
                                // appended, so it counts only the delivering shops. With 3
                                // delivering and 2 other shops, the list holds 6 entries (the 3,
                                // one label, then the 2) and number is 3. With no other shops it
                                // holds just the 3.
                                int number = hasDelivery.size();

                                if (other.size() > 0) {
                                    FavShopV2 title = new FavShopV2();
                                    title.isLab = true;
                                    hasDelivery.add(title);
                                    hasDelivery.addAll(other);
                                }
                                view.showFavShopPage(hasDelivery, number, result.isNext());
                            } else {
                                // For any other position the two groups go to the view separately
                                // and no label entry is created.
                                view.showFavShops(hasDelivery, other, result.isNext());
                            }
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new HttpCancelListener() {
                    @Override
                    public void onCancel() {
                        view.showError("");
                    }
                }, context, false), position);
    }

    @Override
    public void onItemDelete(int id) {
        App.getInstance().getSessionContext().getShopApi().delFavShop(
                new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onNext(Result result) {
                        if (result.getCode() == 0) {
                            // Reloads with position 1 so the view receives the merged list without
                            // the deleted shop. A failed response shows its message as a toast,
                            // and request errors are ignored.
                            onItemClick(1);
                        } else {
                            ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                        }
                    }
                }, context, true), id);
    }
}
