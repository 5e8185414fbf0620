// Stand-in for HMS maps (com.huawei.hms.maps, not served): converts between screen points of the
// map view and latitude/longitude, in the Web Mercator projection with 256-pixel tiles.
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.VisibleRegion;

public final class Projection {
  private final CameraPosition camera;
  private final int width;
  private final int height;

  Projection(CameraPosition camera, int width, int height) {
    this.camera = camera;
    this.width = width;
    this.height = height;
  }

  /** World x of a longitude, as a fraction of the world width. */
  static double x(double longitude) {
    return (longitude + 180) / 360;
  }

  /** World y of a latitude, as a fraction of the world height. */
  static double y(double latitude) {
    double sin = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  private double worldSize() {
    return 256 * Math.pow(2, camera.zoom);
  }

  LatLng fromScreen(double screenX, double screenY) {
    double world = worldSize();
    double wx = x(camera.target.longitude) + (screenX - width / 2.0) / world;
    double wy = y(camera.target.latitude) + (screenY - height / 2.0) / world;
    double latitude = 90 - 360 * Math.atan(Math.exp((wy - 0.5) * 2 * Math.PI)) / Math.PI;
    return new LatLng(latitude, wx * 360 - 180);
  }

  public LatLng fromScreenLocation(Point point) {
    return fromScreen(point.x, point.y);
  }

  public Point toScreenLocation(LatLng location) {
    double world = worldSize();
    return new Point(
        (int) Math.round(width / 2.0 + (x(location.longitude) - x(camera.target.longitude)) * world),
        (int) Math.round(height / 2.0 + (y(location.latitude) - y(camera.target.latitude)) * world));
  }

  public VisibleRegion getVisibleRegion() {
    LatLng northWest = fromScreen(0, 0);
    LatLng southEast = fromScreen(width, height);
    return new VisibleRegion(new LatLngBounds(new LatLng(southEast.latitude, northWest.longitude),
        new LatLng(northWest.latitude, southEast.longitude)));
  }
}
