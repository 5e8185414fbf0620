// Stand-in for HMS maps (com.huawei.hms.maps, not served): makes the camera moves the app asks for.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLng(LatLng target) {
    return new CameraUpdate((from, width, height) -> CameraPosition.fromLatLngZoom(target, from.zoom));
  }

  public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
    return new CameraUpdate((from, width, height) -> CameraPosition.fromLatLngZoom(target, zoom));
  }

  /** Centres the bounds at the largest zoom that fits them into width x height less the padding. */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
    return new CameraUpdate((from, w, h) -> {
      double east = bounds.northeast.longitude < bounds.southwest.longitude
          ? bounds.northeast.longitude + 360 : bounds.northeast.longitude;
      double spanX = (east - bounds.southwest.longitude) / 360;
      double spanY = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
      double zoom = Math.min(Math.log((width - 2.0 * padding) / (256 * spanX)),
          Math.log((height - 2.0 * padding) / (256 * spanY))) / Math.log(2);
      return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) zoom);
    });
  }

  public static CameraUpdate scrollBy(float xPixel, float yPixel) {
    return new CameraUpdate((from, width, height) -> CameraPosition.fromLatLngZoom(
        new Projection(from, width, height).fromScreen(width / 2.0 + xPixel, height / 2.0 + yPixel), from.zoom));
  }
}
