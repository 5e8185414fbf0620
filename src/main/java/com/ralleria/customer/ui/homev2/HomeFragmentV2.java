/*
 * Runs the home screen: a RecyclerView with home cards and a task banner as header views, then a
 * paged shop list led by a filter row, plus a suspension bar that pins the category and sort
 * filters on top. HomePresenterV2 feeds it through HomeView2 callbacks: showHomeCards rebuilds the
 * headers and requests shop page 1, showFilters fills the filter adapters, and showShops replaces
 * or appends rows. Filter choices update cateId, cateName, sortValue and sortName, which the
 * getters return, and a changed choice reloads page 1. CusLocationManager callbacks switch the
 * location, unsupported-area and address-change views. Scroll listeners share firstVisiblePosition
 * to show the bar, pause card auto-play and report exposure.
 */
package com.ralleria.customer.ui.homev2;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.common.AppConstants;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.location.ConfigHomeDataHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.location.City;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.search.SearchActivity;
import com.ralleria.customer.ui.contract.HomeView2;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.food.FilterMenuAdapter;
import com.ralleria.customer.ui.home.NoSupportAdapter;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AppBarStateChangeListener;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.customer.widget.DirtyFilterHome;
import com.ralleria.customer.widget.DirtyFilterView;
import com.ralleria.customer.widget.HomeBottomDecoration;
import com.ralleria.customer.widget.HomeDecoration;
import com.ralleria.customer.widget.banner.FixBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdata.Analytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import easi.customer.statelayout.StateLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view and also as listener for the filter header menu, location
 * results, received addresses and item exposure; each interface method further down answers one of
 * these sources.
 */
