/*
 * Keeps the country list fetched from the config API and the country the user picked, in one
 * eagerly created singleton. loadIfNeeded guards against repeat fetches, and the list is only
 * replaced when a response with code 0 arrives.
 */
package com.ralleria.customer.control;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.location.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Countries data holder
 *
 */
public class CountryHelper {

    private static CountryHelper instance = new CountryHelper();

    public static void setContext(Context context) {
        instance.context = context;
    }

    /**
     * Uses the application instance as context when setContext has not been called.
     */
    public static CountryHelper getInstance() {
        if (instance.context == null) {
            setContext(App.getInstance());
        }
        return instance;
    }

    private Context context;
    private boolean loaded;
    private Country selectedCountry;

    private List<Country> countries;

    private CountryHelper() {
        new ArrayList<>();
    }

    public void setCountries(List<Country> countries) {
    }

    public void fetchCountries() {
        App.instance.getSessionContext().getConfigApi().
                getCountries(new BaseProgressSubscriber<>(new DefaultOnNextListener<>( new INetCallBack<Results<Country>>() {
            @Override
            public void onQueryReceived(Results<Country> countryResults) {
                // Other codes and errors keep the previous list, which is null until the first
                // successful response.
                if (countryResults.getCode() == 0) {
                    countries = countryResults.getData();
                }
            }

            @Override
            public void handleError(String message) {

            }
        }))
                    , 0);
    }

    /**
     *
     * @param toLoad flag to determine if load
     */
    public void loadIfNeeded(boolean toLoad) {
        // loaded is set before the request completes, so later calls do not retry a fetch that
        // fails. Passing false never fetches.
        if (toLoad && !loaded) {
            this.loaded = toLoad;
            fetchCountries();
        }
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * The country is stored as given; nothing here checks it against the fetched list.
     */
    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
    }
}
