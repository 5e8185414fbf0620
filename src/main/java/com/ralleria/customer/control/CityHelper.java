package com.ralleria.customer.control;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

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
    private int cityId = -1;
    private boolean unavailable;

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

    /**
     * The city the last service check found the device in, -1 when it is in none.
     */
    public int getCityId() {
        return cityId;
    }

    /**
     * True when the last service check found the device outside every served city.
     */
    public boolean isUnavailable() {
        return unavailable;
    }

    /**
     * The city the user's home address is in, from the saved settings; -1 when none is saved.
     */
    public int getSelectedCityId() {
        String id = App.getInstance().getSettings().load().getCityId();
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            return -1;
        }
        return Integer.parseInt(id);
    }

    public boolean isCitySelected() {
        return getSelectedCityId() > 0;
    }

    public boolean hasCity() {
        return isCitySelected();
    }

    /**
     * Finds the served city whose ranges ("lat,lng;lat,lng;...") enclose the location and reports
     * whether there is service there, with that city's name. The mode does not change the check.
     */
    public void checkService(ServiceCallback callback, boolean secondaryMode, Location location) {
        City found = null;
        if (location != null) {
            for (City city : cities) {
                if (inRanges(city.ranges, location.getLatitude(), location.getLongitude())) {
                    found = city;
                    break;
                }
            }
        }
        cityId = found == null ? -1 : found.id;
        unavailable = found == null;
        callback.onResult(found != null, found == null ? null : found.getName());
    }

    /**
     * Whether the point lies inside the box spanned by the ranges' points.
     */
    private static boolean inRanges(String ranges, double lat, double lng) {
        if (TextUtils.isEmpty(ranges)) {
            return false;
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        int count = 0;
        for (String point : ranges.split(";")) {
            String[] latLng = point.split(",");
            if (latLng.length > 1) {
                double pLat = Double.parseDouble(latLng[0].trim());
                double pLng = Double.parseDouble(latLng[1].trim());
                minLat = Math.min(minLat, pLat);
                maxLat = Math.max(maxLat, pLat);
                minLng = Math.min(minLng, pLng);
                maxLng = Math.max(maxLng, pLng);
                count++;
            }
        }
        return count > 1 && lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng;
    }

    public interface ServiceCallback {
        void onResult(boolean service, String cityName);
    }
}