public class HomeFragmentV2 extends BaseFragment
        implements HomeView2, DirtyFilterHome.FilterListener, CusLocationManager.LocationListener2, CusLocationManager.ReceiveAddressListener, ViewExposureTracker.ExposureListener {

    @BindView(R.id.top_img)
    View topImg;
    @BindView(R.id.groupLocation)
    ViewGroup groupLocation;
    @BindView(R.id.addrChangeLayout)
    View addrChangeLayout;
    @BindView(R.id.addrChangeMsg)
    TextView addrChangeMsg;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_error)
    View mErrorView;
    @BindView(R.id.ll_loction_err)
    View mLocationErrView;

    @BindView(R.id.ll_location_not)
    View mLocationNotView;
    @BindView(R.id.location_not_list)
    RecyclerView mLocationNotList;

    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.search)
    TextView mSearch;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefeshLayout;
    @BindView(R.id.suspension_bar)
    View mSuspensionBar;
    @BindView(R.id.cateFilterView)
    RecyclerView cateFilterView;
    @BindView(R.id.dirtyFilterView)
    DirtyFilterView dirtyFilterView;
    @BindView(R.id.retry)
    TextView retry;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Package-private so AddressFilterConsumer can check it. Its rows after the headers are
     * MultiData: view type 1 is the filter row that showShops puts at data index 0, type 0 a shop,
     * and MultiData(-1) the placeholder for an empty result.
     */
    MyAdapter adapter;
    private MyLinearLayoutManager mLayoutManager;

    private CateFilterHomeAdapter cateAdapter;
    private FilterExtHomeAdapter sortAdapter;
    private View bannerHeaderView;

    @BindView(R.id.stateLayout)
    StateLayout stateLayout;


    /**
     * Filled from the ARG_CHANNEL argument in initView and passed to homeAdapterHelper as a
     * tracking property; stays empty when the fragment has no arguments.
     */
    protected String channelId = "";
    HomePresenterV2 presenter;
    /**
     * Set from presenter.getDefURL() in showHomeCards and reused for load-more pages and filter
     * reloads, so it is null until the first home cards arrive.
     */
    private String currentUrl;
    private LocationManager locationManager;
    /**
     * hasLocationResult turns true on the first onAddressFound and stops onLocation from resetting
     * the label; waitingAddress is raised by onServiceAvailable so that only the next
     * onAddressFound writes the address into the label.
     */
    private boolean hasLocationResult, waitingAddress;
    /**
     * True when the last address found differs from the label text; onServiceAvailable reloads the
     * home data only when this is set or the shop list is empty.
     */
    private boolean isAddressChanged;
    private ReceiveAddress receiveAddress;
    /**
     * Full height of the address-change banner, kept so the app bar listener can shrink it in
     * proportion to the offset; 0 means the height has not been captured yet.
     */
    private int addrChangeHeight;

    /**
     * Built anew each time the service is reported unavailable, so it is null before that;
     * AddressFilterConsumer writes city lists into it.
     */
    NoSupportAdapter noSupportAdapter;

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same fragment
     * object.
     */
    private static HomeFragmentV2 INSTANCE = new HomeFragmentV2();

    public static HomeFragmentV2 getInstance() {
        return INSTANCE;
    }

    /**
     * Adapter position of the first visible row, counting headers. Both scroll callbacks read it
     * before onScrolled refreshes it, so their checks use the value from the previous scroll
     * event.
     */
    private int firstVisiblePosition = 0;
    /**
     * Page to request on the next load-more; showShops sets it to the delivered page plus one, so
     * after page 1 it is 2.
     */
    private int pageIndex = 1;
    /**
     * isLoadingMore is true from loadMoreShops until showShops or showShopListError, and makes
     * showShops append rather than replace. hasMorePages copies the last canLoadMore.
     * isFilterChanged is set by onFilterChanged, cleared by showHomeCards, and gates
     * restoreSuspensionBar.
     */
    private boolean isLoadingMore = false;
    private boolean hasMorePages = false, isFilterChanged = false;

    private boolean needExposureCheck = true;
    ViewExposureTracker exposureTracker;
    private FilterMenuAdapter dropMenuAdapter;
    /**
     * Pixel offset used to park the filter row at the top of the list and, with the row height, to
     * judge when the suspension bar should appear; 12dp by default, 46dp when any category has an
     * image.
     */
    private int cateSpacing;
    /**
     * Natural height of one shop item, measured in initView and used by showShops to size the
     * bottom padding when few shops come back.
     */
    private int headerHeight;
    private CenterLayoutManager cateLayoutManager;
    private String searchHint;
    private HomeAdapterHelper homeAdapterHelper;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_v2;
    }

    @Override
    public boolean showPopGlobalCart() {
        return true;
    }

    @Override
    protected void initView() {

        // Loading stays shown until showHomeCards or showLoadError switches the state. The error
        // action shows loading again and posts RetryTask 1500 ms later.
        stateLayout.showLoading();
        stateLayout.setErrorAction(v -> {
            stateLayout.showLoading();
            stateLayout.postDelayed(new RetryTask(this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Must run before any showShops call, since the bottom padding for short lists is computed
        // from headerHeight.
        measureHeaderHeight();
        cateSpacing = DimenUtils.dpToPx(getContext(), 12f);


        mRefeshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mRefeshLayout.setHeaderInsetStart(-4f);
        mRefeshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh clears the category and sort choice before reloading;
                // showFilters later picks the first category and the default sort again.
                cateId = "";
                cateName = "";
                sortValue = "";
                sortName = "";
                presenter.loadData();
            }
        });

        homeAdapterHelper = new HomeAdapterHelper(getContext());

        if (getArguments() != null) {
            channelId = getArguments().getString(AppConstants.ARG_CHANNEL, "");
        }
        homeAdapterHelper.putTrackProperty(Analytics.CHANNEL_KEY, channelId);


        // INVISIBLE rather than GONE, so the bar keeps its place in the layout and its height can
        // be read later.
        mSuspensionBar.setVisibility(View.INVISIBLE);
        mLayoutManager = new MyLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycle_divider_eee));
        mRecyclerView.addItemDecoration(new HomeDecoration(getContext()));

        // The useShopV3 flag picks the same shop item variant that measureHeaderHeight measures.
        adapter = new MyAdapter(App.getInstance().useShopV3());

        mRecyclerView.setAdapter(adapter);

        // Exposure callbacks land in onViewShow, where position 0 turns card auto-play back on.
        exposureTracker = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        exposureTracker.setReportFirstItemAlways(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Captured once, on the first scroll state change after the bar has a nonzero
                // laid-out height.
                if (suspensionBarHeight == 0) {
                    suspensionBarHeight = mSuspensionBar.getHeight();
                }

                // When scrolling stops, the bar follows the first visible row: hidden over a
                // header, shown over shop rows, and over the filter row shown only once it has
                // scrolled up by at least cateSpacing. For a 120 px filter row with cateSpacing 36
                // px, the bar appears when the row's bottom is at or above 84 px.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (exposureTracker != null) {
                        exposureTracker.reportVisibleItems(recyclerView);
                    }


                    if (adapter.getItemViewType(firstVisiblePosition) == BaseQuickAdapter.HEADER_VIEW) {
                        mSuspensionBar.setVisibility(View.INVISIBLE);
                    } else if (adapter.getItemViewType(firstVisiblePosition) == 1) {
                        View v = mLayoutManager.findViewByPosition(firstVisiblePosition);
                        if (v != null) {
                            if (v.getBottom() <= v.getHeight() - cateSpacing) {
                                mSuspensionBar.setVisibility(View.VISIBLE);
                                cateLayoutManager.smoothScrollToPosition(cateFilterView, new RecyclerView.State(), cateAdapter.getSelIndex());
                                dirtyFilterView.showFilter();
                            } else {
                                mSuspensionBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        mSuspensionBar.setVisibility(View.VISIBLE);
                        cateLayoutManager.smoothScrollToPosition(cateFilterView, new RecyclerView.State(), cateAdapter.getSelIndex());
                    }

                    // The global cart button is shown only while the list is idle and hidden
                    // during any scroll.
                    if (getRootActivity() != null) {
                        if (getRootActivity() instanceof BaseActivity) {
                            ((BaseActivity) getRootActivity()).setGlobalCartVisible(true);
                        }
                    }
                } else {
                    if (getRootActivity() != null) {
                        if (getRootActivity() instanceof BaseActivity) {
                            ((BaseActivity) getRootActivity()).setGlobalCartVisible(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Card auto-play stops as soon as the filter row reaches the top edge, whether it
                // is the row just below the first visible one or the first visible row itself; the
                // second case also applies the same pin rule as the idle handler.
                if (adapter.getItemViewType(firstVisiblePosition + 1) == 1) {
                    View v = mLayoutManager.findViewByPosition(firstVisiblePosition + 1);
                    if (v != null) {
                        if (v.getTop() <= 0) {
                            if (homeAdapterHelper != null) {
                                homeAdapterHelper.setAutoPlay(false);
                            }
                        }
                    }
                } else if (adapter.getItemViewType(firstVisiblePosition) == 1) {

                    if (homeAdapterHelper != null) {
                        homeAdapterHelper.setAutoPlay(false);
                    }
                    View v = mLayoutManager.findViewByPosition(firstVisiblePosition);
                    if (v != null) {
                        if (v.getBottom() <= v.getHeight() - cateSpacing) {
                            mSuspensionBar.setVisibility(View.VISIBLE);
                            cateLayoutManager.smoothScrollToPosition(cateFilterView, new RecyclerView.State(), cateAdapter.getSelIndex());
                            dirtyFilterView.showFilter();
                        } else {
                            mSuspensionBar.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Refreshed after the checks above, so they worked from the previous position; the
                // checks then use this value on the next event.
                if (firstVisiblePosition != mLayoutManager.findFirstVisibleItemPosition()) {
                    firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                }

                // This runs once after each shop load (showHomeCards sets the flag), so the cards
                // that are first visible get counted without waiting for the scroll to go idle.
                if (needExposureCheck && exposureTracker != null) {
                    needExposureCheck = false;
                    exposureTracker.reportVisibleItems(recyclerView);
                }
            }
        });


        // Load-more starts off and is turned on by showShops only when the presenter says more
        // pages exist.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click positions are data positions, so the header count is added before asking
                // the view type. Tapping the filter row scrolls it to the top, offset by
                // cateSpacing, and pins the bar if it ended up first.
                if (adapter.getItemViewType(adapter.getHeaderLayoutCount() + position) == 1) {
                    mLayoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), cateSpacing);
                    if (adapter.getItemViewType(mLayoutManager.findFirstVisibleItemPosition()) == 1) {
                        if (homeAdapterHelper != null) {
                            homeAdapterHelper.setAutoPlay(false);
                        }
                        mSuspensionBar.setVisibility(View.VISIBLE);
                    }
                } else if (adapter.getItemViewType(adapter.getHeaderLayoutCount() + position) == 0) {

                    // A failed cast is logged and leaves shopV2 null, which ends the click without
                    // tracking or navigation.
                    ShopV2 shopV2 = null;
                    try {
                        shopV2 = (MultiData) adapter.getItem(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shopV2 == null) {
                        return;
                    }

                    // position - 1 is sent as the shop index. A shop with a jump_url opens through
                    // ItemRouter; otherwise it opens by id.
                    Analytics.track("shopClick", presenter.getSensorShopBean().bindClickShop(position - 1, shopV2));
                    if (TextUtils.isEmpty(shopV2.jump_url)) {
                        ShopNavigator.openShop(getContext(), shopV2.id, 0);
                    } else {
                        ItemRouter.openItem(getContext(), shopV2.jump_url);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Each load-more request goes through loadMoreShops, which either asks for pageIndex or
        // ends the footer.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreShops();
            }
        }, mRecyclerView);

        // params is read once and then changed in place, so setLayoutParams receives the same
        // object with a new height.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            ViewGroup.LayoutParams params = addrChangeLayout.getLayoutParams();

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                switch (state) {
                    default:
                        break;
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha falls linearly over the first 60 px of collapse: an offset of -30 gives
                // 0.5, and -60 gives 0.
                topImg.setY(verticalOffset);
                groupLocation.setAlpha(1 - Math.abs(verticalOffset / 60f));

                // The first offset event while the banner is visible only records its height;
                // later events scale height and alpha together. With a 100 px banner and offset
                // -30, the banner becomes 50 px high at alpha 0.5.
                if (addrChangeLayout.getVisibility() == View.VISIBLE) {
                    if (addrChangeHeight == 0) {
                        addrChangeHeight = params.height;
                    } else {
                        addrChangeLayout.setAlpha(1 - Math.abs(verticalOffset / 60f));
                        params.height = (int) (addrChangeHeight * (1 - Math.abs(verticalOffset / 60f)));
                        addrChangeLayout.setLayoutParams(params);
                    }
                }

            }
        });

        cateLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        cateFilterView.setLayoutManager(cateLayoutManager);
        cateFilterView.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        cateAdapter = new CateFilterHomeAdapter(getContext(), null);
        cateAdapter.bindToRecyclerView(cateFilterView);
        // Compares with the old cateId before assigning, because the assignment happens after
        // onFilterChanged. Since the reload is posted 50 ms later, it still reads the new cateId
        // and cateName.
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRecyclerView.stopScroll();
                cateAdapter.setLastSel(position);
                cateLayoutManager.smoothScrollToPosition(cateFilterView, new RecyclerView.State(), position);
                ShopV3.Filter.FilterItem item = cateAdapter.getItem(position);

                String iid = item.id + "";
                onFilterChanged(view, !cateId.equals(iid), null);

                cateId = iid;
                cateName = item.name;
            }
        });

        sortAdapter = new FilterExtHomeAdapter(getContext(), null);
        sortAdapter.bindToRecyclerView(dirtyFilterView.getFilterExt());
        // Choosing a visible sort option clears the header menu's selected state and closes an
        // open drop menu. As with categories, sortValue is compared before it is overwritten, and
        // the delayed reload sees the new value.
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRecyclerView.stopScroll();
                dirtyFilterView.getFilterExt().scrollToPosition(position);
                sortAdapter.setLastSel(position);
                dirtyFilterView.resetTabState();
                HomeFragmentV2.this.adapter.setSel(false);
                String val = sortAdapter.getItem(position).val;
                onFilterChanged(view, !sortValue.equals(val), null);
                sortValue = val;
                sortName = sortAdapter.getItem(position).name;

                if (dirtyFilterView.isMenuShowing()) {
                    dirtyFilterView.collapse();
                }
            }
        });

        dropMenuAdapter = new FilterMenuAdapter(R.layout.list_item_filter_menu);
        dropMenuAdapter.bindToRecyclerView(dirtyFilterView.getFilterDropView());
        // Choosing from the drop menu puts its name on the tab, closes the menu and clears the
        // selection in the explicit sort row, then applies the value through selectDropMenu.
        dropMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dropMenuAdapter.setChecked(position);
                ShopV3.Filter.FilterItem item = dropMenuAdapter.getData().get(position);
                dirtyFilterView.setTabText(item.name);
                dirtyFilterView.collapse();
                sortAdapter.unSel();
                selectDropMenu(item.name, item.val);
            }
        });

        dirtyFilterView.attachScrollListener(mRecyclerView);
    }

    /**
     * An empty item name is ignored. Otherwise the header row shows the new menu choice, and a
     * reload happens only if sort differs from the current sortValue.
     */
    private void selectDropMenu(String item, String sort) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        adapter.changeDropMenu(item, true);
        onFilterChanged(null, !sortValue.equals(sort), null);
        sortValue = sort;
    }

    /**
     * The first fix from either provider switches CusLocationManager to location mode 1,
     * re-enables the retry button that requestLocation disabled, and unregisters this listener
     * from both providers, so one fix ends the request.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            retry.setEnabled(true);
            CusLocationManager.getInstance().setLocationMode(1);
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

    /**
     * Request code 121 sends the result back to onActivityResult, which retries the location. If
     * the fragment cannot start the activity, the caught exceptions lead to a toast asking the
     * user to enable GPS.
     */
    private void openLocationSettings() {
        try {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 121);
        } catch (NullPointerException | IllegalStateException e) {
            ToastHelper.showToastRes(getContext(), R.string.enable_gps);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings always retries, whatever the result. Code 701 comes
        // from the city picker opened in onChooseClicked and applies the chosen city only on
        // RESULT_OK.
        if (requestCode == 121) {
            requestLocation();
        } else if (requestCode == 701 && resultCode == Activity.RESULT_OK) {
            City city = (City) data.getSerializableExtra("CITY_RESULT");
            if (city != null) {
                CusLocationManager.getInstance().selectCity(city);
            }
        }
    }

    /**
     * Returns silently when neither fine nor coarse location permission is granted. With GPS off
     * it asks the user through a dialog. Otherwise it requests updates every 1000 ms or 1 m from
     * GPS, and from the network provider too when the device has one; both share locationListener.
     */
    private void requestLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationDialog();
        } else {
            retry.setEnabled(false);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000, 1, locationListener);
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000,
                        1, locationListener);
            }
        }
    }

    /**
     * The positive button leads to system location settings and the negative one to manual address
     * selection, so either way the user can end up with a location.
     */
    private void showLocationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.get_lo_failed)
                .setMessage(R.string.get_lo_failed_desc)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        openLocationSettings();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(R.string.setting_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        openAddressSelect();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }

    private int suspensionBarHeight;

    /**
     * The -cateSpacing offset pushes the filter row up by exactly the pin threshold used by the
     * scroll listener, so the bar is shown right away and stays consistent with the next scroll
     * check.
     */
    private void resetListScroll() {
        mLayoutManager.scrollToPositionWithOffset(adapter.getHeaderLayoutCount(), -cateSpacing);
        dirtyFilterView.showFilter();
        mSuspensionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only after a filter change. The 50 ms delay lets the new rows lay out; if the list can
     * still scroll down, the filter row is parked at the top again, and otherwise the list is too
     * short to pin and the bar is hidden.
     */
    private void restoreSuspensionBar() {
        if (isFilterChanged) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRecyclerView.canScrollVertically(1)) {
                        mLayoutManager.scrollToPositionWithOffset(adapter.getHeaderLayoutCount(), -cateSpacing);
                    } else {
                        mSuspensionBar.setVisibility(View.INVISIBLE);
                    }
                }
            }, 50);
        }
    }

    /**
     * Extra space under a short shop list, added by showShops; it is removed before each new
     * result so only one instance is attached.
     */
    private HomeBottomDecoration bottomDecoration;

    /**
     * Records whether the choice changed, refreshes adapter position 1 and parks the filter row
     * under the bar. A reload is queued only when changed is true, so picking the current option
     * again just scrolls.
     */
    private void onFilterChanged(View view, boolean changed, String val) {
        isFilterChanged = changed;
        adapter.notifyItemChanged(1);

        mLayoutManager.scrollToPositionWithOffset(adapter.getHeaderLayoutCount(), -cateSpacing);
        dirtyFilterView.showFilter();

        if (changed) {
            loadShopListDelayed();
        }
    }

    /**
     * Taken from the last filter.hasData() call; when true, showShops puts the filter row
     * MultiData(1) at data index 0.
     */
    private boolean hasFilterData = false;

    /**
     * Inflates the same shop layout the adapter uses and measures it with no width or height
     * limit, which gives the item's natural height.
     */
    private void measureHeaderHeight() {
        int layoutRes = App.getInstance().useShopV3() ? R.layout.item_shop_v3 : R.layout.item_shop_v2;
        View itemView = View.inflate(getContext(), layoutRes, null);
        int widSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(widSpec, heightSpec);
        headerHeight = itemView.getMeasuredHeight();
    }

    /**
     * Returns true, so showHomeCards always requests the shop list.
     */
    private boolean hasDefaultUrl() {
        return true;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new HomePresenterV2();
        presenter.attachView(this);
        return presenter;
    }

    /**
     * A status of 200 registers for address callbacks only when the location is not ready yet, and
     * a status below 200 posts an AddressChangedEvent. The listener is then registered again
     * without condition, so it can be added twice.
     */
    @Override
    protected void initData() {
        if (ConfigHomeDataHelper.getInstance().getStatus() == 200) {
            if (!ConfigHomeDataHelper.getInstance().isLocationReady()) {
                CusLocationManager.getInstance().addAddressListener(this);
            }
        } else if (ConfigHomeDataHelper.getInstance().getStatus() < 200) {
            RxBus.getInstance().post(new RxBus.AddressChangedEvent());
        }
        CusLocationManager.getInstance().addAddressListener(this);
        // Lets the adapter show header and footer views even while it has no data rows.
        adapter.setHeaderFooterEmpty(true, true);
    }

    @Override
    public void showFilters(ShopV3.Filter filter) {
        // loadShopListDelayed raises this flag before a filtered reload. Skipping the filters in
        // that reply stops the defaults below from overwriting the category or sort the user just
        // chose. The flag clears after one skip.
        if (skipNextFilter) {
            skipNextFilter = false;
            return;
        }

        // Any category with an image raises cateSpacing to 46dp; otherwise it is 12dp. The first
        // category becomes selected and current, and the category strip is shown. Without
        // categories the strip is hidden and the filter view's show and hide is turned off.
        hasFilterData = filter.hasData();
        if (filter.cate_filter != null && filter.cate_filter.size() > 0) {
            boolean hasImg = false;
            for (ShopV3.Filter.FilterItem item : filter.cate_filter) {
                if (!TextUtils.isEmpty(item.image)) {
                    hasImg = true;
                    break;
                }
            }

            if (hasImg) {
                cateSpacing = DimenUtils.dpToPx(getContext(), 46f);
            } else {
                cateSpacing = DimenUtils.dpToPx(getContext(), 12f);
            }

            filter.cate_filter.get(0).isSelect = true;
            cateId = filter.cate_filter.get(0).id + "";
            cateName = filter.cate_filter.get(0).name + "";


            cateFilterView.setVisibility(View.VISIBLE);
            dirtyFilterView.setEnableShowHide(true);
        } else {
            cateFilterView.setVisibility(View.GONE);
            dirtyFilterView.setEnableShowHide(false);
        }

        cateAdapter.setNewData(filter.cate_filter);

        // The drop menu starts on the value whose val equals presenter.getDefStatistic(), or on
        // index 0 if none match. With values [a, b, c] and default b, index 1 is checked, and b's
        // name and val become the tab text, sortValue and sortName.
        if (filter.sort_filter != null) {
            sortAdapter.setNewData(filter.sort_filter.explicit);
            sortAdapter.unSel();

            dropMenuAdapter.setNewData(filter.sort_filter.value);

            int selPos = 0;

            if (filter.sort_filter.value != null && filter.sort_filter.value.size() > 0) {
                for (int i = 0; i < filter.sort_filter.value.size(); i++) {
                    if (presenter.getDefStatistic().equals(filter.sort_filter.value.get(i).val)) {
                        selPos = i;
                        break;
                    }
                }

                dropMenuAdapter.setChecked(selPos);
                dirtyFilterView.setTabText(filter.sort_filter.value.get(selPos).name);
                sortValue = filter.sort_filter.value.get(selPos).val;
                sortName = filter.sort_filter.value.get(selPos).name;
            } else {
                dirtyFilterView.clearTab();
            }
            dirtyFilterView.setSortEmpty(!filter.sort_filter.hasData());
        } else {
            dirtyFilterView.setSortEmpty(true);
        }


        adapter.bindFatherMenu(filter, this);
    }

    /**
     * Requests pageIndex only when the last page said more exist. Otherwise a footer still in
     * loading state is ended. A null presenter leaves the request untouched.
     */
    private void loadMoreShops() {
        if (hasMorePages) {
            if (presenter != null) {
                isLoadingMore = true;
                presenter.loadShopList(currentUrl, pageIndex);
            }
        } else {
            if (adapter.isLoading()) {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscription only if one exists and is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // initData can add this listener twice, and two removals are made here.
        CusLocationManager.getInstance().removeAddressListener(this);
        CusLocationManager.getInstance().removeAddressListener(this);
    }

    private Disposable disposable;


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Current filter state: cateId and sortValue are compared with each new pick to decide whether
     * to reload, and all four are returned through the getters below.
     */
    private boolean skipNextFilter = false;
    String cateId = "", cateName = "", sortValue = "", sortName = "";
    private String logTag = "dirty";

    @Override
    public void gotoTop() {
        if (null != mRecyclerView) {
            // Scrolls back only when the list is not already at the top.
            if (mRecyclerView.canScrollVertically(-1)) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void showHomeCards(List<HomeCardItem> list) {

        // Arms the one-time exposure check in onScrolled and clears isFilterChanged, because a
        // fresh card load replaces the whole list.
        exposureTracker.setScreenHeight(mRecyclerView.getHeight());
        needExposureCheck = true;

        mRefeshLayout.finishRefresh();
        isFilterChanged = false;


        if (list != null && list.size() >= 1) {
            stateLayout.showContent();
            // Removes the short-list padding only when a decoration beyond the HomeDecoration
            // added in initView is attached.
            if (mRecyclerView.getItemDecorationCount() > 1 && bottomDecoration != null) {
                mRecyclerView.removeItemDecoration(bottomDecoration);
            }

            // Clears shop rows and every header, including the task banner view, which comes back
            // only on the next showTaskBanners call.
            adapter.setNewData(null);
            adapter.removeAllHeaderView();

            homeAdapterHelper.clear();

            // Each card type maps to one header builder, and types not listed add nothing. For
            // types 2 and 3, the card at list index 2 also shows its shadow layout.
            for (int i = 0; i < list.size(); i++) {
                HomeCardItem item = list.get(i);

                View header = null;
                switch (item.getItemType()) {
                    case 1:
                        header = homeAdapterHelper.createAdView(item);
                        break;
                    case 2:
                        header = homeAdapterHelper.createFoodShopView(item);
                        if (i == 2) {
                            header.findViewById(R.id.shadowLayout).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        header = homeAdapterHelper.createBroadcastView(item);
                        break;
                    case 3:
                        header = homeAdapterHelper.createPostCardView(item);
                        if (i == 2) {
                            header.findViewById(R.id.shadowLayout).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 7:
                        header = homeAdapterHelper.createHorizontalCardView(item);
                        break;
                    case 6:
                        header = homeAdapterHelper.createCarouselView(item);
                        break;
                }

                if (header != null) {
                    adapter.addHeaderView(header);
                }
            }


            // Shop page 1 always follows the cards, using the default URL, which becomes
            // currentUrl for later pages and filter reloads.
            if (hasDefaultUrl()) {
                currentUrl = presenter.getDefURL();
                presenter.loadShopList(currentUrl, 1);
            }

            if (mErrorView.getVisibility() == View.VISIBLE) {
                mErrorView.setVisibility(View.GONE);
            }
        } else {
            // A null or empty card list shows the empty state and leaves the existing headers and
            // rows as they are.
            stateLayout.showEmpty();
        }
    }

    @Override
    public void showShops(List<MultiData> list, int page, boolean canLoadMore) {

        // Footer state and whether load-more is allowed both follow canLoadMore for every page,
        // whether it was appended or replaced.
        hasMorePages = canLoadMore;

        if (canLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
        adapter.setEnableLoadMore(canLoadMore);

        mRecyclerView.removeItemDecoration(bottomDecoration);

        // A load-more page is appended as it is. A fresh page 1 gets a placeholder row when empty,
        // bottom padding when it has 1 to 4 shops, and the filter row in front when filter data
        // exists.
        if (isLoadingMore) {
            adapter.addData(list);
            isLoadingMore = false;
        } else {
            if (list.size() == 0) {
                list.add(new MultiData(-1));
            } else if (list.size() < 5) {
                // Padding fills the rest of the list height, never less than 100 px: a 1800 px
                // list with 300 px items and 3 shops gets 900 px, while 5 shops get no padding.
                bottomDecoration = new HomeBottomDecoration(Math.max(100, mRecyclerView.getHeight() - headerHeight * list.size()));

                mRecyclerView.addItemDecoration(bottomDecoration);
            }

            if (hasFilterData) {
                list.add(0, new MultiData(1));
            }

            adapter.setNewData(list);

            restoreSuspensionBar();
        }

        // Runs for both appended and replaced pages, so the next load-more asks for the page after
        // this one.
        pageIndex = page + 1;
    }

    private void openAddressSelect() {
        // Opens the address picker with request code 120, a code that onActivityResult does not
        // handle.
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 120, SimpleBackPage.ADDRESS_SEL,null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (homeAdapterHelper != null) {
            // Card auto-play runs only while the fragment is shown.
            homeAdapterHelper.setAutoPlay(!hidden);
        }
    }

    @OnClick({R.id.locationLayout, R.id.location, R.id.retry, R.id.retry_btn, R.id.search, R.id.scan, R.id.addrChangeClose, R.id.addrChangeSet})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.locationLayout:
            case R.id.location:
                openAddressSelect();
                break;
            case R.id.retry:
                requestLocation();
                break;
            case R.id.search:
                HashMap<String, String> prop = new HashMap<>();
                prop.put("tabbar", "home");
                SearchActivity.launchWithHint(getContext(), prop, searchHint);
                break;
            case R.id.scan:
                if (getRootActivity() != null) {
                    // The scan screen is started from the activity, so its result with code 111
                    // goes to the activity, not to this fragment.
                    Intent intent = new Intent(getRootActivity(), ScanQRActivity.class);
                    getRootActivity().startActivityForResult(intent, 111);
                }
                break;
            // Resets the load-more flag so the next showShops replaces the list instead of
            // appending to it.
            case R.id.retry_btn:
                isLoadingMore = false;
                presenter.loadData();
                break;
            // Set applies the offered address and then falls through to Close, so both buttons
            // hide the banner.
            case R.id.addrChangeSet:
                CusLocationManager.getInstance().selectAddress(receiveAddress);
            case R.id.addrChangeClose:
                addrChangeLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onServiceAvailable(boolean available) {
        Log.d(logTag, "onSupport: " + available);
        // Arms waitingAddress for the next onAddressFound and clears skipNextFilter, so the next
        // filter reply is applied.
        waitingAddress = true;
        skipNextFilter = false;
        if (available) {
            // Reloads only when the address changed or no shop rows are loaded yet, so a repeat
            // notice for the same address keeps the current list.
            if (isAddressChanged || adapter.getData().isEmpty()) {
                presenter.loadPreData();
            }

            mLocationNotView.setVisibility(View.GONE);
            getView().requestLayout();
        } else {
            // An unsupported area clears the location through RxBus, shows the hint text and
            // builds a new city grid of 4 spans, with each item's span taken from
            // noSupportAdapter.
            RxBus.getInstance().post(new RxBus.LocationChangedEvent(null));
            mLocationNotView.setVisibility(View.VISIBLE);
            mLocation.setText(R.string.location_hint);

            noSupportAdapter = new NoSupportAdapter(mActivity);
            noSupportAdapter.setSupportOnclickListener(new NoSupportAdapter.SupportClickListener() {
                @Override
                public void onCityClicked(City city) {
                    CusLocationManager.getInstance().selectCity(city);
                }

                @Override
                public void onSearchClicked() {
                    openAddressSelect();
                }

                @Override
                public void onChooseClicked() {
                    // Request code 701 brings the picked city back through onActivityResult.
                    SimpleBackNavigator.startSimpleBackForResultFromFragment(HomeFragmentV2.this, 701, SimpleBackPage.SELECT_CITY,null);
                }

                @Override
                public void onNeedServiceClicked() {
                    presenter.customerNeedService();
                }
            });
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return noSupportAdapter.getSpanSize(position);
                }
            });
            mLocationNotList.setLayoutManager(manager);
            mLocationNotList.setAdapter(noSupportAdapter);
        }
    }

    @Override
    public void onLocation(Location location) {
        Log.d(logTag, "onLocation: ");
        // Shows the fetching-location text only until an address has been found, so a later fix
        // does not hide a known address.
        if (!hasLocationResult) {
            mLocation.setText(R.string.get_lo);
        }
        mLocationNotView.setVisibility(View.GONE);
        mLocationErrView.setVisibility(View.GONE);
        getView().requestLayout();
    }

    @Override
    public void onFailed(String msg) {
        Log.d(logTag, "onFailed: ");
        // The fetching text replaces the label only when no city is stored; otherwise the stored
        // city's label stays.
        if (!CityHelper.getInstance().hasCity()) {
            mLocation.setText(R.string.get_lo);
        }
        mLocationErrView.setVisibility(View.GONE);
    }

    @Override
    public void onTitleClick() {
        // Pins the filter row first and expands the menu 50 ms later, after the scroll has been
        // applied.
        resetListScroll();

        dirtyFilterView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dirtyFilterView.expand();
            }
        }, 50);
    }

    private void loadShopListDelayed() {
        // The 50 ms delay lets the scroll from onFilterChanged or resetListScroll settle. The flag
        // is set right before the request, so only the reply to this reload skips its filters.
        dirtyFilterView.postDelayed(new Runnable() {
            @Override
            public void run() {
                skipNextFilter = true;
                presenter.loadShopList(currentUrl, 1);
            }
        }, 50);
    }

    @Override
    public void onSortSelected(int position, ShopV3.Filter.FilterItem item) {
        resetListScroll();
        adapter.setSel(false);
        dirtyFilterView.resetTabState();
        sortAdapter.notifyDataSetChanged();
        if (!sortValue.equals(item.val)) {
            sortValue = item.val;
            sortName = item.name;

            loadShopListDelayed();
        }
    }

    @Override
    public void onCateSelected(int position, ShopV3.Filter.FilterItem item) {
        resetListScroll();
        cateAdapter.notifyDataSetChanged();
        cateLayoutManager.smoothScrollToPosition(cateFilterView, new RecyclerView.State(), position);
        String id = item.id + "";
        if (!cateId.equals(id)) {
            cateId = item.id + "";
            cateName = item.name;

            loadShopListDelayed();
        }
    }

    /**
     * Returns the stored choice as it is; an empty string means nothing is chosen yet.
     */
    @Override
    public String getCateId() {
        return cateId;
    }

    @Override
    public String getTagName() {
        return cateName;
    }

    @Override
    public String getStatistics() {
        return sortValue;
    }

    @Override
    public String getFilterName() {
        return sortName;
    }

    @Override
    public Activity getRootActivity() {
        // mActivity comes from BaseFragment and can be null, which is why callers check the
        // result.
        return mActivity;
    }

    @Override
    public void onViewShow(int position) {
        if (adapter != null) {
            int headCount = adapter.getHeaderLayoutCount();
            if (position == 0) {
                if (homeAdapterHelper != null) {
                    homeAdapterHelper.setAutoPlay(true);
                }
            } else {

                MultiData shop = adapter.getItem(position - headCount);

                if (shop == null) {
                    return;
                }

                switch (shop.getItemType()) {
                    case 0:
                        Analytics.track("shop_exposure", presenter.getSensorShopBean().bindClickShop(position - 2, shop));
                        break;
                }
            }
        }
    }

    @Override
    public void showTaskBanners(List<TaskBannerBean> banners) {

        // Ignored before the adapter exists or when there are no banners, so an empty list keeps
        // any banner already shown.
        if (adapter == null) {
            return;
        }

        if (banners.size() == 0) {
            return;
        }

        // Removes any earlier copy before adding, so only one banner header is ever present. The
        // inflated view is reused across calls.
        adapter.removeHeaderView(bannerHeaderView);

        if (bannerHeaderView == null) {
            bannerHeaderView = View.inflate(getContext(), R.layout.layout_plan_banner, null);
        }

        Banner planBanner = (FixBanner) bannerHeaderView.findViewById(R.id.banner);
        planBanner.setIndicator(new RectangleIndicator(getContext()));
        // Loops automatically, changing slides every 4000 ms with a 1000 ms transition.
        planBanner.isAutoLoop(true)
                .setAdapter(new PlanBannerAdapter(banners, getContext()))
                .setIndicator(new RectangleIndicator(getContext()))
                .setScrollTime(1000)
                .setLoopTime(4000)
                .start();

        planBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                TaskBannerBean bean = (TaskBannerBean) data;
                String url = bean.getScheme_url();
                // A banner without a scheme URL does nothing when tapped.
                if (!TextUtils.isEmpty(url)) {
                    ItemRouter.openItemWithParam(getContext(), url, "");
                }
            }
        });
        adapter.addHeaderView(bannerHeaderView);
    }

    @Override
    public void onAddressFound(String address) {
        Log.d(logTag, "onAddress: " + address);
        hasLocationResult = true;
        // Compares with the label's current text: label "A" and found "A" leave isAddressChanged
        // false, so the next onServiceAvailable keeps the list unless it is empty.
        if (mLocation.getText().toString() != null
                && mLocation.getText().toString().equals(address)) {
            isAddressChanged = false;
        } else {
            isAddressChanged = true;
        }


        // Writes the label only once per onServiceAvailable; an empty address shows the
        // fetching-location text instead.
        if (waitingAddress) {
            if (TextUtils.isEmpty(address)) {
                mLocation.setText(R.string.get_lo);
            } else {
                mLocation.setText(address);
            }

            waitingAddress = false;
        }
    }

    @Override
    public void onLocationUnavailable() {
        Log.d(logTag, "onLocationFailed: ");
        // Acts only when no city id is set, since a positive id means a usable area is already
        // known. A status of -1 also clears the location on RxBus and shows the no-location label.
        if (CusLocationManager.getInstance().getCityId3() <= 0) {
            mLocationErrView.setVisibility(View.VISIBLE);
            mLocationNotView.setVisibility(View.GONE);
            if (ConfigHomeDataHelper.getInstance().getStatus() == -1) {
                RxBus.getInstance().post(new RxBus.LocationChangedEvent(null));
                mLocation.setText(R.string.no_lo);
            }
        }
    }

    @Override
    public void showShopListError(String msg) {
        // A failed load-more marks the footer as failed so it can be retried; rows already shown
        // stay in place.
        if (isLoadingMore) {
            adapter.loadMoreFail();
        }
        isLoadingMore = false;
        if (mSuspensionBar != null)
            mSuspensionBar.setVisibility(View.GONE);
        mRefeshLayout.finishRefresh();
    }

    @Override
    public void showLoadError(String msg) {
        isLoadingMore = false;
        if (mSuspensionBar != null) {
            mSuspensionBar.setVisibility(View.GONE);
        }
        mRefeshLayout.finishRefresh();
        stateLayout.showError(msg);
    }

    @Override
    public void showPlaceholder(String searchHint) {
        // Stores the hint even when empty, because the search launch passes it on; the label
        // changes only for a non-empty hint.
        this.searchHint = searchHint;
        if (!TextUtils.isEmpty(searchHint)) {
            mSearch.setText(searchHint);
        }
    }

    @Override
    public void onReceiveAddress(ReceiveAddress receiveAddress) {
        Log.d(logTag, "onReceiveAddress: " + receiveAddress.address);
        // A status of -1 applies the received address directly, without showing the banner.
        if (ConfigHomeDataHelper.getInstance().getStatus() == -1) {
            Log.d(logTag, "onReceiveAddress: 1111");
            CusLocationManager.getInstance().selectAddress(receiveAddress);
            return;
        }

        this.receiveAddress = receiveAddress;
        addrChangeMsg.setText(receiveAddress.address);

        addrChangeLayout.setVisibility(View.VISIBLE);
        // If this reads 0, the app bar listener later captures the height from the layout params
        // instead.
        addrChangeHeight = addrChangeLayout.getHeight();
        // The banner hides itself after 15000 ms unless the fragment is detached, and any
        // exception thrown while hiding is ignored.
        addrChangeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isDetached()) {
                        addrChangeLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        }, 15000);
    }

}
