/*
 * Google Maps version of the shop location page: it supplies its own layout and draws the shop's
 * position once the map is ready.
 */
package com.ralleria.customer.ui.shop.new_ui;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.LatLngParser;

/**
 * The shop's location and hours page on Google Maps.
 */
public class GMSShopLocationHoursFragment extends ShopLocationHoursFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_location_hours;
    }

    @Override
    protected void showShopLocation(String location, String name) {
        // An existing map fragment in R.id.map is reused, so repeated calls do not stack several
        // maps.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state, where commit would throw.
            getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commitAllowingStateLoss();
        }
        final LatLng latLng = LatLngParser.toGoogleLatLng(location);
        mapFragment.getMapAsync(googleMap -> {
            googleMap.addMarker(new MarkerOptions().position(latLng).title(name));
            // Centers the camera on the shop at the fixed zoom level 15, without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        });
    }
}
