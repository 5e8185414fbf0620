/*
 * Huawei maps version of the shop location page, with its own layout, drawing the shop's position
 * once the map is ready.
 */
package com.ralleria.customer.ui.shop.new_ui;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.LatLngParser;

/**
 * The shop's location and hours page on Huawei maps.
 */
public class HMSShopLocationHoursFragment extends ShopLocationHoursFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_hms_shop_location_hours;
    }

    @Override
    protected void showShopLocation(String location, String name) {
        // Looks for a map fragment already in R.id.map and adds a new one only when none exists,
        // so repeated calls share one map.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commitAllowingStateLoss();
        }
        // Parsed into the Huawei LatLng type, because the Huawei map API takes that type and not
        // Google's.
        final LatLng latLng = LatLngParser.toLatLng(location);
        mapFragment.getMapAsync(huaweiMap -> {
            huaweiMap.addMarker(new MarkerOptions().position(latLng).title(name));
            // The marker and camera are set in the callback because the map object exists only
            // once getMapAsync delivers it.
            huaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        });
    }
}
