/*
 * Runs an address search screen for one service city: a search box whose queries go to the
 * presenter, a list of place suggestions, and a current-location row that doubles as a confirm
 * button. The presenter reports back through the AddressSearchView callbacks, which fill the list,
 * the status text, the city and the service flag. The city comes from fragment arguments, from the
 * presenter's city load, or from a city-picker result, and each time it changes updateCityBounds
 * rebuilds the bounds the presenter reads through getBounds. Choosing a suggestion or confirming
 * the current location ends the host activity with RESULT_OK and a serialized address under
 * "data". initView switches the activity locale to Japanese or English from the arguments, and
 * onPause puts back the locale saved in preferences.
 */
package com.ralleria.customer.ui.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.location.GoogleAddress;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.view.AddressSearchView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.PreferenceUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.DebouncedCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressSearchFragment extends BaseFragment implements
        AddressSearchView,
        GoogleApiClient.OnConnectionFailedListener, CusLocationManager.LocationListener2 {
    /**
     * Created and attached in initPresenter; every search, city load and place lookup goes through
     * it.
     */
    AddressPlacePresenter presenter;
    /**
     * Null until set from arguments, onCityListLoaded or onActivityResult; getCityAbbr and the
     * list click handler dereference it without a check.
     */
    private City currentCity;
    /**
     * Filled in piecewise: onLocation sets the "lat,lng" string, onAddressFound the text,
     * onServiceAvailable the city id; confirmSelection then returns it.
     */
    private ReceiveAddress receiveAddress = new ReceiveAddress();
    /**
     * Stays false until onServiceAvailable reports true, and confirmSelection refuses to return
     * the current location while it is false.
     */
    private boolean cityConfirmed;
    private LocationManager locationManager;
    /**
     * Read from the "type" argument, so 0 when absent; the value 2 makes confirmSelection return a
     * GoogleAddress instead of the ReceiveAddress.
     */
    private int addressType;

    @BindView(R.id.search_box)
    EditText mSearchText;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.locationList)
    RecyclerView mAddressList;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.search_box_clear)
    View searchClear;
    DebouncedCallback searchDebouncer;
    /**
     * Replaced in initView from the "BUNDLE_ADDRESS_LANGUAGE" argument; onActivityResult compares
     * it with a picked city's language.
     */
    String language = "en";
    private BaseQuickAdapter<GoogleAddress, BaseViewHolder> adapter;
    /**
     * Stays null until a city yields at least two parsable points, and keeps the previous city's
     * value when a new city yields fewer.
     */
    private LatLngBounds bounds;
    /**
     * One-shot listener: the first fix from either provider re-enables retry, asks the presenter
     * to reload, and unregisters this listener from every provider it was added to.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            retry.setEnabled(true);
            presenter.onReloadClick();
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    private void confirmSelection() {
        // The location comes from the shared CusLocationManager, not from the platform
        // LocationManager used by requestLocation.
        if (CusLocationManager.getInstance().getLocation() == null) {
            ToastHelper.showToastIfNotEmpty(getContext(), this.getString(R.string.address_unavailable), Toast.LENGTH_SHORT);
            return;
        }
        if (cityConfirmed) {
            // Copies location, city id and address text into a new GoogleAddress, so this caller
            // gets the same type that returnAddress sends.
            if (addressType == 2) {
                Intent intent = new Intent();
                Bundle data = new Bundle();

                GoogleAddress googleAddress = new GoogleAddress();
                googleAddress.location = receiveAddress.location;
                googleAddress.setCityId(receiveAddress.localCid);
                googleAddress.secondaryText = receiveAddress.address;

                data.putSerializable("data", googleAddress);
                intent.putExtras(data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // Records the address as the app-wide selection before returning it, flagged with
                // isCurrent so the caller can tell it apart from a search pick.
                CusLocationManager.getInstance().selectAddress(receiveAddress);
                Intent intent = new Intent();
                Bundle data = new Bundle();
                data.putSerializable("data", receiveAddress);
                data.putBoolean("isCurrent", true);
                intent.putExtras(data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.out_of_service_tip), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reads the saved app language from preferences under the pref_lang key; onPause uses it to
     * restore the locale.
     */
    private String getLanguageCode(Context context) {
        return PreferenceUtils.getForeverString(context, context.getString(R.string.pref_lang));
    }


    /**
     * Returns -1 for a missing or empty list, else the index of the selected city id, or of id 1
     * when no id is selected, falling back to 0. Example: ids [3,5,7] with selected 5 gives 1,
     * with selected 9 gives 0, and with selected -1 gives 0 because no city has id 1.
     */
    private int findCurrentCityIndex() {
        List<City> cities = CityHelper.getInstance().getCities2();
        if (cities == null || cities.size() == 0) {
            return -1;
        }

        int targetCityId = CityHelper.getInstance().getSelectedCityId();
        for (int i = 0; i < cities.size(); i++) {
            if (targetCityId < 0) { // in case event cityId is not set.
                if (cities.get(i).id == 1) {
                    return i;
                }
            } else if (targetCityId == cities.get(i).id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Reached from the positive button of showLocationDialog so the user can turn GPS on; after
     * that the retry row has to be tapped again.
     */
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 121);
    }

    /**
     * Does nothing without fine or coarse permission; with GPS off it shows the settings dialog;
     * otherwise it listens on GPS, plus the network provider when the device has one, at 1000 ms
     * and 1 m.
     */
    private void requestLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // no location permission granted
        } else {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showLocationDialog();

            } else {
                // Retry stays disabled until the listener's first fix re-enables it, which limits
                // repeated registrations while a fix is pending.
                retry.setEnabled(false);
                showStatus(getString(R.string.loading));
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
                if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
                }
            }
        }
    }

    /**
     * Parses ranges as "lat,lng" pairs separated by ';'. Example: "-33.9,151.1;-33.7,151.3" gives
     * two points, so bounds span southwest (-33.9,151.1) to northeast (-33.7,151.3). Parts with
     * fewer than two fields are skipped, and a non-numeric field throws NumberFormatException,
     * which is not caught here. It reads the adapter, so initView must have run first.
     */
    private void updateCityBounds() {
        List<LatLng> pointsList = new ArrayList<>(20);
        String[] points = currentCity.ranges.split(";");
        for (String point: points) {
            String[] latLng = point.split(",");
            //possibly empty string
            if (latLng.length > 1) {
                pointsList.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
            }
        }
        if (pointsList.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : pointsList) {
                builder.include(latLng);
            }
            bounds = builder.build();
        }
        // Drops suggestions that belong to the previous city.
        adapter.setNewData(null);
    }

    /**
     * Resets the box for new typing: content state, clear button hidden, focus and keyboard back.
     * The empty-text watcher and the clear button both call it.
     */
    private void clearInput() {
        stateLayout.showContent();
        searchClear.setVisibility(View.INVISIBLE);
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.setShowSoftInputOnFocus(true);
        mSearchText.requestFocus();
        KeyboardUtils.showKeyboard(mSearchText);
    }

    private void showLocationDialog() {
        // Built on the root activity; the negative button only dismisses the dialog.
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
        builder.setTitle(getString(R.string.location_service_unavailable));
        builder.setContent(getString(R.string.location_service_unavailable_message));
        builder.setNegativeText(getString(R.string.web_cancel));
        builder.setPositiveText(getString(R.string.go_settings));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                openLocationSettings();
                dialog.dismiss();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //===========================================================
    @Override
    public City getSelectedCity() {
        return currentCity;
    }

    @Override
    public void showNoAddressError() {
        ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.out_of_service_tip), Toast.LENGTH_SHORT);
    }

    @Override
    public void onLocationUnavailable() {
        showStatus(getString(R.string.address_unavailable));
    }

    /**
     * Null or empty input shows the empty state. Otherwise rows where title and secondary text are
     * both null are dropped, so three results with one such row give two rows. If every row is
     * dropped, the content state still shows an empty list.
     */
    @Override
    public void showSearchResults(List<GoogleAddress> results) {
        if (results != null && !results.isEmpty()) {
            stateLayout.showContent();
            //skip items with neither title nor secondary text
            List<GoogleAddress> addresses = new ArrayList<>();
            for (GoogleAddress address : results) {
                if (address.title != null || address.secondaryText != null) {
                    addresses.add(address);
                }
            }
            adapter.setNewData(addresses);
        } else {
            stateLayout.showEmpty();
        }
    }

    public void showStatus(final String msg) {
        // tvCurrent is also the confirm target in onActionClick, so this text is what the user
        // taps to pick the current location.
        tvCurrent.setText(msg);
    }

    @Override
    public void showError(String msg) {
        stateLayout.showError(msg);
    }

    @Override
    public int getCityId() {
        // Returns -1 while no city has been chosen yet.
        return currentCity != null ? currentCity.id : -1;
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void onLocation(Location location) {
        // Stores the position as text, for example latitude -33.86 and longitude 151.2 become
        // "-33.86,151.2".
        receiveAddress.setLocation(location.getLatitude() + "," + location.getLongitude());
    }

    //===========================================================

    @Override
    protected void initData() {
        // Sources for the city, in priority order: "BUNDLE_ADDRESS_DATA", set by onActivityResult
        // before a recreate; then "data"; else a presenter load that ends in onCityListLoaded. The
        // first source returns early, which skips the location listener registration and
        // clearInput below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            addressType = bundle.getInt("type");

            City city = (City) bundle.getSerializable("BUNDLE_ADDRESS_DATA");
            if(city != null){
                currentCity = city;
                updateCityBounds();
                return;
            }
            else{
                if (bundle.get("data") == null) {
                    //current city is null ,need to load city
                    presenter.loadCity();
                } else {
                    currentCity = (City) bundle.get("data");
                    updateCityBounds();
                }
            }
        } else {
            presenter.loadCity();
        }

        // start monitor location
        CusLocationManager.getInstance().addSecondaryListener(this);
        // Registered here so onLocation and onFailed receive updates; onDestroyView removes it.
        clearInput();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Attaching before returning lets presenter callbacks reach this fragment as its
        // AddressSearchView.
        presenter = new AddressPlacePresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_address_search;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // The error action shows loading and runs ErrorRetryRunnable 1500 ms later; the click is
        // then reported to the analytics tracker.
        stateLayout.setErrorAction(v -> {
            stateLayout.showLoading();
            stateLayout.postDelayed(new ErrorRetryRunnable(this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A missing or empty language argument falls back to "en".
        if (getArguments() != null) {
            language = getArguments().getString("BUNDLE_ADDRESS_LANGUAGE");
        }
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        //Modify Activity Language
        Resources resources = getActivity().getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = null;
        // Only "ja" selects Japanese; any other code, such as "zh", gives English. The locale is
        // made the JVM default and pushed into the base context's resources, so later string
        // lookups use it until onPause reverts it.
        if (language.equals("ja")) {
            locale = Locale.JAPANESE;
        } else {
            locale = Locale.ENGLISH;
        }
        Locale.setDefault(locale);
        configuration.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configuration,
                getActivity().getBaseContext().getResources().getDisplayMetrics());

        // Reset on every view creation, so a new confirmation from onServiceAvailable is needed
        // before confirmSelection can return the location.
        cityConfirmed = false;

        searchDebouncer = new DebouncedCallback(Looper.getMainLooper());
        // Empty queries clear the list; anything else starts a search and takes focus off the box.
        searchDebouncer.setListener(new DebouncedCallback.Listener() {
            @Override
            public void onResult(String query) {
                if (TextUtils.isEmpty(query)) {
                    adapter.setNewData(null);
                } else {
                    presenter.searchGoogle(query);
                    mSearchText.clearFocus();
                }
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the blank or non-blank state is handled here; typing itself starts no
                // search.
                String result = s.toString().trim();
                if (TextUtils.isEmpty(result)) {
                    clearInput();
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search requests on empty text are consumed and ignored; others show loading,
                // search with the untrimmed text and hide the keyboard. Other actions return false
                // so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(AddressSearchFragment.this.mSearchText.getText())) {
                        return true;
                    }
                    stateLayout.showLoading();
                    presenter.searchGoogle(mSearchText.getText().toString());
                    KeyboardUtils.hideKeyboard(mSearchText);
                    mSearchText.clearFocus();
                    return true;
                }
                return false;
            }
        });

        // Each row shows the suggestion's title and secondary text.
        adapter = new BaseQuickAdapter<GoogleAddress, BaseViewHolder>(R.layout.item_address_search) {
            @Override
            protected void convert(BaseViewHolder helper, GoogleAddress item) {
                helper.setText(R.id.title, item.title);
                helper.setText(R.id.formatted_address, item.secondaryText);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressList.setAdapter(adapter);
        mAddressList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        mAddressList.addItemDecoration(divider);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the field rather than the callback parameter; tags the pick with the
                // current city, then asks the presenter to fetch details for its place id.
                GoogleAddress address = AddressSearchFragment.this.adapter.getData().get(position);
                address.setCityId(currentCity.getId());
                presenter.getAddressByPlaceId(address.pid);
            }
        });
        adapter.bindToRecyclerView(mAddressList);
    }

    @Override
    public void onServiceAvailable(boolean availability) {
        // The city id comes from CityHelper's selected city, which may differ from currentCity
        // after a pick in this screen.
        this.cityConfirmed = availability;
        this.receiveAddress.localCid = CityHelper.getInstance().getSelectedCityId();
    }

    @Override
    public void returnAddress(GoogleAddress address) {
        // Sends the resolved address back under the same "data" key that confirmSelection uses.
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("data", address);
        intent.putExtras(data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onCityListLoaded() {
        int currentIndex = findCurrentCityIndex();
        // On -1 a toast is shown and currentCity stays unset.
        if (currentIndex == -1) {
            ToastHelper.showToastRes(getContext(), R.string.no_city_available);
            return;
        }
        currentCity = CityHelper.getInstance().getCities2().get(currentIndex);
        updateCityBounds();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @OnClick({R.id.retry, R.id.tv_current, R.id.back, R.id.search_box_clear})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_current:
                confirmSelection();
                break;
            case R.id.retry:
                requestLocation();
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.search_box_clear:
                // Setting empty text already triggers clearInput through the watcher; the list is
                // cleared and clearInput called again explicitly.
                mSearchText.setText("");
                adapter.setNewData(null);
                clearInput();
                break;
        }
    }

    @Override
    public boolean isPlaceSearchActive() {
        // Always false.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 20002 carries a picked city under "CITY_RESULT". When its language differs, the
        // language and city are stored as new arguments and the activity is recreated, so initView
        // applies the new locale and initData takes the city from "BUNDLE_ADDRESS_DATA".
        if (resultCode == Activity.RESULT_OK && requestCode == 20002) {
            City city = (City) data.getSerializableExtra("CITY_RESULT");
            if (city != null) {
                this.currentCity = city;
                updateCityBounds();
            }

            if (city != null && !language.equals(city.getLanguage())) {
                Bundle bundle = new Bundle();
                //update current address language
                bundle.putString("BUNDLE_ADDRESS_LANGUAGE", city.language);
                bundle.putSerializable("BUNDLE_ADDRESS_DATA", city);
                this.setArguments(bundle);
                getActivity().recreate();
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 20003) {
            // Request 20003 ends this screen with a "refresh" flag for the caller.
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed so no location callback reaches the fragment after its views
        // are gone.
        super.onDestroyView();
        CusLocationManager.getInstance().removeSecondaryListener(this);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onFailed(String msg) {
        // The message argument is ignored in favor of a fixed GPS-unavailable string.
        showStatus(getString(R.string.gps_unavailable));
    }

    @Override
    public void onPause() {
        // Undoes the locale forced in initView by rebuilding a Locale from the saved preference
        // and applying it to the base context.
        super.onPause();
        Resources resources = getActivity().getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(getLanguageCode(getActivity().getBaseContext()));
        Locale.setDefault(locale);
        configuration.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configuration,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getCityAbbr() {
        // Requires currentCity to be set.
        return this.currentCity.getAbbr();
    }

    @Override
    public LatLngBounds getBounds() {
        return this.bounds;
    }

    @Override
    public void onAddressFound(String address) {
        // The address text both goes into the pending receiveAddress and shows in the tappable
        // current-location row.
        this.receiveAddress.setAddress(address);
        this.showStatus(address);
    }

    @Override
    public void showRetryDialog() {
        // prompt to retry
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Reload tries the city load again and back closes the screen; both buttons report the tap
        // to the analytics tracker.
        builder.setMessage(getString(R.string.api_error));
        builder.setTitle(getString(R.string.ooo_tip_title));
        builder.setPositiveButton(getString(R.string.store_reload), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                presenter.loadCity();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        }).setNegativeButton(getString(R.string.my_wallet_back), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        });
        builder.create().show();
    }

    @Override
    public void onAddressSelected(GoogleAddress address) {
    }

}
