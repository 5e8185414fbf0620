/*
 * Loads ShareShop data through the session's OAuth context, either by shop id or by share id and
 * page, and hands it to the ShareShopView held in BasePresenter's mBaseView. Both requests have
 * the same callback shape: a code of 0 shows the data, and any other code or a thrown error
 * reaches onError with a message. Each callback returns early if mBaseView has become null by the
 * time the response arrives. mBaseView must be non-null when a request starts, because its root
 * activity is read to build the ProSub.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.ShareShop;
import com.ralleria.customer.ui.base.BasePresenter;

public class ShareShopPresenter extends BasePresenter<ShareShopView> {

    public void getShareShop(int shopId) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShareShop(new ProSub<Result<ShareShop>>(new HttpOnNextListener<Result<ShareShop>>() {
                    @Override
                    public void onError(Throwable e) {
                        if(mBaseView == null) {
                            return;
                        }
                        mBaseView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result<ShareShop> arrResult) {
                        if(mBaseView == null) {
                            return;
                        }
                        if (arrResult.getCode() == 0) {
                            mBaseView.showShareShop(arrResult.getData());
                        } else {
                            mBaseView.onError(arrResult.getMessage());
                        }
                    }
                },mBaseView.getRootActivity(),true),shopId);
    }

    /**
     * Unlike getShareShop, this request is keyed by share id and pages through results, yet it
     * delivers to the same showShareShop.
     */
    public void getShareFood(int shareId, int page) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShareFood(new ProSub<Result<ShareShop>>(new HttpOnNextListener<Result<ShareShop>>() {
                    @Override
                    public void onError(Throwable e) {
                        if(mBaseView == null) {
                            return;
                        }
                        mBaseView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result<ShareShop> arrResult) {
                        if(mBaseView == null) {
                            return;
                        }
                        if (arrResult.getCode() == 0) {
                            mBaseView.showShareShop(arrResult.getData());
                        } else {
                            mBaseView.onError(arrResult.getMessage());
                        }
                    }
                },mBaseView.getRootActivity(),true),shareId, page );
    }

}
