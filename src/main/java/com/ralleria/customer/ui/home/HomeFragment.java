/*
 * Drives the home tab. It shows a pull-to-refresh list of cards from HomePresenter, plus panels
 * for load errors, location errors and places without service. It registers with
 * CusLocationManager in initData and unregisters in onDestroyView. Its callbacks toggle those
 * panels, update the location label and decide whether to reload. When service is unavailable, a
 * grid of cities is filled from an RxBus subscription, and a picked city goes back to the location
 * manager. Cards come either as a whole list via showShops or one by one via insertItem, which
 * needs setItemCount first. Retrying location uses the platform LocationManager and offers a
 * settings dialog when GPS is off.
 */
package com.ralleria.customer.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.ui.contract.HomeView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.ui.shop.SearchShopActivity;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.widget.ColorDividerItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView, CusLocationManager.LocationListener2,
        HomeAdapter.ShopClickListener {
    /**
     * Request code for the address picker; onActivityResult takes no action for its result.
     */
    private static final int Activity_Address_SEL = 120;
    /**
     * Request code for the system location settings screen; any return with it starts a new
     * location attempt.
     */
    private static final int Activity_LOCATION = 121;

    @BindView(R.id.ll_error)
    View ll_error;
    @BindView(R.id.ll_loction_err)
    View ll_loction_err;
    @BindView(R.id.ll_location_not)
    View ll_location_not;
    @BindView(R.id.mLocationNotList)
    RecyclerView mLocationNotList;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.tv_search)
    TextView mSearch;

    private HomeAdapter homeAdapter;
    private HomePresenter presenter;
    /**
     * Set by onAddressFound when the address differs from the label. onServiceAvailable reads it
     * to reload even when cards are already shown.
     */
    private boolean refreshNeeded;

    private LocationManager locationManager;
    private Disposable eventSubscription;
    NoSupportAdapter noSupportAdapter;
    /**
     * True once any address callback arrived; onLocation then leaves the label alone instead of
     * showing the failure text.
     */
    private boolean locationSet;
    /**
     * One entry per card slot, where 1 marks a slot already filled by insertItem; null until
     * setItemCount runs.
     */
    private int[] occupiedSlots;

    /**
     * Registered for both GPS and network updates, so the first fix from either provider removes
     * it from both.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Re-enables the retry button that requestLocation disabled and sets the shared
            // manager to mode 1; the Location value itself is not used.
            retry.setEnabled(true);
            CusLocationManager.getInstance().setLocationMode(1);
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    static {
        new HomeFragment();
    }

    @Override
    protected void initData() {
        // Starts the location and service callbacks; onDestroyView removes this same listener.
        CusLocationManager.getInstance().addAddressListener(this);
    }

    @Override
    public void onServiceAvailable(boolean available) {
        if (available) {
            // Reloads only when the address changed or no cards exist yet, so repeated
            // availability for the same place does not refetch.
            if (refreshNeeded || homeAdapter.getData().isEmpty()) {
                presenter.loadData();
            }
            ll_location_not.setVisibility(View.GONE);
            // Requests a layout pass because hiding the panel changes the space left for the list.
            getView().requestLayout();
        } else {
            ll_location_not.setVisibility(View.VISIBLE);
            location.setText(R.string.location_not);
            // The adapter is created before subscribing because the bus consumer skips events
            // while it is null.
            noSupportAdapter = new NoSupportAdapter(mActivity);
            subscribeCityEvents();
            noSupportAdapter.setSupportOnclickListener(new NoSupportAdapter.SupportClickListener() {
                @Override
                public void onCityClicked(City address) {
                    // A picked city goes to the shared location manager rather than updating this
                    // screen directly.
                    CusLocationManager.getInstance().selectCity(address);
                }

                @Override
                public void onSearchClicked() {
                    SimpleBackNavigator.startSimpleBackForResultFromFragment(HomeFragment.this, Activity_Address_SEL, SimpleBackPage.ADDRESS_SEL, null);
                }

                @Override
                public void onChooseClicked() {

                }

                @Override
                public void onNeedServiceClicked() {

                }
            });
            // Four columns; a position whose span size is 4 fills a whole row, and one with span 1
            // takes a quarter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return noSupportAdapter.getSpanSize(i);
                }
            });
            mLocationNotList.setLayoutManager(gridLayoutManager);
            mLocationNotList.setAdapter(noSupportAdapter);
        }
    }

    private void subscribeCityEvents() {
        // Each city list posted on the bus replaces the grid's data; null events are ignored.
        eventSubscription = RxBus.getInstance().observe(RxBus.CitiesEvent.class).subscribe(new Consumer<RxBus.CitiesEvent>() {
            @Override
            public void accept(RxBus.CitiesEvent cityListEvent) throws Exception {
                if (cityListEvent != null && noSupportAdapter != null) {
                    noSupportAdapter.setNewData(cityListEvent.cities);
                }
            }
        });
    }

    /**
     * location and mLayoutCity both open the city picker; retry re-attempts positioning, while
     * tv_retry reloads the card data.
     */
    @OnClick({R.id.home_search, R.id.mLayoutCity, R.id.location, R.id.retry, R.id.tv_retry, R.id.scanQR})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                SearchShopActivity.start(getContext());
                break;
            case R.id.scanQR:
                startActivity(new Intent(getContext(), ScanQRActivity.class));
                break;
            case R.id.retry:
                requestLocation();
                break;
            case R.id.tv_retry:
                presenter.loadData();
                break;
            case R.id.location:
            case R.id.mLayoutCity:
                openCitySelect();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Activity_Address_SEL && resultCode == Activity.RESULT_OK) {

        } else if (requestCode == Activity_LOCATION) {
            // Any return from location settings retries, whatever the result code, so enabling GPS
            // there takes effect without another tap.
            requestLocation();
        }
    }

    private void requestLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) getContext().getSystemService(
                    Context.LOCATION_SERVICE);
        }
        // Without fine or coarse permission this returns silently: nothing is requested and the
        // retry button stays enabled.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS must be on even if network location exists; otherwise the dialog offers settings or
        // a manual city pick.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationDialog();
            return;
        }
        // Stays disabled until the listener gets a fix, so repeated taps cannot stack update
        // requests.
        retry.setEnabled(false);
        locationManager
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
        // Network updates are added only when the device lists that provider, since requesting an
        // unknown provider throws IllegalArgumentException.
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1,
                    locationListener);
        }
    }

    /**
     * 显示定位弹出框
     */
    private void showLocationDialog() {
        // The positive button opens location settings, whose return retries through
        // onActivityResult; the negative button opens the city picker. Both taps are reported to
        // the analytics helper.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.location_dialog_tittle)
                .setMessage(R.string.location_dialog_message)
                .setPositiveButton(R.string.queding, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        openLocationSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                openCitySelect();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).create().show();
    }

    private void openLocationSettings() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                Activity_LOCATION);
    }

    private void openCitySelect() {
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, Activity_Address_SEL, SimpleBackPage.ADDRESS_SEL, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops city-list events from reaching adapters of a destroyed view.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        CusLocationManager.getInstance().removeAddressListener(this);
    }

    @Override
    public void onFailed(String msg) {
        // A city chosen by hand keeps its label, and only an automatic location shows the failure
        // text.
        if (!CityHelper.getInstance().isCitySelected()) {
            location.setText(R.string.location_failure);
        }
        ll_loction_err.setVisibility(View.GONE);
    }

    @Override
    public void onLocationUnavailable() {
        ll_loction_err.setVisibility(View.VISIBLE);
        ll_location_not.setVisibility(View.GONE);
    }

    @Override
    public void onAddressFound(String address) {
        locationSet = true;
        // Decides refreshNeeded: if the label reads A and the address is A, the next availability
        // callback will not force a reload.
        if (location.getText().toString() != null && location.getText().toString()
                .equals(address)) {
            refreshNeeded = false;
        } else {
            refreshNeeded = true;
        }
        // The label changes only while no city was chosen by hand; an empty address shows the
        // failure text instead.
        if (!CityHelper.getInstance().isCitySelected()) {
            if (TextUtils.isEmpty(address)) {
                location.setText(R.string.location_failure);
            } else {
                location.setText(address);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_home;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Attaches this fragment as the view before handing the presenter to the base class.
        presenter = new HomePresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setHeaderInsetStart(-4);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; onServiceAvailable treats an empty list as a reason to load.
        homeAdapter = new HomeAdapter(null);
        homeAdapter.setShopClickListenner(this);
        recyclerView.setAdapter(homeAdapter);
        recyclerView.addItemDecoration(new ColorDividerItemDecoration());
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks open the card's own click target and title through the router, not
                // through the shop callbacks.
                HomeCardItem cardItem = homeAdapter.getItem(position);
                ItemRouter.openItemWithParam(getContext(), cardItem.getItem().click, cardItem.getItem().title);
            }
        });
    }

    @Override
    public void insertItem(int baseIndex, int index, HomeCardItem cardItem) {
        // shift the position past every earlier slot that has already been filled
        for (int i = 0; i < index; i++) {
            // Example: slots 0 and 2 filled, baseIndex 5, index 3: baseIndex becomes 7, so the
            // card lands after both earlier insertions.
            if (occupiedSlots[i] == 1) {
                baseIndex++;
            }
        }
        // Marks the slot so later inserts with higher indexes shift past it; index must be below
        // the count given to setItemCount.
        occupiedSlots[index] = 1;
        // A position beyond the current list is appended instead, so out-of-range positions do not
        // throw.
        if (homeAdapter.getItemCount() > baseIndex) {
            homeAdapter.addData(baseIndex, cardItem);
        } else {
            homeAdapter.addData(cardItem);
        }
    }

    @Override
    public void onPageInfo(int fromPosition, String preTitle, String shopTitle, int preSize) {

    }

    /**
     * The old home page keeps no exposure record of the shops in its rows.
     */
    @Override
    public void onShopViewed(int shopId, String shopType, String shopName, int position) {
    }

    @Override
    public void onShopClicked(int shopId) {
        ShopNavigator.openShop(getContext(), shopId, 0);
    }

    @Override
    public void openShop(int position) {
        // The presenter resolves the card at this position and opens the shop with its stored
        // data.
        presenter.gotoShopWithData(position, mActivity);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void setItemCount(int n) {
        // Starts every slot as empty and discards earlier marks, so call it before a new round of
        // insertItem calls.
        occupiedSlots = new int[n];
    }

    @Override
    public void showShops(List<HomeCardItem> shopList) {
        // Ends any refresh spinner before replacing all cards, then hides the error panel if it
        // was showing.
        refreshLayout.finishRefresh();
        homeAdapter.setNewData(shopList);
        if (ll_error.getVisibility() == View.VISIBLE) {
            ll_error.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchText(String text) {
        mSearch.setText(text);
    }

    @Override
    public void showError(String errorInfo) {
        // errorInfo is not displayed; the refresh stops and the generic error panel appears.
        refreshLayout.finishRefresh();
        ll_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocation(Location location) {
        // Shows the failure text only while no address has arrived; a fix still hides both
        // location panels.
        if (!locationSet) {
            this.location.setText(R.string.location_failure);
        }
        ll_location_not.setVisibility(View.GONE);
        ll_loction_err.setVisibility(View.GONE);
        getView().requestLayout();
    }
}
