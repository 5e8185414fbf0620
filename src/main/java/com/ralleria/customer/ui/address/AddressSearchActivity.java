/*
 * Base screen for picking one address, either by typing a query that is debounced and searched
 * through the presenter, or by reverse-geocoding the device location. Whichever way an address
 * arrives, showAddressDetail stores it in selectedAddress, enables the mOk button and hands it to
 * the subclass through onAddressSelected. Confirming returns it as a Serializable "data" extra
 * with RESULT_OK. searchState tracks idle, selected and locating, and manualSelection makes
 * location updates be ignored once the user has chosen an address. Subclasses supply
 * onAddressSelected, onLocationResolved and setupDefaultState; the last runs at the end of
 * onPermissionsReady. The country is picked on a separate page under request code 1002.
 */
package com.ralleria.customer.ui.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.AddressEditView;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.DebouncedCallback;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;

import easi.customer.location.DirectLocation;

import java.util.List;

public abstract class AddressSearchActivity extends BaseActivity implements AddressEditView {

    /**
     * Static, so shared by every instance; when false, typing no longer schedules a search and
     * only the keyboard's search action searches.
     */
    private static boolean autoSearchEnabled = true;


    @BindView(R.id.llAction) View llAction;
    @BindView(R.id.searchText) AutoCompleteTextView mSearchText;
    @BindView(R.id.addressList) RecyclerView mAddressList;
    @BindView(R.id.clear) View clear;
    @BindView(R.id.mapMoveLogo) ImageView mapMoveLogo;
    @BindView(R.id.tvCurrent) TextView tvCurrent;

    @BindView(R.id.tvSelTips) TextView tvSelTips;
    @BindView(R.id.mCountry) TextView mCountry;
    @BindView(R.id.mOk) BaseButton mOk;

    public AddressSearchPresenter presenter;
    private AddressSearchAdapter addressAdapter;
    public ReceiveAddress initialAddress;
    public EASIAddress selectedAddress;
    private Country selectedCountry;
    // 1: idle, 2: address selected, 3: locating
    public int searchState = 1;
    /**
     * Set when the user taps a result or a valid initial address is shown; the location observer
     * returns early while it is true.
     */
    public boolean manualSelection = false;
    public boolean geoLookupActive = false;
    /**
     * Read from the launching intent with a default of true and exposed through isDefault.
     */
    private boolean allowPicking = true;

    private DirectLocation directLocation;
    private DebouncedCallback searchDebouncer;

    /**
     * Request type 4, plus the current country's abbreviation when one is set; the picked country
     * comes back in onActivityResult under 1002.
     */
    private void openCountrySelect() {
        Bundle bundle = new Bundle();
        bundle.putInt(BundleKeys.countryRequestType, 4);
        if (selectedCountry != null) {
            bundle.putString(BundleKeys.countryDefaultGeoAbbr, selectedCountry.geo_country_abbr);
        }
        SimpleBackNavigator.startSimpleBackForResult(this,
                1002,
                SimpleBackPage.SELECT_COUNTRY, bundle);
    }

    private void confirmSelection() {
        returnResult(selectedAddress);
    }

