/*
 * Shows the address being picked on a Huawei map, keeping one marker for the chosen address and
 * one for the device position. setupDefaultState adds a map fragment and requests the map.
 * onMapReady then builds the marker templates, places the first markers and installs the camera
 * listeners. onAddressSelected and onLocationResolved re-place the markers later, and do so only
 * after onMapReady has made the templates. A user drag sets the inherited geoLookupActive flag;
 * when the camera settles, the point under mapMoveLogo becomes the selected marker and may start a
 * presenter lookup. Each entry point returns early once the activity is finishing.
 */
package com.ralleria.customer.ui.address;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.control.location.RangHelper;
import com.ralleria.customer.model.geo.Coordinate;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;

/**
 * Address search screen that shows the picked location on a Huawei map.
 */
public class HMSAddressSearchActivity extends AddressSearchActivity implements OnMapReadyCallback {
    /**
     * Set only by onMapReady; while null, setupDefaultState will still create the map and
     * getPicker returns null.
     */
    private HuaweiMap map;
    /**
     * The reference is not cleared when the marker is removed, so the camera idle listener's
     * non-null check still sees the previous pick.
     */
    private Marker selectedMarker;
	private Marker locationMarker;
    /**
     * Reused templates. Their position and title are overwritten before each addMarker and stay
     * set between calls. Both are created in onMapReady just after map is set, so non-null
     * templates mean the map is ready.
     */
    private MarkerOptions selectedMarkerOptions;
	private MarkerOptions locationMarkerOptions;

	private void moveCameraToSelectedMarker() {
		if(isFinishing()) return;
		// Recentres without changing zoom. It is skipped while a drag pick is pending, so the
		// camera is not pulled away from the user's drag.
		if(map != null && selectedMarker != null && !geoLookupActive) {
			map.moveCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
		}
	}

