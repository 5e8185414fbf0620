/*
 * Loads the user's receiver addresses for the shop-address screen and turns them into
 * ReceiveForShop rows for the view. The response list is serialised to JSON and parsed back as
 * ReceiveForShop, so fields are matched by their JSON names.
 */
package com.ralleria.customer.ui.address;

import com.ralleria.customer.App;
import com.ralleria.customer.contract.ReceiveForShopView;
import com.ralleria.customer.model.ReceiveForShop;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AddressForShopPresenter extends BasePresenter<ReceiveForShopView> {

    /**
     * A failed request shows the view's error state through showEmpty. A response with a non-zero
     * code, or one whose data converts to null, leaves the view in whatever state it was already
     * in.
     */
    public void loadAddress(int shopId) {
        App.instance
                .getSessionContext()
                .getUserService()
                .getUserAddress(new ProSub<>(new DefaultOnNextListener<>(new INetCallBack<Results<ReceiveAddress>>() {
                    @Override
                    public void handleError(String error) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.showEmpty();
                    }

                    @Override
                    public void onQueryReceived(Results<ReceiveAddress> ResponseBody) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (ResponseBody.getCode() == 0) {
                            List<ReceiveAddress> list = ResponseBody.getData();
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the generic list type at runtime, so
                            // Gson builds ReceiveForShop elements instead of maps. A null data
                            // list serialises to "null" and parses back to null, which the next
                            // check skips.
                            List<ReceiveForShop> destList = gson.fromJson(gson.toJson(list), new TypeToken<List<ReceiveForShop>>() {
                            }.getType());
                            if (destList != null) {
                                mBaseView.showReceiveList(destList);
                            }
                        }
                    }
                }), null, false), shopId);
    }
}