    private void initSearchInput() {
        // Every text change schedules the trimmed text; a non-empty value is searched, while an
        // empty one clears the results and hides the list.
        searchDebouncer = new DebouncedCallback(getMainLooper());
        searchDebouncer.setListener(new DebouncedCallback.Listener() {
            @Override
            public void onResult(String searchKeyWord) {
                if (!TextUtils.isEmpty(searchKeyWord)) {
                    presenter.searchAddress(searchKeyWord);
                } else {
                    addressAdapter.setNewData(null);
                    mAddressList.setVisibility(View.INVISIBLE);
                }
            }
        });
        mSearchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Refocusing the box shows the list again only if it still holds results.
                if (hasFocus && addressAdapter.getData() != null && addressAdapter.getData().size() > 0) {
                    mAddressList.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key searches at once without the debounce, and the action is consumed
                // even when the text is blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mSearchText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        mSearchText.clearFocus();
                        KeyboardUtils.hideKeyboard(mSearchText);
                        presenter.searchAddress(text);
                    }
                    return true;
                }
                return false;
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
                // Reads the field rather than s; the clear button is hidden while the trimmed text
                // is empty.
                String searchText = mSearchText.getText().toString().trim();
                clear.setVisibility(TextUtils.isEmpty(searchText) ? View.INVISIBLE : View.VISIBLE);
                if (autoSearchEnabled) {
                    searchDebouncer.schedule(searchText);
                }
            }
        });
    }

    private void initAddressList() {
        addressAdapter = new AddressSearchAdapter(R.layout.customer_item_address_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAddressList.setAdapter(addressAdapter);
        mAddressList.setLayoutManager(layoutManager);
        addressAdapter.bindToRecyclerView(mAddressList);
        addressAdapter.setEmptyView(R.layout.customer_empty_view);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_rc_line9));
        mAddressList.addItemDecoration(itemDecoration);


        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    mSearchText.clearFocus();
                    KeyboardUtils.hideKeyboard(mSearchText);
                    // Marking the choice as manual makes the location observer ignore any fix that
                    // arrives later.
                    manualSelection = true;
                    geoLookupActive = false;
                    presenter.cleanAllDisposable();

                    EASIAddress result = addressAdapter.getData().get(position);

                    mAddressList.setVisibility(View.GONE);
                    showAddressDetail(result, getString(R.string.address_search_manual));

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void startLocating() {
        if (searchState == 3) {//已经在定位了，不用再进行定位
            return;
        }
        // Pressing locate clears manualSelection so new fixes are accepted again, and mOk stays
        // disabled until an address is shown.
        manualSelection = false;
        searchState = 3;
        showStatus(getString(R.string.address_search_locating));
        mOk.setEnabled(false);

        // The observer is registered once, tied to this activity's lifecycle, and reused by later
        // locate calls.
        if (directLocation == null) {
            directLocation = new DirectLocation(this,
                    false);
            directLocation.getStateLiveData().observe(this, new Observer<DirectLocation.StateData>() {
                @Override
                public void onChanged(DirectLocation.StateData stateData) {
                    if (manualSelection) {
                        return;
                    }
                    // State -10000 is shown as the default error note; state 0 without a location
                    // does nothing.
                    if (stateData.getState() == -10000) {
                        showError(null);
                    } else if (stateData.getState() == 0) {
                        if (stateData.getLocation() != null) {
                            // Built as "lat,lng", e.g. "-33.86,151.2", for the subclass; the
                            // coordinates are cast to float for geoAddress, which keeps only about
                            // seven significant digits.
                            String geoAddress = stateData.getLocation().getLatitude() + ","
                                    + stateData.getLocation().getLongitude();
                            MainLocationControl.getInstance().setDeviceLocation2(stateData.getLocation());
                            geoLookupActive = false;
                            onLocationResolved(geoAddress);
                            presenter.geoAddress((float) stateData.getLocation().getLatitude(),
                                    (float) stateData.getLocation().getLongitude(), getString(R.string.search_first));
                        }
                    }
                }
            });
        }
        // A false return is shown as an error unless the user has already picked an address by
        // hand.
        boolean allowed = directLocation.locate(false);

        if (!allowed) {
            if (manualSelection) {
                return;
            }
            showError(null);
        }
    }


    /**
     * Offers to open the country picker; the negative button only dismisses.
     */
    @Override
    public void clearForm() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(),
                0);
        builder.setTitle(getString(R.string.pickup_error_one));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                openCountrySelect();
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


    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        mAddressList.setVisibility(View.INVISIBLE);
        presenter = new AddressSearchPresenter();
        presenter.attachView(this);
        initSearchInput();
        initAddressList();
    }


    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected boolean shouldShowRationale() {
        return true;
    }

    @Override
    protected void onPermissionsReady() {


        // The initial address and the picking flag both come from the launching intent.
        Intent intent = getIntent();
        if (intent != null) {
            initialAddress =
                    (ReceiveAddress) intent.getSerializableExtra("BUNDLE_ADDRESS_DATA");
            allowPicking = intent.getBooleanExtra(BundleKeys.allowPicking, true);
        }

        if (initialAddress != null) {
            EASIAddress result = new EASIAddress();
            result.location = initialAddress.location;
            result.formatted_address = initialAddress.address;
            result.geo_country_abbr = initialAddress.geo_country_abbr;
            result.map_address_id = initialAddress.map_address_id;
            result.postal_code = initialAddress.post_code;
            // A complete address is shown directly as the selection; otherwise its text goes into
            // the search box, which fires afterTextChanged and so a debounced search when auto
            // search is on.
            if (result.checkData()) {
                manualSelection = true;
                showAddressDetail(result, getString(R.string.address_search_manual));
            } else {
                mSearchText.setText(initialAddress.address);
            }
        }
        //if no initialAddress
        if (initialAddress == null) {
            Location location = MainLocationControl.getInstance().getDeviceLocation();
            if (location == null) {
                startLocating();
            } else {
                // With a known device location the state is set to locating and the point is
                // geocoded directly, without DirectLocation or its observer.
                searchState = 3;
                presenter.geoAddress((float) location.getLatitude(), (float) location.getLongitude(),
                        getString(R.string.search_first));
            }
        }


        // An empty abbreviation is passed when there is no initial address.
        presenter.loadCountry(initialAddress == null ? "" : initialAddress.geo_country_abbr);
        setupDefaultState();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.customer_activity_address_search;
    }


    /**
     * Packs the address as a Serializable under "data", sets RESULT_OK and closes;
     * confirmSelection passes whatever selectedAddress holds.
     */
    public void returnResult(EASIAddress easiAddress) {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", easiAddress);
        result.putExtras(bundle);
        setResult(RESULT_OK, result);
        finish();
    }


    @Override
    public void showAddressList(List<EASIAddress> result) {
        addressAdapter.setNewData(result);
        mAddressList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNote(String note) {
        // A blank note falls back to the default text; a fresh empty view is built and the data
        // cleared so that it is the view shown.
        if (TextUtils.isEmpty(note)) {
            note = getString(R.string.note_default);
        }
        View view = View.inflate(this, R.layout.customer_empty_view, null);
        TextView mess = view.findViewById(R.id.empty_text);
        if (mess != null) {
            mess.setText(note);
        }
        addressAdapter.setEmptyView(view);
        addressAdapter.setNewData(null);
        mAddressList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        // Back to idle, so startLocating is allowed to run again.
        searchState = 1;
        if (TextUtils.isEmpty(error)) {
            showStatus(getString(R.string.note_default));
        } else {
            showStatus(error);
        }
        mOk.setEnabled(false);
    }

    @Override
    public void setCountry(Country country) {
        // Null is ignored and the previous country kept.
        if (country == null) return;
        selectedCountry = country;
        mCountry.setText(selectedCountry.getName());
    }

    @Override
    public Country getCountry() {
        return selectedCountry;
    }


    @Override
    public boolean isDefault() {
        return allowPicking;
    }

    @OnClick({R.id.tv_ok, R.id.address_search_bar_back, R.id.address_search_search_clear, R.id.address_geo_title, R.id.tv_sel_address_country_cancel})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sel_address_country_cancel:
                openCountrySelect();
                break;
            case R.id.tv_ok:
                confirmSelection();
                break;
            case R.id.address_search_bar_back:
                finish();
                break;
            case R.id.address_geo_title:
                startLocating();
                break;
            case R.id.address_search_search_clear:
                mSearchText.setText("");
                mAddressList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 is handled, with the country read from the "COUNTRY" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    setCountry((Country) data.getSerializableExtra("COUNTRY"));
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter work is released and the view detached when the activity is destroyed.
        if (presenter != null) {
            presenter.cleanAllDisposable();
            presenter.detachView();
        }
    }


    /**
     * Sets the status line and the first-step hint; showAddressDetail switches to the second-step
     * hint.
     */
    public void showStatus(String status) {
        llAction.setVisibility(View.VISIBLE);
        tvCurrent.setText(status);
        tvSelTips.setText(R.string.search_first);
    }

    @Override
    public void showAddressDetail(EASIAddress result, String log) {//这里是得到了地址详细
        // Shared end point of every selection path: a tapped result, a valid initial address, and
        // calls made through AddressEditView.
        searchState = 2;
        selectedAddress = result;
        tvCurrent.setText(result.formatted_address);
        tvSelTips.setText(R.string.search_second);
        onAddressSelected(result, log);
        llAction.setVisibility(View.VISIBLE);
        mOk.setEnabled(true);
    }

    public abstract void onAddressSelected(EASIAddress selectedAddress, String log);

    public abstract void onLocationResolved(String geoAddress);

    public abstract void setupDefaultState();
}
