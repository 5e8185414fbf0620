/*
 * Declares a country-selection screen that supplies the typed input and shows a Country list or
 * one ReceiveAddress. It also reports failures by a type string and takes a step value and a
 * loading call.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface CountryView extends ActivityProvider {
    String getInput();

    void showCountries(List<Country> result);

    void showLoading2();

    void onFailed(String type);

    void showAddress(ReceiveAddress result);

    void setStep(int step);
}
