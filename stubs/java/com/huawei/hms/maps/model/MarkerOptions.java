// Stand-in for HMS maps (com.huawei.hms.maps, not served): how a marker is to be added.
package com.huawei.hms.maps.model;

public final class MarkerOptions {
  LatLng position;
  String title;
  String snippet;
  BitmapDescriptor icon;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }
}
