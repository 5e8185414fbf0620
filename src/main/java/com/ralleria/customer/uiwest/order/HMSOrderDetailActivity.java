/*
 * Shows the order on a Huawei map inside the order detail screen, in the same way as the Google
 * version. onMapShownChanged sets up the map fragment, onMapReady stores the map, installs
 * listeners and calls showOrderMarkers, which tags one marker per map state and then fits the
 * camera. Unlike that version, it draws nothing while the activity is finishing, falls back to
 * default icons when an icon fails to load, and skips any marker whose position cannot be parsed.
 * Marker fields are reset on each visibility change, and countdown ticks rewrite the destination
 * marker's info window text.
 */
package com.ralleria.customer.uiwest.order;

import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.ui.order.HuaweiOrderInfoWindowAdapter;
import com.ralleria.customer.ui.order.presenter.OrderDetailView;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.LatLngParser;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

public class HMSOrderDetailActivity extends OrderDetailActivity implements
    OrderDetailView,
    OnMapReadyCallback,
    HuaweiMap.OnMapClickListener,
    HuaweiMap.OnInfoWindowClickListener,
    HuaweiMap.OnMarkerClickListener {

    /**
     * Null until onMapReady; drawing and camera methods check it first.
     */
    private HuaweiMap huaweiMap;
    private Marker destinationMarker;
    private MarkerOptions destinationMarkerOptions;
    private Marker shopMarker;
    private MarkerOptions shopMarkerOptions;
    private Marker courierMarker;
    private MarkerOptions courierMarkerOptions;

    /**
     * The first tick saves the destination state's tip in pendingAction as a template. Each tick
     * writes a copy with "{time}" replaced by the remaining time in mm:ss, so later ticks still
     * find the placeholder, and then shows the window again to redraw it.
     */
    @Override
    public void onCountdownTick(long millis) {
        if (destinationMarker != null) {
            OrderV2.OrderInfoBean.StatesBean tag = (OrderV2.OrderInfoBean.StatesBean) destinationMarker.getTag();
            if (tag != null) {
                if(pendingAction == null) {
                    pendingAction = tag.tip;
                }
                tag.tip = pendingAction.replace("{time}", DateUtils.formatTimestamp(millis, "mm:ss"));
                destinationMarker.showInfoWindow();
            }
        }
    }

    @Override
    public void onCountdownCancelled() {
        if (huaweiMap != null) {
            // Removes all markers from the map, while the marker fields still point at them until
            // the next visibility change.
            huaweiMap.clear();
        }
    }

    @Override
    public void onMapShownChanged(boolean isMapShown) {
        // The previous markers belong to the old map, so their tags and references are cleared
        // before a new map is created.
        if (destinationMarker != null) {
            destinationMarker.setTag(null);
            destinationMarker = null;
        }
        if (shopMarker != null) {
            shopMarker.setTag(null);
            shopMarker = null;
        }
        if (courierMarker != null) {
            courierMarker.setTag(null);
            courierMarker = null;
        }

        topGap.setVisibility(isMapShown ? View.VISIBLE : View.GONE);
        topTag.setVisibility(isMapShown ? View.VISIBLE : View.GONE);
        if (isMapShown) {
            try {
                MapsInitializer.setApiKey("YOUR_HMS_MAP_API_KEY");
                // The key is set before initialize; getMapAsync then calls onMapReady on this
                // activity once the map fragment has been attached by the commit.
                MapsInitializer.initialize(App.getInstance().getApplicationContext());
                SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
                supportMapFragment.getMapAsync(this);
                getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map, supportMapFragment)
                    .commitAllowingStateLoss();
            } catch (Exception e) {
                // Any setup failure only shows a toast, and the map area stays blank.
                ToastHelper.showToastIfNotEmpty(this, "Map Error", 5);
            }
        } else {
            // Without a map the sheet peeks at the full coordinator height and the header is made
            // fully opaque, with the scroll callback removed.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(scrollView);
            behavior.setPeekHeight(findViewById(R.id.coordinator).getHeight());
            behavior.setBottomSheetCallback(null);
            headerLayout.getBackground().mutate().setAlpha(255);
        }
    }

    private void showOrderMarkers(OrderV2 order) {
        // A map that becomes ready while the activity is closing gets no markers and no camera
        // move.
        if (huaweiMap == null || isFinishing()) {
            return;
        }
        String destinationLatLng = order.order_info.location;
        // Falls back to the device position, then to "0,0", which the bounds step later skips
        // because its longitude is 0.
        if (TextUtils.isEmpty(destinationLatLng)) {
            Location deviceLocation = MainLocationControl.getInstance().getDeviceLocation();
            if (deviceLocation != null) {
                destinationLatLng = deviceLocation.getLatitude() + "," + deviceLocation.getLongitude();
            } else {
                destinationLatLng = "0,0";
            }
        }

        // If loading an icon throws, the markers fall back to default icons at the same positions;
        // a marker whose position cannot be parsed there gets no options and is skipped.
        try {
            destinationMarkerOptions = new MarkerOptions()
                .position(LatLngParser.toLatLng(destinationLatLng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_hms_destination));
            shopMarkerOptions = new MarkerOptions()
                .position(LatLngParser.toLatLng(order.shop_info.location))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_hms_shop));
            courierMarkerOptions = new MarkerOptions()
                .position(LatLngParser.toLatLng(order.courier_info.location))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_courier_up));
        } catch (Exception e) {
            // Fall back to default marker icons
            destinationMarkerOptions = fallbackOptions(destinationLatLng);
            shopMarkerOptions = fallbackOptions(order.shop_info.location);
            courierMarkerOptions = fallbackOptions(order.courier_info.location);
            e.printStackTrace();
        }

        LatLng initLatLng = null;
        // Only targets 1, 2 and 3 are drawn; a target listed twice leaves two markers on the map,
        // with only the last one kept in the field.
        for (int i = 0; i < order.order_info.map_states.size(); i++) {
            OrderV2.OrderInfoBean.StatesBean statesBean = order.order_info.map_states.get(i);
            // target: 2 = courier, 1 = shop, 3 = customer
            if (statesBean.target == 2) {
                // Null options mean the position could not be parsed, so this state gets no
                // marker.
                if (courierMarkerOptions != null) {
                    statesBean.bag = order.courier_info.service_number;
                    courierMarker = huaweiMap.addMarker(courierMarkerOptions);
                    courierMarker.setTag(statesBean);
                    courierMarker.showInfoWindow();
                }
            } else if (statesBean.target == 1) {
                if (shopMarkerOptions != null) {
                    shopMarker = huaweiMap.addMarker(shopMarkerOptions);
                    shopMarker.setTag(statesBean);
                    shopMarker.showInfoWindow();
                    initLatLng = shopMarker.getPosition();
                }
            } else if (statesBean.target == 3) {
                if (destinationMarkerOptions != null) {
                    destinationMarker = huaweiMap.addMarker(destinationMarkerOptions);
                    destinationMarker.setTag(statesBean);
                    destinationMarker.showInfoWindow();
                    if (initLatLng == null) {
                        initLatLng = destinationMarker.getPosition();
                    }
                }
            }
        }

        // Reshowing shop and then courier leaves the courier's window open when there is one,
        // since one info window is shown at a time.
        if (shopMarker != null) {
            shopMarker.showInfoWindow();
        }
        if (courierMarker != null) {
            courierMarker.showInfoWindow();
        }

        fitMapToMarkers();
    }

    /**
     * Returns options with only a position, so the map's default icon is used; null when parsing
     * throws.
     */
    private MarkerOptions fallbackOptions(String latLng) {
        try {
            return new MarkerOptions().position(LatLngParser.toLatLng(latLng));
        } catch (Exception e) {
            return null;
        }
    }

    private void fitMapToMarkers() {
        if (huaweiMap == null) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // j counts the positions put into the bounds; for example, shop and courier real and
        // destination at 0,0 gives j = 2.
        int j=0;
        // A longitude of exactly 0, as with the 0,0
        // fallback, is left out of the bounds.
        if(destinationMarker!=null&&destinationMarker.getPosition().longitude!=0){
            j=1;
            builder.include(destinationMarker.getPosition());
        }
        if(shopMarker!=null&&shopMarker.getPosition().longitude!=0){
            j+=1;
            builder.include(shopMarker.getPosition());
        }
        if(courierMarker!=null&&courierMarker.getPosition().longitude!=0){
            j+=1;
            builder.include(courierMarker.getPosition());
        }
        // With nothing in the bounds the camera moves only if the destination options have a
        // nonzero longitude, to zoom 15 on that point.
        if(j==0){
            if(destinationMarkerOptions!=null&&destinationMarkerOptions.getPosition().longitude!=0){
                huaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(destinationMarkerOptions.getPosition(), 15F));
            }
            return;
        }

        LatLngBounds bounds = builder.build();
        // All markers share one point: zoom in on it and shift the view down a little
        if(bounds.southwest.equals(bounds.northeast)){
            huaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.northeast, 15F));
            huaweiMap.moveCamera(CameraUpdateFactory.scrollBy(0,100));
        }else {
            try {
                // The bounds are fitted into 720 by 720 pixels with 160 pixels of padding; an
                // exception is printed and the camera is left unmoved.
                huaweiMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,720,720, 160));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        this.huaweiMap = huaweiMap;
        // Zoom buttons are hidden and zoom is capped at 16, above the zoom of 15 used for single
        // points.
        huaweiMap.getUiSettings().setZoomControlsEnabled(false);
        huaweiMap.setMaxZoomPreference(16.0F);
        huaweiMap.setInfoWindowAdapter(new HuaweiOrderInfoWindowAdapter(this));
        huaweiMap.setOnInfoWindowClickListener(this);
        huaweiMap.setOnMarkerClickListener(this);
        huaweiMap.setOnMapClickListener(this);
        showOrderMarkers(presenter.getOrder());
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Every info window tap goes to the presenter, whichever marker it belongs to.
        presenter.onInfoWindowClick();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A map tap reopens one info window, trying courier, then shop, then destination.
        if (courierMarker != null) {
            courierMarker.showInfoWindow();
        } else if (shopMarker != null) {
            shopMarker.showInfoWindow();
        } else if (destinationMarker != null) {
            destinationMarker.showInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // True consumes the tap, so a marker with no state or empty text opens no window and the
        // camera does not move; false lets the map show the window.
        if (marker.getTag() == null) {
            return true;
        }

        OrderV2.OrderInfoBean.StatesBean statesBean = (OrderV2.OrderInfoBean.StatesBean) marker.getTag();
        if (TextUtils.isEmpty(statesBean.text)) {
            return true;
        }
        return false;
    }
}