	/**
	 * Expects "lat,lng": "52.1,4.3" gives LatLng(52.1, 4.3). Parts after the second are ignored.
	 * Without a comma both slots stay null and parseDouble throws NullPointerException; a
	 * non-numeric part throws NumberFormatException.
	 */
	private LatLng parseLatLng(@NonNull String s) {
		String[] location = new String[2];
		if(s.contains(",")) {
			location = s.split(",");
		}
    	return new LatLng(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
	}

    /**
     * Address selected from search panel, move the marker on the map
     */
	@Override
	public void onAddressSelected(EASIAddress address, String name) {
		if(isFinishing()) return;
		if(map != null) {
			// Only one selected marker is kept on the map.
			if(selectedMarker != null) selectedMarker.remove();
			// address.location must be in the "lat,lng" form.
			selectedMarkerOptions.position(parseLatLng(address.location));
			if(TextUtils.isEmpty(name))
				selectedMarkerOptions.title(getString(R.string.delivered_to_selected_address));
			else
				selectedMarkerOptions.title(name);
			selectedMarker = map.addMarker(selectedMarkerOptions);
			selectedMarker.showInfoWindow();
			moveCameraToSelectedMarker();
		}
	}

    /**
     * Once location is resolved, move marker on current location
     */
	@Override
	public void onLocationResolved(String currently) {
		if(isFinishing()) return;
		// The templates are null until onMapReady, so nothing happens before then. After it, map
		// is set for the addMarker calls below.
		if(locationMarkerOptions != null) {
			locationMarkerOptions.position(parseLatLng(currently));
			if(locationMarker != null) {
				locationMarker.remove();
			}
			locationMarker = map.addMarker(locationMarkerOptions);
		}
		if(selectedMarkerOptions != null) {
			// The selected marker also jumps to the device position, replacing any earlier pick,
			// and takes the current-address title.
			selectedMarkerOptions.position(parseLatLng(currently));
			selectedMarkerOptions.title(getString(R.string.yor_current_address));
			if(selectedMarker != null) {
				selectedMarker.remove();
			}
			selectedMarker = map.addMarker(selectedMarkerOptions);
			selectedMarker.showInfoWindow();
		}
		if(locationMarker != null) {
			// Zoom 18, the same framing that onMapReady uses.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(locationMarker.getPosition(), 18.0f));
		}
    }

    /**
     * Once the HMS map is ready, we setup the map view
     */
	@SuppressLint("MissingPermission")
	@Override
    public void onMapReady(HuaweiMap map) {
        // Setup runs once; a repeated callback keeps the first map and its listeners.
        if (this.map != null) return;
		// A map delivered while the activity finishes is dropped, so map stays null.
		if(isFinishing()) return;
        this.map = map;
		// Built-in zoom buttons are hidden.
		this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.setInfoWindowAdapter(new MapInfoWindowAdapter());
		// If the icon resources fail to load, plain markers with the default icon are used, so
		// setup still continues.
		try {
			selectedMarkerOptions =  new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_address_marker_hd));
			locationMarkerOptions =  new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_my_location_marker_hd));
		} catch (Exception e) {
			selectedMarkerOptions =  new MarkerOptions();
			locationMarkerOptions =  new MarkerOptions();
			e.printStackTrace();
		}

		// Without either location permission, setup stops here. The map and templates exist, but
		// no markers or camera listeners are installed.
		if(ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;

		// The first selected position comes from selectedAddress, else initialAddress, else the
		// device location. The device marker is placed only in the first and last cases, and only
		// when a location is known.
		if(selectedMarker != null) selectedMarker.remove();
		// configure the markers
        if(selectedAddress != null) {
			// manualSelection decides the title: a hand-picked address versus the device's current
			// address.
			if(manualSelection) {
				selectedMarkerOptions.title(getString(R.string.delivered_to_selected_address));
			} else {
				selectedMarkerOptions.title(getString(R.string.yor_current_address));
			}
			selectedMarkerOptions.position(parseLatLng(selectedAddress.location));
			Location currentLocation = MainLocationControl.getInstance().getDeviceLocation();
			if(currentLocation != null)
				locationMarkerOptions.position(parseLatLng(
					currentLocation.getLatitude() + "," + currentLocation.getLongitude()));
        } else if(initialAddress != null) {
            selectedMarkerOptions.position(parseLatLng(initialAddress.location));
            selectedMarkerOptions.title(getString(R.string.delivered_to_selected_address));
        } else {
			Location currentLocation = MainLocationControl.getInstance().getDeviceLocation();
			if(currentLocation != null) {
				selectedMarkerOptions.position(parseLatLng(
					currentLocation.getLatitude() + "," + currentLocation.getLongitude()));
				selectedMarkerOptions.title(getString(R.string.yor_current_address));
				locationMarkerOptions.position(parseLatLng(
					currentLocation.getLatitude() + "," + currentLocation.getLongitude()));
			}
        }
		// An unset template position is null. With no stored address and no device location, no
		// marker is added and the camera stays put.
		if(locationMarkerOptions.getPosition() != null) {
			locationMarker = this.map.addMarker(locationMarkerOptions);
			locationMarker.showInfoWindow();
		}
		if(selectedMarkerOptions.getPosition() != null) {
			selectedMarker = this.map.addMarker(selectedMarkerOptions);
			selectedMarker.showInfoWindow();
			this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), 18.0f));
		}
		// some user interactions
		this.map.setOnCameraMoveStartedListener(reason -> {
			// 3: developer animation
			if(reason == 3) {
				// This keeps the idle callback after a programmatic move from being taken as a
				// pick.
				geoLookupActive = false;
			// 1: user gesture
			} else if(reason == 1) {
				// A user drag starts a map pick: hide the keyboard and the list, show mapMoveLogo
				// as the pointer, hide the old marker and cancel pending presenter work.
				mSearchText.clearFocus();
				KeyboardUtils.hideKeyboard(mSearchText);
				geoLookupActive = true;
				manualSelection = true;
				if(selectedMarker != null) selectedMarker.remove();
				mAddressList.setVisibility(View.GONE);
				mapMoveLogo.setVisibility(View.VISIBLE);
				presenter.cleanAllDisposable();
			}
		});
		this.map.setOnCameraIdleListener(() -> {
			// Only picks started by a drag are settled.
			if(!geoLookupActive) return;
			if(selectedMarker != null) selectedMarker.remove();
			// Map position under the tip of the move logo
			Point mapPoint = new Point();
			// This is the logo's bottom centre. For example, left 100, right 160 and bottom 400
			// give (130, 400).
			mapPoint.x = mapMoveLogo.getLeft() + (mapMoveLogo.getRight() - mapMoveLogo.getLeft()) / 2;
			mapPoint.y = mapMoveLogo.getBottom();
			LatLng mapLatLng = this.map.getProjection().fromScreenLocation(mapPoint);
			mapMoveLogo.setVisibility(View.GONE);
			// selectedMarker is the marker removed at drag start, so the distance is measured from
			// the previous pick.
			if(selectedMarker != null) {
				// is new location too far from current?
				double distance = RangHelper.getInstance().distance(
					mapLatLng.longitude, mapLatLng.latitude,
					selectedMarker.getPosition().longitude, selectedMarker.getPosition().latitude);
				// Arguments run longitude first, then latitude. Above 15, in RangHelper.distance
				// units, OK is disabled and geoByMap looks up the point. At 15 or less, only the
				// marker moves.
				if(distance > 15.0) {
					showStatus(getString(R.string.address_too_far));
					mOk.setEnabled(false);
					manualSelection = true;
					presenter.geoByMap(getString(R.string.delivered_to_selected_address));
				}
			} else {
				// With no earlier marker to compare against, the lookup always runs.
				showStatus(getString(R.string.address_too_far));
				mOk.setEnabled(false);
				manualSelection = true;
				presenter.geoByMap(getString(R.string.delivered_to_selected_address));
			}
			// The reused template keeps this position and title for later updates.
			selectedMarkerOptions.position(mapLatLng);
			selectedMarkerOptions.title(getString(R.string.delivered_to_selected_address));
			selectedMarker = this.map.addMarker(selectedMarkerOptions);
			selectedMarker.showInfoWindow();
			// Cleared last, so a later idle callback without a new drag does nothing.
			geoLookupActive = false;
		});
    }

	@Override
    public void setupDefaultState() {
        // Map already exists; this stops a second fragment from being added.
        if (map != null) return;
		try {
			// The key is set before initialize is called; any exception in this block only shows a
			// toast.
			MapsInitializer.setApiKey("YOUR_HMS_MAP_API_KEY");
			MapsInitializer.initialize(App.getInstance().getApplicationContext());
			final SupportMapFragment fragment = new SupportMapFragment();
			// commitAllowingStateLoss does not throw after the activity state has been saved.
			getSupportFragmentManager().beginTransaction()
				.setReorderingAllowed(true)
				.add(R.id.map, fragment, "SupportMapFragment")
				.commitAllowingStateLoss();
			// onMapReady is delivered later through this callback.
			fragment.getMapAsync(this::onMapReady);
		} catch(Exception e) {
			ToastHelper.showToastIfNotEmpty(this,"Map Error", 5);
		}
    }

	@Override
	public Coordinate getPicker() {
		// Null while finishing or before the map is ready. Otherwise it returns the centre of the
		// visible bounds; for example, (10, 20) to (12, 24) gives (11, 22).
		if(isFinishing()) return null;
		if(map == null) return null;
		VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
		double latitude = visibleRegion.latLngBounds.getCenter().latitude;
		double longitude = visibleRegion.latLngBounds.getCenter().longitude;
		return new Coordinate(latitude, longitude);
	}

	/**
	 * Two views, one per mode, are inflated once and reused for every marker, with the marker
	 * title written into map_info_at each time.
	 */
	class MapInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
		private final View infoWindowView;
		private final View infoContentsView;
		MapInfoWindowAdapter() {
			infoContentsView = getLayoutInflater().inflate(R.layout.map_info_window, null);
			infoWindowView = getLayoutInflater().inflate(R.layout.map_info_window, null);
		}
		@Override
		public View getInfoWindow(Marker marker) {
			if(infoWindowView == null) return null;
			((TextView) infoWindowView.findViewById(R.id.map_info_at)).setText(marker.getTitle());
			return infoWindowView;
		}
		@Override
		public View getInfoContents(Marker marker) {
			if(infoContentsView == null) return null;
			((TextView) infoContentsView.findViewById(R.id.map_info_at)).setText(marker.getTitle());
			return infoContentsView;
		}
	};
 }
