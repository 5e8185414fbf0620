/*
 * Drives a shop's review screen through the session's OAuth context. It loads the rating header,
 * pages of reviews filtered by a query map and the foods linked to a review, and it likes and
 * translates reviews. Every callback checks that mBaseView is not null before touching the view. A
 * code of 0 is treated as success, and other codes pass the server message to onError or
 * showError. The first three requests wrap their listener in a ProSub built from the view's root
 * activity; like and translate use a BaseProgressSubscriber built from the listener alone.
 * onClickLike and onClickTrans report back with the row index they were given.
 */
package com.ralleria.customer.ui.shop.presenter;

import android.view.View;

import com.ralleria.customer.App;
import com.ralleria.customer.contract.ShopReviewView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.ShopReview;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BasePresenter;

import java.util.Map;

public class ShopReviewPresenter extends BasePresenter<ShopReviewView> {

    public void getHeaderData (int shopId)
    {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopReviewScore(new ProSub<Result<ShopReview.RateHeader>>(new HttpOnNextListener<Result<ShopReview.RateHeader>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        // The header reports errors through showError with an empty message, while
                        // the other requests use onError with the exception's message.
                        mBaseView.showError("");
                    }

                    @Override
                    public void onNext(Result<ShopReview.RateHeader> shopReviewResult) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (shopReviewResult.getCode() == 0) {
                            mBaseView.showRateHeader(shopReviewResult.getData());
                        } else {
                            mBaseView.showError(shopReviewResult.getMessage());
                        }
                    }
                },mBaseView.getRootActivity() == null ? null : mBaseView.getRootActivity(),false),shopId);
    }

    /**
     * map carries the query parameters sent with the request, including the page as a string;
     * shopId is passed alongside it.
     */
    public void getShopReview (final int shopId,Map<String,String> map)
    {
        // The ProSub flag is true only when the map's page entry is exactly "1". So page "1" gives
        // true, page "2" gives false, and a missing page key gives false rather than throwing.
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopReview(new ProSub<Results<ShopReview.ReviewsBean>>(new HttpOnNextListener<Results<ShopReview.ReviewsBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Results<ShopReview.ReviewsBean> shopReviewResults) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (shopReviewResults.getCode() == 0) {
                            // isNext lets the view decide whether to request the following page.
                            mBaseView.showReviews(shopReviewResults.getData(),shopReviewResults.isNext());
                        }else {
                            mBaseView.onError(shopReviewResults.getMessage());
                        }
                    }
                },mBaseView.getRootActivity() == null ? null : mBaseView.getRootActivity(),"1".equals(map.get("page"))),shopId, map);
    }

    /**
     * title is not sent with the request; the callback captures it and passes it to showFoods
     * together with the foods returned for id.
     */
    public void onClickFoods ( final String title,int id)
    {
        App.getInstance().getSessionContext().getOAuthContext()
                .getLikeFoods(new ProSub<Results<ShopFood>>(new HttpOnNextListener<Results<ShopFood>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Results<ShopFood> shopFoodResults) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (shopFoodResults.getCode() == 0) {
                            mBaseView.showFoods(shopFoodResults.getData(), title);
                        } else {
                            mBaseView.onError(shopFoodResults.getMessage());
                        }
                    }
                },mBaseView.getRootActivity(),true),id);
    }

    /**
     * Sends the review's id and its is_like value as it stands at call time; on success the view
     * gets only the index, so the caller must know which row changed.
     */
    public void onClickLike(final ShopReview.ReviewsBean model, final int index) {
        App.getInstance().getSessionContext().getOAuthContext()
                .postReviewLike(new BaseProgressSubscriber<Result>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // setPage receives the row index passed in, not any data from the
                            // response.
                            mBaseView.setPage(index);
                        } else {
                            mBaseView.onError(result.getMessage());
                        }
                    }
                }),model.getId(), model.is_like);
    }

    /**
     * Requests a translation of the review into App.getLanguage2(), stores it on the review object
     * and hides the optional loading view once the result is handled.
     */
    public void onClickTrans(final ShopReview.ReviewsBean review,
                             final int index,
                             final View loading) {

        App.getInstance().getSessionContext().getOAuthContext()
                .postReviewTrans(new BaseProgressSubscriber<Result<ShopReview.ReviewTrans>>(new HttpOnNextListener<Result<ShopReview.ReviewTrans>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.onError(e.getMessage());

                        // loading is optional; a null loading view is simply skipped.
                        if (loading != null) {
                            loading.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onNext(Result<ShopReview.ReviewTrans> reviewTransResult) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (reviewTransResult.getCode() == 0) {
                            // showTrans and transData keep the translation on the review bean
                            // itself, alongside the index-based showTrans call to the view.
                            review.showTrans = true;
                            review.transData = reviewTransResult.getData();
                            mBaseView.showTrans(index, reviewTransResult.getData());

                            if (loading != null) {
                                loading.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mBaseView.onError(reviewTransResult.getMessage());
                        }
                    }
                }),review.getId(), App.getInstance().getLanguage2());
    }
}
