// Stand-in for HMS maps (com.huawei.hms.maps, not served): where the camera looks and its zoom.
package com.huawei.hms.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;

  private CameraPosition(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
    return new CameraPosition(target, zoom);
  }
}
