/*
 * Both requests go out through the session's services wrapped in a ProSub and come back on an
 * HttpOnNextListener, which checks the view again first because it may have detached while the
 * request ran. searchGoogle needs a chosen city. Its results are kept in lastResults, the only
 * state, so getAddressByPlaceId finds places only from the latest successful search.
 */
package com.ralleria.customer.ui.address;

import com.ralleria.customer.App;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.location.GoogleAddress;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.view.AddressSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the place search page (AddressSearchFragment): it loads the served cities and
 * searches addresses in the chosen city's region through the address service, handing results
 * on as places keyed by their map address id.
 */
public class AddressPlacePresenter extends BasePresenter<AddressSearchView> {

    /**
     * Replaced as a whole by each successful search and never appended to. It starts empty, so a
     * lookup before any search reports no address.
     */
    private List<GoogleAddress> lastResults = new ArrayList<>();

    /**
     * Loads the served cities into CityHelper; a failure offers the reload dialog.
     */
    public void loadCity() {
        if (mBaseView == null) {
            return;
        }
        // The ProSub's last argument is true here and false for the search; mBaseView was checked
        // just above, so getRootActivity is read from a live view.
        App.getInstance().getSessionContext().getUserApi().getCities(new ProSub<>(new HttpOnNextListener<Results<City>>() {
            @Override
            public void onNext(Results<City> result) {
                if (mBaseView == null) {
                    return;
                }
                // A non-zero code and a null data list are handled alike: both offer a retry, and
                // CityHelper keeps whatever cities it had before.
                if (result.getCode() == 0 && result.getData() != null) {
                    CityHelper.getInstance().setCities(result.getData());
                    mBaseView.onCityListLoaded();
                } else {
                    mBaseView.showRetryDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    mBaseView.showRetryDialog();
                }
            }
        }, mBaseView.getRootActivity(), true));
    }

    /**
     * A new location fix reloads the cities when none is chosen yet.
     */
    public void onReloadClick() {
        if (mBaseView != null && mBaseView.getSelectedCity() == null) {
            loadCity();
        }
    }

    public void searchGoogle(String query) {
        if (mBaseView == null || mBaseView.getSelectedCity() == null) {
            return;
        }
        App.getInstance().getSessionContext().getApiService().searchAddress(new ProSub<>(new HttpOnNextListener<Results<EASIAddress>>() {
            @Override
            public void onNext(Results<EASIAddress> result) {
                if (mBaseView == null) {
                    return;
                }
                // A non-zero code shows the server message and returns before lastResults is
                // touched, so the previous results stay usable for lookups.
                if (result.getCode() != 0) {
                    mBaseView.showError(result.getMessage());
                    return;
                }
                // A fresh list is used rather than clear(), so the list an earlier search handed
                // to showSearchResults is not emptied under the view.
                lastResults = new ArrayList<>();
                if (result.getData() != null) {
                    for (EASIAddress item : result.getData()) {
                        GoogleAddress address = new GoogleAddress();
                        // map_address_id becomes the pid that getAddressByPlaceId matches on
                        // later; a null data list yields an empty result, which is still shown.
                        address.pid = item.map_address_id;
                        address.title = item.title;
                        address.secondaryText = item.formatted_address;
                        address.location = item.location;
                        address.zipCode = item.postal_code;
                        lastResults.add(address);
                    }
                }
                mBaseView.showSearchResults(lastResults);
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    mBaseView.showError(e.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), false), mBaseView.getCityAbbr(), query);
    }

    /**
     * Hands back the searched place with this id; a place without a location cannot be used.
     */
    public void getAddressByPlaceId(String pid) {
        if (mBaseView == null) {
            return;
        }
        for (GoogleAddress address : lastResults) {
            // Calling pid.equals means a null pid never matches; the first place with an equal pid
            // decides, and any later duplicates are ignored.
            if (pid != null && pid.equals(address.pid)) {
                if (address.location == null || address.location.isEmpty()) {
                    mBaseView.showNoAddressError();
                } else {
                    mBaseView.onAddressSelected(address);
                    mBaseView.returnAddress(address);
                }
                return;
            }
        }
        mBaseView.showNoAddressError();
    }
}
