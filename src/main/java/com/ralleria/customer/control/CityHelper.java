package com.ralleria.customer.control;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities data holder
 *
 */
public class CityHelper {

    /**
     * Eagerly created singleton; the context is filled in lazily by getInstance.
     */
    private static CityHelper instance = new CityHelper();

    public static void setContext(Context context) {
        instance.context = context;
    }

    public static CityHelper getInstance() {
        if (instance.context == null) {
            setContext(App.getInstance());
        }
        return instance;
    }

    private Context context;
    private boolean loaded;
    private List<City> cities = new ArrayList<>();

    private CityHelper() {
    }

    /**
     * Hands out the live list, so a later fetch clears and refills what the caller holds.
     */
    public List<City> getCities2() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    /**
     * to fetch cities data
     */
    public void fetchCities() {
        App.instance.getSessionContext().getUserApi().getCities(new BaseProgressSubscriber<>(new DefaultOnNextListener<>(new INetCallBack<Results<City>>() {
            @Override
            public void onQueryReceived(Results<City> cityResults) {
                if (cityResults.getCode() == 0) {
                    // The list is cleared and refilled in place so references already handed out
                    // see the new cities; on error the old list stays.
                    cities.clear();
                    cities.addAll(cityResults.getData());
                    // The event carries the server's list, not the helper's copy.
                    RxBus.getInstance().post(new RxBus.CitiesEvent(cityResults.getData()));
                }
            }

            @Override
            public void handleError(String message) {

            }
        })));
    }

    /**
     *
     * @param toLoad flag to determine if load
     */
    public void loadIfNeeded(boolean toLoad) {
        // loaded is set before the request runs, so a failed fetch is not retried by later calls.
        if (toLoad && !loaded) {
            this.loaded = toLoad;
            fetchCities();
        }
    }
}
