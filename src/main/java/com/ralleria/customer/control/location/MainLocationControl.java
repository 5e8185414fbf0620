/*
 * Keeps one app-wide record of the place the home page is shown for and reports progress through
 * two LiveData streams. DirectLocation sends its states to onStateChanged, which turns them into
 * LocationState codes and then either adopts a fix as the address or raises a tip. selectLocation,
 * selectAddress, selectCity and resume all end in loadConfig. loadConfig saves the target,
 * publishes 20 and asks the server by city id or by "lat,lng". The instance is a lazy singleton,
 * so every screen shares its fields.
 */
package com.ralleria.customer.control.location;

import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.sdk.model.user.UserLocationV2;
import com.ralleria.customer.utils.CustomerPrefs;

import easi.customer.location.DirectLocation;

/**
 * The home location: locates the device, keeps the address the home page is shown for, and loads
 * the home config for it. Progress is published as LocationState values:
 * 1 locating, 11 located and resolving the address, 20 loading the config, 100 no fix,
 * 101 location permission refused, 200 config loaded, 404 the server has no service there
 * (message says why), 500 the config request failed. The tips data carries state 30 when the
 * device turns out to be somewhere else than the chosen address.
 */
public class MainLocationControl implements DirectLocation.StateListener {
  /**
   * Prefs key under which loadConfig saves the target as Gson JSON and the constructor reads it
   * back.
   */
  private static final String LAST_ADDRESS = "home_last_address";
  private static MainLocationControl instance;

  private final MutableLiveData<LocationState> stateLiveData = new MutableLiveData<>();
  /**
   * Holds either a state-30 tip or null after clearTips; it is kept apart from stateLiveData so
   * clearing a tip leaves the last state in place.
   */
  private final MutableLiveData<LocationState> tipsLiveData = new MutableLiveData<>();
  private DirectLocation directLocation;
  /**
   * Set by DirectLocation states 2 and 0, or from outside; selectCity sends it as the point for a
   * city.
   */
  private Location deviceLocation;
  /**
   * Built from each state-0 fix; resume falls back to it when no address is chosen.
   */
  private ReceiveAddress locatedAddress;
  /**
   * Besides the constructor and clearAddress, only loadConfig assigns it, and it does so before
   * the answer arrives.
   */
  private ReceiveAddress currentAddress;
  /**
   * Whether the latest request went by city id; resume reuses it.
   */
  private boolean currentByCity;

  public static class LocationState {
    public int state;
    public UserLocationV2 data;
    public ReceiveAddress address;
    public String message;

    LocationState(int state, UserLocationV2 data, ReceiveAddress address, String message) {
      this.state = state;
      this.data = data;
      this.address = address;
      this.message = message;
    }
  }

  /**
   * Lazy and synchronized, so concurrent first calls still share one instance.
   */
  public static synchronized MainLocationControl getInstance() {
    if (instance == null) {
      instance = new MainLocationControl();
    }
    return instance;
  }

  private MainLocationControl() {
    // The last chosen address survives restarts.
    String json = CustomerPrefs.getString2(App.getInstance(), LAST_ADDRESS);
    if (!TextUtils.isEmpty(json)) {
      // Only the address is restored; currentByCity starts false, so resume decides from localCid
      // and the location text.
      currentAddress = new Gson().fromJson(json, ReceiveAddress.class);
    }
  }

  public LiveData<LocationState> getStateLiveData() {
    return stateLiveData;
  }

  public LiveData<LocationState> getTipsLiveData() {
    return tipsLiveData;
  }

  /**
   * Publishes null, so tip observers must accept a null value.
   */
  public void clearTips() {
    publish(tipsLiveData, null);
  }

  /**
   * Starts locating the device; false when it could not start (no permission, no provider).
   */
  public boolean locate(boolean retry) {
    // Built once and reused; the resolver picks the geocoding language for each fix through
    // RangHelper, and this object receives its states.
    if (directLocation == null) {
      directLocation = new DirectLocation(App.getInstance(), true, true);
      directLocation.setLocaleResolver(location -> RangHelper.getInstance()
              .getLocaleByPoint((float) location.getLongitude(), (float) location.getLatitude()));
      directLocation.setStateListener(this);
    }
    return directLocation.locate(retry);
  }

  /**
   * Locates again, GPS first.
   */
  public void relocate() {
    locate(true);
  }

