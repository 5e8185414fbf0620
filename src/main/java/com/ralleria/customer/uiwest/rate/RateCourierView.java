/*
 * Callbacks that a courier-rating screen implements: they show a loaded rating, report errors,
 * confirm a submission by type code and return an uploaded image's URL.
 */
package com.ralleria.customer.uiwest.rate;

import com.ralleria.customer.sdk.model.order.RateCourier;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface RateCourierView extends ActivityProvider {
    void showCourierRate(RateCourier rate);
    void onError(String msg);
    void showError(String msg);
    void onSubmitted(int type);
    void onImageUploaded(String fileUrl);
}
