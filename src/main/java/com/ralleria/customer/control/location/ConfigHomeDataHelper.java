/*
 * Loads the user's location record (city, base area, home cards and config) from the user service
 * and shares it app-wide through one instance. fetchUserLocation moves status from 0 to 200 on
 * success, or to 400 or 401 on failure. On success the config goes to CusLocationManager first.
 * finishLoad then records the city in CityCache, settings and CusLocationManager and posts a
 * LocationChangedEvent carrying the config; failures post one carrying null. setUserLocation takes
 * the same success path with a record the caller supplies.
 */
package com.ralleria.customer.control.location;

import android.text.TextUtils;
import android.util.Log;

import com.ralleria.customer.App;
import com.ralleria.customer.control.CityCache;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.user.UserLocationV2;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.CustomerPrefs;

import java.util.List;

public class ConfigHomeDataHelper {
    private static ConfigHomeDataHelper instance = new ConfigHomeDataHelper();
    private UserLocationV2 userLocation;
    /**
     * -1 before any fetch or after reset or refresh, 0 while a request runs, 200 once loaded, 400
     * when the service answers with a non-zero code and 401 when the request itself fails.
     */
    private int status = -1;
    /**
     * Set only by setUserLocation; a fetched record leaves it as it was.
     */
    private boolean locationReady = false;

    private void applyCity() {
        // Read before setCityId2 below overwrites it. Reversing that order would make the two ids
        // always equal, so the launch ad preference and the old city's cache would never be
        // dropped.
        int oldCityId = CusLocationManager.getInstance().getCityId3();
        if (oldCityId != userLocation.city_id) {
            Log.d("dirty", "changeCityConfig: clear adv");
            CustomerPrefs.remove(App.getInstance().getApplicationContext(), "ad_launch");
            CityCache.getInstance().clearCity("" + oldCityId);
        }
        CityCache.getInstance().setCity(String.valueOf(userLocation.city_id), String.valueOf(userLocation.base_area_id));
        App.getInstance().getSettings().setCityId(userLocation.city_id + "");
        CusLocationManager.getInstance().setCityId2(userLocation.city_id);
    }

    public static ConfigHomeDataHelper getInstance() {
        return instance;
    }

    private void finishLoad() {
        status = 200;
        applyCity();
        RxBus.getInstance().post(new RxBus.LocationChangedEvent(userLocation.conf));
    }

    /**
     * Listeners get a null event, the same signal a failed fetch sends, without a new request
     * being made.
     */
    public void reset() {
        userLocation = null;
        status = -1;
        RxBus.getInstance().post(new RxBus.LocationChangedEvent(null));
    }

    /**
     * Falls back to the city id in settings when no record is loaded: empty gives -1, "15" gives
     * 15, and a non-numeric value makes Integer.valueOf throw.
     */
    public int getCityId2() {
        if (userLocation != null)
            return userLocation.city_id;
        String cId = App.getInstance().getSettings().load().getCityId();
        if (TextUtils.isEmpty(cId)) {
            return -1;
        }
        return Integer.valueOf(cId);
    }

    public List<HomeCard> getHomeCards() {
        if (userLocation == null) {
            return null;
        }
        return userLocation.home;
    }

    public Config getConfig() {
        if (userLocation == null)
            return null;
        return userLocation.conf;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLocationReady() {
        return locationReady;
    }

    /**
     * key goes straight to getUserLocation2. CusLocationManager sends a city id here for addresses
     * with id <= 0, and "" otherwise.
     */
    public void fetchUserLocation(String key) {
        status = 0;
        App.getInstance().getApi().getUserService().getUserLocation2(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<UserLocationV2>>() {
            @Override
            public void onError(Throwable e) {
                status = 401;
                RxBus.getInstance().post(new RxBus.LocationChangedEvent(null));
            }

            @Override
            public void onNext(Result<UserLocationV2> configResult) {
                if (configResult.getCode() == 0) {
                    userLocation = configResult.getData();
                    // The device language is written into the config before it is shared, so
                    // CusLocationManager and ConfigHolder receive it too.
                    userLocation.conf.local_language = App.getInstance().getLocale().getLanguage();
                    CusLocationManager.getInstance().setConfig(userLocation.conf);
                    finishLoad();
                    return;
                } else if (configResult.getCode() == 400) {
                    status = 400;
                } else {
                    status = 400;
                }
                RxBus.getInstance().post(new RxBus.LocationChangedEvent(null));
            }
        }), key);
    }

    /**
     * Unlike reset, posts no null event first; listeners hear only the outcome of the new request.
     */
    public void refresh() {
        userLocation = null;
        status = -1;
        fetchUserLocation("");
    }

    public void setUserLocation(UserLocationV2 userLocation) {
        this.userLocation = userLocation;
        locationReady = true;
        finishLoad();
    }
}