  /**
   * DirectLocation state 1 stays 1, 2 becomes 11, -10000 becomes 101, and 0 ends the attempt;
   * every published state carries the current address, which may be null.
   */
  @Override
  public void onStateChanged(DirectLocation.StateData data) {
    if (data == null) {
      return;
    }
    switch (data.getState()) {
      case 1:
        publishState(1, null, currentAddress, null);
        break;
      case 2:
        deviceLocation = data.getLocation();
        publishState(11, null, currentAddress, null);
        break;
      case -10000:
        publishState(101, null, currentAddress, null);
        break;
      case 0:
        if (data.getLocation() != null) {
          // Read before setLocationAndAddress, which loads the config for the fix itself when no
          // address is chosen; with an address chosen the fix only raises a tip, so resume reloads
          // the kept address.
          boolean hadAddress = currentAddress != null;
          setLocationAndAddress(data.getLocation(), data.getAddress());
          if (hadAddress) {
            resume();
          }
        } else if (!resume()) {
          publishState(100, null, currentAddress, null);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Stores where the device is. Without a chosen address the home page moves there; otherwise a
   * tip tells that the device is somewhere else.
   */
  public void setLocationAndAddress(Location location, String address) {
    deviceLocation = location;
    locatedAddress = new ReceiveAddress();
    // Latitude first, e.g. 22.5 and 114.1 give "22.5,114.1", the form loadConfig sends and copies
    // to the settings.
    locatedAddress.location = location.getLatitude() + "," + location.getLongitude();
    locatedAddress.address = address;
    if (currentAddress == null) {
      selectLocation(locatedAddress.location, address);
    } else if (!TextUtils.isEmpty(address) && !TextUtils.equals(address, currentAddress.address)) {
      publish(tipsLiveData, new LocationState(30, null, currentAddress, address));
    }
  }

  /**
   * Only stores the fix; nothing is published and no config is loaded.
   */
  public void setDeviceLocation2(Location location) {
    deviceLocation = location;
  }

  public Location getDeviceLocation() {
    return deviceLocation;
  }

  public ReceiveAddress getLocatedAddress() {
    return locatedAddress;
  }

  public ReceiveAddress getCurrentAddress() {
    return currentAddress;
  }

  public boolean hasAddress() {
    return currentAddress != null;
  }

  public void clearAddress() {
    currentAddress = null;
    // Removing the saved copy means the next launch starts with no address.
    CustomerPrefs.remove(App.getInstance(), LAST_ADDRESS);
  }

  /**
   * Shows the home page for a point ("lat,lng") and its address text.
   */
  public void selectLocation(String latlng, String address) {
    ReceiveAddress target = new ReceiveAddress();
    target.location = latlng;
    target.address = address;
    loadConfig(target, false);
  }

  public void selectAddress(ReceiveAddress address) {
    loadConfig(address, false);
  }

  public void selectCity(City city) {
    ReceiveAddress target = new ReceiveAddress();
    target.localCid = city.id;
    target.address = city.getName();
    // The city id drives the request; the device point, when known, is kept only as location text.
    if (deviceLocation != null) {
      target.location = deviceLocation.getLatitude() + "," + deviceLocation.getLongitude();
    }
    loadConfig(target, true);
  }

  /**
   * Loads the config again for the current address, or for the device location when no address
   * is chosen; false when there is neither.
   */
  public boolean resume() {
    if (currentAddress != null) {
      // Example: a restored address with localCid 12 and location null reloads by city, while
      // localCid 12 with "22.5,114.1" reloads by point unless the last request went by city.
      boolean byCity = currentByCity || (currentAddress.localCid > 0
          && (currentAddress.location == null || !currentAddress.location.contains(",")));
      loadConfig(currentAddress, byCity);
      return true;
    }
    if (locatedAddress != null) {
      // This assigns currentAddress through loadConfig, so later resumes take the first branch.
      selectLocation(locatedAddress.location, locatedAddress.address);
      return true;
    }
    return false;
  }

  private void loadConfig(final ReceiveAddress target, boolean byCity) {
    // Assigned and saved before the answer, so after a failed request this address is still the
    // one resume reloads.
    currentAddress = target;
    currentByCity = byCity;
    CustomerPrefs.putString2(App.getInstance(), LAST_ADDRESS, new Gson().toJson(target));
    // Only a point with a comma reaches the settings; a city-only target leaves the previous
    // latlng there.
    if (target.location != null && target.location.contains(",")) {
      App.getInstance().getSettings().setLatlng(target.location);
    }
    publishState(20, null, target, null);
    BaseProgressSubscriber<Result<UserLocationV2>> subscriber = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<UserLocationV2>>() {
      @Override
      public void onNext(Result<UserLocationV2> result) {
        if (result.getCode() == 0 && result.getData() != null) {
          UserLocationV2 data = result.getData();
          // Takes the city id from the answer only when the target had none; this changes the
          // object held as currentAddress.
          if (target.localCid <= 0) {
            target.localCid = data.city_id;
          }
          // Both helpers get the config before 200 is published, so observers of 200 can read it
          // from them.
          ConfigHomeDataHelper.getInstance().setUserLocation(data);
          CusLocationManager.getInstance().setConfig(data.conf);
          publishState(200, data, target, null);
        } else {
          // A non-zero code or missing data gives 404 with the server's message.
          publishState(404, null, target, result.getMessage());
        }
      }

      @Override
      public void onError(Throwable e) {
        // Any request failure gives 500 with no message.
        publishState(500, null, target, null);
      }
    });
    if (byCity) {
      // The city id is sent as text; a point request sends target.location as it stands.
      App.getInstance().getApi().getUserService().getHomeAndConfigByCityId(subscriber, String.valueOf(target.localCid));
    } else {
      App.getInstance().getApi().getUserService().getHomeAndConfigByLatlng(subscriber, target.location);
    }
  }

  private void publishState(int state, UserLocationV2 data, ReceiveAddress address, String message) {
    publish(stateLiveData, new LocationState(state, data, address, message));
  }

  private static void publish(MutableLiveData<LocationState> liveData, LocationState value) {
    // setValue delivers at once but may only be called on the main thread; postValue works from
    // any thread, delivers later and keeps only the last value posted before dispatch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      liveData.setValue(value);
    } else {
      liveData.postValue(value);
    }
  }
}
