/*
 * Callbacks the address search presenter uses to read the current city and search bounds, and to
 * show cities, place results, the chosen address and errors.
 */
package com.ralleria.customer.ui.view;

import com.google.android.gms.maps.model.LatLngBounds;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.location.GoogleAddress;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The address search page: the city searched in, the place results and the chosen address.
 */
public interface AddressSearchView extends ActivityProvider {

    City getSelectedCity();

    /**
     * The id and, through getCityAbbr, the short name of the city searched in.
     */
    int getCityId();

    String getCityAbbr();

    /**
     * The area search results are biased to.
     */
    LatLngBounds getBounds();

    boolean isPlaceSearchActive();

    void onCityListLoaded();

    void showSearchResults(List<GoogleAddress> results);

    void onAddressSelected(GoogleAddress address);

    /**
     * Hands the chosen address back to the page that asked for it.
     */
    void returnAddress(GoogleAddress address);

    void showError(String msg);

    /**
     * Shown when no address can be used.
     */
    void showNoAddressError();

    void showRetryDialog();
}
