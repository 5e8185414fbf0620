/*
 * View contract the shop-rating presenter reports to: loaded rating, upload progress, uploaded
 * file, submission code and errors.
 */
package com.ralleria.customer.uiwest.rate;

import com.ralleria.customer.sdk.model.order.RateShop;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface RateShopView extends ActivityProvider {

    public void showShopRate(RateShop rate);

    public void hideUploadProgress();

    public void showUploadProgress(int progress);

    /**
     * status is 1 post, 2 update, 3 delete or 4 add, as sent by RateShopPresenter.
     */
    public void onRateSubmitted(int status);

    public void onFileUploaded(String filePath,String fileName, String fileUrl);

    public void onError(String msg);

    public void showError(String msg);
}
