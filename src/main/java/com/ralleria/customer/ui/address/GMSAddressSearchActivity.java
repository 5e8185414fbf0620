/*
 * Shows the address being picked on a Google map and keeps two markers in step with it: one for
 * the chosen address and one for the device position. setupDefaultState adds a map fragment and
 * requests the map. onMapReady then builds the marker templates, places the first markers and
 * installs the camera listeners. onAddressSelected and onLocationResolved re-place the markers
 * later, which only takes effect once onMapReady has created the templates. A user drag sets the
 * inherited geoLookupActive flag; when the camera settles, the point under mapMoveLogo becomes the
 * new selected marker and may start a presenter lookup.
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Address search screen that shows the picked location on a Google map.
 */
public class GMSAddressSearchActivity extends AddressSearchActivity implements OnMapReadyCallback {
    /**
     * Set only by onMapReady; while it is null, setupDefaultState will still create the map and
     * getPicker returns null.
     */
    private GoogleMap map;
    /**
     * The reference is not cleared when the marker is removed, so the camera idle listener's
     * non-null check still sees the previous pick.
     */
    private Marker selectedMarker;
    /**
     * Reused template for the selected marker; its position and title are overwritten before each
     * addMarker and stay set between calls.
     */
    private MarkerOptions selectedMarkerOptions;
    /**
     * Marker and template for the device position. Both templates are created together in
     * onMapReady, right after map is set, so a non-null template means the map is ready.
     */
    private Marker locationMarker;
    private MarkerOptions locationMarkerOptions;

	/**
	 * Recentres without changing zoom. It is skipped while geoLookupActive is set, that is between
	 * a user drag starting and the camera settling, so a pick does not pull the camera away
	 * mid-drag.
	 */
	private void moveCameraToSelectedMarker() {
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
		if(map != null) {
			// Drop the old marker first so only one selected marker is on the map.
			if(selectedMarker != null) selectedMarker.remove();
			// address.location must be in the "lat,lng" form that parseLatLng reads.
			selectedMarkerOptions.position(parseLatLng(address.location));
			if(TextUtils.isEmpty(name))
				selectedMarkerOptions.title(getString(R.string.delivered_to_selected_address));
			else
				selectedMarkerOptions.title(name);
			selectedMarker = map.addMarker(selectedMarkerOptions);
			// The title set above is rendered by MapInfoWindowAdapter.
			selectedMarker.showInfoWindow();
			moveCameraToSelectedMarker();
		}
	}

    /**
     * Once location is resolved, move marker on current location
     */
	@Override
	public void onLocationResolved(String currently) {
		// Before onMapReady both templates are null, so this method does nothing. After it, map is
		// known to be set, which the addMarker calls below rely on.
		if(locationMarkerOptions != null) {
			locationMarkerOptions.position(parseLatLng(currently));
			if(locationMarker != null) {
				locationMarker.remove();
			}
			locationMarker = map.addMarker(locationMarkerOptions);
		}
		if(selectedMarkerOptions != null) {
			// The selected marker is also moved onto the device position and titled as the current
			// address, replacing any address picked before.
			selectedMarkerOptions.position(parseLatLng(currently));
			selectedMarkerOptions.title(getString(R.string.yor_current_address));
			if(selectedMarker != null) {
				selectedMarker.remove();
			}
			selectedMarker = map.addMarker(selectedMarkerOptions);
			selectedMarker.showInfoWindow();
		}
		if(locationMarker != null) {
			// Zoom 18 matches the initial framing done in onMapReady.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(locationMarker.getPosition(), 18.0f));
		}
    }

