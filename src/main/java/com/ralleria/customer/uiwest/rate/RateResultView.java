/*
 * Screen callbacks that receive a rating result status code or an error message.
 */
package com.ralleria.customer.uiwest.rate;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface RateResultView extends ActivityProvider {
    void onResult(int status);
    void onError(String msg);
}
