/*
 * Lets the user pick a delivery address and returns it to the host activity as an OK result: a
 * saved address from the list, a place found on the search screen, or the device's current
 * position. Saved addresses are requested from AddressSelectPresenter only while logged in, and it
 * answers through showAddresses or showMessage. A SwitchEvent on RxBus reloads them after a later
 * login. The current position is reused from MainLocationControl when it holds one; otherwise
 * DirectLocation state updates move locateState and fill latLng and currentAddress, which the
 * tv_current click packs into the result. Screens opened for a result report back through
 * onActivityResult, keyed by request code.
 */
package com.ralleria.customer.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.user.SelectReceiverAddressTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.contract.AddressSelectView;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.control.location.RangHelper;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.location.DirectLocation;
import easi.customer.statelayout.StateLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddressSelectFragment extends BaseFragment implements AddressSelectView, Releasable {

    @BindView(R.id.tv_current)
    TextView tvCurrent;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.retry)
    TextView retry;

    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.layout_add_address)
    View addLayout;

    private AddressSelectAdapter adapter;
    private Disposable loginSubscription;

    /**
     * Created lazily on the first startLocating call and reused afterwards, so its state observer
     * is registered only once.
     */
    private DirectLocation directLocation;
    private Location currentLocation;

    // 1: not located, 2: located, 3: located without address yet, 4: locating
    private int locateState = 1;

    /**
     * Latitude and longitude joined by a comma; for example, latitude -33.87 and longitude 151.21
     * give "-33.87,151.21". It is sent as the location of the "latlng" result.
     */
    private String latLng = "";
    // 当前地址字符串
    private String currentAddress = "";

    public AddressSelectFragment() {
        new ReceiveAddress();
    }

    /**
     * Request code 113 is matched in onActivityResult, where an OK result reloads the list; a
     * logged-out user is sent to the login screen instead.
     */
    private void openAddAddress() {
        if (App.instance.isLoggedIn())
            SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 113,
                    SimpleBackPage.ADDRESS_ADD, null);
        else
            LoginActivity.start(getLifecycleActivity());
    }

    /**
     * showInit stays up until the presenter calls showAddresses or showMessage; a logged-out user
     * gets the empty state, whose action leads on to the add page.
     */
    private void refreshAddresses() {
        if (App.instance.isLoggedIn()) {
            stateLayout.showInit();
            presenter.loadAddress();
        } else {
            stateLayout.showEmpty();
        }
    }

    private void startLocating() {
        // State 4 means a locate is already running, so repeated taps on tv_change_current do not
        // start a second one.
        if (locateState == 4) {
            return;
        } else {
            locateState = 4;
        }

        // This label stays up through state 3, because that branch stores coordinates without
        // updating the text.
        showCurrentAddress(getString(R.string.str_address_locating));

        if (directLocation == null) {
            directLocation = new DirectLocation(getContext(), true, true);
            directLocation.setLocaleResolver(new DirectLocation.LocaleResolver() {
                @Override
                @NotNull
                public Locale resolveLocale(@Nullable Location location) {
                    // The fix is narrowed to float and RangHelper is asked for the locale at that
                    // longitude and latitude.
                    return RangHelper.getInstance().getLocaleByPoint((float) location.getLongitude(), (float) location.getLatitude());
                }
            });

            directLocation.getStateLiveData().observe(this, new Observer<DirectLocation.StateData>() {
                @Override
                public void onChanged(DirectLocation.StateData stateData) {
                    // State -10000 is handled as a failure: the screen goes back to not located
                    // and shows the search hint.
                    if (stateData.getState() == -10000) {
                        locateState = 1;
                        showCurrentAddress(getString(R.string.str_address_search_note));
                    } else if (stateData.getState() == 2
                            && stateData.getLocation() != null) {
                        // State 2 with a fix stores a position with no address and moves to state
                        // 3, so tv_current can already return the coordinates with the placeholder
                        // text.
                        MainLocationControl.getInstance().setLocationAndAddress(stateData.getLocation(), null);
                        latLng = stateData.getLocation().getLatitude() + "," + stateData.getLocation().getLongitude();
                        currentAddress = getString(R.string.str_stub_no_valuable);
                        locateState = 3;
                    } else if (stateData.getState() == 0) {
                        if (stateData.getGeoAddress() != null) {
                            locateState = 2;
                            String tmpAddress = stateData.getAddress();
                            if (TextUtils.isEmpty(tmpAddress)) {
                                tmpAddress = getString(R.string.str_stub_no_valuable);
                            }
                            setCurrentLocation(tmpAddress, stateData.getLocation());
                        } else if (stateData.getLocation() != null) {
                            locateState = 2;
                            String tmpAddress = getString(R.string.str_stub_no_valuable);
                            setCurrentLocation(tmpAddress, stateData.getLocation());
                        } else {
                            locateState = 1;
                            showCurrentAddress(getString(R.string.str_address_search_note));
                        }
                    }
                }
            });
        }

        boolean operateSuccess = directLocation.locate(false);
        // When locate cannot start, the state is reset from 4 to 1; otherwise the guard at the top
        // would block every later retry.
        if (!operateSuccess) {
            locateState = 1;
            showCurrentAddress(getString(R.string.str_address_search_note));
        }
    }

    /**
     * Sends an analytics event built from the chosen address; is_same is true when the stored
     * phone_number string equals the address's post_code field.
     */
    private void trackSelectReceiver(ReceiveAddress receiverAddress) {
        String phone = CustomerPrefs.getString2(App.getInstance(), "phone_number");
        SelectReceiverAddressTrackBean trackBean = new SelectReceiverAddressTrackBean();
        trackBean.setReceiver_name(receiverAddress.getContact_name());
        trackBean.setReceiver_title(GenderUtils.getText(receiverAddress.getGender()));
        trackBean.setIs_same(TextUtils.equals(phone, receiverAddress.post_code));
        trackBean.setReceiver_unit(receiverAddress.getHouse_number());
        trackBean.setReceiver_country(receiverAddress.receiver_country);
        trackBean.setReceiver_city(receiverAddress.receiver_city);
        trackBean.setReceiver_address(receiverAddress.getAddress());
        trackBean.setReceiver_tag(receiverAddress.getTag());
        trackBean.setReceiver_id(String.valueOf(receiverAddress.getId()));
        CommonTrackAPI.getTrackInstance().getUserService().selectReceiverAddress(trackBean);
    }

    @Override
    public void release() {
        // Logged in, this opens address management with the current list under "data" and request
        // code 110; an OK result carrying a true "refresh" extra reloads the list.
        if (App.instance.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (ArrayList)adapter.getData());
            SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 110, SimpleBackPage.ADDRESS_MNG, bundle);
        } else {
            LoginActivity.start(getLifecycleActivity());
        }
    }

    AddressSelectPresenter presenter;

    @Override
    protected BasePresenter initPresenter() {
        // This field is the one refreshAddresses calls, so it must be attached here before
        // initData runs.
        presenter = new AddressSelectPresenter();
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Publishing to MainLocationControl lets initData reuse this position the next time the screen
     * opens. The location must be non-null, because its coordinates are read here.
     */
    public void setCurrentLocation(String address, Location location) {
        MainLocationControl.getInstance().setLocationAndAddress(location, address);

        currentAddress = address;
        latLng = location.getLatitude() + "," + location.getLongitude();
        locateState = 2;

        showCurrentAddress(address);
    }

    @Override
    public void showAddresses(List<ReceiveAddress> list) {
        // A null or empty list hides the add bar and shows the empty state, whose action opens the
        // add page.
        if (list == null || list.isEmpty()) {
            addLayout.setVisibility(View.GONE);
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
            addLayout.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
        }
    }

    public void showCurrentAddress(String address) {
        tvCurrent.setText(address);
    }

    @Override
    public void showMessage(String msg) {
        addLayout.setVisibility(View.GONE);
        stateLayout.showError(msg);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_chose_shipping_address_layout;
    }

    @Override
    protected void initData() {

        // The login subscription is made only when the screen opens logged out; a checked
        // SwitchEvent then reloads the addresses.
        if (!App.instance.isLoggedIn()) {
            loginSubscription = RxBus.getInstance().observe(RxBus.SwitchEvent.class).subscribe(new Consumer<RxBus.SwitchEvent>() {
                @Override
                public void accept(RxBus.SwitchEvent switchEvent) throws Exception {
                    if (switchEvent.checked) {
                        refreshAddresses();
                    }
                }
            });
        }
        refreshAddresses();

        // With no cached device position a fresh locate starts; otherwise the cached coordinates
        // and address are reused, and an empty address is replaced by the placeholder.
        if (MainLocationControl.getInstance().getDeviceLocation() == null) {
            startLocating();
        } else {
            locateState = 2;
            currentLocation = MainLocationControl.getInstance().getDeviceLocation();
            latLng = MainLocationControl.getInstance().getLocatedAddress().location;
            currentAddress = MainLocationControl.getInstance().getLocatedAddress().address;
            if (TextUtils.isEmpty(currentAddress)) {
                currentAddress = getString(R.string.str_stub_no_valuable);
            }
            showCurrentAddress(currentAddress);
        }
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        stateLayout.setEmptyAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.instance.isLoggedIn()) {
                    stateLayout.showInit();
                    // Logged in, the error action shows the init state and posts a
                    // LoadSelectAddressRunnable for this fragment after 1500 ms.
                    stateLayout.postDelayed(new LoadSelectAddressRunnable(AddressSelectFragment.this), 1500);
                } else {
                    LoginActivity.start(getLifecycleActivity());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter = new AddressSelectAdapter(R.layout.item_lay_shipping_address);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment's adapter field is named explicitly because the listener's
                // parameter shadows it. The row is tracked, then returned with type "address".
                ReceiveAddress address = AddressSelectFragment.this.adapter.getData().get(position);
                trackSelectReceiver(address);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(BundleKeys.selectAddressData, address);
                bundle.putString(BundleKeys.selectAddressDataType, "address");
                intent.putExtras(bundle);
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider_line_f6f6f6);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @OnClick({R.id.btn_add_address, R.id.tv_change_current, R.id.tv_change_address, R.id.tv_current})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                openAddAddress();
                break;
            case R.id.tv_change_current:
                startLocating();
                break;
            case R.id.tv_change_address:
                // The search screen is chosen by build: the HMS activity for Huawei builds, the
                // GMS one otherwise. Picking is disabled, and the result arrives under request
                // code 111.
                Intent intentTemp = new Intent(getRootActivity(), ServerConfig.isHuaweiBuild() ? HMSAddressSearchActivity.class : GMSAddressSearchActivity.class);
                intentTemp.putExtra(BundleKeys.allowPicking, false);
                startActivityForResult(intentTemp, 111);
                break;
            case R.id.tv_current:
                // States 1 and 4 have no usable coordinates, so a toast is shown; states 2 and 3
                // both return a result.
                if (locateState == 1 || locateState == 4) {
                    ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.str_address_search_note), Toast.LENGTH_SHORT);
                    return;
                }

                // In state 3, currentAddress still holds the placeholder text while latLng already
                // has the coordinates.
                ReceiveAddress address = new ReceiveAddress();
                address.setLocation(latLng);
                address.setAddress(currentAddress);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(BundleKeys.selectAddressData, address);
                bundle.putString(BundleKeys.selectAddressDataType, "latlng");
                intent.putExtras(bundle);
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 110 comes from address management; the list is reloaded only when it asks
        // through the "refresh" extra.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("refresh", false)) {
                refreshAddresses();
            }
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // The search screen returns the picked EASIAddress under "data"; when it is null, a
            // toast is shown and the screen stays open.
            EASIAddress easiAddress = (EASIAddress) data.getSerializableExtra("data");
            if (easiAddress == null) {
                ToastHelper.showToastRes(getContext(), R.string.str_address_no_selection);
                return;
            }

            // The searched place is wrapped in a ReceiveAddress holding only the formatted address
            // and location, and returned as type "address" like a list pick.
            ReceiveAddress address = new ReceiveAddress();
            address.setAddress(easiAddress.formatted_address);
            address.setLocation(easiAddress.location);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeys.selectAddressData, address);
            bundle.putString(BundleKeys.selectAddressDataType, "address");
            intent.putExtras(bundle);
            getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
            getLifecycleActivity().finish();
        } else if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            refreshAddresses();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 113) {
            refreshAddresses();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription exists only if the screen opened logged out, hence the null check.
        if (loginSubscription != null && !loginSubscription.isDisposed()) {
            loginSubscription.dispose();
        }
    }
}
