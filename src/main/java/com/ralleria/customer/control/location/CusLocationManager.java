/*
 * Finds the device's last known location, stores it as a "lat,lng" string in settings,
 * reverse-geocodes it off the main thread and asks CityHelper whether that point is served,
 * reporting each stage to listeners held in hashCode-keyed maps. Control runs startLocating,
 * locateByProvider or the Play services client, saveAndGeocode, reverseGeocode, checkCityService
 * and notifySupport. locationMode 2 sends each stage to the secondary listeners instead of the
 * address listeners. The instance also holds the chosen or pending delivery address, city id,
 * config, shop data and service type that screens share.
 */
package com.ralleria.customer.control.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.CityCache;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.CustomerPrefs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CusLocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created eagerly but usable only after init; getInstance calls init with the App when no
     * context is set yet.
     */
    private static CusLocationManager instance = new CusLocationManager();

    private LocationManager locationManager;
    /**
     * Becomes true once reverse geocoding yields a non-empty address. It decides whether late
     * listeners get onAddressFound or onFailed.
     */
    private boolean hasAddress = false;
    private Location location;
    /**
     * Verdict of the last CityHelper service check; false until a check has returned.
     */
    private boolean inService = false;
    /**
     * Set by the first notifySupport; until then newly added listeners get no onServiceAvailable
     * call.
     */
    private boolean supportReady = false;
    /**
     * Guards startLocating against re-entry; the provider path clears it again before returning.
     */
    private boolean locating;
    private int serviceType = -1;

    /**
     * Cleared by selectAddress and selectCity. After that, a located address is no longer pushed
     * to receive-address listeners.
     */
    private boolean autoAddressEnabled = true;

    /**
     * Also pushes the config into ConfigHolder, so both ConfigHelper and ConfigHomeDataHelper
     * reach ConfigHolder through here.
     */
    public void setConfig(Config config) {
        this.config = config;
        ConfigHolder.getInstance().setConfig(config);
    }

    private Config config;

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    private Shop shop;

    /**
     * The shop screen's data and the food picked on it, kept for the food detail and search
     * screens opened from there.
     */
    private ShopData shopData;
    private ShopFood selectedFood;

    public ShopData getShopData() {
        return shopData;
    }

    public void setShopData(ShopData shopData) {
        this.shopData = shopData;
    }

    public ShopFood getSelectedFood() {
        return selectedFood;
    }

    public void setSelectedFood(ShopFood selectedFood) {
        this.selectedFood = selectedFood;
    }
    /**
     * Starts at 0; ConfigHomeDataHelper.applyCity compares against it before overwriting it
     * through setCityId2.
     */
    private int cityId;

    public void setCityId2(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Restarts locating so that the next fix and its notifications go to the listener set chosen
     * by the new mode.
     */
    public void setLocationMode(int locationMode) {
        this.locationMode = locationMode;
        stopLocating();
        startLocating();
    }

    /**
     * A listener that only needs the location and the failure hears nothing of the rest.
     */
    public interface LocationListener2 {
        /**
         * May receive null: addAddressListener passes null when a selected address already exists.
         */
        void onLocation(Location location);

        default void onServiceAvailable(boolean service) {
        }

        /**
         * Receives the current addressText as the detail, or "" from the replays done in
         * notifySupport and the add methods.
         */
        void onFailed(String location);

        default void onAddressFound(String cn) {
        }

        default void onLocationUnavailable() {
        }
    }

    public interface ReceiveAddressListener {
        void onReceiveAddress(ReceiveAddress address);
    }

    /**
     * Keys are listener hash codes, so adding the same listener again replaces the earlier entry.
     * The remove methods store null under the key instead of deleting it, and every notify loop
     * skips null values.
     */
    private Map<Integer, LocationListener2> addressListeners = new HashMap<>();
    private Map<Integer, LocationListener2> secondaryListeners = new HashMap<>();
    private Map<Integer, ReceiveAddressListener> receiveAddressListeners = new HashMap<>();

    /**
     * Order matters: the context must be set before buildGoogleClient passes it to the client
     * builder.
     */
    public static void init(Context context) {
        instance.setContext(context);
        instance.initLocationManager(context);

        instance.buildGoogleClient();
        instance.loadCityConfig(context);
    }

    private void loadCityConfig(Context context) {
        App.getInstance().getSettings();
    }

    private void initLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Tells listeners that no location could be obtained; mode 2 reaches only the secondary
     * listeners, and any other mode only the address listeners.
     */
    private void notifyLocationUnavailable() {
        if (locationMode == 2) {
            for (Map.Entry<Integer, LocationListener2> entry : secondaryListeners.entrySet()) {
                final Object value = entry.getValue();
                if (value != null && value instanceof LocationListener2) {
                    ((LocationListener2) value).onLocationUnavailable();
                }
            }
            return;
        }
        for (Map.Entry<Integer, LocationListener2> entry : addressListeners.entrySet()) {
            final Object value = entry.getValue();
            if (value != null && value instanceof LocationListener2) {
                ((LocationListener2) value).onLocationUnavailable();
            }
        }
    }

    public Shop getShop() {
        return shop;
    }

    public int getCityId3() {
        return cityId;
    }

    /**
     * Sends the stored raw fix, routed by mode like the other notify methods.
     */
    private void notifyLocation() {
        if (locationMode == 2) {
            for (Map.Entry<Integer, LocationListener2> entry : secondaryListeners.entrySet()) {
                final Object value = entry.getValue();
                if (value != null && value instanceof LocationListener2) {
                    ((LocationListener2) value).onLocation(this.location);
                }
            }
            return;
        }
        for (Map.Entry<Integer, LocationListener2> entry : addressListeners.entrySet()) {
            final Object value = entry.getValue();
            if (value != null && value instanceof LocationListener2) {
                ((LocationListener2) value).onLocation(this.location);
            }
        }
    }

    /**
     * Runs after updateCity has already written the new city to settings, so the refetch and the
     * AddressChangedEvent see the new city.
     */
    private void notifyAddressUpdate(ReceiveAddress receiveAddress) {
        Log.d("dirty", "notifyAddressUpdate: 1111");
        // Addresses built locally carry id -1, as in selectCity, so their city id goes out as the
        // key. A city id 8 gives "8", while a saved address with id 42 sends "".
        String key = receiveAddress.id <= 0 ? (receiveAddress.localCid + "") : "";
        ConfigHomeDataHelper.getInstance().fetchUserLocation(key);
        RxBus.getInstance().post(new RxBus.AddressChangedEvent());
    }

    /**
     * The location string is stored and listeners hear the raw location before geocoding and the
     * service check finish; the service check starts once geocoding has ended.
     */
    private void saveAndGeocode() {
        Log.d("dirty", "saveAndGeo: ");
        // Built by string concatenation of the two doubles, for example "31.2,121.5"; updateCity
        // later looks for this comma to recognise a real coordinate.
        this.locationString = location.getLatitude() + "," + location.getLongitude();
        App.getInstance().getSettings().setDeviceLocation(locationString);
        // Listeners get the raw fix here, before the address or the service state is known.
        notifyLocation();
        if (!Geocoder.isPresent()) {
            notifyFailed();
            // Without a geocoder the address step is reported as failed, but the service check
            // still runs, so notifySupport is reached on both paths.
            checkCityService(locationMode == 2 ? true : false);
            return;
        }
        reverseGeocode();
    }

    public void onAddressResolved(String address) {

    }

    /**
     * Passes a null handler to ResultReceiver, so results are delivered on whichever thread sends
     * them.
     */
    private class AddressResultReceiver extends ResultReceiver {

        CusLocationManager manager;

        protected AddressResultReceiver() {
            super(null);
        }

        /**
         * Result code 0 counts as success and -1 as failure; any other code only stores the text.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            manager.addressText = resultData.getString("RESULT_DATA_KEY");
            Log.d("dirty", "onReceiveResult: " + manager.addressText);
            if (resultCode == 0) {
                manager.hasAddress = true;
                manager.notifySuccess();
            } else if (resultCode == -1) {
                manager.notifyFailed();
            }
        }
    }

    /**
     * Null until the first fix reaches saveAndGeocode; settings get the same value as the device
     * location.
     */
    private String locationString;

    private void saveAddress(ReceiveAddress selectedAddress) {
        // Persisted as JSON under home_last_address before it becomes the selected address in
        // memory.
        CustomerPrefs.putString2(context, "home_last_address", new Gson().toJson(selectedAddress));
        setSelectedAddress(selectedAddress);
    }

    private Context context;

    private void setContext(Context context) {
        this.context = context;

    }

    private void reverseGeocode() {
        // Geocoding blocks on I/O, so it runs on the io scheduler, and the result is handled on
        // the main thread, where listeners are called.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // Locale.ENGLISH fixes the address language whatever the device locale is.
                Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

                List<Address> addresses = null;

                String errorMessage;

                // Either caught exception leaves addresses null, so the emitter sends "" and the
                // subscriber reports a failure rather than an error.
                try {
                    // Get just a single address.
                    addresses = geocoder.getFromLocation(
                            location.getLatitude(),
                            location.getLongitude(),
                            1);
                } catch (IOException ioException) {
                    // Catch network or other I/O problems.
                    errorMessage = "service_not_available";
                    Log.e("dirty", errorMessage, ioException);
                } catch (IllegalArgumentException illegalArgumentException) {
                    // Catch invalid latitude or longitude values.
                    errorMessage = "invalid_lat_long_used";
                    Log.e("dirty", errorMessage + ". " +
                            "Latitude = " + location.getLatitude() +
                            ", Longitude = " +
                            location.getLongitude(), illegalArgumentException);
                }

                // Handle case where no address was found.
                if (addresses == null || addresses.size() == 0) {
                    emitter.onNext("");
                } else {
                    Address address = addresses.get(0);
                    ArrayList<String> addressFragments = new ArrayList<String>();

                    // Fetch the address lines using getAddressLine and join them.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        addressFragments.add(address.getAddressLine(i));
                    }
                    // At most one result is requested, so only that address's lines are joined,
                    // one per line.
                    emitter.onNext(TextUtils.join(System.getProperty("line.separator"), addressFragments));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        addressText = s;
                        Log.d("dirty", "onReceiveResult: " + addressText);
                        if (TextUtils.isEmpty(s)) {
                            notifyFailed();
                        } else {
                            hasAddress = true;
                            notifySuccess();
                        }
                        // Runs after the address outcome on the success path and the failure path,
                        // so listeners see the address result before onServiceAvailable.
                        checkCityService(locationMode == 2 ? true : false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that escape the try blocks land here; the text passed on is
                        // a string resource, not an address.
                        addressText = context.getString(R.string.error_search);
                        notifyFailed();
                        checkCityService(locationMode == 2 ? true : false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void notifySupport(String address) {
        Log.d("dirty", "support: 1111");
        // Once set, late listeners added through addListener, addAddressListener and
        // addSecondaryListener also get the service verdict.
        supportReady = true;
        // In mode 2 each secondary listener hears the verdict, and when the point is served it
        // also gets the fix and the address or onFailed("").
        if (locationMode == 2) {
            for (Map.Entry<Integer, LocationListener2> entry : secondaryListeners.entrySet()) {
                final Object value = entry.getValue();
                if (value != null && value instanceof LocationListener2) {
                    ((LocationListener2) value).onServiceAvailable(inService);
                    if (inService && this.location != null) {
                        ((LocationListener2) value).onLocation(location);
                        if (hasAddress) {
                            ((LocationListener2) value).onAddressFound(addressText);
                        } else {
                            ((LocationListener2) value).onFailed("");
                        }
                    }
                }
            }
            return;
        }
        Log.d("dirty", "support: 2222");
        if (inService) {
            Log.d("dirty", "support: 3333");
            ReceiveAddress receiveAddress = pendingAddress;
            // For example, pending id 5 with selected id 5 skips the push. Pending id 5 with
            // selected id 7 pushes the pending address without changing the selection. With no
            // pending address, one built from the fix is pushed.
            if (autoAddressEnabled && (receiveAddress == null || selectedAddress == null || receiveAddress.id != selectedAddress.id)) {
                if (receiveAddress == null) {
                    receiveAddress = new ReceiveAddress();
                    // id -1 marks a locally built address, which notifyAddressUpdate turns into a
                    // city-id key.
                    receiveAddress.id = -1;
                    receiveAddress.localCid = CityHelper.getInstance().getCityId();
                    receiveAddress.address = addressText;
                    receiveAddress.location = this.location.getLatitude() + "," + this.location.getLongitude();
                }
                // The built or pending address becomes the selection only when nothing was chosen
                // before.
                if (selectedAddress == null) {
                    setSelectedAddress(receiveAddress);
                }

                for (Map.Entry<Integer, ReceiveAddressListener> entry : receiveAddressListeners.entrySet()) {
                    final Object value = entry.getValue();
                    if (value != null && value instanceof ReceiveAddressListener) {
                        ((ReceiveAddressListener) value).onReceiveAddress(receiveAddress);
                    }
                }
            }
        } else {
            // A chosen address takes precedence over an unserved location, so listeners are not
            // told that the service is unavailable.
            if (selectedAddress != null) {
                Log.d("dirty", "support: 5555");
                return;
            }
            Log.d("dirty", "support: 44444 = " + addressListeners.size());
            // inService is false in this branch, so each address listener receives only
            // onServiceAvailable(false).
            for (Map.Entry<Integer, LocationListener2> entry : addressListeners.entrySet()) {
                final Object value = entry.getValue();
                Log.d("dirty", "support: 44 = " + value);
                if (value != null && value instanceof LocationListener2) {
                    ((LocationListener2) value).onServiceAvailable(inService);
                    if (inService && this.location != null) {
                        ((LocationListener2) value).onLocation(location);
                        if (hasAddress) {
                            ((LocationListener2) value).onAddressFound(addressText);
                        } else {
                            ((LocationListener2) value).onFailed("");
                        }
                    }
                }
            }
        }
    }


    /**
     * Passes the current addressText as the failure detail, routed by mode like the other notify
     * methods.
     */
    private void notifyFailed() {
        if (locationMode == 2) {
            for (Map.Entry<Integer, LocationListener2> entry : secondaryListeners.entrySet()) {
                final Object value = entry.getValue();
                if (value != null && value instanceof LocationListener2) {
                    ((LocationListener2) value).onFailed(addressText);
                }
            }
            return;
        }
        for (Map.Entry<Integer, LocationListener2> entry : addressListeners.entrySet()) {
            final Object value = entry.getValue();
            if (value != null && value instanceof LocationListener2) {
                ((LocationListener2) value).onFailed(addressText);
            }
        }
    }

    /**
     * Only the address text is sent; the fix went out earlier through notifyLocation.
     */
    private void notifySuccess() {
        if (locationMode == 2) {
            for (Map.Entry<Integer, LocationListener2> entry : secondaryListeners.entrySet()) {
                final Object value = entry.getValue();
                if (value != null && value instanceof LocationListener2) {
                    ((LocationListener2) value).onAddressFound(addressText);
                }
            }
            return;
        }
        for (Map.Entry<Integer, LocationListener2> entry : addressListeners.entrySet()) {
            final Object value = entry.getValue();
            if (value != null && value instanceof LocationListener2) {
                ((LocationListener2) value).onAddressFound(addressText);
            }
        }
    }

    /**
     * Last geocoded text: "" when nothing was found, or the error_search string after a geocoder
     * error. Every address notification and every auto-built address reads it.
     */
    private String addressText;

    /**
     * Registers this object for the connection callbacks; startLocating connects the client only
     * when usePlayServices is true.
     */
    private synchronized void buildGoogleClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    /**
     * The boolean tells CityHelper whether mode 2 is active. The callback stores the verdict in
     * inService before notifySupport reads it.
     */
    private void checkCityService(boolean locationMode) {
        CityHelper.getInstance().checkService(new CityHelper.ServiceCallback() {
            @Override
            public void onResult(boolean service, String cn) {
                inService = service;
                notifySupport(cn);
            }
        }, locationMode, this.location);
    }

    private Context getContext() {
        return context;
    }

    private CusLocationManager() {
    }

    /**
     * Any caller can trigger full initialisation here, including building the Google client.
     */
    public static CusLocationManager getInstance() {
        if (instance.getContext() == null) {
            init(App.getInstance());
        }
        return instance;
    }

    /**
     * False as declared here, so startLocating takes the LocationManager path and onConnected
     * returns at once.
     */
    private static boolean usePlayServices = false;

    private GoogleApiClient googleApiClient;

    public void startLocating() {
        if (!locating) {
            locating = true;
            if (!usePlayServices) {
                locateByProvider();
            } else {
                // Without a client the attempt ends immediately, and listeners hear that the
                // location is unavailable.
                if (googleApiClient == null) {
                    locating = false;
                    notifyLocationUnavailable();
                    return;
                }
                googleApiClient.connect();
            }
        }
    }

    /**
     * Provider chosen by the latest locateByProvider run.
     */
    private String provider;

    private void locateByProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        // The first listed provider is taken whenever any exist. The criteria only matter through
        // getBestProvider when the list is empty, and the passive provider is the last fallback.
        List<String> providers = locationManager.getAllProviders();
        if (providers != null && providers.size() > 0) {
            provider = providers.get(0);
        } else {
            provider = locationManager.getBestProvider(criteria, true);
        }
        if (TextUtils.isEmpty(provider)) {
            provider = android.location.LocationManager.PASSIVE_PROVIDER;
        }
        // Either fine or coarse permission is enough; with neither, locating stops and listeners
        // hear onLocationUnavailable.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("dirty", " 没有权限 ");
            locating = false;
            notifyLocationUnavailable();
            return;
        }
        // Only cached fixes are read and no updates are requested, so this path finishes
        // synchronously and locating is cleared at the end.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            this.location = location;
            saveAndGeocode();
        } else {
            // GPS's cached fix is tried when the chosen provider has none.
            Location location2 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location2 != null) {
                this.location = location2;
                saveAndGeocode();
            } else {
                notifyLocationUnavailable();
            }
        }
        locating = false;
    }

    public Location getLocation() {
        return location;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Only disconnects the Play services client; the provider path holds nothing that needs
     * stopping.
     */
    public void stopLocating() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    private ReceiveAddress selectedAddress;

    public void setSelectedAddress(ReceiveAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * For example, an empty settings city becomes "-1", and an address in city 8 posts
     * CityChangedEvent("8") and clears the "-1" cache without touching carts. Moving from city 3
     * to city 8 also clears all carts.
     */
    public void updateCity(@NonNull ReceiveAddress address) {
        String oldCit = App.instance.getSettings().load().getCityId();
        if (TextUtils.isEmpty(oldCit)) {
            oldCit = "-1";
        }
        String newCit = String.valueOf(address.localCid);

        if (!oldCit.equals(newCit)) {
            RxBus.getInstance().post(new RxBus.CityChangedEvent(newCit));
            CityCache.getInstance().clearCity(oldCit);
            if (!oldCit.equals("-1") && !oldCit.equals("0")) {
                OrderCartManager.getInstance().clearAllCarts();
            }
        }

        // The base area is left empty here, unlike ConfigHomeDataHelper.applyCity, which records
        // it.
        CityCache.getInstance().setCity(String.valueOf(address.localCid), "");

        App.getInstance().getSettings().setCityId(String.valueOf(address.localCid));
        // selectCity with no fix stores "00", which has no comma, so the saved lat/lng stays as it
        // was.
        if (address.location != null && address.location.contains(",")) {
            App.getInstance().getSettings().setLatlng(address.location);
        }
    }

    /**
     * Replays the service verdict once one is known, but not the location or the address.
     */
    public void addListener(LocationListener2 listener) {
        addressListeners.put(listener.hashCode(), listener);
        if (supportReady) {
            listener.onServiceAvailable(inService);
        }
    }

    /**
     * Registers with no replay of any kind.
     */
    public void addListenerSilently(LocationListener2 listener) {
        addressListeners.put(listener.hashCode(), listener);
    }

    /**
     * Stores null rather than removing the entry, so the key stays and the loops skip it. The lock
     * covers only this write, not the notify loops.
     */
    public void removeAddressListener(LocationListener2 l) {
        Log.d("dirty", "removeListenner: " + l);
        synchronized (addressListeners) {
            addressListeners.put(l.hashCode(), null);
        }

    }

    public void removeReceiveAddressListener(ReceiveAddressListener l) {
        synchronized (receiveAddressListeners) {
            receiveAddressListeners.put(l.hashCode(), null);
        }
    }

    public void removeSecondaryListener(LocationListener2 l) {
        synchronized (secondaryListeners) {
            secondaryListeners.put(l.hashCode(), null);
        }
    }

    /**
     * With a selected address the listener gets onLocation(null), onServiceAvailable(true) and
     * that address's text, whatever the device location. With no fix it gets only
     * onLocationUnavailable.
     */
    public void addAddressListener(LocationListener2 l) {
        addressListeners.put(l.hashCode(), l);

        Log.d("dirty", "addAdressListener: " + addressListeners.size() + " --- " + location);
        if (selectedAddress != null) {
            l.onLocation(null);
            l.onServiceAvailable(true);
            l.onAddressFound(selectedAddress.getAddress());
            return;
        }
        if (this.location == null) {
            l.onLocationUnavailable();
            return;
        }
        if (supportReady) {
            l.onServiceAvailable(inService);
        }
        // The location and address are replayed only when the last check found the point served.
        if (inService) {
            l.onLocation(location);
            if (hasAddress) {
                l.onAddressFound(addressText);
            } else {
                l.onFailed("");
            }
        }
    }

    /**
     * A new registration re-sends the address to every registered receive-address listener, not
     * only the new one. Unlike notifySupport, it never sets the selected address.
     */
    public void addReceiveAddressListener(ReceiveAddressListener l) {
        Log.d("dirty", "addReceiveAddressListener: ");
        receiveAddressListeners.put(l.hashCode(), l);
        if (inService && autoAddressEnabled) {
            ReceiveAddress receiveAddress = pendingAddress;
            if (receiveAddress == null || selectedAddress == null || receiveAddress.id != selectedAddress.id) {
                if (receiveAddress == null) {
                    receiveAddress = new ReceiveAddress();
                    receiveAddress.id = -1;
                    receiveAddress.localCid = CityHelper.getInstance().getCityId();
                    receiveAddress.address = addressText;
                    receiveAddress.location = this.location.getLatitude() + "," + this.location.getLongitude();
                }
                for (Map.Entry<Integer, ReceiveAddressListener> entry : receiveAddressListeners.entrySet()) {
                    final Object value = entry.getValue();
                    if (value != null && value instanceof ReceiveAddressListener) {
                        ((ReceiveAddressListener) value).onReceiveAddress(receiveAddress);
                    }
                }
            }
        }
    }

    /**
     * Unlike addAddressListener, replays the location and address whether or not the point is
     * served, and ignores any selected address.
     */
    public void addSecondaryListener(LocationListener2 l) {
        secondaryListeners.put(l.hashCode(), l);
        if (this.location == null) {
            l.onLocationUnavailable();
            return;
        }
        if (supportReady) {
            l.onServiceAvailable(inService);
        }
        l.onLocation(location);
        if (hasAddress) {
            l.onAddressFound(addressText);
        } else {
            l.onFailed("");
        }
    }

    /**
     * Follows locateByProvider for the Play services path, using the fused provider's last
     * location and clearing locating at the end.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (!usePlayServices) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            location = null;
        } else {
            location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }
        if (location != null) {
            saveAndGeocode();
        } else {
            notifyLocationUnavailable();
        }
        locating = false;
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("dirty", "Connection suspended");
        // Reconnects at once; a successful reconnect runs onConnected, which reads the location
        // again.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.i("dirty", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
        notifyLocationUnavailable();
    }

    /**
     * Empties only the address listeners; the printed stack trace logs the caller's call path.
     */
    public void clearListeners() {
        Log.d("dirty", "cleanListenner: ");
        new Exception("dirty").printStackTrace();
        addressListeners.clear();
    }

    public ReceiveAddress getSelectedAddress() {
        return selectedAddress;
    }

    private ReceiveAddress pendingAddress;

    /**
     * Offered to receive-address listeners at the next service check instead of an address built
     * from the fix, unless its id equals the selected address's id.
     */
    public void setPendingAddress(@NonNull ReceiveAddress address) {
        pendingAddress = address;
    }

    /**
     * Turning off automatic addresses first keeps later service checks and receive-address
     * registrations from pushing the located address.
     */
    public void selectAddress(@NonNull ReceiveAddress address) {
        autoAddressEnabled = false;
        saveAddress(address);
        updateCity(address);
        notifyAddressUpdate(address);
    }

    /**
     * Unlike selectAddress, the built address is not written to preferences. Its location is "00"
     * unless a fix exists.
     */
    public void selectCity(City city) {
        autoAddressEnabled = false;
        ReceiveAddress address = new ReceiveAddress();
        address.id = -1;
        address.localCid = city.id;
        address.address = city.getName();
        address.location = "00";
        if (location != null) {
            address.location = location.getLatitude() + "," + location.getLongitude();
        }
        setSelectedAddress(address);
        updateCity(address);
        notifyAddressUpdate(address);
    }

    /**
     * Reads the passive provider's cached fix directly; it neither updates the stored location nor
     * notifies anyone.
     */
    public Location getLastLocation(Activity activity) {

        if (activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return locationManager.getLastKnownLocation(android.location.LocationManager.PASSIVE_PROVIDER);
    }

    /**
     * Mode 2 routes notifications to the secondary listeners.
     */
    private int locationMode;

    public String getLocationString() {
        return locationString;
    }

    /**
     * -1 until setServiceType is called.
     */
    public int getServiceType() {
        return serviceType;
    }
}