    /**
     * Once the Google map is ready, we setup the map view
     */
	@SuppressLint("MissingPermission")
	@Override
    public void onMapReady(GoogleMap map) {
        // Setup runs once; a second callback keeps the first map and its listeners.
        if (this.map != null) return;
        this.map = map;
		this.map.setInfoWindowAdapter(new GMSAddressSearchActivity.MapInfoWindowAdapter());
		selectedMarkerOptions =  new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_address_marker_hd));
		locationMarkerOptions =  new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_my_location_marker_hd));
		// Without either location permission, setup stops here. The map and templates exist, but
		// no markers or camera listeners are installed, so dragging the map picks nothing.
		if(ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;

		// The first selected position is chosen in this order: selectedAddress, then
		// initialAddress, then the device location. The device marker gets a position only in the
		// first and last cases, and only if a location is known.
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
		// A template never given a position returns null here. For example, with no stored address
		// and no device location both stay null, so no markers are added and the camera does not
		// move.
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
			// Programmatic moves clear the flag, so the idle callback that follows them is not
			// treated as a pick.
			if(reason == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
				geoLookupActive = false;
			} else if(reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
				// A user drag starts a map pick: hide the keyboard and the list, show mapMoveLogo
				// as the pointer, hide the old marker and cancel the presenter's pending work so
				// stale results do not land on the new pick.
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
			// Only a pick started by a gesture is settled here.
			if(!geoLookupActive) return;
			if(selectedMarker != null) selectedMarker.remove();
			// Map position under the tip of the move logo
			Point mapPoint = new Point();
			// This is the logo's bottom centre. For example, left 100, right 160 and bottom 400
			// give (130, 400); the logo bounds are in its parent's coordinates.
			mapPoint.x = mapMoveLogo.getLeft() + (mapMoveLogo.getRight() - mapMoveLogo.getLeft()) / 2;
			mapPoint.y = mapMoveLogo.getBottom();
			LatLng mapLatLng = this.map.getProjection().fromScreenLocation(mapPoint);
			mapMoveLogo.setVisibility(View.GONE);
			// selectedMarker is the marker removed at drag start, so the distance runs from the
			// previous pick to the new point.
			if(selectedMarker != null) {
				// is new location too far from current?
				double distance = RangHelper.getInstance().distance(
					mapLatLng.longitude, mapLatLng.latitude,
					selectedMarker.getPosition().longitude, selectedMarker.getPosition().latitude);
				// distance takes longitude before latitude for each point. Above 15, in the units
				// RangHelper.distance returns, OK is disabled and geoByMap looks up the new point.
				// At 15 or less the marker just moves and no lookup runs.
				if(distance > 15.0) {
					showStatus(getString(R.string.address_too_far));
					mOk.setEnabled(false);
					manualSelection = true;
					presenter.geoByMap(getString(R.string.delivered_to_selected_address));
				}
			} else {
				// With no earlier marker there is nothing to compare, so the disabled-OK path and
				// the lookup always run.
				showStatus(getString(R.string.address_too_far));
				mOk.setEnabled(false);
				manualSelection = true;
				presenter.geoByMap(getString(R.string.delivered_to_selected_address));
			}
			// Because the template is reused, this position and title carry over into later marker
			// updates.
			selectedMarkerOptions.position(mapLatLng);
			selectedMarkerOptions.title(getString(R.string.delivered_to_selected_address));
			selectedMarker = this.map.addMarker(selectedMarkerOptions);
			selectedMarker.showInfoWindow();
			// Cleared last, so a later idle callback without a new drag is ignored.
			geoLookupActive = false;
		});
    }

	@Override
    public void setupDefaultState() {
        // Map already created; this keeps repeated calls from adding a second fragment.
        if (map != null) return;
		try {
			// Any failure while initialising or adding the fragment is caught and shown as a
			// toast, and map stays null.
			MapsInitializer.initialize(App.getInstance().getApplicationContext());
			final SupportMapFragment fragment = new SupportMapFragment();
			// commitAllowingStateLoss does not throw if the activity state has already been saved.
			getSupportFragmentManager().beginTransaction()
					.setReorderingAllowed(true)
					.add(R.id.map, fragment, "SupportMapFragment")
					.commitAllowingStateLoss();
			// onMapReady arrives later on the main thread; nothing here waits for it.
			fragment.getMapAsync(this::onMapReady);
		} catch(Exception e) {
			ToastHelper.showToastIfNotEmpty(this,"Map Error", 5);
		}
    }

	@Override
	public Coordinate getPicker() {
		// Returns the centre of the visible bounds; for example, bounds from (10, 20) to (12, 24)
		// give (11, 22).
		if(map == null) return null;
		VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
		double latitude = visibleRegion.latLngBounds.getCenter().latitude;
		double longitude = visibleRegion.latLngBounds.getCenter().longitude;
		return new Coordinate(latitude, longitude);
	}

	/**
	 * One inflated view per mode, reused for every marker; the marker title is written into
	 * map_info_at each time a window is shown. Because getInfoWindow returns a view, the map uses
	 * it as the whole window and does not call getInfoContents.
	 */
	class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
		private final View infoWindowView;
		private final View infoContentsView;
		MapInfoWindowAdapter() {
			infoWindowView = getLayoutInflater().inflate(R.layout.map_info_window, null);
			infoContentsView = getLayoutInflater().inflate(R.layout.map_info_window, null);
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
