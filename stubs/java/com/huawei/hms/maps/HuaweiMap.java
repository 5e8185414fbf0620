// Stand-in for HMS maps (com.huawei.hms.maps, not served) HuaweiMap: draws nothing; it holds the
// markers, camera, info window and listeners the app sets, and answers the MapView's gestures
// (drag moves the camera, tap clicks a marker or the map).
package com.huawei.hms.maps;

import android.graphics.Point;
import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
  static final float MIN_ZOOM = 3;
  static final float MAX_ZOOM = 20;

  private final MapView view;
  private final List<Marker> markers = new ArrayList<>();
  private final UiSettings uiSettings = new UiSettings();
  private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
  private float maxZoom = MAX_ZOOM;
  private InfoWindowAdapter infoWindowAdapter;
  private Marker infoWindowMarker;
  private OnMapClickListener onMapClickListener;
  private OnMarkerClickListener onMarkerClickListener;
  private OnInfoWindowClickListener onInfoWindowClickListener;
  private OnCameraIdleListener onCameraIdleListener;
  private OnCameraMoveStartedListener onCameraMoveStartedListener;

  HuaweiMap(MapView view) {
    this.view = view;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    return marker;
  }

  /** The markers on the map, in the order they were added. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  public void clear() {
    markers.clear();
    showInfoWindow(null);
  }

  public void moveCamera(CameraUpdate update) {
    if (onCameraMoveStartedListener != null) {
      onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }
    setCamera(update.move.apply(camera, view.getWidth(), view.getHeight()));
    if (onCameraIdleListener != null) {
      onCameraIdleListener.onCameraIdle();
    }
  }

  private void setCamera(CameraPosition next) {
    camera = CameraPosition.fromLatLngZoom(next.target, Math.max(MIN_ZOOM, Math.min(next.zoom, maxZoom)));
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public Projection getProjection() {
    return new Projection(camera, view.getWidth(), view.getHeight());
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setMaxZoomPreference(float maxZoomPreference) {
    maxZoom = Math.min(maxZoomPreference, MAX_ZOOM);
    setCamera(camera);
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    onInfoWindowClickListener = listener;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    onCameraMoveStartedListener = listener;
  }

  /** Used by Marker.showInfoWindow; null hides the info window. */
  public void showInfoWindow(Marker marker) {
    View window = null;
    // With no adapter, or when both adapter methods give null, no window is shown, whereas the
    // real map then shows its default window with the marker's title and snippet.
    if (marker != null && infoWindowAdapter != null) {
      window = infoWindowAdapter.getInfoWindow(marker);
      if (window == null) {
        window = infoWindowAdapter.getInfoContents(marker);
      }
    }
    infoWindowMarker = marker;
    if (window != null) {
      window.setOnClickListener(v -> {
        if (onInfoWindowClickListener != null) {
          onInfoWindowClickListener.onInfoWindowClick(marker);
        }
      });
    }
    view.showInfoWindow(window);
  }

  /** Used by Marker.remove. */
  public void removeMarker(Marker marker) {
    markers.remove(marker);
    if (marker == infoWindowMarker) {
      showInfoWindow(null);
    }
  }

  void onDragStart() {
    if (onCameraMoveStartedListener != null) {
      onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
    }
  }

  void onDrag(float dx, float dy) {
    setCamera(CameraUpdateFactory.scrollBy(dx, dy).move.apply(camera, view.getWidth(), view.getHeight()));
  }

  void onDragEnd() {
    if (onCameraIdleListener != null) {
      onCameraIdleListener.onCameraIdle();
    }
  }

  /** A tap on the marker nearest the point (within 24 px) clicks it, else the map. */
  void onTap(float x, float y) {
    Projection projection = getProjection();
    for (int i = markers.size() - 1; i >= 0; i--) {
      Marker marker = markers.get(i);
      Point point = projection.toScreenLocation(marker.getPosition());
      if (Math.hypot(point.x - x, point.y - y) <= 24) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
          // Only the info window is shown; the real map's default marker click also moves the
          // camera to the marker.
          marker.showInfoWindow();
        }
        return;
      }
    }
    if (onMapClickListener != null) {
      onMapClickListener.onMapClick(projection.fromScreen(x, y));
    }
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnCameraMoveStartedListener {
    int REASON_GESTURE = 1;
    int REASON_API_ANIMATION = 2;
    int REASON_DEVELOPER_ANIMATION = 3;

    void onCameraMoveStarted(int reason);
  }
}
