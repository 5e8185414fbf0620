/*
 * Shows the order on a Google map inside the order detail screen. When the parent screen reports
 * that the map is shown, onMapShownChanged places a SupportMapFragment; onMapReady then stores the
 * map, installs the listeners and calls showOrderMarkers, which adds a destination, shop or
 * courier marker for each map state, tags it with that state and fits the camera. The marker
 * fields hold the current markers and are reset whenever map visibility changes, and countdown
 * ticks rewrite the destination marker's info window text. Until onMapReady runs the map field is
 * null, so drawing and camera methods do nothing before then.
 */
package com.ralleria.customer.uiwest.order;

import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.ui.order.GoogleOrderInfoWindowAdapter;
import com.ralleria.customer.ui.order.presenter.OrderDetailView;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.LatLngParser;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class GMSOrderDetailActivity extends OrderDetailActivity implements
    OrderDetailView,
    OnMapReadyCallback,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnMarkerClickListener {

    /**
     * Null until onMapReady; every method that draws on the map or moves the camera checks it
     * first.
     */
    private GoogleMap googleMap;
    private Marker destinationMarker;
    private MarkerOptions destinationMarkerOptions;
    private Marker shopMarker;
    private MarkerOptions shopMarkerOptions;
    private Marker courierMarker;
    private MarkerOptions courierMarkerOptions;

    /**
     * On the first tick the destination state's tip is saved in pendingAction as a template. Each
     * tick then writes a copy with "{time}" replaced by the remaining time formatted as mm:ss, so
     * the placeholder is still there for later ticks. Showing the info window again redraws it
     * with the new text.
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
        if (googleMap != null) {
            // clear removes every marker from the map, but the marker fields keep their old
            // references until onMapShownChanged resets them.
            googleMap.clear();
        }
    }

    @Override
    public void onMapShownChanged(boolean isMapShown) {
        // The old markers belong to the previous map, so their tags and references are dropped
        // before a new map fragment may be created.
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
                // The SDK is initialised before the fragment is made; getMapAsync later calls
                // onMapReady on this activity. commitAllowingStateLoss lets the swap go through
                // even after state has been saved, at the cost of losing it if the activity is
                // restored.
                MapsInitializer.initialize(App.getInstance().getApplicationContext());
                SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
                supportMapFragment.getMapAsync(this);
                getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map, supportMapFragment)
                    .commitAllowingStateLoss();
            } catch (Exception e) {
                // Any failure while setting up the map only shows a toast, and the map area stays
                // empty.
                ToastHelper.showToastIfNotEmpty(this, "Map Error", 5);
            }
        } else {
            // Without a map the bottom sheet peeks at the full coordinator height, and with its
            // callback removed nothing fades the header, which is set to fully opaque (alpha 255).
            BottomSheetBehavior behavior = BottomSheetBehavior.from(scrollView);
            behavior.setPeekHeight(findViewById(R.id.coordinator).getHeight());
            behavior.setBottomSheetCallback(null);
            headerLayout.getBackground().mutate().setAlpha(255);
        }
    }

    private void showOrderMarkers(OrderV2 order) {
        if (googleMap != null) {
            String destinationLatLng = order.order_info.location;
            // With no order location the device location is used as "lat,lng", and without that
            // "0,0", which fitMapToMarkers leaves out because its longitude is 0.
            if (TextUtils.isEmpty(destinationLatLng)) {
                Location deviceLocation = MainLocationControl.getInstance().getDeviceLocation();
                if (deviceLocation != null) {
                    destinationLatLng = deviceLocation.getLatitude() + "," + deviceLocation.getLongitude();
                } else {
                    destinationLatLng = "0,0";
                }
            }
            destinationMarkerOptions = new MarkerOptions()
                    .position(LatLngParser.toGoogleLatLng(destinationLatLng))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_destination));
            shopMarkerOptions = new MarkerOptions()
                    .position(LatLngParser.toGoogleLatLng(order.shop_info.location))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_shop));
            courierMarkerOptions = new MarkerOptions()
                    .position(LatLngParser.toGoogleLatLng(order.courier_info.location))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_courier_up));

            LatLng initLatLng = null;
            // Only targets 1, 2 and 3 get a marker. If a target appears twice, both markers stay
            // on the map but the field keeps only the last one.
            for (int i = 0; i < order.order_info.map_states.size(); i++) {
                OrderV2.OrderInfoBean.StatesBean statesBean = order.order_info.map_states.get(i);
                // target: 2 = courier, 1 = shop, 3 = customer
                if (statesBean.target == 2) {
                    // The courier's service number is copied into the state so it travels with the
                    // marker's tag.
                    statesBean.bag = order.courier_info.service_number;
                    courierMarker = googleMap.addMarker(courierMarkerOptions);
                    courierMarker.setTag(statesBean);
                    courierMarker.showInfoWindow();
                } else if (statesBean.target == 1) {
                    shopMarker = googleMap.addMarker(shopMarkerOptions);
                    shopMarker.setTag(statesBean);
                    shopMarker.showInfoWindow();
                    initLatLng = shopMarker.getPosition();
                } else if (statesBean.target == 3) {
                    destinationMarker = googleMap.addMarker(destinationMarkerOptions);
                    destinationMarker.setTag(statesBean);
                    destinationMarker.showInfoWindow();
                    if (initLatLng == null) {
                        initLatLng = destinationMarker.getPosition();
                    }
                }
            }

            // Showing shop and then courier again after the loop leaves the courier's window open
            // when there is one, since the map keeps only one info window open at a time.
            if (shopMarker != null) {
                shopMarker.showInfoWindow();
            }
            if (courierMarker != null) {
                courierMarker.showInfoWindow();
            }

            fitMapToMarkers();
        }
    }

    private void fitMapToMarkers() {
        if (googleMap == null) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // j counts the markers added to the bounds; for example, destination and courier at real
        // positions with the shop at 0,0 gives j = 2.
        int j=0;
        // A longitude of exactly 0, as with the 0,0 fallback, is left out of the view.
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
        // With no usable marker, the camera jumps to the destination options at zoom 15 if that
        // position has a nonzero longitude; otherwise the camera is left where it is.
        if(j==0){
            if(destinationMarkerOptions!=null&&destinationMarkerOptions.getPosition().longitude!=0){
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(destinationMarkerOptions.getPosition(), 15F));
            }
            return;
        }

        LatLngBounds bounds = builder.build();
        // All markers share one point: zoom in on it and shift the view down a little
        if(bounds.southwest.equals(bounds.northeast)){
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.northeast, 15F));
            googleMap.moveCamera(CameraUpdateFactory.scrollBy(0,100));
        }else {
            try {
                // The bounds are fitted into a 720 by 720 pixel area with 160 pixels of padding;
                // if this throws, the error is printed and the camera stays put.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,720,720, 160));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zoom is capped at 16, so the zoom of 15 used when fitting stays within the cap.
        googleMap.setMaxZoomPreference(16.0F);
        googleMap.setInfoWindowAdapter(new GoogleOrderInfoWindowAdapter(this));
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapClickListener(this);
        // Markers are drawn from the presenter's current order as soon as the map is ready.
        showOrderMarkers(presenter.getOrder());
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        presenter.onInfoWindowClick();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map reopens one info window, preferring courier, then shop, then
        // destination.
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
        // Returning true consumes the tap, so a marker without a state, or whose state has empty
        // text, opens no window and leaves the camera still; false lets the map open the window
        // and center on the marker.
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
