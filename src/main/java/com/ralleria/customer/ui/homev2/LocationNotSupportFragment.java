/*
 * Shown while the current location is not served. It observes the shared location controller and
 * turns each state code into the location label text and a StateLayout mode. Layout actions open
 * the city picker (request 701) or the address picker (702), retry through the controller, or ask
 * the server to open the city. onActivityResult hands picker results back to the controller.
 * startLocating runs a separate DirectLocation fix, tracked by the locationState field, and stores
 * its result in the controller too.
 */
package com.ralleria.customer.ui.homev2;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.control.location.RangHelper;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.location.DirectLocation;
import easi.customer.statelayout.StateLayout;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocationNotSupportFragment extends BaseFragment implements ActivityProvider {
  @BindView(R.id.location) TextView location;
  @BindView(R.id.stateLayout) StateLayout stateLayout;
  @BindView(R.id.home_state_net_error) View homeStateNetError;

  LocationNotSupportPresenter presenter;
  /**
   * Created on the first startLocating call and then reused, so its resolver and observer are
   * registered only once.
   */
  private DirectLocation directLocation;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_home_not_support;
  }

  private void openAddressPicker() {
    // Request code 702 is matched in onActivityResult to read the chosen address.
    SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 702,
            SimpleBackPage.ADDRESS_SEL, null);
  }

  @Override
  protected void initData() {
    // The fragment is the lifecycle owner, so states arrive only while it is started and the
    // observer is dropped when it is destroyed.
    MainLocationControl.getInstance().getStateLiveData().observe(this, this::handleLocationStatus);
  }

  /**
   * Codes 1 and 20 show the init layout with a loading label, and 11 changes only the label. Codes
   * 400 and 500 show content plus the network error view, 404 shows the empty layout, and 100 and
   * 101 show the location prompt. Any other code leaves the screen as it is.
   */
  private void handleLocationStatus(MainLocationControl.LocationState state) {
    if (state.state == 1) {
      location.setText(R.string.dd_loading);
      stateLayout.showInit();
    } else if (state.state == 11) {
      location.setText(R.string.dd_loading);
    } else if (state.state == 20) {
      location.setText(R.string.home_load);
      stateLayout.showInit();
    } else if (state.state == 400 || state.state == 500) {
      stateLayout.showContent();
      location.setText(R.string.home_net_error);
      homeStateNetError.setVisibility(View.VISIBLE);
    } else if (state.state == 404) {
      String msg = state.message;
      // A blank server message falls back to the city_no_open string, which is then used for both
      // the empty layout and the label.
      if (TextUtils.isEmpty(msg)) {
        msg = getString(R.string.city_no_open);
      }
      stateLayout.showEmpty(msg);
      setLocationText(msg);
    } else if (state.state == 100) {
      // When the controller already holds an address, code 100 changes nothing on screen.
      if (!MainLocationControl.getInstance().hasAddress()) {
        location.setText(R.string.main_location);
        stateLayout.showError(getString(R.string.main_location));
      }
    } else if (state.state == 101) {
      location.setText(R.string.main_location);
    }
  }

  /**
   * Resets the local state to 1 so startLocating can run again, and shows the error layout whose
   * action retries through the controller.
   */
  private void showLocatingState() {
    locationState = 1;
    String text = getString(R.string.main_location);
    location.setText(text);
    stateLayout.showError(text);
  }

  // 1: not located, 2: location only, 3: location with address, 4: locating
  private int locationState = 1;
  /**
   * Returns at once while the state is 4, so a fix in progress is not started a second time. The
   * state leaves 4 only through the observer below or a failed locate call.
   */
  private void startLocating() {
    //此页定位状态
    if (locationState == 4) {
      return;
    }
    location.setText(R.string.dd_loading);
    locationState = 4;
    if (directLocation == null) {
      directLocation = new DirectLocation(getContext(), true, true);
      directLocation.setLocaleResolver(new DirectLocation.LocaleResolver() {
        // Picks a locale from the fix, with the coordinates narrowed to float and the longitude
        // passed first.
        @NotNull @Override public Locale resolveLocale(@Nullable Location location) {
          return RangHelper.getInstance()
                  .getLocaleByPoint((float) location.getLongitude(),
                          (float) location.getLatitude());
        }
      });
      directLocation.getStateLiveData().observe(this, new Observer<DirectLocation.StateData>() {
        @Override public void onChanged(DirectLocation.StateData d) {
          // State -10000 puts the screen back to the error layout and state 1.
          if (d.getState() == -10000) {
            showLocatingState();
            return;
          }
          // State 2 stores only the coordinates, with a null address. Without a location, nothing
          // happens.
          if (d.getState() == 2) {
            if (d.getLocation() != null) {
                locationState = 2;
                MainLocationControl.getInstance()
                        .setLocationAndAddress(d.getLocation(), null);
            }
          } else if (d.getState() == 0) {
            // State 0 with a geocoded address stores that address, or the poi_loc_str string when
            // its text is blank. Without one, a bare location is stored under that same string,
            // and with no location at all the error layout is shown.
            if (d.getGeoAddress() != null) {
              locationState = 3;
              String address = d.getAddress();
              if (TextUtils.isEmpty(address)) {
                address = getString(R.string.poi_loc_str);
              }
              applyAddress(address, d.getLocation());
            } else {
                if (d.getLocation() != null) {
                    locationState = 2;
                    applyAddress(getString(R.string.poi_loc_str), d.getLocation());
                } else {
                    showLocatingState();
                }
            }
          }
        }
      });
    }
    // If locate reports it could not start, the screen falls back to the error layout and state 1.
    if (!directLocation.locate(false)) {
      showLocatingState();
    }
  }

  private void setLocationText(String locationText) {
    location.setText(locationText);
  }

  /**
   * Sets state 3 and stores the location and address in the controller. No view is touched here.
   */
  public void applyAddress(String address, Location location) {
    locationState = 3;
    MainLocationControl.getInstance().setLocationAndAddress(location, address);
  }

  @Override
  protected BasePresenter initPresenter() {
    presenter = new LocationNotSupportPresenter();
    presenter.attachView(this);
    return presenter;
  }

  @Override
  protected void initView() {
    stateLayout.showInit();
    stateLayout.setEmptyActionNav(v -> {
      // Request code 701 returns a City, which is read in onActivityResult.
      SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 701,
              SimpleBackPage.SELECT_CITY, null);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    stateLayout.setEmptyAction(v -> {
      openAddressPicker();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    stateLayout.setErrorAction(v -> {
      // The loading label and init layout show at once, and the controller is asked to locate 1000
      // ms later on the layout's handler.
      location.setText(R.string.dd_loading);
      stateLayout.showInit();
      stateLayout.postDelayed(() -> {
        MainLocationControl.getInstance().locate(false);
      }, 1000);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    stateLayout.setEmptyDescAction(v -> {
      requestOpenCity();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are handled, so a cancelled picker leaves the screen unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 701) {
        City city = (City) data.getSerializableExtra("CITY_RESULT");
        if (city != null) {
          MainLocationControl.getInstance().selectCity(city);
        }
      } else if (requestCode == 121) {
          // Request 121 starts this fragment's own DirectLocation fix.
          startLocating();
      } else if (requestCode == 702) {
        String dataType = data.getStringExtra(BundleKeys.selectAddressDataType);
        ReceiveAddress address =
                (ReceiveAddress) data.getSerializableExtra(BundleKeys.selectAddressData);
        // "latlng" sends the picked coordinates and text, and "address" sends the whole
        // ReceiveAddress. Both put the layout into init first. Any other type only shows an error
        // toast.
        if (TextUtils.equals("latlng", dataType)) {
          stateLayout.showInit();
          MainLocationControl.getInstance()
                  .selectLocation(address.getLocation(), address.getAddress());
        } else if (TextUtils.equals("address", dataType)) {
          stateLayout.showInit();
          MainLocationControl.getInstance().selectAddress(address);
        } else {
          ToastHelper.showToastRes(getContext(), R.string.type_err);
        }
      }
    }
  }

  @OnClick({R.id.location, R.id.home_state_retry}) public void onClickAction(View view) {
    if (view.getId() == R.id.location) {
      openAddressPicker();
    } else if (view.getId() == R.id.home_state_retry) {
      // Retry shows the init layout and loading label, then resumes the controller after 1500 ms.
      // A false result is only logged, and the screen stays in init.
      stateLayout.showInit();
      location.setText(R.string.home_load);
      stateLayout.postDelayed(new Runnable() {
        @Override
        public void run() {
          boolean suc = MainLocationControl.getInstance().resume();
          if (!suc) {
              Log.d("dirty", "reLoadConfigByLatlng: false");
          }
        }
      }, 1500);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * 打开该城市服务
   */
  public void requestOpenCity() {
    // Shows loading and posts a request to open this city. Both callbacks return early once the
    // fragment is detached, and otherwise hide loading after a toast.
    stateLayout.showLoading();
    ProSub<Result> proSub = new ProSub<Result>(new HttpOnNextListener<Result>() {
      @Override public void onError(Throwable e) {
        if (isDetached()) return;
        ToastHelper.showToastRes(getContext(), R.string.ext_error);
        stateLayout.hideLoading();
      }

      @Override public void onNext(Result result) {
        if (isDetached()) return;
        // Code 0 counts as success. Any other code shows the server message, or a generic error
        // string when that message is blank.
        if (result.getCode() == 0) {
          ToastHelper.showToastRes(getContext(), R.string.city_req_suc);
        } else {
          if (!TextUtils.isEmpty(result.getMessage())) {
            ToastHelper.showToastIfNotEmpty(null, result.getMessage(), Toast.LENGTH_SHORT);
          } else {
            ToastHelper.showToastRes(getContext(), R.string.ext_error);
          }
        }
        stateLayout.hideLoading();
      }
    }, getRootActivity(), false);
    App.getInstance().getSessionContext().getApiService().hopeOpenCity(proSub);
  }
}
